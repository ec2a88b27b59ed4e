/*
 * Binds AddAccountBankFragment's six view fields from its layout. It routes clicks on the
 * bank-selection row and the save button to the fragment's onViewClick, which tells them apart by
 * id. Every lookup is required, so a missing id fails construction with the quoted description.
 * unbind may run once; it nulls the fields and detaches both listeners.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AddAccountBankFragment_ViewBinding implements Unbinder {
  private AddAccountBankFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View llAccountSelectView;

  private View btnSaveView;

  public AddAccountBankFragment_ViewBinding(final AddAccountBankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_account_select, "field 'll_account_select' and method 'onViewClick'");
    target.ll_account_select = Utils.castView(view, R.id.ll_account_select, "field 'll_account_select'", LinearLayout.class);
    llAccountSelectView = view;
    // A second tap arriving before the first has been dispatched is dropped, so a fast double tap
    // does not start BankListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_account_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_account_open_bank, "field 'tv_account_open_bank'", TextView.class);
    target.et_account_get_cash = Utils.findRequiredViewAsType(source, R.id.et_account_get_cash, "field 'et_account_get_cash'", EditText.class);
    target.et_account_bank_full_name = Utils.findRequiredViewAsType(source, R.id.et_account_bank_full_name, "field 'et_account_bank_full_name'", EditText.class);
    target.et_account_company_address = Utils.findRequiredViewAsType(source, R.id.et_account_company_address, "field 'et_account_company_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // Save gets the same debouncing, so a fast double tap leads to a single addAccountInfo call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the fields can be cleared after this.target is nulled. A second call throws,
    // because target is null by then.
    AddAccountBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_account_select = null;
    target.tv_account_open_bank = null;
    target.et_account_get_cash = null;
    target.et_account_bank_full_name = null;
    target.et_account_company_address = null;
    target.btn_save = null;

    llAccountSelectView.setOnClickListener(null);
    llAccountSelectView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
