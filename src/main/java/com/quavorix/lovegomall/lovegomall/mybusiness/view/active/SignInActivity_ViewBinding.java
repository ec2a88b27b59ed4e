/*
 * Binds SignInActivity's six view fields from a source view and routes clicks on the sign-in image
 * to onViewClick. unbind reverses this. The ButterKnife Utils lookups throw if an id is missing or
 * its view has the wrong type, so the layout must contain all six ids with matching types.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.active;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The clickable view is kept separately so unbind can remove its listener after the target's
   * fields are cleared.
   */
  private View imgvSignInBtView;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgv_sign_in_bt, "field 'imgv_sign_in_bt' and method 'onViewClick'");
    target.imgv_sign_in_bt = Utils.castView(view, R.id.imgv_sign_in_bt, "field 'imgv_sign_in_bt'", ImageView.class);
    imgvSignInBtView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tv_sign_in = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
    target.tv_sign_in_today = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_today, "field 'tv_sign_in_today'", TextView.class);
    target.tv_sign_in_tomorrow = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_tomorrow, "field 'tv_sign_in_tomorrow'", TextView.class);
    target.tv_sign_in_everyday = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_everyday, "field 'tv_sign_in_everyday'", TextView.class);
    target.fl_today_layout = Utils.findRequiredViewAsType(source, R.id.fl_today_layout, "field 'fl_today_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // unbind can run only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_sign_in_bt = null;
    target.tv_sign_in = null;
    target.tv_sign_in_today = null;
    target.tv_sign_in_tomorrow = null;
    target.tv_sign_in_everyday = null;
    target.fl_today_layout = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    imgvSignInBtView.setOnClickListener(null);
    imgvSignInBtView = null;
  }
}
