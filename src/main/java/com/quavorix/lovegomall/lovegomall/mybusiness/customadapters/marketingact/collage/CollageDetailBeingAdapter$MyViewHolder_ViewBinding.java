/*
 * Copies five views of a collage detail row into the fields of a
 * CollageDetailBeingAdapter.MyViewHolder, looking each one up by id and checking its class, and
 * clears those fields again in unbind. The constructor runs when the holder calls
 * ButterKnife.bind. After the first unbind the binding is spent, and any later unbind call throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.CollageItemTimeView;

public class CollageDetailBeingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which is how it later tells that
   * the bindings are already cleared.
   */
  private CollageDetailBeingAdapter.MyViewHolder target;

  public CollageDetailBeingAdapter$MyViewHolder_ViewBinding(CollageDetailBeingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class, and its message names the quoted field.
    target.civ_collage_detail_item_head = Utils.findRequiredViewAsType(source, R.id.civ_collage_detail_item_head, "field 'civ_collage_detail_item_head'", ImageView.class);
    target.tv_collage_detail_item_nickname = Utils.findRequiredViewAsType(source, R.id.tv_collage_detail_item_nickname, "field 'tv_collage_detail_item_nickname'", TextView.class);
    target.tv_collage_detail_item_left_num = Utils.findRequiredViewAsType(source, R.id.tv_collage_detail_item_left_num, "field 'tv_collage_detail_item_left_num'", TextView.class);
    target.tv_collage_detail_item_left_time = Utils.findRequiredViewAsType(source, R.id.tv_collage_detail_item_left_time, "field 'tv_collage_detail_item_left_time'", CollageItemTimeView.class);
    target.tv_collage_detail_item_bt = Utils.findRequiredViewAsType(source, R.id.tv_collage_detail_item_bt, "field 'tv_collage_detail_item_bt'", TextView.class);
  }

  @Override
  public void unbind() {
    CollageDetailBeingAdapter.MyViewHolder target = this.target;
    // A repeated unbind reaches this throw because the first call nulls target before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_collage_detail_item_head = null;
    target.tv_collage_detail_item_nickname = null;
    target.tv_collage_detail_item_left_num = null;
    target.tv_collage_detail_item_left_time = null;
    target.tv_collage_detail_item_bt = null;
  }
}
