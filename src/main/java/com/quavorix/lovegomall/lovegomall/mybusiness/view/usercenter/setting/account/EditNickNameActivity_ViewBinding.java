/*
 * Binds EditNickNameActivity's name field and save button from source, and routes save clicks
 * through a debouncing listener to onViewClicked. unbind clears both fields and the listener. It
 * can run only once; a repeat call throws IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  /**
   * Refers to the same view as target.btn_save, kept here so unbind can still remove the listener
   * after the activity field is nulled.
   */
  private View btnSaveView;

  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.btn_save = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
