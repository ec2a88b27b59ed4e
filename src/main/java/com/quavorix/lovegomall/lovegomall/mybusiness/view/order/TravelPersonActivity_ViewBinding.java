/*
 * Binds the traveller screen's RecyclerView and two contact text views onto fields of a
 * TravelPersonActivity and clears them on unbind(). Each lookup throws IllegalStateException if
 * its id is missing or of another type. A second unbind() throws because the stored target is
 * already null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class TravelPersonActivity_ViewBinding implements Unbinder {
  private TravelPersonActivity target;

  public TravelPersonActivity_ViewBinding(TravelPersonActivity target, View source) {
    this.target = target;

    target.ry_travel_person = Utils.findRequiredViewAsType(source, R.id.ry_travel_person, "field 'ry_travel_person'", RecyclerView.class);
    target.tv_contract_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_contract_name'", TextView.class);
    target.tv_contract_mobile = Utils.findRequiredViewAsType(source, R.id.tv_contract_mobile, "field 'tv_contract_mobile'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes any later unbind() call fail.
    this.target = null;

    target.ry_travel_person = null;
    target.tv_contract_name = null;
    target.tv_contract_mobile = null;
  }
}
