/*
 * Binds the activity's view fields from a root view through ButterKnife and clears them again. The
 * constructor looks up each id under source, checks its type and assigns it to the matching field
 * on target; unbind sets the same fields to null and drops target. Construction must come before
 * unbind, and a second unbind throws IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGFilterMenuView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedpMallHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private RedpMallHomeActivity target;

  public RedpMallHomeActivity_ViewBinding(RedpMallHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.proclass_public_topview = Utils.findRequiredViewAsType(source, R.id.proclass_public_topview, "field 'proclass_public_topview'", LGPublicTopView.class);
    target.lg_filter_view = Utils.findRequiredViewAsType(source, R.id.lg_filter_view, "field 'lg_filter_view'", LGFilterMenuView.class);
    target.recy_proclassify_filter_vetical = Utils.findRequiredViewAsType(source, R.id.recy_proclassify_filter_vetical, "field 'recy_proclassify_filter_vetical'", RecyclerView.class);
    target.recy_proclassify_filter_horizontal = Utils.findRequiredViewAsType(source, R.id.recy_proclassify_filter_horizontal, "field 'recy_proclassify_filter_horizontal'", RecyclerView.class);
    target.rv_proclass_good_list = Utils.findRequiredViewAsType(source, R.id.rv_proclass_good_list, "field 'rv_proclass_good_list'", RelativeLayout.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.list_no_data = Utils.findRequiredViewAsType(source, R.id.list_no_data, "field 'list_no_data'", LinearLayout.class);
    target.page_total_view = Utils.findRequiredViewAsType(source, R.id.page_total_view, "field 'page_total_view'", PageTotalCountView.class);
  }

  @Override
  public void unbind() {
    RedpMallHomeActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after the shared reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proclass_public_topview = null;
    target.lg_filter_view = null;
    target.recy_proclassify_filter_vetical = null;
    target.recy_proclassify_filter_horizontal = null;
    target.rv_proclass_good_list = null;
    target.sr_filter_refresh = null;
    target.list_no_data = null;
    target.page_total_view = null;
  }
}
