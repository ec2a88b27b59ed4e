/*
 * Binds BargainHomeActivity's four view fields from an inflated layout and clears them again. The
 * constructor looks each view up by id and casts it to the field's type, failing if a view is
 * missing or of another type. unbind nulls the fields and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;
import com.quavorix.lovegomall.R;

public class BargainHomeActivity_ViewBinding implements Unbinder {
  private BargainHomeActivity target;

  public BargainHomeActivity_ViewBinding(BargainHomeActivity target, View source) {
    this.target = target;

    target.coordinator_content = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'coordinator_content'", CoordinatorLayout.class);
    target.banner_bargain = Utils.findRequiredViewAsType(source, R.id.banner_bargain, "field 'banner_bargain'", ConvenientBanner.class);
    target.tablayout_bargain = Utils.findRequiredViewAsType(source, R.id.tablayout_bargain, "field 'tablayout_bargain'", CommonTabLayout.class);
    target.vp_containt_bargain = Utils.findRequiredViewAsType(source, R.id.vp_containt_bargain, "field 'vp_containt_bargain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BargainHomeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator_content = null;
    target.banner_bargain = null;
    target.tablayout_bargain = null;
    target.vp_containt_bargain = null;
  }
}
