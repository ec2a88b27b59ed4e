/*
 * Wires the eight view fields of AfterSaleOrderDetailActivity to views found by id under the given
 * root, and unbind releases them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;

public class AfterSaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private AfterSaleOrderDetailActivity target;

  public AfterSaleOrderDetailActivity_ViewBinding(AfterSaleOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted field name appears in that error.
    target.tv_aftersale_order_no = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_no, "field 'tv_aftersale_order_no'", TextView.class);
    target.tv_aftersale_order_state = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_state, "field 'tv_aftersale_order_state'", TextView.class);
    target.tv_aftersale_order_count = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_count, "field 'tv_aftersale_order_count'", TextView.class);
    target.tv_aftersale_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_pay, "field 'tv_aftersale_order_pay'", TextView.class);
    target.tv_aftersale_order_total_money = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_total_money, "field 'tv_aftersale_order_total_money'", TextView.class);
    target.tv_ftersale_order_freight = Utils.findRequiredViewAsType(source, R.id.tv_ftersale_order_freight, "field 'tv_ftersale_order_freight'", TextView.class);
    target.line_freight = Utils.findRequiredViewAsType(source, R.id.line_freight, "field 'line_freight'", LinearLayout.class);
    target.recyGoods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recyGoods'", LGScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleOrderDetailActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the activity is no longer reachable from this binder, then each field is
    // nulled so the views can be released with the layout.
    this.target = null;

    target.tv_aftersale_order_no = null;
    target.tv_aftersale_order_state = null;
    target.tv_aftersale_order_count = null;
    target.tv_aftersale_order_pay = null;
    target.tv_aftersale_order_total_money = null;
    target.tv_ftersale_order_freight = null;
    target.line_freight = null;
    target.recyGoods = null;
  }
}
