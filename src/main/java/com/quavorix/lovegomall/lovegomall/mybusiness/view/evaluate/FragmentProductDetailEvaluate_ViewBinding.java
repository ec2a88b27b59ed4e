/*
 * Connects the evaluation fragment's view fields to views found by id in its inflated layout, and
 * disconnects them again. The constructor looks up each view with findRequiredViewAsType, which
 * fails with a message naming the field when a view is missing or has the wrong type. unbind nulls
 * the same fields. The target reference is held from construction until the first unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentProductDetailEvaluate_ViewBinding implements Unbinder {
  private FragmentProductDetailEvaluate target;

  /**
   * All eleven lookups run here at construction, so a layout that lacks any one of these ids fails
   * at once rather than when the field is first used.
   */
  public FragmentProductDetailEvaluate_ViewBinding(FragmentProductDetailEvaluate target, View source) {
    this.target = target;

    target.tv_evaluate_back = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_back, "field 'tv_evaluate_back'", TextView.class);
    target.tv_evaluate_share = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_share, "field 'tv_evaluate_share'", TextView.class);
    target.tv_evaluate_total = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_total, "field 'tv_evaluate_total'", TextView.class);
    target.tv_evaluate_percent_label = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_percent_label, "field 'tv_evaluate_percent_label'", TextView.class);
    target.tv_evaluate_percent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_percent, "field 'tv_evaluate_percent'", TextView.class);
    target.imgv_evaluate_more_arrow = Utils.findRequiredViewAsType(source, R.id.imgv_evaluate_more_arrow, "field 'imgv_evaluate_more_arrow'", ImageView.class);
    target.tv_evaluate_good = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_good, "field 'tv_evaluate_good'", TextView.class);
    target.tv_evaluate_middle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_middle, "field 'tv_evaluate_middle'", TextView.class);
    target.tv_evaluate_navigate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_navigate, "field 'tv_evaluate_navigate'", TextView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.recy_goodlist = Utils.findRequiredViewAsType(source, R.id.recy_goodlist, "field 'recy_goodlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentProductDetailEvaluate target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its views, so the fragment cannot use
    // them after unbinding.
    target.tv_evaluate_back = null;
    target.tv_evaluate_share = null;
    target.tv_evaluate_total = null;
    target.tv_evaluate_percent_label = null;
    target.tv_evaluate_percent = null;
    target.imgv_evaluate_more_arrow = null;
    target.tv_evaluate_good = null;
    target.tv_evaluate_middle = null;
    target.tv_evaluate_navigate = null;
    target.sr_filter_refresh = null;
    target.recy_goodlist = null;
  }
}
