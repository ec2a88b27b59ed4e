/*
 * Connects each widget of the order-detail layout to the matching field of an OrderDetailActivity,
 * and routes clicks on two contact-customer views to its onViewClicked method. The constructor
 * looks up every view by id in the given root view, checks its type and assigns it. It then
 * installs click listeners, and unbind reverses both steps. The binding keeps the target and the
 * two clickable views as its own state so that unbind can clear them. Each binding can be unbound
 * only once, after its constructor has completed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A non-null target means the binding is live; a null target marks a binding that has already been
 * cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the listener set on the contact text view, because the activity
   * has no field for this view.
   */
  private View viewContactCustomerText;

  /**
   * Same role as the text view reference, for the contact image view.
   */
  private View viewContactCustomerImage;

  /**
   * target is final because the anonymous click listeners below capture it and call back into it.
   * source must be the inflated root that contains every id used here.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to be of the given class. A missing or
    // mismatched view throws IllegalStateException whose message names the field from the quoted
    // string. The constructor then stops, leaving the earlier fields assigned and no click
    // listeners installed.
    target.line_order_detail_main = Utils.findRequiredViewAsType(source, R.id.line_order_detail_main, "field 'line_order_detail_main'", LinearLayout.class);
    target.sr_order_detail_refresh = Utils.findRequiredViewAsType(source, R.id.sr_order_detail_refresh, "field 'sr_order_detail_refresh'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.recyGoods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recyGoods'", RecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTimeMakeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_make_order, "field 'tvTimeMakeOrder'", TextView.class);
    // The time rows are bound as pairs: the LinearLayout row and the TextView holding its value.
    // This gives the activity access to both the row and its text.
    target.line_TimePayMoney = Utils.findRequiredViewAsType(source, R.id.line_time_pay_money, "field 'line_TimePayMoney'", LinearLayout.class);
    target.tvTimePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_time_pay_money, "field 'tvTimePayMoney'", TextView.class);
    target.line_TimeSendGoods = Utils.findRequiredViewAsType(source, R.id.line_time_send_goods, "field 'line_TimeSendGoods'", LinearLayout.class);
    target.tvTimeSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_time_send_goods, "field 'tvTimeSendGoods'", TextView.class);
    target.line_TimeCloseDeal = Utils.findRequiredViewAsType(source, R.id.line_time_close_deal, "field 'line_TimeCloseDeal'", LinearLayout.class);
    target.tvTimeCloseDeal = Utils.findRequiredViewAsType(source, R.id.tv_time_close_deal, "field 'tvTimeCloseDeal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_order_detail_total_money = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_money, "field 'tv_order_detail_total_money'", TextView.class);
    target.line_botton = Utils.findRequiredViewAsType(source, R.id.line_botton, "field 'line_botton'", LinearLayout.class);
    target.recy_btn_detail_list = Utils.findRequiredViewAsType(source, R.id.recy_btn_detail_list, "field 'recy_btn_detail_list'", RecyclerView.class);
    // The same row-and-value pairing repeats for each amount line, from the total amount through
    // the user income tax.
    target.line_total_amount = Utils.findRequiredViewAsType(source, R.id.line_total_amount, "field 'line_total_amount'", LinearLayout.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.line_discount_amount = Utils.findRequiredViewAsType(source, R.id.line_discount_amount, "field 'line_discount_amount'", LinearLayout.class);
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    target.line_activity_amount = Utils.findRequiredViewAsType(source, R.id.line_activity_amount, "field 'line_activity_amount'", LinearLayout.class);
    target.tv_activity_amount = Utils.findRequiredViewAsType(source, R.id.tv_activity_amount, "field 'tv_activity_amount'", TextView.class);
    target.line_commission_amount = Utils.findRequiredViewAsType(source, R.id.line_commission_amount, "field 'line_commission_amount'", LinearLayout.class);
    target.tv_commission_amount = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount, "field 'tv_commission_amount'", TextView.class);
    target.line_oil_amount = Utils.findRequiredViewAsType(source, R.id.line_oil_amount, "field 'line_oil_amount'", LinearLayout.class);
    target.tv_oil_amount = Utils.findRequiredViewAsType(source, R.id.tv_oil_amount, "field 'tv_oil_amount'", TextView.class);
    target.line_redpacket_amount = Utils.findRequiredViewAsType(source, R.id.line_redpacket_amount, "field 'line_redpacket_amount'", LinearLayout.class);
    target.tv_redpacket_amount = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_amount, "field 'tv_redpacket_amount'", TextView.class);
    target.line_points_amount = Utils.findRequiredViewAsType(source, R.id.line_points_amount, "field 'line_points_amount'", LinearLayout.class);
    target.tv_points_amount = Utils.findRequiredViewAsType(source, R.id.tv_points_amount, "field 'tv_points_amount'", TextView.class);
    target.line_freight_amount = Utils.findRequiredViewAsType(source, R.id.line_freight_amount, "field 'line_freight_amount'", LinearLayout.class);
    target.tv_freight_amount = Utils.findRequiredViewAsType(source, R.id.tv_freight_amount, "field 'tv_freight_amount'", TextView.class);
    target.line_user_income_tax = Utils.findRequiredViewAsType(source, R.id.line_user_income_tax, "field 'line_user_income_tax'", LinearLayout.class);
    target.tv_user_income_tax = Utils.findRequiredViewAsType(source, R.id.tv_user_income_tax, "field 'tv_user_income_tax'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // The order-status block, made up of its container, state icon, state texts and remaining-time
    // text.
    target.rl_other_state = Utils.findRequiredViewAsType(source, R.id.rl_other_state, "field 'rl_other_state'", RelativeLayout.class);
    target.imgv_order_state = Utils.findRequiredViewAsType(source, R.id.imgv_order_state, "field 'imgv_order_state'", ImageView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_state_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_state_msg, "field 'tv_order_state_msg'", TextView.class);
    target.tv_left_time = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tv_left_time'", TextView.class);
    target.line_need_pay = Utils.findRequiredViewAsType(source, R.id.line_need_pay, "field 'line_need_pay'", LinearLayout.class);
    target.tv_need_pay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tv_need_pay'", TextView.class);
    target.tv_order_no_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_no_copy, "field 'tv_order_no_copy'", TextView.class);
    // The address views come before the shop views; each group has its own RelativeLayout
    // container bound alongside it.
    target.rl_no_shop = Utils.findRequiredViewAsType(source, R.id.rl_no_shop, "field 'rl_no_shop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rl_shop_call = Utils.findRequiredViewAsType(source, R.id.rl_shop_call, "field 'rl_shop_call'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // The contact text view has no field on the activity. It is looked up only to attach the
    // listener, and the quoted description names the handler method in any lookup error.
    view = Utils.findRequiredView(source, R.id.tv_contact_customer, "method 'onViewClicked'");
    viewContactCustomerText = view;
    // ButterKnife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // on the main thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked has to tell the two contact views
        // apart by id if it needs to.
        target.onViewClicked(p0);
      }
    });
    // The contact image view goes to the same handler method as the text view.
    view = Utils.findRequiredView(source, R.id.imgv_contact_customer, "method 'onViewClicked'");
    viewContactCustomerImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    OrderDetailActivity target = this.target;
    // After the first unbind the target is null, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy. Any
    // activity code that reads these fields after unbind sees null.
    target.line_order_detail_main = null;
    target.sr_order_detail_refresh = null;
    target.scrollView = null;
    target.tv_supplier_name = null;
    target.recyGoods = null;
    target.tvOrderNumber = null;
    target.tvTimeMakeOrder = null;
    target.line_TimePayMoney = null;
    target.tvTimePayMoney = null;
    target.line_TimeSendGoods = null;
    target.tvTimeSendGoods = null;
    target.line_TimeCloseDeal = null;
    target.tvTimeCloseDeal = null;
    target.tvPrice = null;
    target.tv_order_detail_total_money = null;
    target.line_botton = null;
    target.recy_btn_detail_list = null;
    target.line_total_amount = null;
    target.tv_total_amount = null;
    target.line_discount_amount = null;
    target.tv_discount_amount = null;
    target.line_activity_amount = null;
    target.tv_activity_amount = null;
    target.line_commission_amount = null;
    target.tv_commission_amount = null;
    target.line_oil_amount = null;
    target.tv_oil_amount = null;
    target.line_redpacket_amount = null;
    target.tv_redpacket_amount = null;
    target.line_points_amount = null;
    target.tv_points_amount = null;
    target.line_freight_amount = null;
    target.tv_freight_amount = null;
    target.line_user_income_tax = null;
    target.tv_user_income_tax = null;
    target.ll_remark = null;
    target.tv_remark = null;
    target.rl_other_state = null;
    target.imgv_order_state = null;
    target.tv_order_state = null;
    target.tv_order_state_msg = null;
    target.tv_left_time = null;
    target.line_need_pay = null;
    target.tv_need_pay = null;
    target.tv_order_no_copy = null;
    target.rl_no_shop = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rl_shop_call = null;
    target.tvShopName = null;
    target.tvShopPhone = null;
    target.tvShopAddress = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the activity and would otherwise keep it reachable from the views.
    viewContactCustomerText.setOnClickListener(null);
    viewContactCustomerText = null;
    viewContactCustomerImage.setOnClickListener(null);
    viewContactCustomerImage = null;
  }
}
