/*
 * Binds eight widgets from a root view into the package-visible fields of an
 * AddTravPersonActivity, then releases them on unbind. The constructor looks up each id with
 * ButterKnife's findRequiredViewAsType, which throws when a view is missing or has another type,
 * so the layout must contain every id listed. Call unbind at most once: the stored target is the
 * only marker of a live binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddTravPersonActivity_ViewBinding implements Unbinder {
  private AddTravPersonActivity target;

  /**
   * The source is the root the ids are searched under, normally the activity's content view;
   * binding stops at the first failing lookup.
   */
  public AddTravPersonActivity_ViewBinding(AddTravPersonActivity target, View source) {
    this.target = target;

    target.tv_add_travel_num = Utils.findRequiredViewAsType(source, R.id.tv_add_travel_num, "field 'tv_add_travel_num'", TextView.class);
    target.fl_add_travelpeople = Utils.findRequiredViewAsType(source, R.id.fl_add_travelpeople, "field 'fl_add_travelpeople'", TagFlowLayout.class);
    target.btn_add_travperson = Utils.findRequiredViewAsType(source, R.id.btn_add_travperson, "field 'btn_add_travperson'", Button.class);
    target.rcy_travel_people = Utils.findRequiredViewAsType(source, R.id.rcy_travel_people, "field 'rcy_travel_people'", RecyclerView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", ClearEditView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", ClearEditView.class);
    target.ll_select_contract = Utils.findRequiredViewAsType(source, R.id.ll_select_contract, "field 'll_select_contract'", LinearLayout.class);
    target.btn_submit_travperson = Utils.findRequiredViewAsType(source, R.id.btn_submit_travperson, "field 'btn_submit_travperson'", Button.class);
  }

  @Override
  public void unbind() {
    AddTravPersonActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity, even though the local
    // copy is still used below.
    this.target = null;

    target.tv_add_travel_num = null;
    target.fl_add_travelpeople = null;
    target.btn_add_travperson = null;
    target.rcy_travel_people = null;
    target.et_user_name = null;
    target.et_phone_num = null;
    target.ll_select_contract = null;
    target.btn_submit_travperson = null;
  }
}
