/*
 * Binds AddTravellerActivity's views from the inflated layout and sends clicks on four views to
 * its onViewClicked. Each required lookup throws, naming the field, when the id is missing or the
 * view has the wrong type. The views that got listeners are kept in fields so unbind can detach
 * them. Unbind also nulls the activity's view fields and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;

public class AddTravellerActivity_ViewBinding implements Unbinder {
  private AddTravellerActivity target;

  private View btnSaveView;

  private View selectIdTypeView;

  private View typeTopView;

  private View rightView;

  @UiThread
  public AddTravellerActivity_ViewBinding(final AddTravellerActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditView.class);
    target.et_id_type = Utils.findRequiredViewAsType(source, R.id.et_id_type, "field 'et_id_type'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ClearEditView.class);
    target.activityProviderUserAddress = Utils.findRequiredViewAsType(source, R.id.activity_provider_user_address, "field 'activityProviderUserAddress'", LinearLayout.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", ClearEditView.class);
    // Looked up once, then cast for the field and kept in btnSaveView so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession. It forwards
    // each accepted click with its view to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_id_type, "field 'rl_select_id_type' and method 'onViewClicked'");
    target.rl_select_id_type = Utils.castView(view, R.id.rl_select_id_type, "field 'rl_select_id_type'", RelativeLayout.class);
    selectIdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type_top, "field 'rl_type_top' and method 'onViewClicked'");
    target.rl_type_top = Utils.castView(view, R.id.rl_type_top, "field 'rl_type_top'", RelativeLayout.class);
    typeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right has no field in the activity, only the click method, so the view is held only in
    // rightView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTravellerActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.et_id_type = null;
    target.et_mobile = null;
    target.activityProviderUserAddress = null;
    target.et_id_card = null;
    target.btn_save = null;
    target.rl_select_id_type = null;
    target.tv_location_address = null;
    target.rl_type_top = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    selectIdTypeView.setOnClickListener(null);
    selectIdTypeView = null;
    typeTopView.setOnClickListener(null);
    typeTopView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
