/*
 * Connects the after-sale detail screen's view fields to its inflated layout and later releases
 * them. The constructor finds each view under the root passed in, checks that it is the declared
 * type, and stores it straight into the matching field of the activity, so those fields are usable
 * only after construction. unbind() is the counterpart: it drops this object's link to the
 * activity, then sets every one of the same fields back to null. The two methods must stay in
 * step, so a field added to one needs a matching line in the other.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

/**
 * Implements ButterKnife's Unbinder so the owner can keep one handle and release all bindings
 * through unbind().
 */
public class V2_AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled; it is set in the constructor and nulled on unbind,
   * which is how a second unbind is detected.
   */
  private V2_AfterSaleDetailActivity target;

  /**
   * Every lookup is required: if an id is absent from source, or the view there has another type,
   * ButterKnife throws, and the quoted "field '...'" text names the field in that error, so a
   * layout change that drops one of these ids fails here at bind time rather than later.
   */
  public V2_AfterSaleDetailActivity_ViewBinding(V2_AfterSaleDetailActivity target, View source) {
    this.target = target;

    // The three RecyclerView fields are only located here; this class sets no adapter or layout
    // manager on them.
    target.recy_aftersale_detail_state = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_detail_state, "field 'recy_aftersale_detail_state'", RecyclerView.class);
    target.recy_aftersale_detail_goods = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_detail_goods, "field 'recy_aftersale_detail_goods'", RecyclerView.class);
    target.line_aftersale_detail_vircard = Utils.findRequiredViewAsType(source, R.id.line_aftersale_detail_vircard, "field 'line_aftersale_detail_vircard'", LinearLayout.class);
    target.tv_aftersale_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_name, "field 'tv_aftersale_detail_name'", TextView.class);
    target.tv_aftersale_detail_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_sale_price, "field 'tv_aftersale_detail_sale_price'", TextView.class);
    target.recy_aftersale_userphoto = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_userphoto, "field 'recy_aftersale_userphoto'", RecyclerView.class);
    target.tv_aftersale_detail_submit = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_submit, "field 'tv_aftersale_detail_submit'", TextView.class);
    target.tv_back_only_money = Utils.findRequiredViewAsType(source, R.id.tv_back_only_money, "field 'tv_back_only_money'", TextView.class);
    target.tv_back_cart_money = Utils.findRequiredViewAsType(source, R.id.tv_back_cart_money, "field 'tv_back_cart_money'", TextView.class);
    target.tv_back_exchange_cart = Utils.findRequiredViewAsType(source, R.id.tv_back_exchange_cart, "field 'tv_back_exchange_cart'", TextView.class);
    target.tv_back_makeup_delivery = Utils.findRequiredViewAsType(source, R.id.tv_back_makeup_delivery, "field 'tv_back_makeup_delivery'", TextView.class);
    target.line_aftersale_detail_money = Utils.findRequiredViewAsType(source, R.id.line_aftersale_detail_money, "field 'line_aftersale_detail_money'", LinearLayout.class);
    target.line_aftersale_detail_state = Utils.findRequiredViewAsType(source, R.id.line_aftersale_detail_state, "field 'line_aftersale_detail_state'", LinearLayout.class);
    target.tv_aftersale_detail_state = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_state, "field 'tv_aftersale_detail_state'", TextView.class);
    target.line_aftersale_detail_reason = Utils.findRequiredViewAsType(source, R.id.line_aftersale_detail_reason, "field 'line_aftersale_detail_reason'", LinearLayout.class);
    target.tv_aftersale_detail_reason = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_reason, "field 'tv_aftersale_detail_reason'", TextView.class);
    // Uses findRequiredView without a type because the field is a plain View, so any view class
    // under this id is accepted.
    target.view_aftersale_detail_desc_xian = Utils.findRequiredView(source, R.id.view_aftersale_detail_desc_xian, "field 'view_aftersale_detail_desc_xian'");
    target.tv_aftersale_detail_money_tips = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_money_tips, "field 'tv_aftersale_detail_money_tips'", TextView.class);
    target.tv_aftersale_detail_service_money = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_service_money, "field 'tv_aftersale_detail_service_money'", TextView.class);
    target.edit_aftersale_detail_remark = Utils.findRequiredViewAsType(source, R.id.edit_aftersale_detail_remark, "field 'edit_aftersale_detail_remark'", EditText.class);
    target.tv_aftersale_detail_remark_count = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_remark_count, "field 'tv_aftersale_detail_remark_count'", TextView.class);
    target.line_aftersale_changegoods = Utils.findRequiredViewAsType(source, R.id.line_aftersale_changegoods, "field 'line_aftersale_changegoods'", LinearLayout.class);
    target.tv_aftersale_to_changegoods = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_to_changegoods, "field 'tv_aftersale_to_changegoods'", TextView.class);
    target.rl_aftersale_changegoods_info = Utils.findRequiredViewAsType(source, R.id.rl_aftersale_changegoods_info, "field 'rl_aftersale_changegoods_info'", RelativeLayout.class);
    target.imgv_aftersale_goods_pro = Utils.findRequiredViewAsType(source, R.id.imgv_aftersale_goods_pro, "field 'imgv_aftersale_goods_pro'", ImageView.class);
    target.tv_aftersale_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_name, "field 'tv_aftersale_goods_name'", TextView.class);
    target.tv_aftersale_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_desc, "field 'tv_aftersale_goods_desc'", TextView.class);
    target.tv_aftersale_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_price, "field 'tv_aftersale_goods_price'", TextView.class);
    target.tv_aftersale_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_count, "field 'tv_aftersale_goods_count'", TextView.class);
    // As with the fields above, these four only receive references here; nothing in this class
    // attaches listeners or sets text on them.
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", EditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_max_count = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tv_max_count'", TextView.class);
  }

  /**
   * Must be called at most once per binding; after it runs, the activity's view fields are all
   * null, so any later code touching them hits a NullPointerException.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first so the check, the clearing of this.target and the field
    // resets all use the same reference.
    V2_AfterSaleDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object outlives its
    // layout; this list mirrors the constructor's one for one.
    target.recy_aftersale_detail_state = null;
    target.recy_aftersale_detail_goods = null;
    target.line_aftersale_detail_vircard = null;
    target.tv_aftersale_detail_name = null;
    target.tv_aftersale_detail_sale_price = null;
    target.recy_aftersale_userphoto = null;
    target.tv_aftersale_detail_submit = null;
    target.tv_back_only_money = null;
    target.tv_back_cart_money = null;
    target.tv_back_exchange_cart = null;
    target.tv_back_makeup_delivery = null;
    target.line_aftersale_detail_money = null;
    target.line_aftersale_detail_state = null;
    target.tv_aftersale_detail_state = null;
    target.line_aftersale_detail_reason = null;
    target.tv_aftersale_detail_reason = null;
    target.view_aftersale_detail_desc_xian = null;
    target.tv_aftersale_detail_money_tips = null;
    target.tv_aftersale_detail_service_money = null;
    target.edit_aftersale_detail_remark = null;
    target.tv_aftersale_detail_remark_count = null;
    target.line_aftersale_changegoods = null;
    target.tv_aftersale_to_changegoods = null;
    target.rl_aftersale_changegoods_info = null;
    target.imgv_aftersale_goods_pro = null;
    target.tv_aftersale_goods_name = null;
    target.tv_aftersale_goods_desc = null;
    target.tv_aftersale_goods_price = null;
    target.tv_aftersale_goods_count = null;
    target.tv_reduce = null;
    target.edit_num = null;
    target.tv_add = null;
    target.tv_max_count = null;
  }
}
