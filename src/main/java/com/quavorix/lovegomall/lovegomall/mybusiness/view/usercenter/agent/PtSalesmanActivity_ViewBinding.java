/*
 * Binds PtSalesmanActivity's annotated fields to views found inside the given source view, and
 * routes clicks on btn_next and tv_jump to onViewClick. The constructor must run before the
 * activity touches those fields. unbind reverses the binding by clearing every bound field and
 * both click listeners, and it may be called only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;

public class PtSalesmanActivity_ViewBinding implements Unbinder {
  private PtSalesmanActivity target;

  /**
   * Kept, together with the next field, so that unbind can remove the listener from the same view
   * it was set on.
   */
  private View view2131296422;

  private View view2131298531;

  public PtSalesmanActivity_ViewBinding(final PtSalesmanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type, so
    // the layout and the fields must stay in step.
    target.imgvAgentIdFront = Utils.findRequiredViewAsType(source, R.id.imgv_agent_id_front, "field 'imgvAgentIdFront'", RoundImageView.class);
    target.imgvAgentIdBack = Utils.findRequiredViewAsType(source, R.id.imgv_agent_id_back, "field 'imgvAgentIdBack'", RoundImageView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296422 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick, which
    // limits duplicate apply requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onViewClick'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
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
    PtSalesmanActivity target = this.target;
    // target is set to null just below, so a second call fails here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvAgentIdFront = null;
    target.imgvAgentIdBack = null;
    target.et_mobile = null;
    target.etName = null;
    target.etId = null;
    target.btnNext = null;
    target.tv_jump = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131298531.setOnClickListener(null);
    view2131298531 = null;
  }
}
