/*
 * Finds AfterSaleListFragment's refresh layout, list and empty placeholder in the given root view
 * by id and required class, and unbind sets them back to null. The fragment's null checks on the
 * refresh layout and placeholder exist for replies that arrive after this clearing. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleListFragment_ViewBinding implements Unbinder {
  private AfterSaleListFragment target;

  public AfterSaleListFragment_ViewBinding(AfterSaleListFragment target, View source) {
    this.target = target;

    target.sr_aftersale_list_refresh = Utils.findRequiredViewAsType(source, R.id.sr_aftersale_list_refresh, "field 'sr_aftersale_list_refresh'", SmartRefreshLayout.class);
    target.recy_aftersale_list = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_list, "field 'recy_aftersale_list'", RecyclerView.class);
    target.line_aftersale_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_aftersale_list_no_list, "field 'line_aftersale_list_no_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that any later unbind call fails immediately instead of nulling
    // fields again.
    this.target = null;

    target.sr_aftersale_list_refresh = null;
    target.recy_aftersale_list = null;
    target.line_aftersale_list_no_list = null;
  }
}
