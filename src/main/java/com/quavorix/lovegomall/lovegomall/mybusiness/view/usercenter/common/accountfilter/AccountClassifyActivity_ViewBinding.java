/*
 * Connects AccountClassifyActivity's fields to its layout and routes its clicks. The constructor
 * finds each required view by id, casts the start and end time rows to LinearLayout, and gives the
 * start row, end row, confirm button and reset button debouncing listeners that all call
 * onViewClick. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind also sets the target's view fields to null and throws IllegalStateException if it is
 * called a second time.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;

public class AccountClassifyActivity_ViewBinding implements Unbinder {
  private AccountClassifyActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View viewStarttime;

  private View viewEndtime;

  private View viewConfirm;

  private View viewReset;

  public AccountClassifyActivity_ViewBinding(final AccountClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.lgptv_classify_public_topview = Utils.findRequiredViewAsType(source, R.id.lgptv_classify_public_topview, "field 'lgptv_classify_public_topview'", LGPublicTopView.class);
    target.rcy_filter_point = Utils.findRequiredViewAsType(source, R.id.rcy_filter_point, "field 'rcy_filter_point'", RecyclerView.class);
    // The start row is both a bound field and a click target, so it is looked up once, cast for
    // the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_point_classify_starttime, "field 'll_point_classify_starttime' and method 'onViewClick'");
    target.ll_point_classify_starttime = Utils.castView(view, R.id.ll_point_classify_starttime, "field 'll_point_classify_starttime'", LinearLayout.class);
    viewStarttime = view;
    // Suppresses rapid repeat clicks, then passes the row to onViewClick, which opens the start
    // date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The end row is handled the same way as the start row, but onViewClick opens the end date
    // picker for it.
    view = Utils.findRequiredView(source, R.id.ll_point_classify_endtime, "field 'll_point_classify_endtime' and method 'onViewClick'");
    target.ll_point_classify_endtime = Utils.castView(view, R.id.ll_point_classify_endtime, "field 'll_point_classify_endtime'", LinearLayout.class);
    viewEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four views are only read and written by the activity and get no listeners.
    target.et_start_time = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'et_start_time'", TextView.class);
    target.et_end_time = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'et_end_time'", TextView.class);
    target.imgv_start_down = Utils.findRequiredViewAsType(source, R.id.imgv_start_down, "field 'imgv_start_down'", ImageView.class);
    target.imgv_end_down = Utils.findRequiredViewAsType(source, R.id.imgv_end_down, "field 'imgv_end_down'", ImageView.class);
    // Confirm and reset have no matching field on the activity; they are looked up only to attach
    // click handling.
    view = Utils.findRequiredView(source, R.id.ll_point_confirm, "method 'onViewClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_reset, "method 'onViewClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountClassifyActivity target = this.target;
    // Guards against a second unbind, since the fields below have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lgptv_classify_public_topview = null;
    target.rcy_filter_point = null;
    target.ll_point_classify_starttime = null;
    target.ll_point_classify_endtime = null;
    target.et_start_time = null;
    target.et_end_time = null;
    target.imgv_start_down = null;
    target.imgv_end_down = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    viewStarttime.setOnClickListener(null);
    viewStarttime = null;
    viewEndtime.setOnClickListener(null);
    viewEndtime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
