/*
 * Connects the holder's single status text field to the view with that id in the inflated item,
 * and nulls it on unbind. A second unbind throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AfterSaleDetailStateAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private AfterSaleDetailStateAdapter.MyViewHodle target;

  public AfterSaleDetailStateAdapter$MyViewHodle_ViewBinding(AfterSaleDetailStateAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.tv_item_draw_detail_state = Utils.findRequiredViewAsType(source, R.id.tv_item_draw_detail_state, "field 'tv_item_draw_detail_state'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleDetailStateAdapter.MyViewHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_draw_detail_state = null;
  }
}
