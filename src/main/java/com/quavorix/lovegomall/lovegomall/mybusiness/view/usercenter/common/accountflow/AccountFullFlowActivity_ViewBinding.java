/*
 * Connects the five view fields of AccountFullFlowActivity, including the tip bar, to views in its
 * layout, and clears them again. The constructor fills the fields from the source view. unbind
 * nulls each field, drops the activity reference, and can succeed only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountFullFlowActivity_ViewBinding implements Unbinder {
  private AccountFullFlowActivity target;

  /**
   * Each lookup throws if the id is missing from source, and the typed lookups also throw if the
   * view has another type. list_no_data is kept as a plain View.
   */
  public AccountFullFlowActivity_ViewBinding(AccountFullFlowActivity target, View source) {
    this.target = target;

    target.membership_list_public_topview = Utils.findRequiredViewAsType(source, R.id.membership_list_public_topview, "field 'membership_list_public_topview'", LGPublicTopView.class);
    target.recy_point_list = Utils.findRequiredViewAsType(source, R.id.recy_point_list, "field 'recy_point_list'", RecyclerView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.list_no_data = Utils.findRequiredView(source, R.id.list_no_data, "field 'list_no_data'");
    target.top_tip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'top_tip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountFullFlowActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membership_list_public_topview = null;
    target.recy_point_list = null;
    target.sr_filter_refresh = null;
    target.list_no_data = null;
    target.top_tip = null;
  }
}
