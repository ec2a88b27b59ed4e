/*
 * Connects a BRVouchDetailPopWinAdapter row holder to the four text views of its item layout by
 * id, and clears them again on unbind. Each lookup throws if a view is missing or has another
 * type.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class BRVouchDetailPopWinAdapter$MyViewHodler_ViewBinding implements Unbinder {
  private BRVouchDetailPopWinAdapter.MyViewHodler target;

  public BRVouchDetailPopWinAdapter$MyViewHodler_ViewBinding(BRVouchDetailPopWinAdapter.MyViewHodler target,
      View source) {
    this.target = target;

    target.tv_coupon_date = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tv_coupon_date'", TextView.class);
    target.tv_coupon_state = Utils.findRequiredViewAsType(source, R.id.tv_coupon_state, "field 'tv_coupon_state'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.tv_coupon_user_address = Utils.findRequiredViewAsType(source, R.id.tv_coupon_user_address, "field 'tv_coupon_user_address'", TextView.class);
  }

  @Override
  public void unbind() {
    BRVouchDetailPopWinAdapter.MyViewHodler target = this.target;
    // The first call clears the holder reference, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_date = null;
    target.tv_coupon_state = null;
    target.tv_coupon_count = null;
    target.tv_coupon_user_address = null;
  }
}
