/*
 * Connects ApplyAfterSaleListFragment's three view fields to a view hierarchy and disconnects them
 * again. The constructor looks up each field by id in source, requiring the view to exist and to
 * have the expected type, and unbind nulls the fields and the stored target.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyAfterSaleListFragment_ViewBinding implements Unbinder {
  private ApplyAfterSaleListFragment target;

  public ApplyAfterSaleListFragment_ViewBinding(ApplyAfterSaleListFragment target, View source) {
    this.target = target;

    target.sr_aftersale_record_refresh = Utils.findRequiredViewAsType(source, R.id.sr_aftersale_record_refresh, "field 'sr_aftersale_record_refresh'", SmartRefreshLayout.class);
    target.rcy_aftersale_record = Utils.findRequiredViewAsType(source, R.id.rcy_aftersale_record, "field 'rcy_aftersale_record'", RecyclerView.class);
    target.line_apply_aftersale_list_no_list = Utils.findRequiredViewAsType(source, R.id.line_apply_aftersale_list_no_list, "field 'line_apply_aftersale_list_no_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAfterSaleListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_aftersale_record_refresh = null;
    target.rcy_aftersale_record = null;
    target.line_apply_aftersale_list_no_list = null;
  }
}
