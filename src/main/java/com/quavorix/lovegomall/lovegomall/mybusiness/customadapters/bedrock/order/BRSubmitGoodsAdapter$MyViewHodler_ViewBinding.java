/*
 * Binds the product image and the quantity text of a goods-thumbnail row holder by looking them up
 * in the row view, and releases them in unbind, which may run only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class BRSubmitGoodsAdapter$MyViewHodler_ViewBinding implements Unbinder {
  private BRSubmitGoodsAdapter.MyViewHodler target;

  public BRSubmitGoodsAdapter$MyViewHodler_ViewBinding(BRSubmitGoodsAdapter.MyViewHodler target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if the row layout lacks the id or the view has another
    // type, so both ids must stay in that layout.
    target.imgv_pro_photo = Utils.findRequiredViewAsType(source, R.id.imgv_pro_photo, "field 'imgv_pro_photo'", ImageView.class);
    target.tv_pro_count = Utils.findRequiredViewAsType(source, R.id.tv_pro_count, "field 'tv_pro_count'", TextView.class);
  }

  @Override
  public void unbind() {
    BRSubmitGoodsAdapter.MyViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_pro_photo = null;
    target.tv_pro_count = null;
  }
}
