/*
 * Connects five views in ThematicFirstCopyActivity's layout to its annotated fields, looking each
 * up by id and expected type, and nulls them on unbind. The lookups happen once, in the
 * constructor, and unbind can run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag.RecyclerViewForEmpty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThematicFirstCopyActivity_ViewBinding implements Unbinder {
  private ThematicFirstCopyActivity target;

  /**
   * Each lookup raises an error naming the quoted field if its id is missing from source or the
   * view has a different type.
   */
  public ThematicFirstCopyActivity_ViewBinding(ThematicFirstCopyActivity target, View source) {
    this.target = target;

    target.imgv_banner = Utils.findRequiredViewAsType(source, R.id.imgv_banner, "field 'imgv_banner'", ImageView.class);
    target.imgv_background = Utils.findRequiredViewAsType(source, R.id.imgv_background, "field 'imgv_background'", ImageView.class);
    target.imgv_scroll_to_top_img = Utils.findRequiredViewAsType(source, R.id.imgv_scroll_to_top_img, "field 'imgv_scroll_to_top_img'", ImageView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.rcy_thematic_first = Utils.findRequiredViewAsType(source, R.id.rcy_thematic_first, "field 'rcy_thematic_first'", RecyclerViewForEmpty.class);
  }

  @Override
  public void unbind() {
    ThematicFirstCopyActivity target = this.target;
    // Because the target is cleared before the fields, a repeated call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_banner = null;
    target.imgv_background = null;
    target.imgv_scroll_to_top_img = null;
    target.sr_filter_refresh = null;
    target.rcy_thematic_first = null;
  }
}
