/*
 * Connects AddAddressActivity's fields to views found by id in the given root view, and routes
 * clicks on four views to onViewClicked. Each lookup is required, so a missing view or a wrong
 * type fails at construction with an exception naming the field or method. The click listeners are
 * Butter Knife's DebouncingOnClickListener, which drops clicks that come too quickly after the
 * previous one. unbind clears every field and listener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.shopaddress;

import android.support.annotation.UiThread;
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can remove them. In
   * declaration order they are btn_save, rl_province_city_county, rl_province_top and
   * ll_select_contract.
   */
  private View view2131296434;

  private View view2131297823;

  private View view2131297824;

  private View view2131297342;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", ClearEditView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", ClearEditView.class);
    target.activityProviderUserAddress = Utils.findRequiredViewAsType(source, R.id.activity_provider_user_address, "field 'activityProviderUserAddress'", LinearLayout.class);
    target.et_province_city_county = Utils.findRequiredViewAsType(source, R.id.et_province_city_county, "field 'et_province_city_county'", EditText.class);
    // A view that is both a field and a click target is found once, cast into the field, stored
    // for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131296434 = view;
    // All four listeners forward to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_province_city_county, "field 'rl_province_city_county' and method 'onViewClicked'");
    target.rl_province_city_county = Utils.castView(view, R.id.rl_province_city_county, "field 'rl_province_city_county'", LinearLayout.class);
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The region text field gets no listener here; its click listener is set in the activity's
    // initLisenners.
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    // rl_province_top and ll_select_contract are click targets only, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_province_top, "method 'onViewClicked'");
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_contract, "method 'onViewClicked'");
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhoneNum = null;
    target.etDetailAddress = null;
    target.activityProviderUserAddress = null;
    target.et_province_city_county = null;
    target.btn_save = null;
    target.rl_province_city_county = null;
    target.tv_location_address = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
  }
}
