/*
 * Account settings screen that shows the stored phone number and opens one of two screens
 * depending on which row is tapped. The user-info row opens ForgetPwdActivity with a password flag
 * and, when one is stored, the saved phone. The phone row opens EditPhoneDisplayActivity. There is
 * no presenter, and initView reads the bound TextView, so the views must be bound before it runs.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.ForgetPwdActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

public class AccountInfoSettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_phone)
    TextView tv_setting_phone;
    @BindView(R.id.rv_setting_edit_phone)
    RelativeLayout rv_setting_edit_phone;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because nothing on this screen calls one.
        return null;
    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected void initView() {
        setTitle("账号设置");
        // The phone comes from shared preferences under "phone" and is passed through
        // TempUtils.getproguardString with an empty second argument before display.
        tv_setting_phone.setText(TempUtils.getproguardString(SharedPreferenceHandler.getInstance().getString("phone"),""));
    }

    @OnClick({R.id.rv_setting_userinfo, R.id.rv_setting_edit_phone})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rv_setting_userinfo:
                Intent intent = new Intent(this,ForgetPwdActivity.class);
                String phone = SharedPreferenceHandler.getInstance().getString("phone");
                // Every launch from here carries "aletPassword" = true. "ResetPhone" is added only
                // when the stored phone is non-empty, so for a null or empty value the extra is
                // absent rather than blank.
                intent.putExtra("aletPassword",true);
                if(!TextUtils.isEmpty(phone)){
                    intent.putExtra("ResetPhone",phone);
                }
                startActivity(intent);
                break;
            case R.id.rv_setting_edit_phone:
                //进入绑定手机号码界面
                startActivity(new Intent(this,EditPhoneDisplayActivity.class));
                break;

        }
    }
}
