/*
 * Binds seven views from a source view hierarchy into fields of ThematicFirstActivity, looking
 * each one up by resource id and expected type, and clears them again later. The constructor fills
 * every field at once. unbind nulls the same fields and can succeed only once, because it drops
 * the target reference on its first call.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPullDownSelectView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.RecyclerViewForEmpty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThematicFirstActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards means the bindings are already cleared.
   */
  private ThematicFirstActivity target;

  /**
   * Each lookup fails with an exception if the id is absent from source or the view has another
   * type, and the quoted field name is used in that error message.
   */
  public ThematicFirstActivity_ViewBinding(ThematicFirstActivity target, View source) {
    this.target = target;

    target.rcy_thematic_first = Utils.findRequiredViewAsType(source, R.id.rcy_thematic_first, "field 'rcy_thematic_first'", RecyclerViewForEmpty.class);
    target.imgv_thematic_banner = Utils.findRequiredViewAsType(source, R.id.imgv_thematic_banner, "field 'imgv_thematic_banner'", ImageView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.pulldown_selectview = Utils.findRequiredViewAsType(source, R.id.pulldown_selectview, "field 'pulldown_selectview'", LGPullDownSelectView.class);
    target.rcy_thematic_floor_expended = Utils.findRequiredViewAsType(source, R.id.rcy_thematic_floor_expended, "field 'rcy_thematic_floor_expended'", RecyclerView.class);
    target.scrolling_header = Utils.findRequiredViewAsType(source, R.id.scrolling_header, "field 'scrolling_header'", LinearLayout.class);
    target.imgv_scroll_to_top_img = Utils.findRequiredViewAsType(source, R.id.imgv_scroll_to_top_img, "field 'imgv_scroll_to_top_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThematicFirstActivity target = this.target;
    // A second unbind throws here instead of quietly doing nothing, since the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_thematic_first = null;
    target.imgv_thematic_banner = null;
    target.sr_filter_refresh = null;
    target.pulldown_selectview = null;
    target.rcy_thematic_floor_expended = null;
    target.scrolling_header = null;
    target.imgv_scroll_to_top_img = null;
  }
}
