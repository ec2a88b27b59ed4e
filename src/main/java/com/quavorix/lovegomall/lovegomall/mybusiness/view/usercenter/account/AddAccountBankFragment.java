/*
 * Second page of the add-account flow. Tapping the bank row opens BankListActivity, and its result
 * fills mBankInfo and the bank label. Tapping save hands the et_account_get_cash text, the bank
 * id, the full name and the address to the presenter. The presenter answers through two callbacks:
 * failure shows a toast, and success returns the new card to the caller and closes the host
 * activity. While the user types, et_account_get_cash is split into groups of four characters by
 * spaces.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.account.AddAccountBankPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.BankListActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;

public class AddAccountBankFragment extends BaseFragment<AddAccountBankPresenter> implements IAddAccountBankView{

    @BindView(R.id.ll_account_select)
    LinearLayout ll_account_select;
    @BindView(R.id.tv_account_open_bank)
    TextView tv_account_open_bank;
    @BindView(R.id.et_account_get_cash)
    EditText et_account_get_cash;
    @BindView(R.id.et_account_bank_full_name)
    EditText et_account_bank_full_name;
    @BindView(R.id.et_account_company_address)
    EditText et_account_company_address;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Set only when BankListActivity returns a selection. While it is null, save sends bank id 0.
     */
    private BankInfo mBankInfo;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_account_bank;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Only the two edit texts, the bank label and the save button go to the helper; the
        // company address field is not passed.
        EditText[] editTexts = {et_account_get_cash,et_account_bank_full_name};
        TextView[] textViews = {tv_account_open_bank};
        new BtnEnableHelper(editTexts,textViews,btn_save);
        et_account_get_cash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returning early here also covers the callback that fires when the field is
                // cleared.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                String str = s.toString();
                // Appends a space once the text reaches 4, 9, 14 and so on characters. Example:
                // typing the fourth character gives "1234", and (4 + 1) % 5 is 0, so the text
                // becomes "1234 " with the cursor at the end. setText re-enters this callback with
                // length 5, where (5 + 1) % 5 is 1, so it does not loop.
                if (!TextUtils.isEmpty(str) && ((str.length() + 1) % 5) == 0) {
                    // count is the number of characters just inserted, so deleting back to a
                    // boundary length does not add the space again.
                    if (count > 0) { // 表示增加一个字符
                        str += " ";
                        et_account_get_cash.setText(str);
                        et_account_get_cash.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public AddAccountBankPresenter createPresenter() {
        return new AddAccountBankPresenter();
    }

    @OnClick()
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_account_select:
                // Request code 0. onActivityResult checks only the result code, not this request
                // code.
                startActivityForResult(new Intent(getActivity(), BankListActivity.class),0);
                break;
            case R.id.btn_save:
                addAccountInfo();
                break;
        }
    }

    private void addAccountInfo() {
        // Arguments go in this order: the et_account_get_cash text, the bank id, the full-name
        // text and the address text. No validation happens here.
        mPresenter.addAccountBank(et_account_get_cash.getText().toString(),mBankInfo == null ? 0L : mBankInfo.getId().longValue(),
                et_account_bank_full_name.getText().toString(),et_account_company_address.getText().toString());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the result code treated as a bank selection, with the bank in the "bankList"
        // serializable extra. A null bank name shows as an empty label.
        if (resultCode == 1001) {
            mBankInfo = (BankInfo) data.getSerializableExtra("bankList");
            if (mBankInfo != null)
                tv_account_open_bank.setText(mBankInfo.getBankName() == null ? "": mBankInfo.getBankName());
        }
    }

    @Override
    public void addAccountBankCardFailed(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    @Override
    public void addAccountBankCardSucess(BankCardModel model) {
        Intent intent = new Intent();
        intent.putExtra("bankCardItem",model);
        // Result code 11, with the new card under "bankCardItem", goes to whoever started the host
        // activity. The activity then finishes, which ends both pages.
        getActivity().setResult(11,intent);
        getActivity().finish();
    }

}
