/*
 * Binds the order-submission screen's views onto fields of an OrderSubmitActivity and later
 * releases them. The constructor looks up each view by resource id under a given root view and
 * assigns it straight into the activity's fields, so those fields are usable only after
 * construction. unbind() then nulls the same fields in the same order and detaches this binder
 * from the activity. A binder can be unbound once, because the stored target also marks whether
 * the bindings are still live.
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
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

/**
 * Holds the one activity whose fields it fills. The ButterKnife Unbinder interface lets the owner
 * release all bindings through a single unbind() call without knowing the field list.
 */
public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), then null; unbind() checks it to reject a
   * second call.
   */
  private OrderSubmitActivity target;

  /**
   * Performs every lookup eagerly, so a layout missing any listed id, or holding it as an
   * incompatible type, fails here rather than on first use. The views with these ids must already
   * be present under source before this runs.
   */
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the result to the given class. Per
    // ButterKnife, it throws IllegalStateException if the view is absent or of another type, and
    // the message includes the quoted field description, which matters only for diagnostics. To
    // add a bound view, add a matching line here and a matching null assignment in unbind().
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.nscrollview_order_submit = Utils.findRequiredViewAsType(source, R.id.nscrollview_order_submit, "field 'nscrollview_order_submit'", NestedScrollView.class);
    target.tv_order_submit_username = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_username, "field 'tv_order_submit_username'", TextView.class);
    target.tv_order_submit_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_phone, "field 'tv_order_submit_phone'", TextView.class);
    target.tv_order_address_default = Utils.findRequiredViewAsType(source, R.id.tv_order_address_default, "field 'tv_order_address_default'", TextView.class);
    target.tv_order_submit_address = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_address, "field 'tv_order_submit_address'", TextView.class);
    target.rv_order_add_address = Utils.findRequiredViewAsType(source, R.id.rv_order_add_address, "field 'rv_order_add_address'", RelativeLayout.class);
    target.rv_order_show_address = Utils.findRequiredViewAsType(source, R.id.rv_order_show_address, "field 'rv_order_show_address'", RelativeLayout.class);
    target.rv_order_submit_storage = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_storage, "field 'rv_order_submit_storage'", RelativeLayout.class);
    // Two RecyclerViews are bound, this one and rcy_order_product_invalid_list. Binding only
    // supplies the widgets; nothing here sets a layout manager or adapter on either.
    target.rcy_order_product_list = Utils.findRequiredViewAsType(source, R.id.rcy_order_product_list, "field 'rcy_order_product_list'", RecyclerView.class);
    target.lv_order_storage_invalid = Utils.findRequiredViewAsType(source, R.id.lv_order_storage_invalid, "field 'lv_order_storage_invalid'", LinearLayout.class);
    target.rv_order_submit_point = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_point, "field 'rv_order_submit_point'", RelativeLayout.class);
    target.rv_order_submit_redpackage = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_redpackage, "field 'rv_order_submit_redpackage'", RelativeLayout.class);
    target.tv_order_submit = Utils.findRequiredViewAsType(source, R.id.tv_order_submit, "field 'tv_order_submit'", TextView.class);
    target.imgv_order_submit_storage_tip = Utils.findRequiredViewAsType(source, R.id.imgv_order_submit_storage_tip, "field 'imgv_order_submit_storage_tip'", ImageView.class);
    target.rv_order_address_goto = Utils.findRequiredViewAsType(source, R.id.rv_order_address_goto, "field 'rv_order_address_goto'", RelativeLayout.class);
    target.rv_order_submit_commission = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_commission, "field 'rv_order_submit_commission'", RelativeLayout.class);
    target.tv_order_user_commission_ishavatax = Utils.findRequiredViewAsType(source, R.id.tv_order_user_commission_ishavatax, "field 'tv_order_user_commission_ishavatax'", TextView.class);
    target.tv_order_user_commission = Utils.findRequiredViewAsType(source, R.id.tv_order_user_commission, "field 'tv_order_user_commission'", TextView.class);
    target.tv_order_user_income_tax = Utils.findRequiredViewAsType(source, R.id.tv_order_user_income_tax, "field 'tv_order_user_income_tax'", TextView.class);
    target.tv_order_user_commission_tips = Utils.findRequiredViewAsType(source, R.id.tv_order_user_commission_tips, "field 'tv_order_user_commission_tips'", TextView.class);
    target.imgv_switch_commission = Utils.findRequiredViewAsType(source, R.id.imgv_switch_commission, "field 'imgv_switch_commission'", ImageView.class);
    target.rv_order_submit_person_account = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_person_account, "field 'rv_order_submit_person_account'", RelativeLayout.class);
    target.tv_order_user_person_account = Utils.findRequiredViewAsType(source, R.id.tv_order_user_person_account, "field 'tv_order_user_person_account'", TextView.class);
    target.imgv_switch_person_account = Utils.findRequiredViewAsType(source, R.id.imgv_switch_person_account, "field 'imgv_switch_person_account'", ImageView.class);
    target.rv_order_submit_company_account = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_company_account, "field 'rv_order_submit_company_account'", RelativeLayout.class);
    target.tv_order_user_company_account = Utils.findRequiredViewAsType(source, R.id.tv_order_user_company_account, "field 'tv_order_user_company_account'", TextView.class);
    target.tv_order_user_company_account_tips = Utils.findRequiredViewAsType(source, R.id.tv_order_user_company_account_tips, "field 'tv_order_user_company_account_tips'", TextView.class);
    target.imgv_switch_company_account = Utils.findRequiredViewAsType(source, R.id.imgv_switch_company_account, "field 'imgv_switch_company_account'", ImageView.class);
    target.rv_order_get_oil = Utils.findRequiredViewAsType(source, R.id.rv_order_get_oil, "field 'rv_order_get_oil'", RelativeLayout.class);
    // Unlike its neighbours this lookup applies no cast, so the field receives a plain View. It
    // still fails with IllegalStateException if the id is absent, but any widget type under that
    // id is accepted.
    target.rv_order_get_oil_xian = Utils.findRequiredView(source, R.id.rv_order_get_oil_xian, "field 'rv_order_get_oil_xian'");
    target.tv_order_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_order_activity_title, "field 'tv_order_activity_title'", TextView.class);
    target.rv_order_submit_loveoil = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_loveoil, "field 'rv_order_submit_loveoil'", RelativeLayout.class);
    target.rcy_order_product_invalid_list = Utils.findRequiredViewAsType(source, R.id.rcy_order_product_invalid_list, "field 'rcy_order_product_invalid_list'", RecyclerView.class);
    target.tv_order_total_price = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tv_order_total_price'", TextView.class);
    target.tv_order_total_price_all = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price_all, "field 'tv_order_total_price_all'", TextView.class);
    target.tv_shopcart_bottom_allsel = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_bottom_allsel, "field 'tv_shopcart_bottom_allsel'", TextView.class);
    target.tv_order_delivery_price_all = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_price_all, "field 'tv_order_delivery_price_all'", TextView.class);
    target.tv_order_activity_price_all = Utils.findRequiredViewAsType(source, R.id.tv_order_activity_price_all, "field 'tv_order_activity_price_all'", TextView.class);
    target.imgv_order_switch_oil = Utils.findRequiredViewAsType(source, R.id.imgv_order_switch_oil, "field 'imgv_order_switch_oil'", ImageView.class);
    target.tv_order_user_loveoil = Utils.findRequiredViewAsType(source, R.id.tv_order_user_loveoil, "field 'tv_order_user_loveoil'", TextView.class);
    target.imgv_switch_loveoil = Utils.findRequiredViewAsType(source, R.id.imgv_switch_loveoil, "field 'imgv_switch_loveoil'", ImageView.class);
    target.tv_order_user_jifen = Utils.findRequiredViewAsType(source, R.id.tv_order_user_jifen, "field 'tv_order_user_jifen'", TextView.class);
    target.imgv_switch_jifen = Utils.findRequiredViewAsType(source, R.id.imgv_switch_jifen, "field 'imgv_switch_jifen'", ImageView.class);
    target.tv_order_user_redpackage = Utils.findRequiredViewAsType(source, R.id.tv_order_user_redpackage, "field 'tv_order_user_redpackage'", TextView.class);
    target.imgv_switch_redpackage = Utils.findRequiredViewAsType(source, R.id.imgv_switch_redpackage, "field 'imgv_switch_redpackage'", ImageView.class);
    target.tv_discount_minus = Utils.findRequiredViewAsType(source, R.id.tv_discount_minus, "field 'tv_discount_minus'", TextView.class);
    target.rel_pay_type = Utils.findRequiredViewAsType(source, R.id.rel_pay_type, "field 'rel_pay_type'", RelativeLayout.class);
    // Last binding. The constructor and unbind() list the fields in the same order, which makes it
    // easy to check that every field assigned here is also cleared there.
    target.tv_pay_type_msg = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_msg, "field 'tv_pay_type_msg'", TextView.class);
  }

  /**
   * Releases the activity's references to the bound views so they are no longer reachable through
   * the activity. Any code in the activity that reads these fields afterwards will see null.
   */
  @Override
  public void unbind() {
    // Reads the target into a local first because this.target is cleared before the fields are,
    // and the fields must still be reached through the saved reference.
    OrderSubmitActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing, so callers
    // must make sure unbind() runs exactly once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference also drops this binder's own hold on the activity, so a binder
    // that outlives the activity keeps nothing alive.
    this.target = null;

    // Every field set in the constructor, including the untyped rv_order_get_oil_xian, is nulled
    // here. A field added to one list but not the other would either keep a stale view or never be
    // bound.
    target.layout_main = null;
    target.nscrollview_order_submit = null;
    target.tv_order_submit_username = null;
    target.tv_order_submit_phone = null;
    target.tv_order_address_default = null;
    target.tv_order_submit_address = null;
    target.rv_order_add_address = null;
    target.rv_order_show_address = null;
    target.rv_order_submit_storage = null;
    target.rcy_order_product_list = null;
    target.lv_order_storage_invalid = null;
    target.rv_order_submit_point = null;
    target.rv_order_submit_redpackage = null;
    target.tv_order_submit = null;
    target.imgv_order_submit_storage_tip = null;
    target.rv_order_address_goto = null;
    target.rv_order_submit_commission = null;
    target.tv_order_user_commission_ishavatax = null;
    target.tv_order_user_commission = null;
    target.tv_order_user_income_tax = null;
    target.tv_order_user_commission_tips = null;
    target.imgv_switch_commission = null;
    target.rv_order_submit_person_account = null;
    target.tv_order_user_person_account = null;
    target.imgv_switch_person_account = null;
    target.rv_order_submit_company_account = null;
    target.tv_order_user_company_account = null;
    target.tv_order_user_company_account_tips = null;
    target.imgv_switch_company_account = null;
    target.rv_order_get_oil = null;
    target.rv_order_get_oil_xian = null;
    target.tv_order_activity_title = null;
    target.rv_order_submit_loveoil = null;
    target.rcy_order_product_invalid_list = null;
    target.tv_order_total_price = null;
    target.tv_order_total_price_all = null;
    target.tv_shopcart_bottom_allsel = null;
    target.tv_order_delivery_price_all = null;
    target.tv_order_activity_price_all = null;
    target.imgv_order_switch_oil = null;
    target.tv_order_user_loveoil = null;
    target.imgv_switch_loveoil = null;
    target.tv_order_user_jifen = null;
    target.imgv_switch_jifen = null;
    target.tv_order_user_redpackage = null;
    target.imgv_switch_redpackage = null;
    target.tv_discount_minus = null;
    target.rel_pay_type = null;
    target.tv_pay_type_msg = null;
  }
}
