/*
 * Collects a company's name, tax number, phone, type and address as one step of account setup.
 * initData prefills the fields from a distributor JSON kept in SharedPreferences and locks each
 * field that already has a value. The type field opens an OptionsPickerView that initView builds
 * from a string array. Next sends name, tax number and phone to the presenter. When the presenter
 * reports success through requestAccountCompanySucess, all five values are saved to
 * SharedPreferences and the registered CompanyFragmentListenr is told to move on; initData indexes
 * companyTypeArray, so it relies on initView having filled it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.account.AddAccountCompanyPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;

import java.util.Arrays;

/**
 * 账号信息
 *
 */
public class AddAccountCompanyFragment extends BaseFragment<AddAccountCompanyPresenter> implements IAddAccountCompanyView {

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_account_company_name)
    EditText et_account_company_name;
    @BindView(R.id.et_account_company_tax)
    EditText et_account_company_tax;
    @BindView(R.id.et_account_company_phone)
    EditText et_account_company_phone;
    @BindView(R.id.rl_company_type)
    RelativeLayout rl_company_type;
    @BindView(R.id.et_company_type)
    EditText et_company_type;
    @BindView(R.id.et_account_company_address)
    EditText et_account_company_address;
    /**
     * Single-column picker for the company type; its rows come from companyTypeArray.
     */
    OptionsPickerView companyPopWindow;
    String[] companyTypeArray;
    /**
     * One-based company type code: picker row 0 maps to 1. It starts at 1, so an untouched picker
     * saves the first type.
     */
    int options = 1;
    private CompanyFragmentListenr companyFragmentListenr;

    @Override
    public AddAccountCompanyPresenter createPresenter() {
        return new AddAccountCompanyPresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_account_company;
    }

    @Override
    protected void initView(View view) {
        // The order of this resource array defines the type codes: code n is entry n-1.
        companyTypeArray = getResources().getStringArray(R.array.company_type_array);
        companyPopWindow = new OptionsPickerView.Builder(getContext(), onOptionsSelectListener)
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_FF_4B_60))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.color_FF_4B_60))//取消按钮文字颜色
                .build();
        // Only the first column gets data; the null lists leave the picker with a single column.
        companyPopWindow.setPicker(Arrays.asList(companyTypeArray), null, null);
    }

    @Override
    protected void initData() {
        // Saved distributor JSON; an empty or absent value leaves every field blank and editable.
        String distributorString = SharedPreferenceHandler.getInstance().getString("distributor");
        if (!TextUtils.isEmpty(distributorString)) {
            if (!TextUtils.isEmpty(distributorString)) {
                Distributor distributor = new Gson().fromJson(distributorString, Distributor.class);
                if (distributor != null) {
                    if (!TextUtils.isEmpty(distributor.getCompany_type())) {
                        // The stored type is a one-based code held as text, e.g. "3" shows
                        // companyTypeArray[2] and sets options to 3; a non-numeric string makes
                        // parseInt throw NumberFormatException.
                        Integer type = Integer.parseInt(distributor.getCompany_type());
                        if (type - 1 >= 0 && type - 1 < companyTypeArray.length) {
                            et_company_type.setText(companyTypeArray[type - 1]);
                            options = type;
                        }
                        // Any stored type locks the picker, even when the code lies outside the
                        // array and nothing was shown.
                        rl_company_type.setClickable(false);
                        isClickable = false;
                    }
                    // Each field is locked only when the distributor already has a value for it;
                    // setText runs either way, so an empty value leaves the field blank.
                    if (!TextUtils.isEmpty(distributor.getCompany_name())) {
                        et_account_company_name.setEnabled(false);
                    }
                    et_account_company_name.setText(distributor.getCompany_name());
                    if (!TextUtils.isEmpty(distributor.getCompany_tax_num())) {
                        et_account_company_tax.setEnabled(false);
                    }
                    et_account_company_tax.setText(distributor.getCompany_tax_num());
                    if (!TextUtils.isEmpty(distributor.getPhoneNum())) {
                        et_account_company_phone.setEnabled(false);
                    }
                    et_account_company_phone.setText(distributor.getPhoneNum());
                    if (!TextUtils.isEmpty(distributor.getCompanyAddress())) {
                        et_account_company_address.setEnabled(false);
                    }
                    et_account_company_address.setText(distributor.getCompanyAddress());
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // The helper receives every input, including the type and address fields.
        EditText[] editTexts = {et_account_company_name, et_account_company_tax, et_account_company_phone, et_company_type, et_account_company_address};
        BtnEnableHelper btnEnableHelper = new BtnEnableHelper(editTexts, btn_next);
        btn_next.setEnabled(true);
    }

    /**
     * The type text field and its surrounding row share one case, so either one opens the picker.
     */
    @OnClick({R.id.btn_next, R.id.et_company_type, R.id.rl_company_type})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Only name, tax number and phone go to the presenter; type and address are saved
                // locally once the request succeeds.
                mPresenter.requestAccountCompany(et_account_company_name.getText().toString(),
                        et_account_company_tax.getText().toString(),
                        et_account_company_phone.getText().toString());
                break;
            case R.id.et_company_type:
            case R.id.rl_company_type:
                // isClickable turns false in initData when a company type was already stored,
                // which keeps the picker closed.
                if (isClickable) {
                    // The keyboard is hidden first so it does not cover the picker; the null
                    // checks cover the case where no view holds focus.
                    if (getActivity().getCurrentFocus() != null &&
                            getActivity().getCurrentFocus().getWindowToken() != null) {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    companyPopWindow.show();
                }
                break;
        }
    }

    /**
     * Cleared by initData when the type is prefilled, and checked before the picker is shown.
     */
    boolean isClickable = true;
    //条件选择器
    private final OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {

        // Stores the zero-based row as a one-based code, e.g. row 2 becomes options 3, then shows
        // that row's label if the row is in range and the label is non-empty.
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            options = options1 + 1;
            if (options1 >= 0 && options1 < companyTypeArray.length) {
                if (!TextUtils.isEmpty(companyTypeArray[options1])) {
                    et_company_type.setText(companyTypeArray[options1]);
                }
            }
        }
    };

    /**
     * Implemented by the host to advance past this step after a successful request.
     */
    interface CompanyFragmentListenr {
        void onNext();
    }

    public void setOnCompanyFragmentListener(CompanyFragmentListenr companyFragmentListenr) {
        this.companyFragmentListenr = companyFragmentListenr;
    }

    /**
     * Values are written only when a listener is registered, under the keys companyName,
     * companyTaxNo, companyTelNo, companyType and companyAddress, and onNext is called only after
     * they are stored.
     */
    @Override
    public void requestAccountCompanySucess() {
        if (companyFragmentListenr != null) {
            SharedPreferenceHandler.getInstance().setString("companyName", et_account_company_name.getText().toString());
            SharedPreferenceHandler.getInstance().setString("companyTaxNo", et_account_company_tax.getText().toString());
            SharedPreferenceHandler.getInstance().setString("companyTelNo", et_account_company_phone.getText().toString());
            SharedPreferenceHandler.getInstance().setString("companyType", options + "");
            SharedPreferenceHandler.getInstance().setString("companyAddress", et_account_company_address.getText().toString());
            companyFragmentListenr.onNext();
        }
    }
}
