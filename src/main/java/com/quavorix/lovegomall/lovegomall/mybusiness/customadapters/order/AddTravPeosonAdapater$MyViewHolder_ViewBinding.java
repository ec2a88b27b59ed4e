/*
 * Connects an AddTravPeosonAdapater.MyViewHolder to its row layout: the constructor looks up four
 * views in the row by id and stores them in the holder's fields. unbind clears those fields again,
 * so it is meant to be called once after binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AddTravPeosonAdapater$MyViewHolder_ViewBinding implements Unbinder {
  private AddTravPeosonAdapater.MyViewHolder target;

  public AddTravPeosonAdapater$MyViewHolder_ViewBinding(AddTravPeosonAdapater.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_trav_name = Utils.findRequiredViewAsType(source, R.id.tv_trav_name, "field 'tv_trav_name'", TextView.class);
    target.tv_trav_idnum = Utils.findRequiredViewAsType(source, R.id.tv_trav_idnum, "field 'tv_trav_idnum'", TextView.class);
    target.tv_trav_phone = Utils.findRequiredViewAsType(source, R.id.tv_trav_phone, "field 'tv_trav_phone'", TextView.class);
    target.ll_select_contract = Utils.findRequiredViewAsType(source, R.id.ll_select_contract, "field 'll_select_contract'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTravPeosonAdapater.MyViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call ends here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trav_name = null;
    target.tv_trav_idnum = null;
    target.tv_trav_phone = null;
    target.ll_select_contract = null;
  }
}
