/*
 * Binds the image and name views of an order goods child row to its holder's fields, and clears
 * them again on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderGoodsChildAdapter$MyChildViewHodle_ViewBinding implements Unbinder {
  private OrderGoodsChildAdapter.MyChildViewHodle target;

  public OrderGoodsChildAdapter$MyChildViewHodle_ViewBinding(OrderGoodsChildAdapter.MyChildViewHodle target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. If the view is missing or
    // of the wrong type, the library's error message uses the quoted field name.
    target.imgvPro = Utils.findRequiredViewAsType(source, R.id.imgv_pro, "field 'imgvPro'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderGoodsChildAdapter.MyChildViewHodle target = this.target;
    // A second unbind call finds the target already null and throws, so unbind runs at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvPro = null;
    target.tvName = null;
  }
}
