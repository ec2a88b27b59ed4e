/*
 * Binds the refresh layout, list and empty-state layout of a MsgFragment's inflated view to its
 * fields, and clears them again in unbind. findRequiredViewAsType fails when an id is missing from
 * the layout or has another view type, so the layout must contain all three.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.sr_order_msg_refresh = Utils.findRequiredViewAsType(source, R.id.sr_order_msg_refresh, "field 'sr_order_msg_refresh'", SmartRefreshLayout.class);
    target.recy_order_msg = Utils.findRequiredViewAsType(source, R.id.recy_order_msg, "field 'recy_order_msg'", RecyclerView.class);
    target.line_order_msg_no_list = Utils.findRequiredViewAsType(source, R.id.line_order_msg_no_list, "field 'line_order_msg_no_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw at the check above, so unbind can
    // succeed only once per binding.
    this.target = null;

    target.sr_order_msg_refresh = null;
    target.recy_order_msg = null;
    target.line_order_msg_no_list = null;
  }
}
