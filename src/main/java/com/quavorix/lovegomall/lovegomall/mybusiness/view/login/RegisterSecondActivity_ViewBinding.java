/*
 * Fills RegisterSecondActivity's view fields from the source view and its agreement string from
 * the source view's resources. Clicks on the get-code text, next button and agreement text all go
 * to onViewClicked through DebouncingOnClickListener. Those three views are kept so unbind can
 * remove their listeners. unbind also nulls every bound field and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which lets a second unbind call be detected.
   */
  private RegisterSecondActivity target;

  /**
   * This field and the next two keep the clickable views so unbind can detach their listeners.
   * They are named by resource number.
   */
  private View view2131298584;

  private View view2131296422;

  private View view2131298264;

  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the view is absent or
    // of another type.
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_get_code, "field 'tvMsgGetCode' and method 'onViewClicked'");
    target.tvMsgGetCode = Utils.castView(view, R.id.tv_msg_get_code, "field 'tvMsgGetCode'", TextView.class);
    view2131298584 = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is accepted,
    // so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131298264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The voice row and voice text get no listener here; the activity sets one on tv_message_voice
    // in initLisenners.
    target.lv_message_voice = Utils.findRequiredViewAsType(source, R.id.lv_message_voice, "field 'lv_message_voice'", LinearLayout.class);
    target.tv_message_voice = Utils.findRequiredViewAsType(source, R.id.tv_message_voice, "field 'tv_message_voice'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The agreement string is resolved through the source view's context, not the activity's.
    target.str_agreement = res.getString(R.string.register_user_agreement);
  }

  @Override
  public void unbind() {
    RegisterSecondActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMsgCode = null;
    target.tvMsgGetCode = null;
    target.btnNext = null;
    target.tvAgreement = null;
    target.lv_message_voice = null;
    target.tv_message_voice = null;

    // Removing the listeners drops the views' references to the listener objects, which hold
    // target.
    view2131298584.setOnClickListener(null);
    view2131298584 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131298264.setOnClickListener(null);
    view2131298264 = null;
  }
}
