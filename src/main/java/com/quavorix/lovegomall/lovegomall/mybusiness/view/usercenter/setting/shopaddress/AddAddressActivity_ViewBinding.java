/*
 * Binds AddAddressActivity's views for the annotation library: the constructor looks up every
 * annotated id in the source view, stores the result in the activity's fields and routes the four
 * clickable views to onViewClicked. unbind clears the same fields and listeners, and it can run
 * only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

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
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddAddressActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners, including the two rows
   * that have no field in the activity.
   */
  private View btnSaveView;
  private View rlProvinceCityCountyView;
  private View rlProvinceTopView;
  private View llSelectContractView;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view is not of the
    // requested type, with the quoted text used in the error message.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", ClearEditView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", ClearEditView.class);
    target.activityProviderUserAddress = Utils.findRequiredViewAsType(source, R.id.activity_provider_user_address, "field 'activityProviderUserAddress'", LinearLayout.class);
    target.et_province_city_county = Utils.findRequiredViewAsType(source, R.id.et_province_city_county, "field 'et_province_city_county'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops a repeat click that fires before the main thread has run
    // again, then forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_province_city_county, "field 'rl_province_city_county' and method 'onViewClicked'");
    target.rl_province_city_county = Utils.castView(view, R.id.rl_province_city_county, "field 'rl_province_city_county'", LinearLayout.class);
    rlProvinceCityCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    // This row has only a click handler in the activity, so it is looked up without a field
    // assignment or cast.
    view = Utils.findRequiredView(source, R.id.rl_province_top, "method 'onViewClicked'");
    rlProvinceTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_contract, "method 'onViewClicked'");
    llSelectContractView = view;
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
    // A second unbind fails here, before any field is touched.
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

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlProvinceCityCountyView.setOnClickListener(null);
    rlProvinceCityCountyView = null;
    rlProvinceTopView.setOnClickListener(null);
    rlProvinceTopView = null;
    llSelectContractView.setOnClickListener(null);
    llSelectContractView = null;
  }
}
