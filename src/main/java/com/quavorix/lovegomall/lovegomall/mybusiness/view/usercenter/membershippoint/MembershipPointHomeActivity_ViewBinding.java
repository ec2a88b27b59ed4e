/*
 * Connects MembershipPointHomeActivity to its layout. The constructor finds each required view in
 * source by id, checks its type, stores it in the matching activity field, and hooks the donate
 * and withdraw rows to onViewClick. unbind reverses this once, nulling every field and detaching
 * both click listeners so the views no longer hold the activity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetworkExceptionView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeGradientView;

public class MembershipPointHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private MembershipPointHomeActivity target;

  /**
   * The donate row, kept only so unbind can remove its listener.
   */
  private View view2131297287;

  /**
   * The withdraw row, kept only so unbind can remove its listener.
   */
  private View view2131297295;

  public MembershipPointHomeActivity_ViewBinding(final MembershipPointHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so the layout and the fields must stay in step.
    target.membership_home_public_topview = Utils.findRequiredViewAsType(source, R.id.membership_home_public_topview, "field 'membership_home_public_topview'", LGPublicTopView.class);
    target.columeview_jifen = Utils.findRequiredViewAsType(source, R.id.columeview_jifen, "field 'columeview_jifen'", LGColumeGradientView.class);
    target.ns_point_view = Utils.findRequiredViewAsType(source, R.id.ns_point_view, "field 'ns_point_view'", NestedScrollView.class);
    target.tv_point_num = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tv_point_num'", TextView.class);
    target.tv_total_get = Utils.findRequiredViewAsType(source, R.id.tv_total_get, "field 'tv_total_get'", TextView.class);
    target.tv_point_total = Utils.findRequiredViewAsType(source, R.id.tv_point_total, "field 'tv_point_total'", TextView.class);
    target.tv_point_freeze = Utils.findRequiredViewAsType(source, R.id.tv_point_freeze, "field 'tv_point_freeze'", TextView.class);
    target.tv_today_no_income = Utils.findRequiredViewAsType(source, R.id.tv_today_no_income, "field 'tv_today_no_income'", TextView.class);
    target.tv_topview = Utils.findRequiredViewAsType(source, R.id.tv_topview, "field 'tv_topview'", TextView.class);
    target.ll_today_income = Utils.findRequiredViewAsType(source, R.id.ll_today_income, "field 'll_today_income'", LinearLayout.class);
    target.fl_has_no_day_income = Utils.findRequiredViewAsType(source, R.id.fl_has_no_day_income, "field 'fl_has_no_day_income'", FrameLayout.class);
    target.ll_has_day_income = Utils.findRequiredViewAsType(source, R.id.ll_has_day_income, "field 'll_has_day_income'", LinearLayout.class);
    target.view_net_work_exception = Utils.findRequiredViewAsType(source, R.id.view_net_work_exception, "field 'view_net_work_exception'", NetworkExceptionView.class);
    // The string names the target method for the error message if the row is missing.
    view = Utils.findRequiredView(source, R.id.ll_donate_other, "method 'onViewClick'");
    view2131297287 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open two screens. Both rows
    // reach the same onViewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_cash, "method 'onViewClick'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipPointHomeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.membership_home_public_topview = null;
    target.columeview_jifen = null;
    target.ns_point_view = null;
    target.tv_point_num = null;
    target.tv_total_get = null;
    target.tv_point_total = null;
    target.tv_point_freeze = null;
    target.tv_today_no_income = null;
    target.tv_topview = null;
    target.ll_today_income = null;
    target.fl_has_no_day_income = null;
    target.ll_has_day_income = null;
    target.view_net_work_exception = null;

    // Detaching the listeners drops their references to the activity, and the rows are then
    // forgotten too.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
  }
}
