/*
 * Binds the fragment's views and clicks by resource ID. The constructor fills the fragment's eight
 * view fields and routes clicks from submit and the two photo areas to onViewClick, and unbind
 * undoes all of it. The three clickable views are kept here so their listeners can be removed once
 * the fragment's fields are cleared.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;

public class AgentUpLoadIdCardFragment_ViewBinding implements Unbinder {
  private AgentUpLoadIdCardFragment target;

  private View btnSubmitView;
  private View rlStartView;
  private View rlEndView;

  public AgentUpLoadIdCardFragment_ViewBinding(final AgentUpLoadIdCardFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the ID is missing or has
    // another type, so the layout must contain every one of these IDs.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", ClearEditView.class);
    target.imgvIdFront = Utils.findRequiredViewAsType(source, R.id.imgv_id_front, "field 'imgvIdFront'", ImageView.class);
    target.imgvIdBack = Utils.findRequiredViewAsType(source, R.id.imgv_id_back, "field 'imgvIdBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener helps keep a quick double tap on submit from reaching onViewClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.top_tip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'top_tip'", LinearLayout.class);
    target.rl_display_one = Utils.findRequiredViewAsType(source, R.id.rl_display_one, "field 'rl_display_one'", RelativeLayout.class);
    target.ll_display_one = Utils.findRequiredViewAsType(source, R.id.ll_display_one, "field 'll_display_one'", LinearLayout.class);
    // rl_start and rl_end have no field in the fragment; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_start, "method 'onViewClick'");
    rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "method 'onViewClick'");
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentUpLoadIdCardFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCard = null;
    target.imgvIdFront = null;
    target.imgvIdBack = null;
    target.btnSubmit = null;
    target.top_tip = null;
    target.rl_display_one = null;
    target.ll_display_one = null;

    // The listeners are removed so these views no longer reach the fragment after unbinding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlStartView.setOnClickListener(null);
    rlStartView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
  }
}
