/*
 * Attaches the views of a MYVoucherAdapater.MyViewHolder: the constructor finds the SKU name text,
 * the specs text and the nested coupon list in the row by id and stores them in the holder. unbind
 * sets those fields back to null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MYVoucherAdapater$MyViewHolder_ViewBinding implements Unbinder {
  private MYVoucherAdapater.MyViewHolder target;

  public MYVoucherAdapater$MyViewHolder_ViewBinding(MYVoucherAdapater.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_coupon_spec = Utils.findRequiredViewAsType(source, R.id.tv_coupon_spec, "field 'tv_coupon_spec'", TextView.class);
    target.recy_voucher_coupon = Utils.findRequiredViewAsType(source, R.id.recy_voucher_coupon, "field 'recy_voucher_coupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MYVoucherAdapater.MyViewHolder target = this.target;
    // The first unbind clears target, so any later call fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_name = null;
    target.tv_coupon_spec = null;
    target.recy_voucher_coupon = null;
  }
}
