/*
 * Runs the second registration step. It receives the phone from step one, asks the presenter to
 * send an SMS or voice code with a new random string, then checks the typed code together with
 * that string. On success it opens RegisterThirdActivity with the phone, code and random string.
 * Each successful send starts a 60-second countdown. When a countdown finishes the voice-code row
 * is shown, and a voice request is allowed only while no countdown runs. A 1002 result from step
 * three is passed back to step one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.RegisterSecondPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyCountDownTimer;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

/**
 * 第二步：用户注册输入短信验证码------
 */
public class RegisterSecondActivity extends BaseActivity<RegisterSecondPresenter> implements IRegisterSecondView {
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.tv_msg_get_code)
    TextView tvMsgGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindString(R.string.register_user_agreement)
    String str_agreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.lv_message_voice)
    LinearLayout lv_message_voice;
    @BindView(R.id.tv_message_voice)
    TextView tv_message_voice;
    /**
     * Created in initView, so it exists before initLisenners uses it.
     */
    private MyCountDownTimer mMyCountDownTimer;//发送短语验证码同步计时器
    /**
     * Stays empty when the starting intent has no "RegisPhone" extra.
     */
    private String regisPhone = "";
    /**
     * Regenerated on every code request. The check and step three use whatever value the most
     * recent request created.
     */
    private String randomCode = "";
    /**
     * Set just before each request by the clicked control.
     */
    private int codeCheckType = 0;//短信验证码获取方式 0短信 1语音

    @OnClick({R.id.tv_msg_get_code, R.id.btn_next, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg_get_code:
                // The get-code text always requests an SMS code; only tv_message_voice sets the
                // voice type.
                codeCheckType = 0;
                getPhoneCheckingCode();
                break;
            case R.id.btn_next:
                userPhoneCodeCheck();
                break;
            case R.id.tv_agreement:
                Intent webintent=new Intent(this, LGWebPageActivity.class);
                webintent.putExtra("WebUrl", BaseApplication.getInstance().getErpHttpExchangeConfig()+"static/contract.html?type=0&callback=callback");
                webintent.putExtra("WebTitle","用户服务协议");
                webintent.putExtra("WebShare",false);
                startActivity(webintent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_second;
    }

    @Override
    protected RegisterSecondPresenter createPresenter() {
        return new RegisterSecondPresenter();
    }

    @Override
    protected void initView() {
        setTitle("乐富购注册");
        tvAgreement.setText(TempUtils.getColorSpannableString(str_agreement,"《用户服务协议》", ContextCompat.getColor(this,R.color.color_f2_64_64), false));
        // Counts down 60 × 1000 = 60 000 ms in 1000 ms steps, so 60 ticks, on tvMsgGetCode.
        mMyCountDownTimer = new MyCountDownTimer(this, tvMsgGetCode, 60 * 1000, 1000);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra, regisPhone stays empty and the prompt text is left as the layout set
        // it.
        if(getIntent().hasExtra("RegisPhone")){
            regisPhone = getIntent().getStringExtra("RegisPhone");
            ((TextView)findViewById(R.id.tv_register_phone)).setText("请输入"+regisPhone+"收到的验证码");
        }
    }

    @Override
    protected void initLisenners() {
        //文本输入框变化回调监听
        new BtnEnableHelper(new EditText[]{etMsgCode}, btnNext);
        tvMsgGetCode.setTextColor(getResources().getColor(R.color.color_F2_64_64));
        tv_message_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //语音验证码点击
                if(!mMyCountDownTimer.getRunning()) {
                    codeCheckType = 1;
                    getPhoneCheckingCode();
                }
            }
        });
        // Reveals the voice-code row when a countdown ends. The visibility check skips the call
        // when it is already shown.
        mMyCountDownTimer.regisDelegate(new MyCountDownTimer.MyCountDownTimerDelegate() {
            @Override
            public void onTickFinish() {
                if(lv_message_voice.getVisibility()!=View.VISIBLE) {
                    lv_message_voice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    //获取手机短信验证码
    public void getPhoneCheckingCode() {
        // Creates a new 16-character random string for every request and passes it with the phone
        // and type.
        randomCode = ConvertUtils.generateRandomStr(16);
        mPresenter.getPhoneCheckingCode(regisPhone,randomCode,codeCheckType);
    }

    @Override
    public void getPhoneCheckingCodeSuccess() {
        showConfirmToastMessage("短信验证码已发出");
        // The countdown starts only after the presenter reports success, so a failed request
        // leaves it idle.
        mMyCountDownTimer.start();
    }

    @Override
    public void getPhoneCheckingCodeError(String errorMessage) {
        showNomalToastMessage(errorMessage);
    }

    //校验验证码
    public void userPhoneCodeCheck() {
        mPresenter.userPhoneCodeCheck(regisPhone, etMsgCode.getText().toString(),randomCode);
    }

    @Override
    public void phoneCodeCheckSuccess() {
        // Ends a running countdown by calling onFinish directly before leaving this step.
        if(mMyCountDownTimer!=null&&mMyCountDownTimer.getRunning()){
            mMyCountDownTimer.onFinish();
        }
        // Step three gets the phone, the typed code and the random string from the latest request.
        // Request code 1001 is matched below.
        Intent thisintent = new Intent(this, RegisterThirdActivity.class);
        thisintent.putExtra("RegisPhone", regisPhone);
        thisintent.putExtra("RegisMsgCode", etMsgCode.getText().toString());
        thisintent.putExtra("RegisMsgRandom",randomCode);
        startActivityForResult(thisintent,1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes 1002 to step one without data; step one builds its own result intent with the
        // phone.
        if(requestCode == 1001&&resultCode==1002){
            setResult(1002);
            finishSelfAct();
        }
    }

    @Override
    public void phoneCodeCheckError(String errorMessage) {
        showNomalToastMessage(errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delegate first, then forces a running countdown to finish.
        if(mMyCountDownTimer!=null){
            mMyCountDownTimer.unRegisDelegate();
            if(mMyCountDownTimer.getRunning()){
                mMyCountDownTimer.onFinish();
            }
        }
    }
}
