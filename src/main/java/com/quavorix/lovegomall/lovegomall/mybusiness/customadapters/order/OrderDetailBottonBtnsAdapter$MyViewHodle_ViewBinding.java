/*
 * Binds the two views of one order-detail bottom-button row holder by resource id and later clears
 * them. The constructor fills the holder's fields, and unbind nulls both them and the stored
 * target.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderDetailBottonBtnsAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private OrderDetailBottonBtnsAdapter.MyViewHodle target;

  public OrderDetailBottonBtnsAdapter$MyViewHodle_ViewBinding(
      OrderDetailBottonBtnsAdapter.MyViewHodle target, View source) {
    this.target = target;

    target.btn_detail_botton = Utils.findRequiredViewAsType(source, R.id.btn_detail_botton, "field 'btn_detail_botton'", Button.class);
    target.tv_detail_botton = Utils.findRequiredViewAsType(source, R.id.tv_detail_botton, "field 'tv_detail_botton'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailBottonBtnsAdapter.MyViewHodle target = this.target;
    // A second unbind throws here instead of passing quietly, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_detail_botton = null;
    target.tv_detail_botton = null;
  }
}
