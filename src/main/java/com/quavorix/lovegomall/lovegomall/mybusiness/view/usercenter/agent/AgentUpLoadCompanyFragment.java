/*
 * Collects an agent applicant's company type, name, tax number, address and phone, plus a
 * business-licence photo, or shows a prefilled Distributor read-only. initView reads the
 * arguments, builds the type picker and fills the fields. In editable mode only, initListener
 * wires BtnEnableHelper to the field array and the picture array. The next button either sends the
 * five texts to the presenter for validation or, when read-only, goes straight to the host's
 * onCompanyNext. checkCompanySuccess writes the chosen values to SharedPreferenceHandler under
 * fixed keys before telling the host to advance, and a picked photo goes to the presenter's
 * processPic.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentUpLoadCompanyPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.Arrays;

/**
 * 代理商申请公司信息绑定详情
 */

public class AgentUpLoadCompanyFragment extends BaseFragment<AgentUpLoadCompanyPresenter> implements IAgentCompanyView {

    @BindView(R.id.et_company_type)
    ClearEditView etCompanyType;
    @BindView(R.id.et_company_name)
    ClearEditView etCompanyName;
    @BindView(R.id.et_company_tax)
    ClearEditView etCompanyTax;
    @BindView(R.id.et_company_address)
    ClearEditView et_company_address;
    @BindView(R.id.et_company_mobile)
    ClearEditView et_company_mobile;
    @BindView(R.id.imgv_agent_business_licene)
    RoundImageView imgvAgentBusinessLicene;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * One-based company type code, saved as "companyType"; both the picker and a prefilled
     * Distributor overwrite it.
     */
    int options = 1;
    /**
     * Built once in initView; clicking the type field only shows it.
     */
    OptionsPickerView companyPopWindow;
    String[] companyTypeArray;
    /**
     * Path of the licence photo, replaced by the picker result and again by processSucess.
     */
    private String licenePic = "";
    /**
     * Handed to BtnEnableHelper as the picture list it checks along with the text fields;
     * onActivityResult builds a new array around the new path instead of editing this one.
     */
    private String[] picArrays = {licenePic};
    /**
     * Read from the "isCanEditable" argument; false turns the screen into a read-only review where
     * the next button only advances.
     */
    private boolean isCanEditable = true;
    private Distributor distributor;
    /**
     * Stays null in read-only mode, as does btnEnableHelper, because initListener creates both
     * only when editable.
     */
    EditText[] et_arr;
    BtnEnableHelper btnEnableHelper;
    /**
     * Set by the host through setAgentUpLoadCompanyInterface; while it is null, the next button in
     * read-only mode and a passed check both do nothing.
     */
    AgentUpLoadCompanyInterface agentUpLoadCompanyInterface;

    //选择公司类型的弹窗
    private final OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // The stored code is one-based, so picking the first entry (index 0) saves "1"; it
            // starts at 1, or at the prefilled type's code, until the user picks.
            options = options1 + 1;
            // The bounds check keeps an out-of-range index from throwing; a blank entry leaves the
            // shown text unchanged, although options has already been updated.
            if (options1 >= 0 && options1 < companyTypeArray.length) {
                if (!TextUtils.isEmpty(companyTypeArray[options1])) {
                    etCompanyType.setText(companyTypeArray[options1]);
                }
            }
        }
    };

    /**
     * 输入控件点击事件
     */
    @OnClick({R.id.et_company_type, R.id.imgv_agent_business_licene, R.id.btn_next})
    public void onViewClick(View view) {
        // Dispatches the three click targets that the view binding routes here.
        switch (view.getId()) {
            case R.id.btn_next:
                // Editable screens validate first, while read-only screens skip validation and
                // write nothing to SharedPreferences.
                if (isCanEditable) {
                    checkCompanyInfo();
                } else {
                    if (agentUpLoadCompanyInterface != null) {
                        agentUpLoadCompanyInterface.onCompanyNext();
                    }
                }
                break;
            case R.id.et_company_type:
                // Hides the keyboard of whichever view has focus so it does not cover the picker;
                // with no focused view there is nothing to hide.
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                companyPopWindow.show();
                break;
            case R.id.imgv_agent_business_licene:
                // In read-only mode the licence image is display-only.
                if (isCanEditable) {
                    capturePicture();
                }
                break;
        }
    }

    /**
     * 选择照片
     */
    private void capturePicture() {
        // Request code 4 is the one onActivityResult checks before processing the licence photo.
        SelectPhotoActivity.launchForResult(getActivity(), 4, true, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result refreshes the button state, but only request code 4 starts processing the
        // photo.
        if (resultCode == Activity.RESULT_OK) {
            licenePic = data.getStringExtra("data");
            picArrays = new String[]{licenePic};
            btnEnableHelper.refreshBtStatus(et_arr, picArrays, btnNext);
            if (requestCode == 4) {//照片返回业务执行的操作
                upLoadBusinessLicenePic();
            }
        }
    }

    /**
     * 上传营业执照
     */
    private void upLoadBusinessLicenePic() {
        // Hands the picked path to the presenter; processSucess is the view callback that shows a
        // processed local path.
        mPresenter.processPic(licenePic);
    }

    //信息的基本验证
    private void checkCompanyInfo() {
        // Passes the raw texts of all five fields in the order type, name, tax, address, phone.
        mPresenter.checkBasicInfo(etCompanyType.getText().toString(), etCompanyName.getText().toString(), etCompanyTax.getText().toString()
                , et_company_address.getText().toString(), et_company_mobile.getText().toString());
    }

    @Override
    public AgentUpLoadCompanyPresenter createPresenter() {
        return new AgentUpLoadCompanyPresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_agent_upload_company;
    }

    @Override
    protected void initView(View rootView) {
        // Loaded before the picker and the prefill, because both index into it.
        companyTypeArray = getResources().getStringArray(R.array.company_type_array);
        companyPopWindow = new OptionsPickerView.Builder(getContext(), onOptionsSelectListener)
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_FF_4B_60))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.color_FF_4B_60))
                .build();
        // Single-level picker: with the second and third lists null, only options1 matters in the
        // listener.
        companyPopWindow.setPicker(Arrays.asList(companyTypeArray), null, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments keep the defaults, which are editable with no prefill.
            isCanEditable = bundle.getBoolean("isCanEditable", true);
            distributor = (Distributor) bundle.getSerializable("distributorContent");
        }
        if (!isCanEditable) {
            // Only type, name and tax are locked; address and phone stay editable, and the next
            // button is enabled without any check.
            etCompanyType.setEnabled(false);
            etCompanyName.setEnabled(false);
            etCompanyTax.setEnabled(false);
            etCompanyName.setFocusable(false);
            etCompanyTax.setFocusable(false);
            btnNext.setEnabled(true);
        }
        if (distributor != null) {
            etCompanyName.setText(distributor.getCompany_name());
            etCompanyTax.setText(distributor.getCompany_tax_num());
            String companyType = distributor.getCompany_type();
            if (!TextUtils.isEmpty(companyType)) {
                // The stored code is used as is, so a code of "2" sets options to 2 and shows the
                // element at index 2; a non-numeric code throws NumberFormatException.
                int index = Integer.parseInt(companyType);
                options = index;
                // An index at or past the array length still sets options but leaves the type
                // field empty.
                if (index < companyTypeArray.length) {
                    etCompanyType.setText(companyTypeArray[index]);
                }
            }
            // The licence image comes from the Distributor's getCertificateFront value.
            ImageManager.loadImg(distributor.getCertificateFront(), imgvAgentBusinessLicene);
        }
    }

    @Override
    protected void initListener() {
        if (isCanEditable) {
            // Builds the watched field list and the helper only in editable mode.
            et_arr = new EditText[]{etCompanyType, etCompanyName, etCompanyTax, et_company_address, et_company_mobile};
            btnEnableHelper = new BtnEnableHelper(et_arr, picArrays, btnNext);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 基本验证通过后把信息传递给下一个
     */
    @Override
    public void checkCompanySuccess() {
        // Nothing is saved without a host listener; for example, picking the third picker entry
        // saves companyType as "3".
        if (agentUpLoadCompanyInterface != null) {
            SharedPreferenceHandler.getInstance().setString("companyType", String.valueOf(options));
            SharedPreferenceHandler.getInstance().setString("companyName", etCompanyName.getText().toString());
            SharedPreferenceHandler.getInstance().setString("companyTax", etCompanyTax.getText().toString());
            SharedPreferenceHandler.getInstance().setString("agent_phone", et_company_mobile.getText().toString());
            SharedPreferenceHandler.getInstance().setString("address", et_company_address.getText().toString());
            agentUpLoadCompanyInterface.onCompanyNext();
        }
    }

    /**
     * Called by the host to receive the step-complete callback.
     */
    public void setAgentUpLoadCompanyInterface(AgentUpLoadCompanyInterface agentUpLoadCompanyInterface) {
        this.agentUpLoadCompanyInterface = agentUpLoadCompanyInterface;
    }

    @Override
    public void processSucess(String localPath) {
        // Takes the processed local path as the licence picture and displays it.
        licenePic = localPath;
        ImageManager.loadImg(licenePic, imgvAgentBusinessLicene);
    }

    /**
     * Implemented by the host to move on from this step.
     */
    interface AgentUpLoadCompanyInterface {
        void onCompanyNext();
    }
}
