/*
 * Binds EditPhoneDisplayActivity's text and avatar views from a source view and sends the clicks
 * of the two answer rows and the back image to its onViewClick. The three clickable views are kept
 * so that unbind can detach their listeners. unbind clears the target's fields and throws if it
 * runs twice.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class EditPhoneDisplayActivity_ViewBinding implements Unbinder {
  private EditPhoneDisplayActivity target;

  /**
   * Row for the "can receive" answer, kept only so unbind can remove its listener.
   */
  private View view2131297277;

  private View view2131297276;

  private View view2131296810;

  public EditPhoneDisplayActivity_ViewBinding(final EditPhoneDisplayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone_confirm_code = Utils.findRequiredViewAsType(source, R.id.tv_phone_confirm_code, "field 'tv_phone_confirm_code'", TextView.class);
    target.imgv_user_head = Utils.findRequiredViewAsType(source, R.id.imgv_user_head, "field 'imgv_user_head'", ImageView.class);
    // Neither answer row has a field on the activity; each is only a click source.
    view = Utils.findRequiredView(source, R.id.ll_can_receive_message, "method 'onViewClick'");
    view2131297277 = view;
    // Debouncing drops a second tap that comes right after the first, so one tap opens one screen
    // or one chat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_can_not_receive_message, "method 'onViewClick'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    EditPhoneDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any further unbind call fail at the check above.
    this.target = null;

    target.tv_phone_confirm_code = null;
    target.imgv_user_head = null;

    // Each listener is removed before its view reference is dropped.
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
