/*
 * Looks up each of the six suite-row views in source by resource ID and stores it in the matching
 * MyViewHodle field. It fails with an exception naming the field if a view is missing or has
 * another type. unbind sets those fields back to null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class VirtualSuiteAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private VirtualSuiteAdapter.MyViewHodle target;

  public VirtualSuiteAdapter$MyViewHodle_ViewBinding(VirtualSuiteAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.tv_suite_house_name = Utils.findRequiredViewAsType(source, R.id.tv_suite_house_name, "field 'tv_suite_house_name'", TextView.class);
    target.tv_suite_house_price = Utils.findRequiredViewAsType(source, R.id.tv_suite_house_price, "field 'tv_suite_house_price'", TextView.class);
    target.rel_suite_house_spread = Utils.findRequiredViewAsType(source, R.id.rel_suite_house_spread, "field 'rel_suite_house_spread'", RelativeLayout.class);
    target.imgv_suite_house_spread = Utils.findRequiredViewAsType(source, R.id.imgv_suite_house_spread, "field 'imgv_suite_house_spread'", ImageView.class);
    // This is the child list that VirtualSuiteAdapter fills with one of its two SKU adapters.
    target.recy_suite_house = Utils.findRequiredViewAsType(source, R.id.recy_suite_house, "field 'recy_suite_house'", RecyclerView.class);
    target.tv_suite_pay = Utils.findRequiredViewAsType(source, R.id.tv_suite_pay, "field 'tv_suite_pay'", TextView.class);
  }

  @Override
  public void unbind() {
    VirtualSuiteAdapter.MyViewHodle target = this.target;
    // Clears the target first, so a second unbind call throws instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_suite_house_name = null;
    target.tv_suite_house_price = null;
    target.rel_suite_house_spread = null;
    target.imgv_suite_house_spread = null;
    target.recy_suite_house = null;
    target.tv_suite_pay = null;
  }
}
