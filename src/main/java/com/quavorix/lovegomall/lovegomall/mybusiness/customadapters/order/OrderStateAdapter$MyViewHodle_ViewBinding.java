/*
 * Connects one order row's holder to its views. The constructor looks up eleven ids under the row
 * view, checks each view's type, and stores it in the matching holder field. unbind later sets all
 * those fields back to null. The constructor has to run first, and unbind can run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderStateAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * Holds the holder so unbind can null its fields; it becomes null after unbind, which marks the
   * bindings as cleared.
   */
  private OrderStateAdapter.MyViewHodle target;

  public OrderStateAdapter$MyViewHodle_ViewBinding(OrderStateAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_pay_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.line_freight = Utils.findRequiredViewAsType(source, R.id.line_freight, "field 'line_freight'", LinearLayout.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.line_order_btn = Utils.findRequiredViewAsType(source, R.id.line_order_btn, "field 'line_order_btn'", LinearLayout.class);
    target.recy_order_btn = Utils.findRequiredViewAsType(source, R.id.recy_order_btn, "field 'recy_order_btn'", RecyclerView.class);
    target.btn_topay_botton = Utils.findRequiredViewAsType(source, R.id.btn_topay_botton, "field 'btn_topay_botton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderStateAdapter.MyViewHodle target = this.target;
    // The holder is copied to a local and the field cleared before the views are nulled, so a
    // second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_state = null;
    target.tv_order_number = null;
    target.recy_goods = null;
    target.tv_total_count = null;
    target.tv_pay_text = null;
    target.tv_total_money = null;
    target.line_freight = null;
    target.tv_freight = null;
    target.line_order_btn = null;
    target.recy_order_btn = null;
    target.btn_topay_botton = null;
  }
}
