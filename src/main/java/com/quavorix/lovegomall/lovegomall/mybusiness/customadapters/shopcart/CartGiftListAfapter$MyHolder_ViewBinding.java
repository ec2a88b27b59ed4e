/*
 * Binds the three views of a gift-list row holder to their layout ids when ButterKnife.bind runs
 * on the holder. unbind drops the holder, nulls those fields, and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class CartGiftListAfapter$MyHolder_ViewBinding implements Unbinder {
  private CartGiftListAfapter.MyHolder target;

  public CartGiftListAfapter$MyHolder_ViewBinding(CartGiftListAfapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or the view has another type,
    // so the holder is never left half bound.
    target.imgv_gift_sku_pic = Utils.findRequiredViewAsType(source, R.id.imgv_gift_sku_pic, "field 'imgv_gift_sku_pic'", ImageView.class);
    target.tv_gift_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_sku_name, "field 'tv_gift_sku_name'", TextView.class);
    target.tv_gift_sku_status = Utils.findRequiredViewAsType(source, R.id.tv_gift_sku_status, "field 'tv_gift_sku_status'", TextView.class);
  }

  @Override
  public void unbind() {
    CartGiftListAfapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above rather than touch a
    // released holder.
    this.target = null;

    target.imgv_gift_sku_pic = null;
    target.tv_gift_sku_name = null;
    target.tv_gift_sku_status = null;
  }
}
