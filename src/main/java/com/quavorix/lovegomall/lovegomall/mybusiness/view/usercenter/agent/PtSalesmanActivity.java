/*
 * Screen where a user applies as a part-time salesman or, when the launching intent sets the
 * applyAccountExecutive extra to true, as an account executive. initView reads that flag and picks
 * the title and the agreement text. initData asks PtSalesmanPresenter for the user's identity
 * verification, and querySelfAuthStatusSuccess fills in the ID photos, the name, the ID number and
 * the phone number cached in shared preferences. The next button sends one of two apply requests
 * through the presenter, chosen by the flag. The agreement link opens a contract page whose type
 * also follows the flag, and presenter results come back through the IPtSalesmanView callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.PtSalesmanPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

/**
 * 申请兼职业务员或业务经理
 */
public class PtSalesmanActivity extends BaseActivity<PtSalesmanPresenter> implements IPtSalesmanView {
    @BindView(R.id.imgv_agent_id_front)
    RoundImageView imgvAgentIdFront;
    @BindView(R.id.imgv_agent_id_back)
    RoundImageView imgvAgentIdBack;
    @BindView(R.id.et_mobile)
    EditText et_mobile;//手机号
    @BindView(R.id.et_name)
    EditText etName;//身份证姓名
    @BindView(R.id.et_id)
    EditText etId;//身份证号
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_jump)
    TextView tv_jump;//协议

    /**
     * Holds the last non-null verification result from the presenter and stays null until
     * querySelfAuthStatusSuccess receives one.
     */
    UserIdAuthBean mUserIdAuthBean;
    /**
     * Read once in initView and false unless the launching intent carries the extra as true; it
     * sets the title, the agreement text, the contract type and which apply request btn_next
     * sends.
     */
    boolean applyAccountExecutive;//是否申请业务经理

    @OnClick({R.id.btn_next,R.id.tv_jump})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btn_next:
                // Checks the same flag initView used, so the request sent matches the form the
                // user was shown.
                if(applyAccountExecutive) {
                    applyAccountExecutive();
                }else{
                    applyPtSalesman();
                }
                break;
            case R.id.tv_jump:
                Intent intent = new Intent(this, LGWebPageActivity.class);
                if(applyAccountExecutive) {
                    // The contract URL is the ERP base address from BaseApplication plus a fixed
                    // path. Executive mode uses type=8 and part-time mode uses type=7, so
                    // part-time mode opens base + static/contract.html?type=7&callback=callback.
                    intent.putExtra("WebUrl", BaseApplication.getInstance().getErpHttpExchangeConfig() + "static/contract.html?type=8&callback=callback");
                    intent.putExtra("WebTitle",  "业务经理合同");
                }else{
                    intent.putExtra("WebUrl", BaseApplication.getInstance().getErpHttpExchangeConfig() + "static/contract.html?type=7&callback=callback");
                    intent.putExtra("WebTitle",  "兼职业务员合同");
                }
                intent.putExtra("IsHideTop", true);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pt_salesman;
    }

    @Override
    protected PtSalesmanPresenter createPresenter() {
        return new PtSalesmanPresenter();
    }

    @Override
    protected void initView() {
        // Without the extra the field keeps its default false, which gives the part-time salesman
        // form.
        if(getIntent().hasExtra("applyAccountExecutive")) {
            applyAccountExecutive = getIntent().getBooleanExtra("applyAccountExecutive", false);
        }
        if(applyAccountExecutive) {
            setTitle(getString(R.string.apply_account_executive));
            tv_jump.setText(getResources().getString(R.string.account_executive_xieyi));
        }else{
            setTitle(getString(R.string.apply_pt_salesman));
            tv_jump.setText(getResources().getString(R.string.pt_salesman_xieyi));
        }
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only starts the request; later the form is filled in querySelfAuthStatusSuccess, or
        // querySelfAuthStatusError shows an error toast.
        querySelfAuthStatus();
    }

    public void querySelfAuthStatus() {
        mPresenter.querySelfAuthStatus();
    }

    @Override
    public void querySelfAuthStatusSuccess(UserIdAuthBean mUserIdAuthBean) {
        // A null result leaves the form empty and leaves the cached bean unchanged.
        if (mUserIdAuthBean != null) {
            this.mUserIdAuthBean = mUserIdAuthBean;
            ImageManager.loadImg(mUserIdAuthBean.getIdCardFront(), imgvAgentIdFront);
            ImageManager.loadImg(mUserIdAuthBean.getIdCardBack(), imgvAgentIdBack);
            // The phone number comes from the value cached under "phone" in shared preferences,
            // not from the verification result.
            et_mobile.setText(SharedPreferenceHandler.getInstance().getString("phone"));
            etName.setText(mUserIdAuthBean.getUserName());
            etId.setText(mUserIdAuthBean.getIdcardNum());
        }
    }

    @Override
    public void querySelfAuthStatusError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    public void applyPtSalesman() {
        mPresenter.applyPtSalesman();
    }

    @Override
    public void applyPtSalesmanSuccess(Distributor distributor) {
        showConfirmToastMessage("提交成功");
        // The Distributor returned by the presenter is stored as Gson JSON under "distributor"
        // before the screen closes.
        SharedPreferenceHandler.getInstance().setString("distributor", new Gson().toJson(distributor));
        finish();
    }

    @Override
    public void applyPtSalesmanFailed(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    /**
     * Shares its name with the flag field and is called only from btn_next when that flag is true.
     */
    public void applyAccountExecutive() {
        mPresenter.applyAccountExecutive();
    }
}
