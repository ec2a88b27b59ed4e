/*
 * Binds the views of a SpecialCommissionHomeActivity and wires three click targets to its
 * onViewClick. ll_sales and ll_recommend are both stored in fields and given listeners, while
 * ll_bottom only gets a listener. The constructor requires every view to be present in the source
 * hierarchy. unbind(), allowed once, clears the fields, removes the three listeners and drops the
 * references.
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

public class SpecialCommissionHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private SpecialCommissionHomeActivity target;

  /**
   * Holds ll_sales so its listener can be removed in unbind().
   */
  private View view2131297339;

  /**
   * Holds ll_recommend, for the same purpose.
   */
  private View view2131297334;

  /**
   * Holds ll_bottom, which has no activity field, only a click listener.
   */
  private View view2131297275;

  public SpecialCommissionHomeActivity_ViewBinding(final SpecialCommissionHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that message.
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
    // Views that are both fields and click targets are found once as plain Views and cast for the
    // field. The uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'll_sales' and method 'onViewClick'");
    target.ll_sales = Utils.castView(view, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
    view2131297339 = view;
    // Debouncing drops a second tap that comes right after the first, so one double tap does not
    // run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend' and method 'onViewClick'");
    target.ll_recommend = Utils.castView(view, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.view_net_work_exception = Utils.findRequiredViewAsType(source, R.id.view_net_work_exception, "field 'view_net_work_exception'", NetworkExceptionView.class);
    // ll_bottom routes into the same onViewClick, whose switch tells the three ids apart.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialCommissionHomeActivity target = this.target;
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
    target.ll_sales = null;
    target.ll_recommend = null;
    target.view_net_work_exception = null;

    // Removing each listener ends the views' references to the activity through the anonymous
    // listeners.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
  }
}
