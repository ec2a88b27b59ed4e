/*
 * Binds the ship-method screen's four views into an OrderShipMethodActivity and nulls them on
 * unbind. Each lookup throws if its id is missing from the layout or has the wrong type.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderShipMethodActivity_ViewBinding implements Unbinder {
  private OrderShipMethodActivity target;

  public OrderShipMethodActivity_ViewBinding(OrderShipMethodActivity target, View source) {
    this.target = target;

    target.tv_deliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tv_deliver'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.sr_order_ship_refresh = Utils.findRequiredViewAsType(source, R.id.sr_order_ship_refresh, "field 'sr_order_ship_refresh'", SmartRefreshLayout.class);
    target.recy_ship_method = Utils.findRequiredViewAsType(source, R.id.recy_ship_method, "field 'recy_ship_method'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderShipMethodActivity target = this.target;
    // Unbinding twice throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deliver = null;
    target.tv_invite = null;
    target.sr_order_ship_refresh = null;
    target.recy_ship_method = null;
  }
}
