/*
 * Finds the tab layout and the pager of CollageMyActivity by id under the given root view, checks
 * their types and stores them in its fields; unbind sets both fields back to null and rejects a
 * second call with an IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavorix.lovegomall.R;

public class CollageMyActivity_ViewBinding implements Unbinder {
  private CollageMyActivity target;

  public CollageMyActivity_ViewBinding(CollageMyActivity target, View source) {
    this.target = target;

    // Both ids must exist under the root view that is passed in.
    target.tablayout_bargain = Utils.findRequiredViewAsType(source, R.id.tablayout_bargain, "field 'tablayout_bargain'", CommonTabLayout.class);
    target.vp_containt = Utils.findRequiredViewAsType(source, R.id.vp_containt, "field 'vp_containt'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollageMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout_bargain = null;
    target.vp_containt = null;
  }
}
