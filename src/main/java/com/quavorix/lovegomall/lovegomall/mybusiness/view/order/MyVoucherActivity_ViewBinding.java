/*
 * Binds the voucher screen's four widgets from a root view into MyVoucherActivity fields and
 * clears them on unbind. Every lookup is required, so a missing or differently typed view throws
 * while binding. The second of two unbind calls throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MyVoucherActivity_ViewBinding implements Unbinder {
  private MyVoucherActivity target;

  public MyVoucherActivity_ViewBinding(MyVoucherActivity target, View source) {
    this.target = target;

    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    target.imgv_coupon_qr_code = Utils.findRequiredViewAsType(source, R.id.imgv_coupon_qr_code, "field 'imgv_coupon_qr_code'", ImageView.class);
    target.tv_voucher_code = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code, "field 'tv_voucher_code'", TextView.class);
    target.recy_coupon = Utils.findRequiredViewAsType(source, R.id.recy_coupon, "field 'recy_coupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVoucherActivity target = this.target;
    // A null target marks a binding already released, so this call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main = null;
    target.imgv_coupon_qr_code = null;
    target.tv_voucher_code = null;
    target.recy_coupon = null;
  }
}
