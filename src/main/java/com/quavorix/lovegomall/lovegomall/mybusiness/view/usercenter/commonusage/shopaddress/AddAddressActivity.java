/*
 * Lets the user create a shipping address or, when the intent carries a ShopAddressBean, edit that
 * one with its fields pre-filled. The region is never typed: a BottomDialog picker reports each
 * choice to onAddressSelected. That method writes codes and names into mShopAddressBean and, until
 * a street with an id is chosen, asks the presenter for the county's streets. Saving copies the
 * three text fields into the same bean and hands it to AddAddressPresenter for add or update, with
 * isEffective blocking repeat taps. A contact picker can fill in the name and phone fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.shopaddress;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress.AddAddressPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter>
        implements IAddAddressView,OnAddressSelectedListener {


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
    @BindView(R.id.rl_province_city_county)
    LinearLayout rl_province_city_county;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;

    /**
     * This one bean collects the whole address. Region codes and names arrive through
     * onAddressSelected, and the text fields are copied in at save time. In edit mode it is
     * replaced by the bean from the intent.
     */
    private ShopAddressBean mShopAddressBean = new ShopAddressBean();
    /**
     * 修改flag
     */
    private boolean editFlag = false;
    /**
     * Set only by the presence of the "needFeedBack" extra; the extra's value is not read.
     */
    private boolean needFeedBack = false;
    /**
     * Guards btn_save against repeated submits. It is set false on the first tap, and set back
     * to true when the region check rejects the input.
     */
    private boolean isEffective = true;
    /**
     * The region picker. Every place that opens it checks for null first and shows a toast when
     * there is no picker.
     */
    BottomDialog dialog;
    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // The region field is filled only from the picker. Not taking focus keeps the keyboard
        // away and lets a tap reach its click listener.
        et_province_city_county.setFocusable(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // hasExtra tests only that the key is present, so any value, even false, sets the flag.
        if (getIntent().hasExtra("needFeedBack")) {
            needFeedBack = true;
        }

        if (getIntent().hasExtra("ShopAddressBean")) {
            this.setTitle("修改收货地址");
            /* 接收上页面传递的数据 */
            mShopAddressBean = (ShopAddressBean) getIntent().getSerializableExtra("ShopAddressBean");
            // An isFull of 0 draws the region field and its label in the highlight colour, with a
            // bold label. onAddressSelected restores the normal look once a region including a
            // street is picked.
            if(mShopAddressBean.getIsFull() == 0){
                et_province_city_county.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_location_address.setTextColor(getResources().getColor(R.color.color_f2_64_64));
                tv_location_address.getPaint().setFakeBoldText(true);
            }
            editFlag = true;
        } else {
            this.setTitle("新增收货地址");
            editFlag = false;
        }

        /* 回显数据到界面上 */
        if (editFlag) {
            etUserName.setText(mShopAddressBean.getUserName());
            etPhoneNum.setText(mShopAddressBean.getUserPhone());
            etDetailAddress.setText(mShopAddressBean.getDetailAddress());
            // Names are joined with no separator, and an empty street adds nothing. For province
            // "P", city "C", county "D" and an empty street, the field shows "PCD".
            et_province_city_county.setText(new StringBuilder().append(mShopAddressBean.getProvinceName())
                    .append(mShopAddressBean.getCityName())
                    .append(mShopAddressBean.getCountyName())
                    .append(TextUtils.isEmpty(mShopAddressBean.getStreetName())?"":mShopAddressBean.getStreetName()).toString());
        }
        // Depending on IpUtil.isIpAddressUpdate(), the province list is either requested now or
        // the presenter is first asked for the local IP address.
        if (IpUtil.isIpAddressUpdate()) {
            mPresenter.getAllProvinceInfo();
        }else{
            mPresenter.getLocalIpAddress();
        }
    }

    @Override
    protected void initLisenners() {
        // The four required inputs and btn_save are handed to BtnEnableHelper; the helper instance
        // is not kept in a field.
        EditText[] ets = new EditText[]{etDetailAddress, etPhoneNum, etUserName, et_province_city_county};
        new BtnEnableHelper(ets, btn_save);
        et_province_city_county.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The click is reported to VdsAgent first. A real Dialog is shown through
                // VdsAgent.showDialog, and anything else through its own show().
                VdsAgent.onClick(this, view);
                if(dialog !=null){
                    if(dialog instanceof Dialog){
                        VdsAgent.showDialog((Dialog) dialog);
                    }else{
                        dialog.show();
                    }
                }
                else{
                    ToastUtil.showMessage(AddAddressActivity.this.getApplicationContext(),"暂无省市信息");
                }
            }
        });
        // Opens the screen with the name field focused and the keyboard shown.
        showSoftInputFromWindow(etUserName);
    }
    /**
     * Makes the field focusable in touch mode too, requests focus and asks the window to keep the
     * soft keyboard visible. A null field is ignored.
     */
    public void showSoftInputFromWindow(ClearEditView editText) {

        if(editText!=null){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Saves a new address. The region text must be non-empty and must differ from the placeholder
     * "请选择". The region codes are already in mShopAddressBean from onAddressSelected, so only the
     * trimmed name, phone and detail text are copied in before the presenter call.
     */
    public void addAddress() {
        String content = et_province_city_county.getText().toString();
        if(!TextUtils.isEmpty(content)  &&  !content.equals("请选择")){
            mShopAddressBean.setDetailAddress(etDetailAddress.getText().toString().trim());
            mShopAddressBean.setUserName(etUserName.getText().toString().trim());
            mShopAddressBean.setUserPhone(etPhoneNum.getText().toString().trim());
            mPresenter.addAddress(mShopAddressBean);
        }else{
            // On this path isEffective is set back to true, so btn_save can be tapped again.
            isEffective = true;
            showWarningToastMessage("请选择省市区");
        }

    }

    /**
     * Runs the same checks and copying as addAddress, but sends the bean, which still holds the
     * edited address's data from the intent, to the presenter's update call.
     */
    public void updateAddress() {
        String content = et_province_city_county.getText().toString();
        if(!TextUtils.isEmpty(content)  &&  !content.equals("请选择")) {
            mShopAddressBean.setDetailAddress(etDetailAddress.getText().toString().trim());
            mShopAddressBean.setUserName(etUserName.getText().toString().trim());
            mShopAddressBean.setUserPhone(etPhoneNum.getText().toString().trim());
            mPresenter.updateAddress(mShopAddressBean);
        }else{
            // Rejected input re-arms btn_save here too.
            isEffective = true;
            showWarningToastMessage("请选择省市区");
        }
    }


    /**
     * Calls addAddress directly, so the editFlag choice and the isEffective check in onViewClicked
     * do not apply on this path.
     */
    @Override
    public void onRightText(View view) {
        addAddress();
    }

    /**
     * Both region rows open the picker. btn_save chooses update or add by editFlag, and
     * ll_select_contract starts the contact flow.
     */
    @OnClick(value = {R.id.rl_province_top,R.id.rl_province_city_county,R.id.btn_save,R.id.ll_select_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_province_city_county:
            case R.id.rl_province_top:
                if(dialog !=null){
                    if(dialog instanceof Dialog){
                        VdsAgent.showDialog((Dialog) dialog);
                    }else{
                        dialog.show();
                    }
                }
                else{
                    ToastUtil.showMessage(AddAddressActivity.this,"暂无省市信息");
                }
                break;
            case R.id.btn_save:
                // The branch runs only while isEffective is true. The flag is cleared before the
                // request is sent, which blocks repeat taps even if the request fails.
                if(isEffective){
                    isEffective = false;
                    if(editFlag){
                        updateAddress();
                    }else{
                        addAddress();
                    }
                }
                break;
            case R.id.ll_select_contract:
                // READ_CONTACTS is requested at tap time. When it is granted, a phone-number pick
                // starts under request code 10010, which onActivityResult matches. When it is
                // refused, a toast says the contacts cannot be read.
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.READ_CONTACTS)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if(aBoolean){
                                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                                    startActivityForResult(intent,10010);
                                }else {
                                    showNomalToastMessage("您禁止了访问通讯录，无法获取联系人");
                                }
                            }
                        });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 10010) {
            // No data means no contact came back, so nothing is filled in.
            if(data == null) {
                return;
            }
            String[] contract = getPhoneContacts(data.getData());
            // getPhoneContacts returns null when the query yields no row. A failure toast is then
            // shown, and both fields stay as they were.
            if(contract == null || contract.length<2) {
                showNomalToastMessage("获取联系人电话信息失败");
            } else {
                // Null or empty values are written as empty text, so a partial contact clears the
                // matching field.
                etUserName.setText(TextUtils.isEmpty(contract[0])?"":contract[0]);
                etPhoneNum.setText(TextUtils.isEmpty(contract[1])?"":contract[1]);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //得到手机通讯录联系人信息
    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 gets the display name and slot 1 the cleaned number. The array is returned only
        // when the cursor has a first row; otherwise the method returns null.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
            String number=cursor.getString(numberFieldColumnIndex);
            // The raw number is passed through formatPhoneNum before it is stored.
            contact[1] =formatPhoneNum(number);
            cursor.close();
            return contact;
        }
        return null;
    }
    //去除手机号里的 "+86" 及非数字字符
    private String formatPhoneNum(String phoneNum){

        // For "+86 138-0013-8000", "+86" goes as one match, then the spaces and dashes one by one,
        // giving "13800138000". A "86" without the plus is kept, and a lone "+" elsewhere is
        // dropped as a non-digit.
        String regex="(\\+86)|[^0-9]";
        Pattern pattern=Pattern.compile(regex);
        Matcher matcher=pattern.matcher(phoneNum);
        String newPhoneNum=matcher.replaceAll("");
        return newPhoneNum;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the focused view and the event go to CommonUtils.isShouldHideInput.
        // When it returns true, the keyboard is hidden from that view's window.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The view hierarchy gets the event first; the Activity's own dispatch runs only when no
        // view consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 请求该地址的街道
     * @param parentId
     */
    public void requestStreetByCountry(String parentId){

        // Called from onAddressSelected whenever the pick lacks a street with an id; the presenter
        // loads that county's streets.
        mPresenter.requestStreetByCountry(parentId);

    }
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Each level is written even when it is missing, as an empty code and name, so a new pick
        // clears stale lower levels in the bean.
        mShopAddressBean.setProvinceCode(province==null?"":province.getId());
        mShopAddressBean.setProvinceName(province==null?"":province.getName());
        mShopAddressBean.setCityCode(city==null?"":city.getId());
        mShopAddressBean.setCityName(city==null?"":city.getName());
        mShopAddressBean.setCountyCode(county==null?"":county.getId());
        mShopAddressBean.setCountyName(county==null?"":county.getName());
        mShopAddressBean.setStreetId(street==null?"":street.getId());
        mShopAddressBean.setStreetName(street==null?"":street.getName());
        // The condition reduces to: street is present and its id is non-empty, and only then is
        // the region complete. For example, a county chosen with street null, or a street with an
        // empty id, goes to the else branch and requests streets for that county.
        if(street!=null && !(street!= null && TextUtils.isEmpty(street.getId()))){
            if(dialog !=null && dialog.isShowing()){
                dialog.dismiss();
            }
            // A complete pick also undoes the highlight colours and bold label that initData sets
            // for an address with isFull 0.
            et_province_city_county.setTextColor(getResources().getColor(R.color.color_33_33_33));
            tv_location_address.setTextColor(getResources().getColor(R.color.color_56_56_56));
            tv_location_address.getPaint().setFakeBoldText(false);
            et_province_city_county.setText(new StringBuilder().append(mShopAddressBean.getProvinceName())
                    .append(mShopAddressBean.getCityName())
                    .append(mShopAddressBean.getCountyName())
                    .append(mShopAddressBean.getStreetName()).toString());
            // Keeps the keyboard hidden after the picker closes.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }else {
            // A missing county sends an empty id.
            requestStreetByCountry(county==null? "" : county.getId());
        }

    }

    @Override
    public void onDialogClose() {
        // Closing the picker keeps the choices already written to the bean. The keyboard mode
        // changes only when the dialog was actually showing.
        if(dialog !=null && dialog.isShowing()){
            dialog.dismiss();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
