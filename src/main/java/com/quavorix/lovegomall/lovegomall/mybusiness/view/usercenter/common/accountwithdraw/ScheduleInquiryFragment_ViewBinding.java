/*
 * Binds ScheduleInquiryFragment's three @BindView fields to views in the given source when
 * constructed, throwing if any id is missing. unbind nulls them again and may be called only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScheduleInquiryFragment_ViewBinding implements Unbinder {
  private ScheduleInquiryFragment target;

  @UiThread
  public ScheduleInquiryFragment_ViewBinding(ScheduleInquiryFragment target, View source) {
    this.target = target;

    target.recy_schedule_list = Utils.findRequiredViewAsType(source, R.id.recy_schedule_list, "field 'recy_schedule_list'", RecyclerView.class);
    target.sr_schedule_refresh = Utils.findRequiredViewAsType(source, R.id.sr_schedule_refresh, "field 'sr_schedule_refresh'", SmartRefreshLayout.class);
    // list_no_data is bound as a plain View, so a widget of any type with that id fits.
    target.list_no_data = Utils.findRequiredView(source, R.id.list_no_data, "field 'list_no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInquiryFragment target = this.target;
    // target is null after the first unbind, so a repeat call throws instead of nulling the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_schedule_list = null;
    target.sr_schedule_refresh = null;
    target.list_no_data = null;
  }
}
