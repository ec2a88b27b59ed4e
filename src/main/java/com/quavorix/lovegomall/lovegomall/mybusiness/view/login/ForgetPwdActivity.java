/*
 * Runs the first step of password reset. The user enters a phone number, asks for a verification
 * code by SMS or voice, then submits the code for checking through ForgetPwdPresenter. Each code
 * request draws a fresh 16-character random string; it is stored in msgCodeRandom and sent again
 * with the check, so the check pairs with the latest request. A successful request starts a
 * countdown on the get-code text, and when the countdown ends the voice-code option appears. After
 * a successful check, the phone, code and random string go to ForgetPwdSetPwdActivity, and this
 * screen closes when that one returns result 1002.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.ForgetPwdPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyCountDownTimer;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements IForgetPwdView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.tv_msg_get_code)
    TextView tvMsgGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_connect_service)
    TextView tv_connect_service;
    @BindString(R.string.forget_pwd_conntet_service)
    String str_conntet_service;

    @BindView(R.id.imgv_delete)
    ImageView imgv_delete;

    @BindView(R.id.lv_message_voice)
    LinearLayout lv_message_voice;

    @BindView(R.id.tv_message_voice)
    TextView tv_message_voice;

    /**
     * Empty until the first code request; a check made before any request sends the empty string.
     */
    private String msgCodeRandom = "";
    private MyCountDownTimer mMyCountDownTimer;

    /**
     * Set by the click source just before getPhoneCheckingCode reads it: 0 from the get-code text,
     * 1 from the voice link.
     */
    private int codeCheckType = 0; // codetype 0:短信 1：语音

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected void initView() {
        // Only a true aletPassword extra gives the change-password title; an absent or false extra
        // gives the reset title.
        if (getIntent().hasExtra("aletPassword")) {
            boolean needRefresh = getIntent().getBooleanExtra("aletPassword", false);
            if (needRefresh)
                setTitle("修改登录密码");
            else setTitle("找回密码");
        } else setTitle("找回密码");

        tv_connect_service.setText(TempUtils.getColorSpannableString(str_conntet_service, "联系客服",
                ContextCompat.getColor(this, R.color.color_56_56_56), true));
        // The timer drives tvMsgGetCode, and its getRunning state is what blocks voice requests
        // during a countdown.
        mMyCountDownTimer = new MyCountDownTimer(this, tvMsgGetCode, 60000, 1000);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Prefills the phone field from the ResetPhone extra when one is given.
        if (getIntent().hasExtra("ResetPhone")) {
            String phone = getIntent().getStringExtra("ResetPhone");
            etPhone.setText(phone);
        }
    }

    @Override
    protected void initLisenners() {
//电话号和验证码都为空，不可点击
        EditText[] ets = {etPhone, etMsgCode};
        // BtnEnableHelper watches both fields for btnNext. Its callback string decides the delete
        // icon and the get-code colour: a blank string after trim hides the icon and uses
        // B2_B2_B2, and any other string shows it and uses F2_64_64.
        new BtnEnableHelper(ets, btnNext, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String editTextStr) {

                if (TextUtils.isEmpty(editTextStr.trim())) {
                    imgv_delete.setVisibility(View.GONE);
                    tvMsgGetCode.setTextColor(getResources().getColor(R.color.color_B2_B2_B2));
                } else {
                    imgv_delete.setVisibility(View.VISIBLE);
                    tvMsgGetCode.setTextColor(getResources().getColor(R.color.color_F2_64_64));
                }
            }
        });

        // The delete icon shows only while the phone field has focus and holds text; losing focus
        // always hides it.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View view, boolean b) {
                // Reports the event to the GrowingIO agent before the screen's own handling.
                VdsAgent.onFocusChange(this, view, b);
                if (!b) {
                    imgv_delete.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                    imgv_delete.setVisibility(View.VISIBLE);
                } else {
                    imgv_delete.setVisibility(View.GONE);
                }
            }
        });

        //清空输入框
        imgv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only the phone field is cleared; the code field keeps its text.
                etPhone.setText("");
            }
        });

        // Applies the same colour rule to text already present, such as a prefilled phone number.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            tvMsgGetCode.setTextColor(getResources().getColor(R.color.color_B2_B2_B2));
        } else {
            tvMsgGetCode.setTextColor(getResources().getColor(R.color.color_F2_64_64));
        }

        tv_message_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Voice requests are ignored while the countdown runs.
                if (!mMyCountDownTimer.getRunning()) {
                    codeCheckType = 1;
                    getPhoneCheckingCode();
                }
            }
        });

        mMyCountDownTimer.regisDelegate(new MyCountDownTimer.MyCountDownTimerDelegate() {
            @Override
            public void onTickFinish() {
                // Reveals the voice option when a countdown ends; nothing on this screen hides it
                // again.
                if (lv_message_voice.getVisibility() != View.VISIBLE) {
                    lv_message_voice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }


    @OnClick({R.id.tv_msg_get_code, R.id.btn_next, R.id.tv_connect_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg_get_code:
                // The get-code text always requests SMS mode, resetting any earlier voice choice.
                codeCheckType = 0;
                getPhoneCheckingCode();
                break;
            case R.id.btn_next:
                userPhoneCodeCheck();
                break;
            case R.id.tv_connect_service: {
                // Records the customer-service event with both GrowingIO and StateDataHandel, then
                // opens the Ntalker chat.
                JSONObject customServiceJson = GIOAppDataUtil.getCustomServiceJson("", "", "", "6");
                GrowingIO.getInstance().track("custom_service", customServiceJson);
                StateDataHandel.getInstance().track("custom_service",customServiceJson);
                Ntalker.getInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", null);

            }
        }
    }

    /**
     * 获取手机短信验证码
     */
    public void getPhoneCheckingCode() {
        // A new random string is made for every request, and userPhoneCodeCheck sends only the
        // latest one.
        msgCodeRandom = ConvertUtils.generateRandomStr(16);
        mPresenter.getPhoneCheckingCode(etPhone.getText().toString(), msgCodeRandom, codeCheckType);
    }

    @Override
    public void getPhoneCheckingCodeSuccess() {
        showConfirmToastMessage("短信验证码已发出");
        // The countdown starts only after the request succeeds; on error only a toast is shown.
        mMyCountDownTimer.start();
    }

    @Override
    public void getPhoneCheckingCodeError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    /**
     * 验证手机验证码
     */
    public void userPhoneCodeCheck() {
        mPresenter.userPhoneCodeCheck(etPhone.getText().toString(), etMsgCode.getText().toString(), msgCodeRandom);
    }

    @Override
    public void phoneCodeCheckSuccess() {
        // Ends a running countdown before moving to the next screen.
        if (mMyCountDownTimer != null && mMyCountDownTimer.getRunning()) {
            mMyCountDownTimer.onFinish();
        }
        // The next screen receives the phone, code and random string together; request code 1001
        // matches the check in onActivityResult.
        Intent intent = new Intent(this, ForgetPwdSetPwdActivity.class);
        intent.putExtra("ResetPhone", etPhone.getText().toString());
        intent.putExtra("ResetMsgCode", etMsgCode.getText().toString());
        intent.putExtra("ResetMsgRandom", msgCodeRandom);
        intent.putExtra("aletPassword", true);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1002 for request 1001 closes this screen; any other return keeps it open.
        if (requestCode == 1001 && resultCode == 1002) {
            finishSelfAct();
        }
    }

    @Override
    public void phoneCodeCheckError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the code on every resume, including the return from the set-password screen, so a
        // code must be entered again.
        etMsgCode.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delegate and ends a running countdown, so the timer holds no callback into
        // this destroyed activity.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.unRegisDelegate();
            if (mMyCountDownTimer.getRunning())
                mMyCountDownTimer.onFinish();
        }
    }
}
