/*
 * Connects the activity's twelve view fields to the views in its layout and later clears them. The
 * constructor looks up each id in the given root view and stores it, cast to the field's type, in
 * the matching field. unbind clears the same fields so the activity no longer holds those views.
 * It must be called only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThematicSecondActivity_ViewBinding implements Unbinder {
  private ThematicSecondActivity target;

  /**
   * findRequiredViewAsType throws if an id is absent from the layout or has another type, so a
   * layout change that drops or retypes one of these views fails here.
   */
  public ThematicSecondActivity_ViewBinding(ThematicSecondActivity target, View source) {
    this.target = target;

    target.coordinator_content = Utils.findRequiredViewAsType(source, R.id.coordinator_content, "field 'coordinator_content'", CoordinatorLayout.class);
    target.imgv_background = Utils.findRequiredViewAsType(source, R.id.imgv_background, "field 'imgv_background'", ImageView.class);
    target.imgv_banner = Utils.findRequiredViewAsType(source, R.id.imgv_banner, "field 'imgv_banner'", ImageView.class);
    target.tv_colligate_sort = Utils.findRequiredViewAsType(source, R.id.tv_colligate_sort, "field 'tv_colligate_sort'", TextView.class);
    target.tv_sales_volume_sort = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume_sort, "field 'tv_sales_volume_sort'", TextView.class);
    target.line_colligate_sort = Utils.findRequiredViewAsType(source, R.id.line_colligate_sort, "field 'line_colligate_sort'", LinearLayout.class);
    target.tv_price_sort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tv_price_sort'", TextView.class);
    target.imgv_price_filter = Utils.findRequiredViewAsType(source, R.id.imgv_price_filter, "field 'imgv_price_filter'", ImageView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.recy_goodlist = Utils.findRequiredViewAsType(source, R.id.recy_goodlist, "field 'recy_goodlist'", RecyclerView.class);
    target.line_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_list_no_list, "field 'line_list_no_list'", LinearLayout.class);
    target.page_total_view = Utils.findRequiredViewAsType(source, R.id.page_total_view, "field 'page_total_view'", PageTotalCountView.class);
  }

  @Override
  public void unbind() {
    ThematicSecondActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw even though the fields below are
    // only set to null.
    this.target = null;

    target.coordinator_content = null;
    target.imgv_background = null;
    target.imgv_banner = null;
    target.tv_colligate_sort = null;
    target.tv_sales_volume_sort = null;
    target.line_colligate_sort = null;
    target.tv_price_sort = null;
    target.imgv_price_filter = null;
    target.sr_filter_refresh = null;
    target.recy_goodlist = null;
    target.line_list_no_list = null;
    target.page_total_view = null;
  }
}
