/*
 * Connects a MyViewHodle to the views of one inflated list row, and later releases them. The
 * constructor looks up seventeen views in the row by resource id and puts each one, cast to its
 * widget type, into the matching holder field. unbind clears those same fields and drops the
 * holder reference, so each binding can be released only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyElideTextView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.MyBagainTimeView;

public class CollageMyAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private CollageMyAdapter.MyViewHodle target;

  /**
   * ButterKnife.bind(this, itemView) in MyViewHodle reaches this constructor, with source being
   * the row's root view.
   */
  public CollageMyAdapter$MyViewHodle_ViewBinding(CollageMyAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the found view is not of the given
    // class; the quoted field text only appears in that error message.
    target.tv_collage_date = Utils.findRequiredViewAsType(source, R.id.tv_collage_date, "field 'tv_collage_date'", TextView.class);
    target.line_collage_countdown = Utils.findRequiredViewAsType(source, R.id.line_collage_countdown, "field 'line_collage_countdown'", LinearLayout.class);
    target.tv_collage_countdown = Utils.findRequiredViewAsType(source, R.id.tv_collage_countdown, "field 'tv_collage_countdown'", MyBagainTimeView.class);
    target.tv_collage_status = Utils.findRequiredViewAsType(source, R.id.tv_collage_status, "field 'tv_collage_status'", TextView.class);
    target.imgv_collage_main = Utils.findRequiredViewAsType(source, R.id.imgv_collage_main, "field 'imgv_collage_main'", ImageView.class);
    target.tv_saleout_label = Utils.findRequiredViewAsType(source, R.id.tv_saleout_label, "field 'tv_saleout_label'", TextView.class);
    target.tv_collage_name = Utils.findRequiredViewAsType(source, R.id.tv_collage_name, "field 'tv_collage_name'", TextView.class);
    target.line_hot = Utils.findRequiredViewAsType(source, R.id.line_hot, "field 'line_hot'", LinearLayout.class);
    target.tv_hot_price = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'tv_hot_price'", TextView.class);
    target.line_count_pay = Utils.findRequiredViewAsType(source, R.id.line_count_pay, "field 'line_count_pay'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_count_pay = Utils.findRequiredViewAsType(source, R.id.tv_count_pay, "field 'tv_count_pay'", TextView.class);
    target.tv_count_single = Utils.findRequiredViewAsType(source, R.id.tv_count_single, "field 'tv_count_single'", TextView.class);
    target.line_hot_fail = Utils.findRequiredViewAsType(source, R.id.line_hot_fail, "field 'line_hot_fail'", LinearLayout.class);
    target.tv_fail_hot_price = Utils.findRequiredViewAsType(source, R.id.tv_fail_hot_price, "field 'tv_fail_hot_price'", TextView.class);
    target.tv_fail_count = Utils.findRequiredViewAsType(source, R.id.tv_fail_count, "field 'tv_fail_count'", TextView.class);
    // This view must be the custom MyElideTextView, because the holder field has that type and the
    // cast is checked.
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", MyElideTextView.class);
  }

  /**
   * Must run at most once per binding; after it the holder's view fields are all null and using
   * them throws.
   */
  @Override
  public void unbind() {
    CollageMyAdapter.MyViewHodle target = this.target;
    // The reference is cleared before the fields, so a repeated call fails at once with
    // IllegalStateException instead of nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.tv_collage_date = null;
    target.line_collage_countdown = null;
    target.tv_collage_countdown = null;
    target.tv_collage_status = null;
    target.imgv_collage_main = null;
    target.tv_saleout_label = null;
    target.tv_collage_name = null;
    target.line_hot = null;
    target.tv_hot_price = null;
    target.line_count_pay = null;
    target.tv_count = null;
    target.tv_count_pay = null;
    target.tv_count_single = null;
    target.line_hot_fail = null;
    target.tv_fail_hot_price = null;
    target.tv_fail_count = null;
    target.tv_sale_price = null;
  }
}
