/*
 * Wires CashApplicationFragment to its layout. The constructor finds each view by id in the source
 * view, casts it to the field's widget type and stores it on the fragment, and sends clicks on
 * three of those views to the fragment's onViewClick. unbind undoes this: it clears every stored
 * field and detaches the three click listeners. The binding holds the fragment from construction
 * until unbind, which may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

/**
 * unbind sets target to null, and that null is what marks the binding as used up.
 */
public class CashApplicationFragment_ViewBinding implements Unbinder {
  private CashApplicationFragment target;

  /**
   * Holds the same view as target.rl_bank_user_info, so unbind can still remove its listener after
   * the fragment's field has been nulled. btnApplyApplicationView and tvGetCodeView do the same
   * for their views.
   */
  private View rlBankUserInfoView;

  private View btnApplyApplicationView;

  private View tvGetCodeView;

  /**
   * Must run on the UI thread with a source that contains every id below. A missing id makes the
   * binding throw an exception that names the field, so a layout that drops one of these views
   * fails here instead of leaving a null field.
   */
  @UiThread
  public CashApplicationFragment_ViewBinding(final CashApplicationFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, because it serves both as a field and as a click
    // target. The description names both uses, so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.rl_bank_user_info, "field 'rl_bank_user_info' and method 'onViewClick'");
    target.rl_bank_user_info = Utils.castView(view, R.id.rl_bank_user_info, "field 'rl_bank_user_info'", RelativeLayout.class);
    rlBankUserInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after the previous click, so a fast double tap reaches onViewClick once. All three targets
    // share onViewClick, which must tell them apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one call.
    target.et_can_get_cash = Utils.findRequiredViewAsType(source, R.id.et_can_get_cash, "field 'et_can_get_cash'", EditText.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.draw_flow_phone = Utils.findRequiredViewAsType(source, R.id.draw_flow_phone, "field 'draw_flow_phone'", TextView.class);
    target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
    target.tv_bank_user = Utils.findRequiredViewAsType(source, R.id.tv_bank_user, "field 'tv_bank_user'", TextView.class);
    target.imgv_bank_url = Utils.findRequiredViewAsType(source, R.id.imgv_bank_url, "field 'imgv_bank_url'", ImageView.class);
    target.tv_un_add_account = Utils.findRequiredViewAsType(source, R.id.tv_un_add_account, "field 'tv_un_add_account'", TextView.class);
    target.et_cash_code = Utils.findRequiredViewAsType(source, R.id.et_cash_code, "field 'et_cash_code'", EditText.class);
    target.tv_bank_card_id_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_id_info, "field 'tv_bank_card_id_info'", TextView.class);
    target.tv_application_num = Utils.findRequiredViewAsType(source, R.id.tv_application_num, "field 'tv_application_num'", TextView.class);
    target.tv_application_account = Utils.findRequiredViewAsType(source, R.id.tv_application_account, "field 'tv_application_account'", TextView.class);
    target.tv_application_date = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tv_application_date'", TextView.class);
    // Follows the same steps as rl_bank_user_info: find the view, cast it to Button, keep it for
    // unbind, and attach the debounced click.
    view = Utils.findRequiredView(source, R.id.btn_apply_application, "field 'btn_apply_application' and method 'onViewClick'");
    target.btn_apply_application = Utils.castView(view, R.id.btn_apply_application, "field 'btn_apply_application'", Button.class);
    btnApplyApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
    // fragment_sucess and fragment_commission_failed are taken as plain View, so no cast is
    // checked and a widget of any type with that id binds.
    target.fragment_sucess = Utils.findRequiredView(source, R.id.fragment_sucess, "field 'fragment_sucess'");
    target.ll_apply_cash = Utils.findRequiredViewAsType(source, R.id.ll_apply_cash, "field 'll_apply_cash'", LinearLayout.class);
    target.top_tip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'top_tip'", LinearLayout.class);
    target.fragment_commission_failed = Utils.findRequiredView(source, R.id.fragment_commission_failed, "field 'fragment_commission_failed'");
    target.imgv_error = Utils.findRequiredViewAsType(source, R.id.imgv_error, "field 'imgv_error'", ImageView.class);
    target.tv_commission_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_commission_error_tip, "field 'tv_commission_error_tip'", TextView.class);
    target.lv_message_voice = Utils.findRequiredViewAsType(source, R.id.lv_message_voice, "field 'lv_message_voice'", LinearLayout.class);
    target.tv_message_voice = Utils.findRequiredViewAsType(source, R.id.tv_message_voice, "field 'tv_message_voice'", TextView.class);
    target.tv_apply_success_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_success_title, "field 'tv_apply_success_title'", TextView.class);
    target.tv_list_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_list_detail_title, "field 'tv_list_detail_title'", TextView.class);
    target.tv_list_detail_account = Utils.findRequiredViewAsType(source, R.id.tv_list_detail_account, "field 'tv_list_detail_account'", TextView.class);
  }

  /**
   * Each listener holds target, so detaching them keeps the views from reaching the fragment. The
   * detaching goes through the saved views because the fragment fields for the same objects are
   * nulled first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashApplicationFragment target = this.target;
    // A second call throws instead of doing nothing, because target and the three saved views are
    // all null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bank_user_info = null;
    target.et_can_get_cash = null;
    target.tv_charge = null;
    target.draw_flow_phone = null;
    target.tv_bank_info = null;
    target.tv_bank_user = null;
    target.imgv_bank_url = null;
    target.tv_un_add_account = null;
    target.et_cash_code = null;
    target.tv_bank_card_id_info = null;
    target.tv_application_num = null;
    target.tv_application_account = null;
    target.tv_application_date = null;
    target.btn_apply_application = null;
    target.tv_get_code = null;
    target.tv_error_tip = null;
    target.fragment_sucess = null;
    target.ll_apply_cash = null;
    target.top_tip = null;
    target.fragment_commission_failed = null;
    target.imgv_error = null;
    target.tv_commission_error_tip = null;
    target.lv_message_voice = null;
    target.tv_message_voice = null;
    target.tv_apply_success_title = null;
    target.tv_list_detail_title = null;
    target.tv_list_detail_account = null;

    rlBankUserInfoView.setOnClickListener(null);
    rlBankUserInfoView = null;
    btnApplyApplicationView.setOnClickListener(null);
    btnApplyApplicationView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
