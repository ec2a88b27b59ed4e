/*
 * Binds UnLegalDistributorActivity's annotated fields to views found inside the given source view,
 * and routes clicks on btn_next and tv_jump to onViewClick. Unlike the part-time salesman binding,
 * tv_jump is looked up only to attach its listener, because the activity has no field for it.
 * unbind clears each bound field and both listeners, and it may be called only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;

public class UnLegalDistributorActivity_ViewBinding implements Unbinder {
  private UnLegalDistributorActivity target;

  /**
   * Held together with the next field so that unbind can remove the listeners from the exact views
   * they were set on.
   */
  private View view2131296422;

  private View view2131298531;

  public UnLegalDistributorActivity_ViewBinding(final UnLegalDistributorActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type.
    target.imgvAgentIdFront = Utils.findRequiredViewAsType(source, R.id.imgv_agent_id_front, "field 'imgvAgentIdFront'", RoundImageView.class);
    target.imgvAgentIdBack = Utils.findRequiredViewAsType(source, R.id.imgv_agent_id_back, "field 'imgvAgentIdBack'", RoundImageView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The description names only the method, because there is no tv_jump field to assign.
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClick'");
    view2131298531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnLegalDistributorActivity target = this.target;
    // target is cleared just below, so a repeated unbind fails here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvAgentIdFront = null;
    target.imgvAgentIdBack = null;
    target.et_mobile = null;
    target.etName = null;
    target.etId = null;
    target.btnNext = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131298531.setOnClickListener(null);
    view2131298531 = null;
  }
}
