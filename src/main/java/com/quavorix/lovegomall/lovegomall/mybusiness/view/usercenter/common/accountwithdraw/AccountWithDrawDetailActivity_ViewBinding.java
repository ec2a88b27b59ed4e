/*
 * Attaches the views of the withdrawal detail screen to the activity's fields and later detaches
 * them. The constructor looks up each view by id inside the given root and stores it in the
 * matching field of the target. unbind sets each of those fields back to null. The binding holds
 * the target only between these two calls, so unbind is meant to run once, after which the views
 * are no longer reachable through the activity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;

public class AccountWithDrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null here means the bindings were already released.
   */
  private AccountWithDrawDetailActivity target;

  public AccountWithDrawDetailActivity_ViewBinding(AccountWithDrawDetailActivity target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids, or holds a view of
    // another type under one, makes the constructor fail instead of leaving a null field.
    target.scrollview_account_draw_detail = Utils.findRequiredViewAsType(source, R.id.scrollview_account_draw_detail, "field 'scrollview_account_draw_detail'", NestedScrollView.class);
    target.imgv_account_draw_detail_state = Utils.findRequiredViewAsType(source, R.id.imgv_account_draw_detail_state, "field 'imgv_account_draw_detail_state'", ImageView.class);
    target.recy_account_draw_detail = Utils.findRequiredViewAsType(source, R.id.recy_account_draw_detail, "field 'recy_account_draw_detail'", RecyclerView.class);
    target.tv_cash_num = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tv_cash_num'", TextView.class);
    target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
    target.tv_cash_date = Utils.findRequiredViewAsType(source, R.id.tv_cash_date, "field 'tv_cash_date'", TextView.class);
    target.imgv_bank_url = Utils.findRequiredViewAsType(source, R.id.imgv_bank_url, "field 'imgv_bank_url'", ImageView.class);
    target.account_detail_public_topview = Utils.findRequiredViewAsType(source, R.id.account_detail_public_topview, "field 'account_detail_public_topview'", LGPublicTopView.class);
  }

  @Override
  public void unbind() {
    AccountWithDrawDetailActivity target = this.target;
    // A second unbind call fails fast here instead of clearing a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview_account_draw_detail = null;
    target.imgv_account_draw_detail_state = null;
    target.recy_account_draw_detail = null;
    target.tv_cash_num = null;
    target.tv_bank_info = null;
    target.tv_cash_date = null;
    target.imgv_bank_url = null;
    target.account_detail_public_topview = null;
  }
}
