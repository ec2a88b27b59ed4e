/*
 * Wires the activity's annotated view fields to views found by id in the given root, and routes
 * clicks on ll_bottom to onViewClick. The constructor must run before the activity touches any of
 * these fields. unbind reverses each step: it nulls the fields and detaches the click listener.
 * The binding holds the activity until unbind, after which neither it nor the ll_bottom view keeps
 * a reference to the activity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil;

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

public class LoveOilHomeActivity_ViewBinding implements Unbinder {
  private LoveOilHomeActivity target;

  private View llBottomView;

  public LoveOilHomeActivity_ViewBinding(final LoveOilHomeActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type; a missing id or a wrong class
    // fails here, and the quoted text names the field in that error.
    target.membership_home_public_topview = Utils.findRequiredViewAsType(source, R.id.membership_home_public_topview, "field 'membership_home_public_topview'", LGPublicTopView.class);
    target.columeview_jifen = Utils.findRequiredViewAsType(source, R.id.columeview_jifen, "field 'columeview_jifen'", LGColumeGradientView.class);
    target.ns_point_view = Utils.findRequiredViewAsType(source, R.id.ns_point_view, "field 'ns_point_view'", NestedScrollView.class);
    target.tv_oil_num = Utils.findRequiredViewAsType(source, R.id.tv_oil_num, "field 'tv_oil_num'", TextView.class);
    target.tv_oil_total = Utils.findRequiredViewAsType(source, R.id.tv_oil_total, "field 'tv_oil_total'", TextView.class);
    target.tv_love_oil_used = Utils.findRequiredViewAsType(source, R.id.tv_love_oil_used, "field 'tv_love_oil_used'", TextView.class);
    target.tv_oil_freeze = Utils.findRequiredViewAsType(source, R.id.tv_oil_freeze, "field 'tv_oil_freeze'", TextView.class);
    target.tv_today_no_income = Utils.findRequiredViewAsType(source, R.id.tv_today_no_income, "field 'tv_today_no_income'", TextView.class);
    target.tv_topview = Utils.findRequiredViewAsType(source, R.id.tv_topview, "field 'tv_topview'", TextView.class);
    target.ll_today_income = Utils.findRequiredViewAsType(source, R.id.ll_today_income, "field 'll_today_income'", LinearLayout.class);
    target.fl_has_no_day_income = Utils.findRequiredViewAsType(source, R.id.fl_has_no_day_income, "field 'fl_has_no_day_income'", FrameLayout.class);
    target.ll_has_day_income = Utils.findRequiredViewAsType(source, R.id.ll_has_day_income, "field 'll_has_day_income'", LinearLayout.class);
    target.view_net_work_exception = Utils.findRequiredViewAsType(source, R.id.view_net_work_exception, "field 'view_net_work_exception'", NetworkExceptionView.class);
    // The ll_bottom view has no field in the activity, so it is kept in llBottomView for unbind to
    // reach later.
    View view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClick'");
    llBottomView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoveOilHomeActivity target = this.target;
    // The target is cleared right after this check, so a second call to unbind ends here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membership_home_public_topview = null;
    target.columeview_jifen = null;
    target.ns_point_view = null;
    target.tv_oil_num = null;
    target.tv_oil_total = null;
    target.tv_love_oil_used = null;
    target.tv_oil_freeze = null;
    target.tv_today_no_income = null;
    target.tv_topview = null;
    target.ll_today_income = null;
    target.fl_has_no_day_income = null;
    target.ll_has_day_income = null;
    target.view_net_work_exception = null;

    // The anonymous listener captured the activity, so removing it stops the view from keeping the
    // activity reachable after unbind.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
