/*
 * Binds the three text fields of an AccountWithDrawDetailAdapter.MyVerticalViewHodle to the
 * matching views in a row layout and clears them again on unbind. The holder's constructor reaches
 * it through ButterKnife.bind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AccountWithDrawDetailAdapter$MyVerticalViewHodle_ViewBinding implements Unbinder {
  private AccountWithDrawDetailAdapter.MyVerticalViewHodle target;

  public AccountWithDrawDetailAdapter$MyVerticalViewHodle_ViewBinding(
      AccountWithDrawDetailAdapter.MyVerticalViewHodle target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not a
    // TextView, and the quoted field name appears in the error message.
    target.tv_item_draw_detail_state = Utils.findRequiredViewAsType(source, R.id.tv_item_draw_detail_state, "field 'tv_item_draw_detail_state'", TextView.class);
    target.tv_item_draw_detail_reason = Utils.findRequiredViewAsType(source, R.id.tv_item_draw_detail_reason, "field 'tv_item_draw_detail_reason'", TextView.class);
    target.tv_item_draw_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_item_draw_detail_date, "field 'tv_item_draw_detail_date'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountWithDrawDetailAdapter.MyVerticalViewHodle target = this.target;
    // A second call to unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_draw_detail_state = null;
    target.tv_item_draw_detail_reason = null;
    target.tv_item_draw_detail_date = null;
  }
}
