/*
 * Butter Knife view binding for ThematicThirdActivity: it fills the activity's six @BindView
 * fields from a root view and clears them again on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThematicThirdActivity_ViewBinding implements Unbinder {
  private ThematicThirdActivity target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or has a
   * different view type, so the layout must contain all six views.
   */
  public ThematicThirdActivity_ViewBinding(ThematicThirdActivity target, View source) {
    this.target = target;

    target.coordinator_content = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'coordinator_content'", CoordinatorLayout.class);
    target.imgv_banner = Utils.findRequiredViewAsType(source, R.id.imgv_banner, "field 'imgv_banner'", ImageView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.recy_goodlist = Utils.findRequiredViewAsType(source, R.id.recy_goodlist, "field 'recy_goodlist'", RecyclerView.class);
    target.line_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_list_no_list, "field 'line_list_no_list'", LinearLayout.class);
    target.page_total_view = Utils.findRequiredViewAsType(source, R.id.page_total_view, "field 'page_total_view'", PageTotalCountView.class);

  }

  @Override
  public void unbind() {
    ThematicThirdActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and the view fields means the activity no longer holds these views after
    // unbinding, which is why its callbacks null-check sr_filter_refresh.
    this.target = null;

    target.coordinator_content = null;
    target.imgv_banner = null;
    target.sr_filter_refresh = null;
    target.recy_goodlist = null;
    target.line_list_no_list = null;
    target.page_total_view = null;

  }
}
