/*
 * Connects a MYVoucherCouponAdapater.MyViewHolder to its coupon card layout. The constructor looks
 * up ten views by id and stores each in the holder: the three background areas, the value and
 * label texts, the rotated strip and its count text, and the validity, usable-count and detail
 * texts. ButterKnife's findRequiredViewAsType uses the quoted field name when it reports a view
 * that is missing or of the wrong type. unbind drops every reference so the holder no longer
 * points at these views.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MYVoucherCouponAdapater$MyViewHolder_ViewBinding implements Unbinder {
  private MYVoucherCouponAdapater.MyViewHolder target;

  public MYVoucherCouponAdapater$MyViewHolder_ViewBinding(MYVoucherCouponAdapater.MyViewHolder target,
      View source) {
    this.target = target;

    target.rel_voucher_top = Utils.findRequiredViewAsType(source, R.id.rel_voucher_top, "field 'rel_voucher_top'", RelativeLayout.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.tv_coupon_money_label = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money_label, "field 'tv_coupon_money_label'", TextView.class);
    target.rel_voucher_promote_bg = Utils.findRequiredViewAsType(source, R.id.rel_voucher_promote_bg, "field 'rel_voucher_promote_bg'", RelativeLayout.class);
    target.line_voucher_promote = Utils.findRequiredViewAsType(source, R.id.line_voucher_promote, "field 'line_voucher_promote'", LinearLayout.class);
    target.tv_voucher_promote = Utils.findRequiredViewAsType(source, R.id.tv_voucher_promote, "field 'tv_voucher_promote'", TextView.class);
    target.line_voucher_botton = Utils.findRequiredViewAsType(source, R.id.line_voucher_botton, "field 'line_voucher_botton'", LinearLayout.class);
    target.tv_voucher_usable_date = Utils.findRequiredViewAsType(source, R.id.tv_voucher_usable_date, "field 'tv_voucher_usable_date'", TextView.class);
    target.tv_voucher_usable_count = Utils.findRequiredViewAsType(source, R.id.tv_voucher_usable_count, "field 'tv_voucher_usable_count'", TextView.class);
    target.tv_voucher_usable_detail = Utils.findRequiredViewAsType(source, R.id.tv_voucher_usable_detail, "field 'tv_voucher_usable_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    MYVoucherCouponAdapater.MyViewHolder target = this.target;
    // target is set to null on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, so none of the card's views stays reachable
    // through the holder.
    target.rel_voucher_top = null;
    target.tv_coupon_money = null;
    target.tv_coupon_money_label = null;
    target.rel_voucher_promote_bg = null;
    target.line_voucher_promote = null;
    target.tv_voucher_promote = null;
    target.line_voucher_botton = null;
    target.tv_voucher_usable_date = null;
    target.tv_voucher_usable_count = null;
    target.tv_voucher_usable_detail = null;
  }
}
