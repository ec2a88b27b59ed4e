/*
 * Binds views for AgentUpLoadCompanyFragment in ButterKnife style. The constructor finds the seven
 * bound views in the inflated layout, assigns them to the fragment's fields, and routes clicks on
 * the type field, the licence image and the next button into onViewClick. unbind reverses this and
 * may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;

public class AgentUpLoadCompanyFragment_ViewBinding implements Unbinder {
  private AgentUpLoadCompanyFragment target;

  /**
   * Kept so unbind can detach the type field's listener; the next two fields do the same for the
   * licence image and the next button.
   */
  private View view2131296632;

  private View view2131296802;

  private View view2131296422;

  @UiThread
  public AgentUpLoadCompanyFragment_ViewBinding(final AgentUpLoadCompanyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.et_company_type, "field 'etCompanyType' and method 'onViewClick'");
    target.etCompanyType = Utils.castView(view, R.id.et_company_type, "field 'etCompanyType'", ClearEditView.class);
    view2131296632 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These four fields have no click handler, so only a typed lookup is needed.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ClearEditView.class);
    target.etCompanyTax = Utils.findRequiredViewAsType(source, R.id.et_company_tax, "field 'etCompanyTax'", ClearEditView.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", ClearEditView.class);
    target.et_company_mobile = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'et_company_mobile'", ClearEditView.class);
    view = Utils.findRequiredView(source, R.id.imgv_agent_business_licene, "field 'imgvAgentBusinessLicene' and method 'onViewClick'");
    target.imgvAgentBusinessLicene = Utils.castView(view, R.id.imgv_agent_business_licene, "field 'imgvAgentBusinessLicene'", RoundImageView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentUpLoadCompanyFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.etCompanyType = null;
    target.etCompanyName = null;
    target.etCompanyTax = null;
    target.et_company_address = null;
    target.et_company_mobile = null;
    target.imgvAgentBusinessLicene = null;
    target.btnNext = null;

    // Removing the listeners stops the views from calling back into the fragment.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
