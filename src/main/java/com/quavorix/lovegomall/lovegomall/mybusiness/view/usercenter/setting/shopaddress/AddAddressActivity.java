/*
 * Lets the user create a new shipping address or edit an existing one; an incoming ShopAddressBean
 * extra switches the page into edit mode. Name, phone and detail text go into one shared bean, and
 * the region is picked level by level in a BottomDialog: province, then city, then county, then
 * street. The presenter loads the province data and then calls initSelectAddressPopupWindow. A
 * selection that stops at county level triggers a street lookup, whose callbacks either refresh
 * the dialog or settle the region at county level. Saving goes through the presenter, which
 * reports back through the add, update and reset callbacks, and the contact picker can fill in the
 * name and phone fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.AddShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.StreetBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress.AddAddressPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.BottomDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.OnAddressSelectedListener;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.City;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.County;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Province;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Street;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.IpUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements IAddAddressView, OnAddressSelectedListener {

    @BindView(R.id.et_user_name)
    ClearEditView etUserName;
    @BindView(R.id.et_phone_num)
    ClearEditView etPhoneNum;
    @BindView(R.id.et_detail_address)
    ClearEditView etDetailAddress;
    @BindView(R.id.activity_provider_user_address)
    LinearLayout activityProviderUserAddress;
    @BindView(R.id.et_province_city_county)
    EditText et_province_city_county;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Single bean that the text fields and onAddressSelected both write into and that is sent to
     * the presenter; in edit mode it is replaced by the bean from the intent, so its id and region
     * codes carry over unchanged unless a new region is picked.
     */
    private ShopAddressBean mShopAddressBean = new ShopAddressBean();
    /**
     * Decides whether the save button calls updateAddress (true) or addAddress (false).
     */
    private boolean editFlag = false;
    @BindView(R.id.rl_province_city_county)
    LinearLayout rl_province_city_county;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    /**
     * 是否需要反馈给前一个页面
     */
    private boolean needFeedBack = false;
    /**
     * Guards the save button against double submission: cleared when a save starts and set back
     * by addError, updateError, resetBtStatus or a missing region, so every failing path must
     * reset it.
     */
    private boolean isEffective = true;

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void initView() {
        // Keeps the region field from taking keyboard input, so a tap only runs the click listener
        // that opens the region dialog.
        et_province_city_county.setFocusable(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the presence of the extra counts; its value is never read.
        if (getIntent().hasExtra("needFeedBack")) {
            needFeedBack = true;
        }
        if (getIntent().hasExtra("ShopAddressBean")) {
            setTitle("修改收货地址");
            mShopAddressBean = (ShopAddressBean) getIntent().getSerializableExtra("ShopAddressBean");
            // An isFull of 0 paints the region field and label red and bold, the same marking as
            // error code 34010; onAddressSelected and the county-level street callbacks restore
            // the normal colors once a region is chosen.
            if (mShopAddressBean.getIsFull() == 0) {
                et_province_city_county.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_location_address.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_location_address.getPaint().setFakeBoldText(true);
            }
            editFlag = true;
        } else {
            setTitle("新增收货地址");
            editFlag = false;
        }
        if (editFlag) {
            etUserName.setText(mShopAddressBean.getUserName());
            etPhoneNum.setText(mShopAddressBean.getUserPhone());
            etDetailAddress.setText(mShopAddressBean.getDetailAddress());
            // An empty or null street name adds nothing, so an address with no street shows as
            // province + city + county only.
            et_province_city_county.setText(mShopAddressBean.getProvinceName() + mShopAddressBean.getCityName() + mShopAddressBean.getCountyName() + (TextUtils.isEmpty(mShopAddressBean.getStreetName()) ? "" : mShopAddressBean.getStreetName()));
        }
        // Either path starts the province loading; without the IP update it first asks the
        // presenter for the local IP address.
        if (IpUtil.isIpAddressUpdate()) {
            mPresenter.getAllProvinceInfo();
        } else {
            mPresenter.getLocalIpAddress();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initLisenners() {
        EditText[] arrays = new EditText[]{etDetailAddress, etPhoneNum, etUserName, et_province_city_county};
        // Ties the save button's state to these four fields, including the read-only region field.
        new BtnEnableHelper(arrays, btn_save);
        et_province_city_county.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dialog stays null until initSelectAddressPopupWindow has run, so a tap before
                // the province data arrives only shows a toast.
                if (dialog != null) {
                    // Dialog subclasses are shown through the instrumentation agent's showDialog
                    // and anything else through show().
                    if (!(dialog instanceof Dialog)) {
                        dialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) dialog);
                    }
                } else {
                    ToastUtil.showMessage(getApplicationContext(), "暂无省市信息");
                }
            }
        });
        // Puts focus on the name field and requests the soft keyboard as soon as the listeners are
        // set.
        showSoftInputFromWindow(etUserName);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInputFromWindow(ClearEditView edit) {
        if (edit != null) {
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the trimmed form values to the presenter, which answers through addSuccess or
     * addError; onRightText also calls this directly, without the isEffective check that the save
     * button makes.
     */
    public void addAddress() {
        String address = et_province_city_county.getText().toString();
        // "请选择" is the placeholder text, so it is treated the same as an empty selection; on this
        // path isEffective is set back to true.
        if (!TextUtils.isEmpty(address) && !address.equals("请选择")) {
            mShopAddressBean.setDetailAddress(etDetailAddress.getText().toString().trim());
            mShopAddressBean.setUserName(etUserName.getText().toString().trim());
            mShopAddressBean.setUserPhone(etPhoneNum.getText().toString().trim());
            mPresenter.addAddress(mShopAddressBean);
        } else {
            showWarningToastMessage("请选择省市区");
            isEffective = true;
        }
    }

    @Override
    public void addSuccess(AddShopAddressBean addShopAddressBean) {
        showConfirmToastMessage("保存地址成功");
        // With no result body the success toast still shows, but the page is not finished and
        // nothing is cached or returned.
        if (addShopAddressBean == null) {
            return;
        }
        ShopAddressBean shopAddressBean = addShopAddressBean.getAddress();
        // The returned address is stored as JSON under "defaultAdd" only when it has a non-empty
        // id and uaIsDefault equals "2".
        if (shopAddressBean != null && !TextUtils.isEmpty(shopAddressBean.getId()) && !TextUtils.isEmpty(shopAddressBean.getUaIsDefault()) && shopAddressBean.getUaIsDefault().equals("2")) {
            SharedPreferenceHandler.getInstance().setString("defaultAdd", new Gson().toJson(shopAddressBean));
        }
        // Only callers that passed the needFeedBack extra get a result: code 2001 here and 2003
        // after an update, each with the saved address under "ShopAddressBean".
        if (needFeedBack) {
            Intent data = new Intent(this, OrderSubmitActivity.class);
            if (addShopAddressBean != null) {
                data.putExtra("ShopAddressBean", addShopAddressBean.getAddress());
            }
            setResult(2001, data);
        }
        finishSelfAct();
    }

    @Override
    public void addError(String error, String errorCode) {
        // Error code 34010 marks the region field in red bold, and the server message is shown as
        // it comes, with "保存地址失败" only when it is empty.
        if (!TextUtils.isEmpty(errorCode) && "34010".equals(errorCode)) {
            et_province_city_county.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_location_address.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_location_address.getPaint().setFakeBoldText(true);
        }
        showWarningToastMessage(TextUtils.isEmpty(error) ? "保存地址失败" : error);
        isEffective = true;
    }

    /**
     * Mirrors addAddress but sends the edited bean, keeping its id, to the presenter's
     * updateAddress.
     */
    public void updateAddress() {
        String address = et_province_city_county.getText().toString();
        if (!TextUtils.isEmpty(address) && !address.equals("请选择")) {
            mShopAddressBean.setDetailAddress(etDetailAddress.getText().toString().trim());
            mShopAddressBean.setUserName(etUserName.getText().toString().trim());
            mShopAddressBean.setUserPhone(etPhoneNum.getText().toString().trim());
            mPresenter.updateAddress(mShopAddressBean);
        } else {
            showWarningToastMessage("请选择省市区");
            isEffective = true;
        }
    }

    @Override
    public void updateSuccess(ShopAddressBean shopAddressBean) {
        showConfirmToastMessage("修改地址成功");
        if (shopAddressBean != null && !TextUtils.isEmpty(shopAddressBean.getId()) && !TextUtils.isEmpty(shopAddressBean.getUaIsDefault()) && shopAddressBean.getUaIsDefault().equals("2")) {
            SharedPreferenceHandler.getInstance().setString("defaultAdd", new Gson().toJson(shopAddressBean));
        }
        if (needFeedBack) {
            Intent data = new Intent(this, OrderSubmitActivity.class);
            if (shopAddressBean != null) {
                // Before returning the edited address, sets its isFull to 1, while the add path
                // passes the returned address on unchanged.
                shopAddressBean.setIsFull(1);
                data.putExtra("ShopAddressBean", shopAddressBean);
            }
            setResult(2003, data);
        }
        finishSelfAct();
    }

    @Override
    public void updateError(String error, String errorCode) {
        if (!TextUtils.isEmpty(errorCode) && "34010".equals(errorCode)) {
            et_province_city_county.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_location_address.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_location_address.getPaint().setFakeBoldText(true);
        }
        showWarningToastMessage(TextUtils.isEmpty(error) ? "修改地址失败" : error);
        isEffective = true;
    }

    /**
     * Created once the province list arrives, then reused for every region tap, street refresh and
     * dismissal.
     */
    BottomDialog dialog;

    @Override
    public void initSelectAddressPopupWindow(List<ProvinceBean> provinceList) {
        dialog = new BottomDialog(AddAddressActivity.this);
        dialog.setSelectorData(provinceList);
        // This activity is the listener, so picks arrive in onAddressSelected and the close action
        // arrives in onDialogClose.
        dialog.setOnAddressSelectedListener(AddAddressActivity.this);
    }

    /**
     * The toolbar's right-hand action saves the form as a new address, even in edit mode.
     */
    @Override
    public void onRightText(View view) {
        addAddress();
    }

    @OnClick({R.id.btn_save, R.id.rl_province_city_county, R.id.rl_province_top, R.id.ll_select_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The first tap clears isEffective, so further taps are ignored until a failure
                // path or resetBtStatus sets it back.
                if (isEffective) {
                    isEffective = false;
                    if (editFlag) {
                        updateAddress();
                    } else {
                        addAddress();
                    }
                }
                break;
            case R.id.rl_province_city_county:
            // Both region rows open the same dialog, but their toast differs from the one shown by
            // the region field's own listener.
            case R.id.rl_province_top:
                if (dialog != null) {
                    if (!(dialog instanceof Dialog)) {
                        dialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) dialog);
                    }
                } else {
                    ToastUtil.showMessage(AddAddressActivity.this, "获取省市区信息失败，请重试");
                }
                break;
            case R.id.ll_select_contract:
                // READ_CONTACTS is requested at tap time; only if it is granted does the phone
                // picker open, and its result comes back to onActivityResult under request code
                // 10010.
                RxPermissions.getInstance(AddAddressActivity.this)
                        .request(Manifest.permission.READ_CONTACTS)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isGranted) {
                                if (isGranted) {
                                    Intent intentPickContacts = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                                    startActivityForResult(intentPickContacts, 10010);
                                } else {
                                    // Oups permission denied
                                    showNomalToastMessage("您禁止了访问通讯录，无法获取联系人");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10010) {
            // data is null when the user leaves the picker without choosing, and the form is then
            // left as it is.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String[] content = getPhoneContacts(uri);
            // A null array means the cursor held no row for the picked contact.
            if (content == null || content.length < 2) {
                showNomalToastMessage("获取联系人电话信息失败");
            } else {
                etUserName.setText(TextUtils.isEmpty(content[0]) ? "" : content[0]);
                etPhoneNum.setText(TextUtils.isEmpty(content[1]) ? "" : content[1]);
            }
        }
        // super is called for every request code, including the contact pick handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 holds the display name and slot 1 the phone number with its digits only.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        // Reads only the first row of the picked URI, which for a phone pick is the chosen number.
        if (cursor != null && cursor.moveToFirst()) {
            //取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String number = cursor.getString(numberFieldColumnIndex);
            contact[1] = formatPhoneNum(number);
            cursor.close();
            return contact;
        } else {
            return null;
        }
    }

    private String formatPhoneNum(String number) {
        // Drops a "+86" prefix and every non-digit, so "+86 138-0013-8000" becomes "13800138000",
        // while a bare "86" with no plus is kept.
        String pattern = "(\\+86)|[^0-9]";
        Pattern compile = Pattern.compile(pattern);
        return compile.matcher(number).replaceAll("");
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each finger-down, closes the keyboard when the helper reports that the touch should
        // hide input for the focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window gets the event first, and the activity's own dispatch runs only if the window
        // did not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void resetBtStatus() {
        // Called by the presenter to re-enable the save button after a request ends without
        // reaching addError or updateError.
        isEffective = true;
    }

    public void requestStreetByCountry(String countyCode) {
        mPresenter.requestStreetByCountry(countyCode);
    }

    @Override
    public void requestStreetByCountrySucess(StreetBean model) {
        // A non-empty street list moves the dialog on to the street level; no streets means the
        // region ends at county level.
        if (model != null && model.getAddress() != null && model.getAddress().size() > 0) {
            if (dialog != null) {
                dialog.refreshStreetData(model);
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Clears any street left from an earlier pick so that it is not saved with the new
            // county.
            mShopAddressBean.setStreetId("");
            mShopAddressBean.setStreetName("");
            et_province_city_county.setTextColor(getResources().getColor(R.color.color_33_33_33));
            tv_location_address.setTextColor(getResources().getColor(R.color.color_56_56_56));
            tv_location_address.getPaint().setFakeBoldText(false);
            et_province_city_county.setText(mShopAddressBean.getProvinceName() + mShopAddressBean.getCityName() + mShopAddressBean.getCountyName());
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void requestStreetByCountryFailed(String desMessage) {
        // Ends at county level exactly as the empty street list does; the message itself is not
        // shown.
        if (mShopAddressBean != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            mShopAddressBean.setStreetId("");
            mShopAddressBean.setStreetName("");
            et_province_city_county.setTextColor(getResources().getColor(R.color.color_33_33_33));
            tv_location_address.setTextColor(getResources().getColor(R.color.color_56_56_56));
            tv_location_address.getPaint().setFakeBoldText(false);
            et_province_city_county.setText(mShopAddressBean.getProvinceName() + mShopAddressBean.getCityName() + mShopAddressBean.getCountyName());
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Every missing level is stored as an empty string, never null, so the bean's region text
        // never contains the word null.
        mShopAddressBean.setProvinceCode(province == null ? "" : province.getId());
        mShopAddressBean.setProvinceName(province == null ? "" : province.getName());
        mShopAddressBean.setCityCode(city == null ? "" : city.getId());
        mShopAddressBean.setCityName(city == null ? "" : city.getName());
        mShopAddressBean.setCountyCode(county == null ? "" : county.getId());
        mShopAddressBean.setCountyName(county == null ? "" : county.getName());
        mShopAddressBean.setStreetId(street == null ? "" : street.getId());
        mShopAddressBean.setStreetName(street == null ? "" : street.getName());
        // A street with an id completes the pick, and the field shows all four names, for example
        // province + city + county + street joined with no spaces.
        if (street != null && !TextUtils.isEmpty(street.getId())) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            et_province_city_county.setTextColor(getResources().getColor(R.color.color_33_33_33));
            tv_location_address.setTextColor(getResources().getColor(R.color.color_56_56_56));
            tv_location_address.getPaint().setFakeBoldText(false);
            et_province_city_county.setText(mShopAddressBean.getProvinceName() + mShopAddressBean.getCityName() + mShopAddressBean.getCountyName() + mShopAddressBean.getStreetName());
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            // Without a street the county's streets are fetched, with an empty code when county is
            // null, and the result lands in requestStreetByCountrySucess or
            // requestStreetByCountryFailed.
            requestStreetByCountry(county == null ? "" : county.getId());
        }
    }

    @Override
    public void onDialogClose() {
        // Hides the keyboard only when the dialog was actually showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
