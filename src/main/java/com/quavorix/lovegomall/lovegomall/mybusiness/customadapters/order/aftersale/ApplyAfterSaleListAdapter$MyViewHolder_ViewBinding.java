/*
 * Butter Knife binding for the after-sale list row holder. The constructor looks up the four row
 * views in the inflated item view and stores them in the holder's fields. unbind() later clears
 * those fields and marks the binding as used, so the constructor must run before unbind().
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ApplyAfterSaleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplyAfterSaleListAdapter.MyViewHolder target;

  public ApplyAfterSaleListAdapter$MyViewHolder_ViewBinding(ApplyAfterSaleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the description string in the error Butter Knife raises when a required
    // view is missing or has the wrong type, so a renamed layout id fails here at holder creation.
    target.tv_aftersale_record_no = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_record_no, "field 'tv_aftersale_record_no'", TextView.class);
    target.tv_aftersale_record_status = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_record_status, "field 'tv_aftersale_record_status'", TextView.class);
    target.recy_aftersale_record_goods = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_record_goods, "field 'recy_aftersale_record_goods'", RecyclerView.class);
    target.btn_aftersale_status_btn = Utils.findRequiredViewAsType(source, R.id.btn_aftersale_status_btn, "field 'btn_aftersale_status_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyAfterSaleListAdapter.MyViewHolder target = this.target;
    // unbind() works only once. A second call finds target already null and throws, instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aftersale_record_no = null;
    target.tv_aftersale_record_status = null;
    target.recy_aftersale_record_goods = null;
    target.btn_aftersale_status_btn = null;
  }
}
