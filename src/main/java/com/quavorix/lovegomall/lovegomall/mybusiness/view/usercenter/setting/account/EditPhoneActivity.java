/*
 * Phone-change screen. The user enters a new number and requests a text or voice code. Number,
 * code and the random string from the latest code request are then submitted to
 * EditPhonePresenter. Each code request generates a fresh 16-character string in
 * phoneMsgRandomCode, and updatePhone sends whichever one was made last. Presenter results return
 * through the IEditPhoneView callbacks: a sent code starts a 60-second MyCountDownTimer, and a
 * successful update opens EditPhoneSucessActivity. initView creates the timer that initLisenners
 * uses, so initView must run first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.EditPhonePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyCountDownTimer;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

/**
 * <pre>
 *     desc   : 更换手机
 * </pre>
 */

public class EditPhoneActivity extends BaseActivity<EditPhonePresenter> implements IEditPhoneView {

    @BindView(R.id.et_new_phone)
    ClearEditView et_new_phone;

    @BindView(R.id.et_phone_code)
    EditText et_phone_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_register_next)
    Button btn_register_next;
    @BindView(R.id.lv_message_voice)
    LinearLayout lv_message_voice;
    @BindView(R.id.tv_message_voice)
    TextView tv_message_voice;
    //获取验证码时生成的16位随机串
    private String phoneMsgRandomCode = "";
    /**
     * Sent with every code request. The voice link sets it to 1, and the get-code button resets it
     * to 0 before asking.
     */
    private int codeCheckType = 0;//0:文本验证码 1:语音验证码

    //手机验证码点击获取后倒计时
    private MyCountDownTimer mMyCountDownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected EditPhonePresenter createPresenter() {
        return new EditPhonePresenter();
    }

    @Override
    protected void initLisenners() {
        // Both inputs and the next button go to BtnEnableHelper. The callback only recolours
        // tv_get_code, using one colour when the reported text is non-empty and another when it is
        // empty.
        EditText[] edits = {et_new_phone,et_phone_code};
        // 处理下一步按钮的点击状态
        new BtnEnableHelper(edits, btn_register_next, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String text) {
                if(!TextUtils.isEmpty(text)){
                    tv_get_code.setTextColor(ContextCompat.getColor(EditPhoneActivity.this,R.color.color_f2_64_64));
                }else{
                    tv_get_code.setTextColor(ContextCompat.getColor(EditPhoneActivity.this,R.color.color_85_85_85));
                }
            }
        });
        //语音验证码
        tv_message_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Voice requests are ignored while the countdown runs. This stops a second request
                // from replacing phoneMsgRandomCode during the wait.
                if(!mMyCountDownTimer.getRunning()){
                    codeCheckType = 1;//语音验证码
                    getPhoneCheckingCode();

                }
            }
        });
        mMyCountDownTimer.regisDelegate(new MyCountDownTimer.MyCountDownTimerDelegate() {
            @Override
            public void onTickFinish() {
                // Once a countdown finishes, the voice-code row is made visible. Voice is
                // therefore offered only after at least one countdown has completed.
                if(lv_message_voice.getVisibility() != View.VISIBLE){
                    lv_message_voice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The timer runs 60*1000 = 60000 ms in ticks of 1*1000 = 1000 ms, which gives 60 ticks,
        // and tv_get_code is handed to it.
        mMyCountDownTimer = new MyCountDownTimer(this,tv_get_code,60*1000,1*1000);

    }
    @OnClick({R.id.imgv_back,R.id.tv_get_code,R.id.btn_register_next})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.imgv_back://返回
                finish();
                break;
            case R.id.tv_get_code:
                codeCheckType = 0;//文本验证码
                //新手机号码与原本的进行核对
                if (SharedPreferenceHandler.getInstance().getString("phone").equals(et_new_phone.getText().toString())) {
                    showWarningToastMessage("输入的手机号与原本的相同");
                } else {
                    getPhoneCheckingCode();
                }

                break;
            case R.id.btn_register_next://下一步

               // Sends the current field values with the latest random string. If no code was
               // requested, the field's initial value is sent.
               updatePhone();

                break;
        }
    }

    private void updatePhone() {
        mPresenter.updatePhone(et_new_phone.getText().toString(),et_phone_code.getText().toString(),phoneMsgRandomCode);

    }

    private void getPhoneCheckingCode() {
        // A new string is generated per request and kept in a field, because updatePhone must
        // later send this same value.
        phoneMsgRandomCode = ConvertUtils.generateRandomStr(16);
        mPresenter.getPhoneCheckingCode(et_new_phone.getText().toString(),phoneMsgRandomCode,codeCheckType);
    }

    @Override
    public void getPhoneCheckingCodeSucess() {
        showConfirmToastMessage("短信验证码已发出");
        // The countdown starts only after the presenter reports success, so a failed request
        // leaves tv_get_code tappable right away.
        mMyCountDownTimer.start();
    }

    @Override
    public void getPhoneCheckingCodeFailed(String errorMsg) {
        showWarningToastMessage(errorMsg);
    }

    @Override
    public void updatePhoneSuccess() {
        Intent intent = new Intent(this,EditPhoneSucessActivity.class);
        // This activity is not finished here, so it stays on the back stack beneath the success
        // screen.
        startActivity(intent);
    }

    @Override
    public void updatePhoneFailed(String errorMsg) {
        showWarningToastMessage(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyCountDownTimer != null) {
            // The delegate registered in initLisenners is dropped first. onFinish is then called
            // directly, but only while the timer is still running.
            mMyCountDownTimer.unRegisDelegate();
            if (mMyCountDownTimer.getRunning()) {
                mMyCountDownTimer.onFinish();
            }
        }
    }

}
