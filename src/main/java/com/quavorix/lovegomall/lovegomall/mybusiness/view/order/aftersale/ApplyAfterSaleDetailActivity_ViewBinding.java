/*
 * Wires the views of ApplyAfterSaleDetailActivity to their fields by looking up each id under one
 * root view. Every lookup is required and typed, so the layout must contain every listed id with a
 * matching view class or construction fails. The views fall into groups: a header and scrolling
 * status area, the state image, countdown and message, a button row, service number and copy
 * label, expected refund amounts, returned goods, the return fill-in row, the exchange goods
 * block, and payment type with its submit label. unbind clears the same fields in the same order,
 * after which the target is forgotten.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PayTypeListView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.addline.MyLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.MyCountDownView;

public class ApplyAfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ApplyAfterSaleDetailActivity target;

  public ApplyAfterSaleDetailActivity_ViewBinding(ApplyAfterSaleDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup casts to the class given as the last argument, so changing a field's type in the
    // activity also needs this class to change.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.scrollView_aftersale_orderstate = Utils.findRequiredViewAsType(source, R.id.scrollView_aftersale_orderstate, "field 'scrollView_aftersale_orderstate'", ScrollView.class);
    // The status list, image, countdown and two text views are looked up separately, so any of
    // them missing from the layout stops binding.
    target.recy_apply_aftersale_detail_state = Utils.findRequiredViewAsType(source, R.id.recy_apply_aftersale_detail_state, "field 'recy_apply_aftersale_detail_state'", RecyclerView.class);
    target.imgv_apply_detail_statue = Utils.findRequiredViewAsType(source, R.id.imgv_apply_detail_statue, "field 'imgv_apply_detail_statue'", ImageView.class);
    // A custom MyCountDownView is required here; a plain view under this id makes the typed lookup
    // throw.
    target.count_down_apply_detail_view = Utils.findRequiredViewAsType(source, R.id.count_down_apply_detail_view, "field 'count_down_apply_detail_view'", MyCountDownView.class);
    target.tv_apply_detail_statue_msg = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_statue_msg, "field 'tv_apply_detail_statue_msg'", TextView.class);
    target.tv_apply_detail_statue_detail = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_statue_detail, "field 'tv_apply_detail_statue_detail'", TextView.class);
    // The container and the three text views after it are bound as separate fields, so hiding the
    // container does not clear the text views' references.
    target.line_apply_detail_to_btn = Utils.findRequiredViewAsType(source, R.id.line_apply_detail_to_btn, "field 'line_apply_detail_to_btn'", LinearLayout.class);
    target.tv_apply_detail_fillin_logist = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_fillin_logist, "field 'tv_apply_detail_fillin_logist'", TextView.class);
    target.tv_apply_detail_cancel_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_cancel_apply, "field 'tv_apply_detail_cancel_apply'", TextView.class);
    target.tv_aftersale_dateil_talk = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_dateil_talk, "field 'tv_aftersale_dateil_talk'", TextView.class);
    // MyLinearLayout is bound by its own class, and the same holds for myline_money_msg below.
    target.myline_apply_changegood_msg = Utils.findRequiredViewAsType(source, R.id.myline_apply_changegood_msg, "field 'myline_apply_changegood_msg'", MyLinearLayout.class);
    // The service number and its copy label are two distinct TextViews.
    target.tv_service_no = Utils.findRequiredViewAsType(source, R.id.tv_service_no, "field 'tv_service_no'", TextView.class);
    target.tv_service_no_copy = Utils.findRequiredViewAsType(source, R.id.tv_service_no_copy, "field 'tv_service_no_copy'", TextView.class);
    // Two amount labels sit next to the money container bound just after them.
    target.tv_expect_return_amount = Utils.findRequiredViewAsType(source, R.id.tv_expect_return_amount, "field 'tv_expect_return_amount'", TextView.class);
    target.tv_expect_return_amount_tax = Utils.findRequiredViewAsType(source, R.id.tv_expect_return_amount_tax, "field 'tv_expect_return_amount_tax'", TextView.class);
    target.myline_money_msg = Utils.findRequiredViewAsType(source, R.id.myline_money_msg, "field 'myline_money_msg'", MyLinearLayout.class);
    // A second RecyclerView, separate from the status list bound earlier.
    target.recy_sendback_goods = Utils.findRequiredViewAsType(source, R.id.recy_sendback_goods, "field 'recy_sendback_goods'", RecyclerView.class);
    // The return fill-in row and its two text views are bound as three fields.
    target.line_aftersale_returnto_fillin = Utils.findRequiredViewAsType(source, R.id.line_aftersale_returnto_fillin, "field 'line_aftersale_returnto_fillin'", LinearLayout.class);
    target.tv_aftersale_returnto_fillin = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_returnto_fillin, "field 'tv_aftersale_returnto_fillin'", TextView.class);
    target.tv_aftersale_returnto_reject = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_returnto_reject, "field 'tv_aftersale_returnto_reject'", TextView.class);
    // The exchange goods block: title, container, image, name, description, count, price label and
    // price.
    target.tv_apply_aftersale_chenge_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_aftersale_chenge_title, "field 'tv_apply_aftersale_chenge_title'", TextView.class);
    target.line_apply_aftersale_chenge_good = Utils.findRequiredViewAsType(source, R.id.line_apply_aftersale_chenge_good, "field 'line_apply_aftersale_chenge_good'", LinearLayout.class);
    target.imgv_aftersale_goods_pro = Utils.findRequiredViewAsType(source, R.id.imgv_aftersale_goods_pro, "field 'imgv_aftersale_goods_pro'", ImageView.class);
    target.tv_aftersale_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_name, "field 'tv_aftersale_goods_name'", TextView.class);
    target.tv_aftersale_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_desc, "field 'tv_aftersale_goods_desc'", TextView.class);
    target.tv_aftersale_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_count, "field 'tv_aftersale_goods_count'", TextView.class);
    target.tv_aftersale_goods_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_price_desc, "field 'tv_aftersale_goods_price_desc'", TextView.class);
    target.tv_aftersale_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_price, "field 'tv_aftersale_goods_price'", TextView.class);
    // PayTypeListView is a custom type; a mismatch in the layout throws at this lookup.
    target.my_pay_type_view = Utils.findRequiredViewAsType(source, R.id.my_pay_type_view, "field 'my_pay_type_view'", PayTypeListView.class);
    target.tv_line_pay_submit = Utils.findRequiredViewAsType(source, R.id.tv_line_pay_submit, "field 'tv_line_pay_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyAfterSaleDetailActivity target = this.target;
    // Throws IllegalStateException when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure partway through still counts as unbound.
    this.target = null;

    // Each view field is reset to null so the activity keeps no references to views that belong to
    // a discarded layout.
    target.tv_right = null;
    target.scrollView_aftersale_orderstate = null;
    target.recy_apply_aftersale_detail_state = null;
    target.imgv_apply_detail_statue = null;
    target.count_down_apply_detail_view = null;
    target.tv_apply_detail_statue_msg = null;
    target.tv_apply_detail_statue_detail = null;
    target.line_apply_detail_to_btn = null;
    target.tv_apply_detail_fillin_logist = null;
    target.tv_apply_detail_cancel_apply = null;
    target.tv_aftersale_dateil_talk = null;
    target.myline_apply_changegood_msg = null;
    target.tv_service_no = null;
    target.tv_service_no_copy = null;
    target.tv_expect_return_amount = null;
    target.tv_expect_return_amount_tax = null;
    target.myline_money_msg = null;
    target.recy_sendback_goods = null;
    target.line_aftersale_returnto_fillin = null;
    target.tv_aftersale_returnto_fillin = null;
    target.tv_aftersale_returnto_reject = null;
    target.tv_apply_aftersale_chenge_title = null;
    target.line_apply_aftersale_chenge_good = null;
    target.imgv_aftersale_goods_pro = null;
    target.tv_aftersale_goods_name = null;
    target.tv_aftersale_goods_desc = null;
    target.tv_aftersale_goods_count = null;
    target.tv_aftersale_goods_price_desc = null;
    target.tv_aftersale_goods_price = null;
    target.my_pay_type_view = null;
    target.tv_line_pay_submit = null;
  }
}
