/*
 * Binds AccountPresentSubActivity's view fields to views found under a source view, and sends
 * clicks from five views to the activity's single onViewClick handler. The constructor looks up
 * each required view by id and casts it to the field's declared type. It keeps the five clickable
 * views in its own fields so unbind can later detach their listeners. unbind must run at most
 * once: it clears the target reference first, then nulls every bound field on the activity, then
 * removes each stored listener. A second call throws IllegalStateException because target is
 * already null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AccountPresentSubActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views and click callbacks; unbind sets it to null, and that
   * null is how a repeated unbind is detected.
   */
  private AccountPresentSubActivity target;

  /**
   * Holds the confirm-button view so unbind can remove its click listener; each of the next four
   * fields does the same for one other view given a listener in the constructor.
   */
  private View view2131296387;

  private View view2131298478;

  private View view2131297352;

  private View view2131297329;

  private View view2131296810;

  /**
   * Each findRequired lookup throws if the id is absent under source or the view has another type,
   * and the quoted text names the field or method in the error. A layout that drops one of these
   * ids therefore fails here, not later as a null field.
   */
  public AccountPresentSubActivity_ViewBinding(final AccountPresentSubActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener
    // registration.
    View view;
    target.ll_presenting = Utils.findRequiredViewAsType(source, R.id.ll_presenting, "field 'll_presenting'", LinearLayout.class);
    target.ns_present_view = Utils.findRequiredViewAsType(source, R.id.ns_present_view, "field 'ns_present_view'", NestedScrollView.class);
    target.ll_presented_sub = Utils.findRequiredViewAsType(source, R.id.ll_presented_sub, "field 'll_presented_sub'", LinearLayout.class);
    target.tv_turn_title = Utils.findRequiredViewAsType(source, R.id.tv_turn_title, "field 'tv_turn_title'", TextView.class);
    target.tv_love_oil_left_tip = Utils.findRequiredViewAsType(source, R.id.tv_love_oil_left_tip, "field 'tv_love_oil_left_tip'", TextView.class);
    target.tv_present_love_oil_num_tip = Utils.findRequiredViewAsType(source, R.id.tv_present_love_oil_num_tip, "field 'tv_present_love_oil_num_tip'", TextView.class);
    target.tv_success_present = Utils.findRequiredViewAsType(source, R.id.tv_success_present, "field 'tv_success_present'", TextView.class);
    target.tv_userful_num = Utils.findRequiredViewAsType(source, R.id.tv_userful_num, "field 'tv_userful_num'", TextView.class);
    target.et_present_love_oil_num = Utils.findRequiredViewAsType(source, R.id.et_present_love_oil_num, "field 'et_present_love_oil_num'", EditText.class);
    target.et_present_mark = Utils.findRequiredViewAsType(source, R.id.et_present_mark, "field 'et_present_mark'", EditText.class);
    // Looked up as a plain View first because the same view is both the bt_confirm_present field
    // and a click source; castView then narrows it to Button.
    view = Utils.findRequiredView(source, R.id.bt_confirm_present, "field 'bt_confirm_present' and method 'onViewClick'");
    target.bt_confirm_present = Utils.castView(view, R.id.bt_confirm_present, "field 'bt_confirm_present'", Button.class);
    view2131296387 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous debounced
    // click, so a quick double tap on confirm reaches onViewClick once; the clicked view is passed
    // on so onViewClick can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_cash_code = Utils.findRequiredViewAsType(source, R.id.et_cash_code, "field 'et_cash_code'", EditText.class);
    // Like the confirm button, the get-code text view is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imgv_presenting_sub = Utils.findRequiredViewAsType(source, R.id.imgv_presenting_sub, "field 'imgv_presenting_sub'", ImageView.class);
    target.tv_presenting_nickname = Utils.findRequiredViewAsType(source, R.id.tv_presenting_nickname, "field 'tv_presenting_nickname'", TextView.class);
    target.tv_presenting_loveid = Utils.findRequiredViewAsType(source, R.id.tv_presenting_loveid, "field 'tv_presenting_loveid'", TextView.class);
    target.draw_flow_phone = Utils.findRequiredViewAsType(source, R.id.draw_flow_phone, "field 'draw_flow_phone'", TextView.class);
    target.tv_presented_nickname = Utils.findRequiredViewAsType(source, R.id.tv_presented_nickname, "field 'tv_presented_nickname'", TextView.class);
    target.tv_presented_phone = Utils.findRequiredViewAsType(source, R.id.tv_presented_phone, "field 'tv_presented_phone'", TextView.class);
    target.tv_presented_love_num = Utils.findRequiredViewAsType(source, R.id.tv_presented_love_num, "field 'tv_presented_love_num'", TextView.class);
    target.lv_message_voice = Utils.findRequiredViewAsType(source, R.id.lv_message_voice, "field 'lv_message_voice'", LinearLayout.class);
    target.tv_message_voice = Utils.findRequiredViewAsType(source, R.id.tv_message_voice, "field 'tv_message_voice'", TextView.class);
    target.imgv_presented_sub = Utils.findRequiredViewAsType(source, R.id.imgv_presented_sub, "field 'imgv_presented_sub'", ImageView.class);
    // This view and the next two are only click sources: no activity field receives them, so
    // unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.ll_watch_history, "method 'onViewClick'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_present_continue, "method 'onViewClick'");
    view2131297329 = view;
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
    AccountPresentSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call hits the check above.
    this.target = null;

    target.ll_presenting = null;
    target.ns_present_view = null;
    target.ll_presented_sub = null;
    target.tv_turn_title = null;
    target.tv_love_oil_left_tip = null;
    target.tv_present_love_oil_num_tip = null;
    target.tv_success_present = null;
    target.tv_userful_num = null;
    target.et_present_love_oil_num = null;
    target.et_present_mark = null;
    target.bt_confirm_present = null;
    target.et_cash_code = null;
    target.tv_get_code = null;
    target.imgv_presenting_sub = null;
    target.tv_presenting_nickname = null;
    target.tv_presenting_loveid = null;
    target.draw_flow_phone = null;
    target.tv_presented_nickname = null;
    target.tv_presented_phone = null;
    target.tv_presented_love_num = null;
    target.lv_message_voice = null;
    target.tv_message_voice = null;
    target.imgv_presented_sub = null;

    // Each anonymous listener captures target, so detaching it removes the link from these views
    // back to the activity.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
