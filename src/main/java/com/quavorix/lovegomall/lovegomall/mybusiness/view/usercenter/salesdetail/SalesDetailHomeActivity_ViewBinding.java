/*
 * Connects SalesDetailHomeActivity's annotated fields to views found under the given source view,
 * and routes clicks on the four tab labels to its onViewClick. The constructor does every lookup
 * and fails if the layout lacks any of the required ids. unbind nulls the fields and removes the
 * click listeners; it may run once only, since a second call throws IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetworkExceptionView;

public class SalesDetailHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private SalesDetailHomeActivity target;

  /**
   * The clickable tab views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View tvAgentClickView;
  private View tvAgentCenterClickView;
  private View tvDistribuatorClickView;
  private View tvDistribuatorCenterClickView;

  public SalesDetailHomeActivity_ViewBinding(SalesDetailHomeActivity target, View source) {
    this.target = target;

    target.membership_home_public_topview = Utils.findRequiredViewAsType(source, R.id.membership_home_public_topview, "field 'membership_home_public_topview'", LGPublicTopView.class);
    target.imgv_up_red_arrow = Utils.findRequiredViewAsType(source, R.id.imgv_up_red_arrow, "field 'imgv_up_red_arrow'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener: findRequiredView fetches the view
    // and castView checks its type. The string names the field and method in the error if either
    // step fails.
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tv_agent' and method 'onViewClick'");
    target.tv_agent = Utils.castView(view, R.id.tv_agent, "field 'tv_agent'", TextView.class);
    tvAgentClickView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent_center, "field 'tv_agent_center' and method 'onViewClick'");
    target.tv_agent_center = Utils.castView(view, R.id.tv_agent_center, "field 'tv_agent_center'", TextView.class);
    tvAgentCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribuator, "field 'tv_distribuator' and method 'onViewClick'");
    target.tv_distribuator = Utils.castView(view, R.id.tv_distribuator, "field 'tv_distribuator'", TextView.class);
    tvDistribuatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribuator_center, "field 'tv_distribuator_center' and method 'onViewClick'");
    target.tv_distribuator_center = Utils.castView(view, R.id.tv_distribuator_center, "field 'tv_distribuator_center'", TextView.class);
    tvDistribuatorCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Underlines are bound as plain View, so no type cast is needed.
    target.tv_agent_line = Utils.findRequiredView(source, R.id.tv_agent_line, "field 'tv_agent_line'");
    target.tv_agent_center_line = Utils.findRequiredView(source, R.id.tv_agent_center_line, "field 'tv_agent_center_line'");
    target.tv_distribuator_line = Utils.findRequiredView(source, R.id.tv_distribuator_line, "field 'tv_distribuator_line'");
    target.tv_topview = Utils.findRequiredViewAsType(source, R.id.tv_topview, "field 'tv_topview'", TextView.class);
    target.tv_today_no_income = Utils.findRequiredViewAsType(source, R.id.tv_today_no_income, "field 'tv_today_no_income'", TextView.class);
    target.ll_today_income = Utils.findRequiredViewAsType(source, R.id.ll_today_income, "field 'll_today_income'", LinearLayout.class);
    target.tv_sales_num = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tv_sales_num'", TextView.class);
    target.tv_sales_total = Utils.findRequiredViewAsType(source, R.id.tv_sales_total, "field 'tv_sales_total'", TextView.class);
    target.view_net_work_exception = Utils.findRequiredViewAsType(source, R.id.view_net_work_exception, "field 'view_net_work_exception'", NetworkExceptionView.class);
    target.fl_middle_tab = Utils.findRequiredViewAsType(source, R.id.fl_middle_tab, "field 'fl_middle_tab'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SalesDetailHomeActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null click-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membership_home_public_topview = null;
    target.imgv_up_red_arrow = null;
    target.tv_agent = null;
    target.tv_agent_center = null;
    target.tv_distribuator = null;
    target.tv_distribuator_center = null;
    target.tv_agent_line = null;
    target.tv_agent_center_line = null;
    target.tv_distribuator_line = null;
    target.tv_topview = null;
    target.tv_today_no_income = null;
    target.ll_today_income = null;
    target.tv_sales_num = null;
    target.tv_sales_total = null;
    target.view_net_work_exception = null;
    target.fl_middle_tab = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from holding
    // it after unbinding.
    tvAgentClickView.setOnClickListener(null);
    tvAgentClickView = null;
    tvAgentCenterClickView.setOnClickListener(null);
    tvAgentCenterClickView = null;
    tvDistribuatorClickView.setOnClickListener(null);
    tvDistribuatorClickView = null;
    tvDistribuatorCenterClickView.setOnClickListener(null);
    tvDistribuatorCenterClickView = null;
  }
}
