/*
 * ButterKnife binding for DaysSevenFragment: the constructor looks up nine views in the fragment's
 * root and stores them into its fields. unbind nulls the same fields so the fragment stops
 * referencing its views.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeGradientView;

public class DaysSevenFragment_ViewBinding implements Unbinder {
  private DaysSevenFragment target;

  /**
   * Each lookup is required; a missing id or a view of a different class throws at bind time, with
   * the quoted field name in the message.
   */
  public DaysSevenFragment_ViewBinding(DaysSevenFragment target, View source) {
    this.target = target;

    target.tv_today_sales_tip = Utils.findRequiredViewAsType(source, R.id.tv_today_sales_tip, "field 'tv_today_sales_tip'", TextView.class);
    target.tv_total_sales_tip = Utils.findRequiredViewAsType(source, R.id.tv_total_sales_tip, "field 'tv_total_sales_tip'", TextView.class);
    target.tv_days_tip = Utils.findRequiredViewAsType(source, R.id.tv_days_tip, "field 'tv_days_tip'", TextView.class);
    target.tv_today_sales = Utils.findRequiredViewAsType(source, R.id.tv_today_sales, "field 'tv_today_sales'", TextView.class);
    target.tv_total_sales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tv_total_sales'", TextView.class);
    target.fl_has_no_day_income = Utils.findRequiredViewAsType(source, R.id.fl_has_no_day_income, "field 'fl_has_no_day_income'", FrameLayout.class);
    target.ll_has_day_income = Utils.findRequiredViewAsType(source, R.id.ll_has_day_income, "field 'll_has_day_income'", LinearLayout.class);
    // The chart is cast to LGColumeGradientView, so the layout must declare that view class under
    // this id.
    target.columeview_jifen = Utils.findRequiredViewAsType(source, R.id.columeview_jifen, "field 'columeview_jifen'", LGColumeGradientView.class);
    target.fl_display_point = Utils.findRequiredViewAsType(source, R.id.fl_display_point, "field 'fl_display_point'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DaysSevenFragment target = this.target;
    // A second unbind is rejected with IllegalStateException, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_today_sales_tip = null;
    target.tv_total_sales_tip = null;
    target.tv_days_tip = null;
    target.tv_today_sales = null;
    target.tv_total_sales = null;
    target.fl_has_no_day_income = null;
    target.ll_has_day_income = null;
    target.columeview_jifen = null;
    target.fl_display_point = null;
  }
}
