/*
 * Fills RegisterFirstActivity's view fields from the source view and its agreement string from the
 * source view's resources. Clicks on the captcha image, next button and agreement text all go to
 * onViewClicked through DebouncingOnClickListener. Those three views are kept so unbind can remove
 * their listeners. unbind also nulls every bound field and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;

public class RegisterFirstActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which lets a second unbind call be detected.
   */
  private RegisterFirstActivity target;

  /**
   * This field and the next two keep the clickable views so unbind can detach their listeners.
   * They are named by resource number.
   */
  private View view2131296854;

  private View view2131296422;

  private View view2131298264;

  public RegisterFirstActivity_ViewBinding(final RegisterFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the view is absent or
    // of another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", ClearEditView.class);
    // The description names both the field and the click method so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.imgv_get_code, "field 'imgvGetCode' and method 'onViewClicked'");
    target.imgvGetCode = Utils.castView(view, R.id.imgv_get_code, "field 'imgvGetCode'", ImageView.class);
    view2131296854 = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is accepted,
    // so a double tap does not start two registration checks.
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
    target.imgv_delete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgv_delete'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The agreement string is resolved through the source view's context, not the activity's.
    target.str_agreement = res.getString(R.string.register_user_agreement);
  }

  @Override
  public void unbind() {
    RegisterFirstActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPicCode = null;
    target.imgvGetCode = null;
    target.btnNext = null;
    target.tvAgreement = null;
    target.imgv_delete = null;

    // Removing the listeners drops the views' references to the listener objects, which hold
    // target.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131298264.setOnClickListener(null);
    view2131298264 = null;
  }
}
