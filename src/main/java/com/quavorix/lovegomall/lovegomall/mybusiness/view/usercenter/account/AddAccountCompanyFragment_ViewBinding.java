/*
 * Binds the fragment's views by id and routes clicks on the next button, the type row and the type
 * text field to onViewClick, where the view id picks the action. The constructor fills the
 * fragment's fields and keeps the three clickable views so unbind can detach their listeners.
 * unbind then clears the fields and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AddAccountCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private AddAccountCompanyFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View btnNextView;
  private View rlCompanyTypeView;
  private View etCompanyTypeView;

  public AddAccountCompanyFragment_ViewBinding(final AddAccountCompanyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the clicked view on to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_account_company_name = Utils.findRequiredViewAsType(source, R.id.et_account_company_name, "field 'et_account_company_name'", EditText.class);
    target.et_account_company_tax = Utils.findRequiredViewAsType(source, R.id.et_account_company_tax, "field 'et_account_company_tax'", EditText.class);
    target.et_account_company_phone = Utils.findRequiredViewAsType(source, R.id.et_account_company_phone, "field 'et_account_company_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_company_type, "field 'rl_company_type' and method 'onViewClick'");
    target.rl_company_type = Utils.castView(view, R.id.rl_company_type, "field 'rl_company_type'", RelativeLayout.class);
    rlCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_company_type, "field 'et_company_type' and method 'onViewClick'");
    target.et_company_type = Utils.castView(view, R.id.et_company_type, "field 'et_company_type'", EditText.class);
    etCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_account_company_address = Utils.findRequiredViewAsType(source, R.id.et_account_company_address, "field 'et_account_company_address'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAccountCompanyFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.et_account_company_name = null;
    target.et_account_company_tax = null;
    target.et_account_company_phone = null;
    target.rl_company_type = null;
    target.et_company_type = null;
    target.et_account_company_address = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlCompanyTypeView.setOnClickListener(null);
    rlCompanyTypeView = null;
    etCompanyTypeView.setOnClickListener(null);
    etCompanyTypeView = null;
  }
}
