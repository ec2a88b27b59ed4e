/*
 * Account overview screen backed by AccountSettingPresenter. Each time it resumes, it asks the
 * presenter for user info with an empty parameter map. The avatar, name, phone and
 * verification-status views are held as bound fields. Six clickable views route to onViewClicked,
 * but only the shopping-address row acts, opening ManageAddressActivity. Every other id falls to
 * the default branch and does nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.AccountSettingPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.ManageAddressActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;

import java.util.HashMap;

/**
 * 账户设置
 */

public class AccountSettingActivity extends BaseActivity<AccountSettingPresenter> implements IAccountSettingView {
    @BindView(R.id.sdv_user_icon)
    ImageView sdvUserIcon;
    @BindView(R.id.img_user_info_more)
    ImageView imgUserInfoMore;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_real_name_authentication_status)
    TextView tvRealNameAuthenticationStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected AccountSettingPresenter createPresenter() {
        return new AccountSettingPresenter();
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initView() {
        setTitle("账户设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request sits in onResume and not in initData, it repeats on every return to
        // this screen, for example after leaving address management.
        mPresenter.getUserInfo(new HashMap<String, String>());
    }

    @OnClick({R.id.rl_user_info,
            R.id.rl_shopping_address,
            R.id.rl_realName_authentication,
            R.id.rl_account_safe,
            R.id.rl_common_settings,
            R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only this id has a case. The user-info, real-name, account-safety, common-settings
            // and logout ids all reach default and do nothing.
            case R.id.rl_shopping_address:
                //进入收货地址管理界面
                startActivity(new Intent(this, ManageAddressActivity.class));

                break;
            default:
                break;

        }
    }
}
