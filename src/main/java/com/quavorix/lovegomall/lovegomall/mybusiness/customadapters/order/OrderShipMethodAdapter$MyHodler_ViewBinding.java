/*
 * Binds the four views of a pickup-point row (name, phone, address, check mark) to its holder's
 * fields, and clears them on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderShipMethodAdapter$MyHodler_ViewBinding implements Unbinder {
  private OrderShipMethodAdapter.MyHodler target;

  public OrderShipMethodAdapter$MyHodler_ViewBinding(OrderShipMethodAdapter.MyHodler target, View source) {
    this.target = target;

    // Each field is looked up by id in the row view and cast to TextView or ImageView. A missing
    // or mistyped view makes the lookup throw, with the quoted field name in the message.
    target.tv_item_order_ship_name = Utils.findRequiredViewAsType(source, R.id.tv_item_order_ship_name, "field 'tv_item_order_ship_name'", TextView.class);
    target.tv_item_order_ship_phone = Utils.findRequiredViewAsType(source, R.id.tv_item_order_ship_phone, "field 'tv_item_order_ship_phone'", TextView.class);
    target.tv_item_order_ship_address = Utils.findRequiredViewAsType(source, R.id.tv_item_order_ship_address, "field 'tv_item_order_ship_address'", TextView.class);
    target.imgv_item_order_ship_checked = Utils.findRequiredViewAsType(source, R.id.imgv_item_order_ship_checked, "field 'imgv_item_order_ship_checked'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderShipMethodAdapter.MyHodler target = this.target;
    // Throws on a second call, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields releases its references to the row's views.
    target.tv_item_order_ship_name = null;
    target.tv_item_order_ship_phone = null;
    target.tv_item_order_ship_address = null;
    target.imgv_item_order_ship_checked = null;
  }
}
