/*
 * Binds EditPhoneActivity's widgets from a source view and sends their clicks to its onViewClick.
 * The constructor looks up each required id, casts it to the field's widget type and assigns it on
 * the target. The three clickable views (next button, get-code text and back image) are also kept
 * in this binding's own fields, so that unbind can detach their listeners later. unbind may run
 * only once: it clears the target's widget fields and the listeners, and a second call throws.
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
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditPhoneActivity target;

  private View view2131296433;

  private View view2131298478;

  private View view2131296810;

  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the layout lacks this id, so a
    // missing view fails here at bind time rather than later on use.
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btn_register_next' and method 'onViewClick'");
    target.btn_register_next = Utils.castView(view, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
    view2131296433 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views take no clicks, so they are found and cast in one step and are not kept in this
    // binding.
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", ClearEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lv_message_voice = Utils.findRequiredViewAsType(source, R.id.lv_message_voice, "field 'lv_message_voice'", LinearLayout.class);
    target.tv_message_voice = Utils.findRequiredViewAsType(source, R.id.tv_message_voice, "field 'tv_message_voice'", TextView.class);
    // The back image has no field on the activity, only the click handler, so it is found but
    // never cast to a widget type.
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClick'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a later call fails at the null check above
    // instead of repeating the cleanup.
    this.target = null;

    target.btn_register_next = null;
    target.et_phone_code = null;
    target.et_new_phone = null;
    target.tv_get_code = null;
    target.lv_message_voice = null;
    target.tv_message_voice = null;

    // Listeners are removed from the kept views so the anonymous listeners, which hold the
    // activity, are dropped from the views.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
