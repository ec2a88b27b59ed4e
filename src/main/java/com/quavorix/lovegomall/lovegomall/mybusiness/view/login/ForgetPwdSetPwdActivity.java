/*
 * Final step of a password reset: it collects a new password and submits it together with the
 * phone, message code and random value received as intent extras. initView picks the title and
 * styles the contact text, initData copies the extras into fields, and initLisenners wires the
 * show-password box. The next button then calls ForgetPwdSetPwdPresenter.resetUserPassword, which
 * answers through the IForgetPwdSetPwdView callbacks. On success, the aletPassword flag chooses
 * between finishing with result 1002 and a second presenter call, toLoginOut, whose success
 * callback wipes the stored user values and starts MainActivity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexTabChange;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.ForgetPwdSetPwdPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * mPresenter, used below, is not declared here, so it comes from BaseActivity; this class builds
 * it in createPresenter.
 */
public class ForgetPwdSetPwdActivity extends BaseActivity<ForgetPwdSetPwdPresenter> implements IForgetPwdSetPwdView {

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;

    @BindView(R.id.tv_connect_service)
    TextView tvConnectService;

    /**
     * This is the full contact-service sentence, and initView colours the 联系客服 substring inside
     * it.
     */
    @BindString(R.string.forget_pwd_conntet_service)
    String str_conntet_service;

    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * This stays empty when the ResetPhone extra is absent, and resetUserPassword then sends that
     * empty value.
     */
    private String userPhone = "";

    /**
     * Filled from ResetMsgCode in initData and passed unchanged as the second argument to the
     * presenter.
     */
    private String userMsgCode = "";

    /**
     * Filled from ResetMsgRandom and passed as the third argument, ahead of the typed password.
     */
    private String userMsgCodeRandom = "";

    /**
     * This is true only when the aletPassword extra is present and true. It decides both the title
     * and which branch resetUserPasswordSuccess takes.
     */
    boolean isAletPassword = false;

    @Override
    protected ForgetPwdSetPwdPresenter createPresenter() {
        return new ForgetPwdSetPwdPresenter();
    }


    @Override
    protected void initView() {
        // A missing extra and a false one lead to the same title, so only a present true value
        // switches the screen into the set-password flow.
        if (getIntent().hasExtra("aletPassword")) {
            isAletPassword = getIntent().getBooleanExtra("aletPassword", false);
            if (isAletPassword) {
                setTitle("设置密码");
            } else {
                setTitle("找回密码");
            }
        } else {
            setTitle("找回密码");
        }
        // Only the 联系客服 part of the sentence gets color_56_56_56; the rest keeps the view's own
        // styling.
        tvConnectService.setText(TempUtils.getColorSpannableString(str_conntet_service, "联系客服", ContextCompat.getColor(this, R.color.color_56_56_56), true));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each extra is read only when present, so an absent one leaves its field at the empty
        // default instead of replacing it.
        if (getIntent().hasExtra("ResetPhone")) {
            userPhone = getIntent().getStringExtra("ResetPhone");
        }
        if (getIntent().hasExtra("ResetMsgCode")) {
            userMsgCode = getIntent().getStringExtra("ResetMsgCode");
        }
        if (getIntent().hasExtra("ResetMsgRandom")) {
            userMsgCodeRandom = getIntent().getStringExtra("ResetMsgRandom");
        }
    }


    @Override
    protected void initLisenners() {
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // VdsAgent is told about the toggle first. Then the checked state b is handed to
                // TempUtils.showOrHideEt to change how et_pwd shows its text.
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                TempUtils.showOrHideEt(b, et_pwd);
            }
        });
        // This pairs the single password field with btn_next through BtnEnableHelper; the helper
        // instance is not kept in a field.
        new BtnEnableHelper(new EditText[]{et_pwd}, btn_next);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_set_pwd;
    }


    @OnClick({R.id.btn_next, R.id.tv_connect_service})
    public void onViewClicked(View view) {
        // Both bound views route here. The view id picks the action, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_next:
                resetUserPassword();
                break;
            case R.id.tv_connect_service:
                ToastUtil.showMessage(getApplicationContext(), "协议");
                break;
        }
    }

    /**
     * 重置用户密码
     */
    public void resetUserPassword() {
        // The password is read at click time and sent with the three values captured in initData.
        // The outcome returns through resetUserPasswordSuccess or resetUserPasswordError.
        mPresenter.resetUserPassword(userPhone, userMsgCode, userMsgCodeRandom, et_pwd.getText().toString());
    }

    @Override
    public void resetUserPasswordSuccess() {
        // In the aletPassword flow the screen stays open here and waits for the toLoginOut round
        // trip.
        if (isAletPassword) {
            toLoginOut();
        } else {
            showConfirmToastMessage("密码修改成功");
            // Result code 1002 is set before finishing, so a caller that started this screen for a
            // result receives it.
            setResult(1002);
            finishSelfAct();
        }
    }

    /**
     * Posts a cart count of 0 and overwrites each listed SharedPreferenceHandler key with an empty
     * string, or false for isAgent. It then resets CommonConstant.isShowTip, starts MainActivity
     * with isJumpLogin true and posts IndexTabChange(3); this activity itself is not finished
     * here.
     */
    private void loginOut() {
        IndexShopCartNum indexShopCartNum = new IndexShopCartNum(0);
        EventBus.getDefault().post(indexShopCartNum);
        SharedPreferenceHandler.getInstance().setString("lovegoId", "");

        SharedPreferenceHandler.getInstance().setString("name", "");
        SharedPreferenceHandler.getInstance().setString("nickName", "");
        SharedPreferenceHandler.getInstance().setString("phone", "");
        SharedPreferenceHandler.getInstance().setString("sex", "");
        SharedPreferenceHandler.getInstance().setString("birthDate", "");
        SharedPreferenceHandler.getInstance().setString("userhead", "");
        SharedPreferenceHandler.getInstance().setString("weixinCode", "");
        SharedPreferenceHandler.getInstance().setString("role", "");
        SharedPreferenceHandler.getInstance().setString("email", "");
        SharedPreferenceHandler.getInstance().setString("authstate", "");
        SharedPreferenceHandler.getInstance().setString("token", "");
        SharedPreferenceHandler.getInstance().setString("sessionId", "");
        SharedPreferenceHandler.getInstance().setString("audit_status", "");
        SharedPreferenceHandler.getInstance().setString("type", "");
        SharedPreferenceHandler.getInstance().setString("agent_phone", "");
        SharedPreferenceHandler.getInstance().setString("note", "");
        SharedPreferenceHandler.getInstance().setString("idNum", "");
        SharedPreferenceHandler.getInstance().setString("applyName", "");
        SharedPreferenceHandler.getInstance().setString("defaultAdd", "");
        SharedPreferenceHandler.getInstance().setString("cartProNum", "");

        // isAgent is the only boolean key, so it is reset to false rather than to an empty string.
        SharedPreferenceHandler.getInstance().setBoolean("isAgent", false);
        SharedPreferenceHandler.getInstance().setString("distributor", "");
        SharedPreferenceHandler.getInstance().setString("quasiDistributor", "");
        SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");
        SharedPreferenceHandler.getInstance().setString("distributorContract", "");
        CommonConstant.isShowTip = false;

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isJumpLogin", true);
        startActivity(intent);
        EventBus.getDefault().post(new IndexTabChange(3));
    }

    @Override
    public void resetUserPasswordError(String msg, String code) {
        // A null or empty code, or any code other than 30069, falls to the toast. Only 30069 shows
        // a single-button dialog carrying msg.
        if (!TextUtils.isEmpty(code) && "30069".equals(code)) {
            showCommonSingleBtDialog("", msg, "我知道了", new CommonDialogInterface() {

                @Override
                public void doRightOperation() {
                    // The screen closes without setting a result, unlike the success path, which
                    // sets 1002.
                    finish();
                }

                @Override
                public void doLeftOperation() {

                }
            });
        } else {
            showNomalToastMessage(msg);
        }
    }


    public void toLoginOut() {
        // resetUserPasswordSuccess calls this when isAletPassword is set; the reply arrives in
        // toLoginOutSuccess.
        mPresenter.toLoginOut();
    }

    @Override
    public void toLoginOutSuccess(String msg) {
        // The msg argument is ignored, and every success reply runs the local clean-up in
        // loginOut.
        loginOut();
    }
}
