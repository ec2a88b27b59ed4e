/*
 * Binds BargainMyActivity's tab bar and pager by id, failing if either is missing or of the wrong
 * type; unbind clears both fields and throws IllegalStateException on a second call.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavorix.lovegomall.R;

public class BargainMyActivity_ViewBinding implements Unbinder {
  private BargainMyActivity target;

  public BargainMyActivity_ViewBinding(BargainMyActivity target, View source) {
    this.target = target;

    target.tablayout_bargain = Utils.findRequiredViewAsType(source, R.id.tablayout_bargain, "field 'tablayout_bargain'", CommonTabLayout.class);
    target.vp_containt = Utils.findRequiredViewAsType(source, R.id.vp_containt, "field 'vp_containt'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BargainMyActivity target = this.target;
    // Enforces the one-time rule, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout_bargain = null;
    target.vp_containt = null;
  }
}
