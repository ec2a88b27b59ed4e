/*
 * Looks up AfterSaleActivity's tab strip and pager in the given root view by id and required
 * class, and writes them into the activity's fields. unbind sets both fields back to null. Because
 * unbind clears target first, a second call throws IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavorix.lovegomall.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has a different class, so the
    // fields are never silently left null.
    target.tablayout_aftersale = Utils.findRequiredViewAsType(source, R.id.tablayout_aftersale, "field 'tablayout_aftersale'", CommonTabLayout.class);
    target.viewpager_aftersale = Utils.findRequiredViewAsType(source, R.id.viewpager_aftersale, "field 'viewpager_aftersale'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout_aftersale = null;
    target.viewpager_aftersale = null;
  }
}
