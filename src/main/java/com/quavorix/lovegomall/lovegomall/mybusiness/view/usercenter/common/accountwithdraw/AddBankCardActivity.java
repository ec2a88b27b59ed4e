/*
 * Lets the user enter a payee name, card number and bank branch, pick a bank from a list, attach
 * an ID card photo, and submit all of it to AddBankCardPresenter. The bank choice and the photo
 * come back through onActivityResult. The bank list returns result code 1001 with the chosen
 * BankInfo, and the photo picker returns RESULT_OK with a local path that is handed to the
 * presenter for upload. The presenter answers through the IAddBankCardView callbacks: a finished
 * upload refreshes the save button's enabled state, and a saved card is returned to the caller
 * with result code 11.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.AddBankCardPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter> implements IAddBankCardView {

    @BindView(R.id.imgv_id_card)
    RoundImageView imgv_id_card;

    @BindView(R.id.rl_add_bank)
    RelativeLayout rl_add_bank;

    @BindView(R.id.tv_select_bank_list)
    TextView tv_select_bank_list;

    @BindView(R.id.et_collections_people)
    EditText et_collections_people;

    @BindView(R.id.et_collections_user)
    EditText et_collections_user;

    @BindView(R.id.et_collections_bank_full_name)
    EditText et_collections_bank_full_name;


    @BindView(R.id.btn_save)
    Button btn_save;


    private String cardUrl = "";

    /**
     * Image slot that BtnEnableHelper checks alongside the three text fields. It starts as one
     * empty entry and is replaced by a new array holding the uploaded URL in uploadImageSuccess.
     */
    private String[] picArrays = {cardUrl};

    BtnEnableHelper btnEnableHelper;

    EditText[] et_arr;

    /**
     * Bank picked on the bank list screen. It stays null until one is returned, and in that case
     * addBankCard submits bank id 0.
     */
    BankInfo mBankInfo;

    /**
     * Holds the local path from the photo picker first, then is overwritten with the uploaded
     * image URL once the upload succeeds; addBankCard submits whichever value it holds.
     */
    String pic_path;

    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.add_bank_card));
        et_collections_people.requestFocus();

    }

    @Override
    protected void initLisenners() {
        et_arr = new EditText[]{et_collections_people,et_collections_user,et_collections_bank_full_name};
        // Built here because it needs the bound views; uploadImageSuccess refreshes it again with
        // the new picture array.
        btnEnableHelper = new BtnEnableHelper(et_arr,picArrays,btn_save);
        et_collections_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)) return;
                String str = s.toString();
                // insert a space after every group of four digits while typing
                if (!TextUtils.isEmpty(str) && (str.length() + 1) % 5 == 0 && count > 0) {
                    str = str + " ";
                    et_collections_user.setText(str);
                    et_collections_user.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(value = {R.id.rl_add_bank,R.id.imgv_id_card,R.id.btn_save})
    protected void OnViewClick(View view) {
        switch (view.getId()){
            case R.id.rl_add_bank:
                Intent intent = new Intent(this,BankListActivity.class);
                // Request code 0. The bank list answers with result code 1001, which
                // onActivityResult handles without checking the request code.
                startActivityForResult(intent,0);
                break;
            case R.id.imgv_id_card:
                // Request code 1 is the one onActivityResult matches to start the upload of the
                // picked photo.
                SelectPhotoActivity.launchForResult(this,1,true,0);
                break;
            case R.id.btn_save:
                addBankCard();
                break;
        }
    }

    private void addBankCard() {
        // The card number is sent without the inserted spaces, so "1234 5678" goes out as
        // "12345678".
        mPresenter.addBankCard(et_collections_people.getEditableText().toString(),
                removeAllSpace(et_collections_user.getEditableText().toString()),
                mBankInfo == null ? 0L : mBankInfo.getId().longValue(),
                et_collections_bank_full_name.getEditableText().toString(),
                pic_path);
    }

    public String removeAllSpace(String value){
        if(TextUtils.isEmpty(value)) return "";
        value = value.replace(" ","");
        return value;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK stores the returned path for any request code, but only request code 1 starts
        // the upload.
        if (Activity.RESULT_OK == resultCode){
            String path = data.getStringExtra("data");
            pic_path = path;
            switch (requestCode){
                case 1:
                    mPresenter.processPic(pic_path);
                    break;
            }
        }else if(1001 == resultCode){
            BankInfo bankInfo = (BankInfo) data.getSerializableExtra("bankList");
            if(bankInfo != null){
                mBankInfo = bankInfo;
                // The label's color and text change only for a bank with a non-empty name, but
                // mBankInfo is stored either way.
                if(!TextUtils.isEmpty(bankInfo.getBankName())){
                    tv_select_bank_list.setTextColor(getResources().getColor(R.color.color_34_34_34));
                    tv_select_bank_list.setText(bankInfo.getBankName() == null ? "" : bankInfo.getBankName());
                }
            }
        }
    }

    @Override
    public void addBankCardFailed(String msg) {
        showNomalToastMessage(msg);
    }

    @Override
    public void addBankCardSucess(BankCardModel bankCardModel) {
        Intent intent = new Intent();
        intent.putExtra("bankCardItem",bankCardModel);
        // The caller receives result code 11 with the saved card under "bankCardItem".
        setResult(11,intent);
        finish();
    }

    @Override
    public void uploadImageSuccess(String imag_url) {
        picArrays = new String[]{imag_url};
        // Re-evaluates the save button now that the image slot holds a URL instead of an empty
        // entry.
        btnEnableHelper.refreshBtStatus(et_arr,picArrays,btn_save);
        ImageManager.loadImg(imag_url,imgv_id_card);
        pic_path = imag_url;
    }

    @Override
    public void uploadImageError(String message) {
        showNomalToastMessage(message);
    }
}
