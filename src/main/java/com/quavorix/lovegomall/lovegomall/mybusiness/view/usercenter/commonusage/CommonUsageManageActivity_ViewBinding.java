/*
 * Connects CommonUsageManageActivity's title bar, tab strip and pager fields to views found by id
 * in the given root view. A missing view, or one of the wrong type, fails at construction with an
 * exception naming the field. unbind nulls those same three fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;

public class CommonUsageManageActivity_ViewBinding implements Unbinder {
  private CommonUsageManageActivity target;

  @UiThread
  public CommonUsageManageActivity_ViewBinding(CommonUsageManageActivity target, View source) {
    this.target = target;

    target.lgptv_with_draw_topview = Utils.findRequiredViewAsType(source, R.id.lgptv_with_draw_topview, "field 'lgptv_with_draw_topview'", LGPublicTopView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommonUsageManageActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lgptv_with_draw_topview = null;
    target.tabLayout = null;
    target.vp_content = null;
  }
}
