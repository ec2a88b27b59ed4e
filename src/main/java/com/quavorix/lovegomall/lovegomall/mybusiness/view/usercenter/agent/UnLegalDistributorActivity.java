/*
 * Screen where a user applies as a quasi-distributor. initData asks UnLegalDistributorPresenter
 * for the user's identity verification, and querySelfAuthStatusSuccess fills in the ID photos, the
 * name, the ID number and the cached phone number. The next button sends the apply request. On
 * success the activity builds a Distributor record from the cached verification data, stores it as
 * JSON, opens AgentStatusActivity with it and closes. The agreement link opens the contract page
 * with type=4.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.UnLegalDistributorPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

/**
 * 申请准渠道商
 */
public class UnLegalDistributorActivity extends BaseActivity<UnLegalDistributorPresenter> implements IUnLegalDistributorView {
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

    /**
     * Cached verification result. applyDistributorSuccess reads it, so it must be set before that
     * callback runs for the record to carry a name and an ID number.
     */
    UserIdAuthBean mUserIdAuthBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlegal_distributor;
    }

    @Override
    protected UnLegalDistributorPresenter createPresenter() {
        return new UnLegalDistributorPresenter();
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.agent_top_title_inform));
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        querySelfAuthStatus();
    }

    public void querySelfAuthStatus() {
        mPresenter.querySelfAuthStatus();
    }

    @Override
    public void querySelfAuthStatusSuccess(UserIdAuthBean mUserIdAuthBean) {
        // A null result leaves both the form and mUserIdAuthBean untouched.
        if (mUserIdAuthBean != null) {
            this.mUserIdAuthBean = mUserIdAuthBean;
            ImageManager.loadImg(mUserIdAuthBean.getIdCardFront(), imgvAgentIdFront);
            ImageManager.loadImg(mUserIdAuthBean.getIdCardBack(), imgvAgentIdBack);
            // The phone number comes from shared preferences under "phone", not from the
            // verification result.
            et_mobile.setText(SharedPreferenceHandler.getInstance().getString("phone"));
            etName.setText(mUserIdAuthBean.getUserName());
            etId.setText(mUserIdAuthBean.getIdcardNum());
        }
    }

    @Override
    public void querySelfAuthStatusError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    public void applyDistributor() {
        mPresenter.applyDistributor();
    }

    /**
     * This callback receives no data from the presenter, so the record shown on the next screen is
     * assembled locally.
     */
    @Override
    public void applyDistributorSuccess() {
        Distributor distributor = new Distributor();
        // Records built here always have type "1" and audit status 1.
        distributor.setType("1");
        // If the verification query failed or returned null, the name and the ID number fall back
        // to empty strings.
        distributor.setApplierName(mUserIdAuthBean == null ? "" : mUserIdAuthBean.getUserName());
        distributor.setIdcard_no(mUserIdAuthBean == null ? "" : mUserIdAuthBean.getIdcardNum());
        distributor.setPhoneNum(SharedPreferenceHandler.getInstance().getString("phone"));
        distributor.setAudit_status(1);

        // Stored under "quasiDistributor", which is a different key from the "distributor" key the
        // part-time salesman screen writes.
        SharedPreferenceHandler.getInstance().setString("quasiDistributor", new Gson().toJson(distributor));
        Intent intent = new Intent(this, AgentStatusActivity.class);
        // The record travels in the intent under "distributor_status". The activity then finishes,
        // so going back skips this form.
        intent.putExtra("distributor_status", distributor);
        startActivity(intent);
        finish();
    }


    @Override
    public void applyDistributorFailed(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    @OnClick({R.id.btn_next,R.id.tv_jump})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btn_next:
                applyDistributor();
                break;
            case R.id.tv_jump:
                Intent intent = new Intent(this, LGWebPageActivity.class);
                // Uses the ERP base address from BaseApplication plus the contract path with
                // type=4.
                intent.putExtra("WebUrl", BaseApplication.getInstance().getErpHttpExchangeConfig() + "static/contract.html?type=4&callback=callback");
                intent.putExtra("WebTitle",  "准渠道商协议");
                intent.putExtra("IsHideTop", true);
                startActivity(intent);
                break;
        }
    }
}
