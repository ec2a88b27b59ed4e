/*
 * Connects AccountDetailActivity to its layout: the constructor finds the amount TextView and the
 * detail RecyclerView by id and attaches a click listener on tv_left that passes the click to
 * onViewClick. unbind undoes this and may be called only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View viewLeft;

  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_point_money = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tv_point_money'", TextView.class);
    target.rcy_detail_point = Utils.findRequiredViewAsType(source, R.id.rcy_detail_point, "field 'rcy_detail_point'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    viewLeft = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_point_money = null;
    target.rcy_detail_point = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
