/*
 * Checks that the user still controls the stored phone before the number is changed. initView
 * reads the stored phone, shows its last four characters and builds the countdown on the get-code
 * text. Tapping get-code or the voice link creates a new random string, and the presenter requests
 * a code for phoneNum using that string and codeCheckType. The next button then sends the typed
 * code with the same string, and a passed check opens EditPhoneActivity. initLisenners uses
 * mMyCountDownTimer, so it needs initView to have run first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.EditPhoneConfirmPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyCountDownTimer;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

public class EditPhoneConfirmActivity extends BaseActivity<EditPhoneConfirmPresenter> implements IEditPhoneConfirmView {
  @BindView(R.id.tv_phone_last_four)
  TextView tv_phone_last_four;
  @BindView(R.id.btn_register_next)
  Button btn_register_next;
  @BindView(R.id.et_phone_code)
  EditText et_phone_code;
  @BindView(R.id.tv_get_code)
  TextView tv_get_code;
  @BindView(R.id.ll_edit_phone_confirm)
  LinearLayout ll_edit_phone_confirm;
  @BindView(R.id.lv_message_voice)
  LinearLayout lv_message_voice;
  @BindView(R.id.tv_message_voice)
  TextView tv_message_voice;

  /**
   * Created in initView with tv_get_code. Its running state gates the voice link, and it is ended
   * when the check passes or the activity is destroyed.
   */
  private MyCountDownTimer mMyCountDownTimer;//倒计时
  //手机号码
  private String phoneNum;
  //手机验证码需要的随机生成字符串
  private String phoneMsgRandomCode = "";
  //发送验证码的类型：0，普通短信验证码(默认)；1，语音验证码
  private int codeCheckType = 0;

  /**
   * editTexts and editStr are the inputs handed to btnEnableHelper. getPhoneCheckingCode replaces
   * editStr, so it holds the latest random string.
   */
  EditText[] editTexts;
  String[] editStr;

  BtnEnableHelper btnEnableHelper;

  @Override
  protected EditPhoneConfirmPresenter createPresenter() {
    return new EditPhoneConfirmPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_phone_confirm;
  }

  @Override
  protected void initView() {
    phoneNum = SharedPreferenceHandler.getInstance().getString("phone");
    int phoneLength = phoneNum.length();
    // Takes the last four characters; for example, 10012345678 gives 5678. The stored phone must
    // have at least four characters, or substring throws.
    String phoneLastFour = phoneNum.substring(phoneLength - 4, phoneLength);
    tv_phone_last_four.setText("尾号" + phoneLastFour);
    // The total is 60 * 1000 = 60000 and the step is 1000, which gives 60 steps.
    mMyCountDownTimer = new MyCountDownTimer(this, tv_get_code, 60 * 1000, 1000);
    tv_get_code.setTextColor(ContextCompat.getColor(this, R.color.color_f2_64_64));
  }

  /**
   * 获取验证码(手机短信/语音)
   */
  private void getPhoneCheckingCode()
  {
    //生成随机字符串
    phoneMsgRandomCode = ConvertUtils.generateRandomStr(16);
    //根据获取短信验证码的手机号来获取验证码
    mPresenter.getPhoneCheckingCode(phoneNum, phoneMsgRandomCode, codeCheckType);
    // Builds a new array with the new random string, because the array made in initLisenners still
    // holds the old one.
    editStr = new String[] {phoneMsgRandomCode};
    //验证按钮是否可用
    btnEnableHelper.refreshBtStatus(editTexts, editStr, btn_register_next);
  }

  @Override
  protected void initLisenners() {
    editTexts = new EditText[] {et_phone_code};
    editStr = new String[] {phoneMsgRandomCode};
    btnEnableHelper = new BtnEnableHelper(editTexts, editStr, btn_register_next);
    //获取语音验证码
    tv_message_voice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A voice code can be requested only while no countdown runs; taps during the countdown
        // are ignored. codeCheckType stays 1 until the get-code text sets it back to 0.
        if (!mMyCountDownTimer.getRunning()) {
          codeCheckType = 1;
          getPhoneCheckingCode();
        }
      }
    });
    mMyCountDownTimer.regisDelegate(new MyCountDownTimer.MyCountDownTimerDelegate() {
      @Override
      public void onTickFinish() {
        // The voice-code row is shown when the timer's finish callback runs. The visibility check
        // makes repeat calls change nothing.
        if (lv_message_voice.getVisibility() != View.VISIBLE) {
          lv_message_voice.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @OnClick({R.id.imgv_back,  R.id.btn_register_next, R.id.tv_get_code})
  public void OnViewClick(View view)
  {
    switch (view.getId()) {
      case R.id.imgv_back:
        finishSelfAct();
        break;
      case R.id.btn_register_next:
        userPhoneCodeCheck();
        break;
      case R.id.tv_get_code:
        // Resets to the normal SMS type, because an earlier voice request leaves codeCheckType at
        // 1.
        codeCheckType = 0;
        getPhoneCheckingCode();
        break;
    }
  }

  /**
   * 验证手机短信验证码是否正确
   */
  public void userPhoneCodeCheck()
  {
    // Sends the stored phone, the typed code and the random string from the latest request. Before
    // any request, that string is still the empty default.
    mPresenter.userPhoneCodeCheck(phoneNum, et_phone_code.getText().toString(), phoneMsgRandomCode);
  }

  @Override
  public void getPhoneCheckingCodeSucess() {
    //显示发送短信成功
    showConfirmToastMessage("短信验证码已发出");
    //获取短信验证码成功
    ll_edit_phone_confirm.setVisibility(View.VISIBLE);
    //开始倒计时
    mMyCountDownTimer.start();
  }

  @Override
  public void getPhoneCheckingCodeFailed(String msg) {
    showWarningToastMessage(msg);
  }

  @Override
  public void userPhoneCodeCheckSuccess() {
    //验证结束，停止倒计时
    if (mMyCountDownTimer != null && mMyCountDownTimer.getRunning()) {
      // Ends a running countdown before leaving this screen. The running check keeps onFinish from
      // being called on a stopped timer.
      mMyCountDownTimer.onFinish();
    }
    startActivity(new Intent(EditPhoneConfirmActivity.this, EditPhoneActivity.class));
  }

  @Override
  public void userPhoneCodeCheckFailed(String msg) {
    showWarningToastMessage(msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mMyCountDownTimer != null) {
      // The delegate is removed before the timer is ended, so no callback registered by this
      // activity stays on the timer after destruction.
      mMyCountDownTimer.unRegisDelegate();
      if (mMyCountDownTimer.getRunning()) {
        mMyCountDownTimer.onFinish();
      }
    }
  }
}
