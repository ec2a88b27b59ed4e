/*
 * Binds the image, example-layout and next-button fields of AgentUpLoadCompanyLiceneseFragment
 * from the inflated layout. Unlike the company form's binder it sets no click listeners, because
 * the fragment attaches them itself in initListener. unbind clears the fields and may run only
 * once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AgentUpLoadCompanyLiceneseFragment_ViewBinding implements Unbinder {
  private AgentUpLoadCompanyLiceneseFragment target;

  @UiThread
  public AgentUpLoadCompanyLiceneseFragment_ViewBinding(
      AgentUpLoadCompanyLiceneseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.imgv_agent_licenese = Utils.findRequiredViewAsType(source, R.id.imgv_agent_licenese, "field 'imgv_agent_licenese'", ImageView.class);
    target.ll_pop_right_example = Utils.findRequiredViewAsType(source, R.id.ll_pop_right_example, "field 'll_pop_right_example'", LinearLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentUpLoadCompanyLiceneseFragment target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_agent_licenese = null;
    target.ll_pop_right_example = null;
    target.btn_next = null;
  }
}
