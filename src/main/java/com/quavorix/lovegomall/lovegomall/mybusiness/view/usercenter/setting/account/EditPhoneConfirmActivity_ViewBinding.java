/*
 * Binds EditPhoneConfirmActivity's seven widget fields from a source view and sends the clicks of
 * three views to its OnViewClick: the next button, the get-code text and the back image. The
 * clickable views are kept in this binding so that unbind can remove their listeners. unbind
 * clears every bound field on the target, and it throws if called a second time.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class EditPhoneConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private EditPhoneConfirmActivity target;

  private View view2131296433;

  private View view2131298478;

  private View view2131296810;

  public EditPhoneConfirmActivity_ViewBinding(final EditPhoneConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; it throws when the id is missing or the
    // view has another type.
    target.tv_phone_last_four = Utils.findRequiredViewAsType(source, R.id.tv_phone_last_four, "field 'tv_phone_last_four'", TextView.class);
    // The handler name OnViewClick must match the activity's method exactly, including the capital
    // O.
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btn_register_next' and method 'OnViewClick'");
    target.btn_register_next = Utils.castView(view, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'OnViewClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // ll_edit_phone_confirm is bound here so the activity can show it after a code is sent.
    target.ll_edit_phone_confirm = Utils.findRequiredViewAsType(source, R.id.ll_edit_phone_confirm, "field 'll_edit_phone_confirm'", LinearLayout.class);
    target.lv_message_voice = Utils.findRequiredViewAsType(source, R.id.lv_message_voice, "field 'lv_message_voice'", LinearLayout.class);
    target.tv_message_voice = Utils.findRequiredViewAsType(source, R.id.tv_message_voice, "field 'tv_message_voice'", TextView.class);
    // The back image only forwards clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'OnViewClick'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPhoneConfirmActivity target = this.target;
    // Fails fast on a second unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_last_four = null;
    target.btn_register_next = null;
    target.et_phone_code = null;
    target.tv_get_code = null;
    target.ll_edit_phone_confirm = null;
    target.lv_message_voice = null;
    target.tv_message_voice = null;

    // Detaches all three listeners, so no click reaches the activity after unbinding.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
