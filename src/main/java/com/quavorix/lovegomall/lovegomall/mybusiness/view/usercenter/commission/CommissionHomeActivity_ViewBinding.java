/*
 * Binds the views of a CommissionHomeActivity and wires its bottom button. The constructor looks
 * up each required view in the source hierarchy and stores it in the matching activity field.
 * unbind() later clears those fields and the click listener, and it may succeed only once. The
 * constructor needs the layout already inflated, because every lookup is required.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission;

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

public class CommissionHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  private CommissionHomeActivity target;

  /**
   * Keeps the ll_bottom view so unbind() can remove the listener attached to it.
   */
  private View view2131297275;

  public CommissionHomeActivity_ViewBinding(final CommissionHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time rather than as a later null.
    target.membership_home_public_topview = Utils.findRequiredViewAsType(source, R.id.membership_home_public_topview, "field 'membership_home_public_topview'", LGPublicTopView.class);
    target.columeview_jifen = Utils.findRequiredViewAsType(source, R.id.columeview_jifen, "field 'columeview_jifen'", LGColumeGradientView.class);
    target.ns_point_view = Utils.findRequiredViewAsType(source, R.id.ns_point_view, "field 'ns_point_view'", NestedScrollView.class);
    target.tv_commission_num = Utils.findRequiredViewAsType(source, R.id.tv_commission_num, "field 'tv_commission_num'", TextView.class);
    target.tv_commission_total = Utils.findRequiredViewAsType(source, R.id.tv_commission_total, "field 'tv_commission_total'", TextView.class);
    target.tv_commission_used = Utils.findRequiredViewAsType(source, R.id.tv_commission_used, "field 'tv_commission_used'", TextView.class);
    target.tv_commission_freeze = Utils.findRequiredViewAsType(source, R.id.tv_commission_freeze, "field 'tv_commission_freeze'", TextView.class);
    target.tv_today_no_income = Utils.findRequiredViewAsType(source, R.id.tv_today_no_income, "field 'tv_today_no_income'", TextView.class);
    target.tv_topview = Utils.findRequiredViewAsType(source, R.id.tv_topview, "field 'tv_topview'", TextView.class);
    target.ll_today_income = Utils.findRequiredViewAsType(source, R.id.ll_today_income, "field 'll_today_income'", LinearLayout.class);
    target.fl_has_no_day_income = Utils.findRequiredViewAsType(source, R.id.fl_has_no_day_income, "field 'fl_has_no_day_income'", FrameLayout.class);
    target.ll_has_day_income = Utils.findRequiredViewAsType(source, R.id.ll_has_day_income, "field 'll_has_day_income'", LinearLayout.class);
    target.view_net_work_exception = Utils.findRequiredViewAsType(source, R.id.view_net_work_exception, "field 'view_net_work_exception'", NetworkExceptionView.class);
    // ll_bottom has no field of its own; it is looked up only to hang the click handler on it.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClick'");
    view2131297275 = view;
    // The debouncing listener drops a repeat tap that follows right after the first, so one double
    // tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionHomeActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membership_home_public_topview = null;
    target.columeview_jifen = null;
    target.ns_point_view = null;
    target.tv_commission_num = null;
    target.tv_commission_total = null;
    target.tv_commission_used = null;
    target.tv_commission_freeze = null;
    target.tv_today_no_income = null;
    target.tv_topview = null;
    target.ll_today_income = null;
    target.fl_has_no_day_income = null;
    target.ll_has_day_income = null;
    target.view_net_work_exception = null;

    // Detaching the listener ends the view's reference to the activity through the anonymous
    // class.
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
  }
}
