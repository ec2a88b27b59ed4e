/*
 * Connects AccountPresentMainActivity's annotated fields to views in the inflated layout. The
 * constructor looks up each id in source and assigns the result to the activity. A view that is
 * missing or of the wrong type makes Butter Knife's Utils helpers throw. The next button's clicks
 * are sent through a debouncing listener to onViewClick. unbind clears those fields and the
 * listener and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountPresentMainActivity_ViewBinding implements Unbinder {
  /**
   * This reference is nulled in unbind, so it also marks whether unbinding has happened.
   */
  private AccountPresentMainActivity target;

  /**
   * The button is kept so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View btnPresentNextView;

  @UiThread
  public AccountPresentMainActivity_ViewBinding(final AccountPresentMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_present_oil_str = Utils.findRequiredViewAsType(source, R.id.tv_present_oil_str, "field 'tv_present_oil_str'", TextView.class);
    target.tv_present_oil_num = Utils.findRequiredViewAsType(source, R.id.tv_present_oil_num, "field 'tv_present_oil_num'", TextView.class);
    target.etv_present_obj_loveid = Utils.findRequiredViewAsType(source, R.id.etv_present_obj_loveid, "field 'etv_present_obj_loveid'", EditText.class);
    // The button is found as a plain View first, because the same view is also needed for the
    // click listener. It is then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_present_next, "field 'btn_present_next' and method 'onViewClick'");
    target.btn_present_next = Utils.castView(view, R.id.btn_present_next, "field 'btn_present_next'", Button.class);
    btnPresentNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so quick double taps do not reach
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tv_present_objs_recent = Utils.findRequiredViewAsType(source, R.id.tv_present_objs_recent, "field 'tv_present_objs_recent'", TextView.class);
    target.sr_present_refresh = Utils.findRequiredViewAsType(source, R.id.sr_present_refresh, "field 'sr_present_refresh'", SmartRefreshLayout.class);
    target.rcy_present_recent = Utils.findRequiredViewAsType(source, R.id.rcy_present_recent, "field 'rcy_present_recent'", RecyclerView.class);
    // No type cast is applied here, since the target field is a plain View.
    target.view_divide_line = Utils.findRequiredView(source, R.id.view_divide_line, "field 'view_divide_line'");
    target.rl_list_view = Utils.findRequiredViewAsType(source, R.id.rl_list_view, "field 'rl_list_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPresentMainActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_present_oil_str = null;
    target.tv_present_oil_num = null;
    target.etv_present_obj_loveid = null;
    target.btn_present_next = null;
    target.tv_present_objs_recent = null;
    target.sr_present_refresh = null;
    target.rcy_present_recent = null;
    target.view_divide_line = null;
    target.rl_list_view = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // into the activity.
    btnPresentNextView.setOnClickListener(null);
    btnPresentNextView = null;
  }
}
