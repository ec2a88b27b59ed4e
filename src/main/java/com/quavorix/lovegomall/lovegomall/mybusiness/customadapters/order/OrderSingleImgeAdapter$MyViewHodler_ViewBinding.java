/*
 * Binds the product photo and count views of a goods row to its holder's fields, and clears them
 * on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderSingleImgeAdapter$MyViewHodler_ViewBinding implements Unbinder {
  private OrderSingleImgeAdapter.MyViewHodler target;

  public OrderSingleImgeAdapter$MyViewHodler_ViewBinding(OrderSingleImgeAdapter.MyViewHodler target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the row view lacks the id or holds a
    // different view type.
    target.imgv_pro_photo = Utils.findRequiredViewAsType(source, R.id.imgv_pro_photo, "field 'imgv_pro_photo'", ImageView.class);
    target.tv_pro_count = Utils.findRequiredViewAsType(source, R.id.tv_pro_count, "field 'tv_pro_count'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSingleImgeAdapter.MyViewHodler target = this.target;
    // A cleared binding throws on the next unbind call instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_pro_photo = null;
    target.tv_pro_count = null;
  }
}
