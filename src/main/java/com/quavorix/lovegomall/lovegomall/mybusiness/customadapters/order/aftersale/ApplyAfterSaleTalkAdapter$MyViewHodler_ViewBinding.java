/*
 * Butter Knife binding for the after-sale conversation row holder. The constructor finds the
 * avatar image, the date text and the record layout in the row view and assigns them to the
 * holder. unbind() nulls them again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.addline.MyLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;

public class ApplyAfterSaleTalkAdapter$MyViewHodler_ViewBinding implements Unbinder {
  private ApplyAfterSaleTalkAdapter.MyViewHodler target;

  public ApplyAfterSaleTalkAdapter$MyViewHodler_ViewBinding(ApplyAfterSaleTalkAdapter.MyViewHodler target,
      View source) {
    this.target = target;

    target.imgv_item_aftersale_talk_img = Utils.findRequiredViewAsType(source, R.id.imgv_item_aftersale_talk_img, "field 'imgv_item_aftersale_talk_img'", CircleImageView.class);
    target.tv_item_aftersale_talk_date = Utils.findRequiredViewAsType(source, R.id.tv_item_aftersale_talk_date, "field 'tv_item_aftersale_talk_date'", TextView.class);
    target.myline_aftersale_talk_change_msg = Utils.findRequiredViewAsType(source, R.id.myline_aftersale_talk_change_msg, "field 'myline_aftersale_talk_change_msg'", MyLinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAfterSaleTalkAdapter.MyViewHodler target = this.target;
    // A second unbind() throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_item_aftersale_talk_img = null;
    target.tv_item_aftersale_talk_date = null;
    target.myline_aftersale_talk_change_msg = null;
  }
}
