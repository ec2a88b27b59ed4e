/*
 * Final registration step that collects two text fields and sends them, with a phone number from
 * the launching Intent, to RegisterThirdPresenter. Butterknife fills the annotated fields before
 * initView, initData and initLisenners run, so those methods can use them. Tapping btn_next reads
 * both fields in registerByPhone and hands them to the presenter. The presenter answers through
 * registerByPhoneSuccess, which returns result code 1002 and closes the screen, or
 * registerByPhoneError, which shows a toast. Tapping the agreement text opens the user agreement
 * in LGWebPageActivity, and a tap outside the focused input hides the soft keyboard.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.RegisterThirdPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

/**
 * 第三步：创建用户
 */
public class RegisterThirdActivity extends BaseActivity<RegisterThirdPresenter> implements IRegisterThirdView {

    /**
     * Its text becomes upwdStr, the second argument to the presenter, and cbShowPwd toggles
     * whether it is masked.
     */
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    /**
     * Its text is sent unchecked as the third argument to the presenter; only etCode is watched
     * for enabling btn_next.
     */
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * The full agreement sentence; initView colors only the 《用户服务协议》 part of it.
     */
    @BindString(R.string.register_user_agreement)
    String str_agreement;

    /**
     * Stays the empty string when the launching Intent has no "RegisterPhone" extra, so the
     * presenter then gets "" rather than null.
     */
    private String regisPhone = ""; // 注册手机号

    @Override
    protected RegisterThirdPresenter createPresenter() {
        return new RegisterThirdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_third;
    }

    @Override
    protected void initView() {

        setTitle("乐富购注册");

        // Builds a SpannableString of str_agreement with the substring 《用户服务协议》 drawn in
        // color_f2_64_64; the span helper's last argument is passed as false.
        SpannableString spStr = TempUtils.getColorSpannableString(str_agreement, "《用户服务协议》",
                ContextCompat.getColor(this, R.color.color_f2_64_64), false);

        tvAgreement.setText(spStr);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (getIntent().hasExtra("RegisPhone")) {
            // Read once here; nothing in this screen edits it, so it is sent unchanged when
            // registering.
            regisPhone = getIntent().getStringExtra("RegisPhone");
        }
    }

    @Override
    protected void initLisenners() {
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // isChecked drives TempUtils.showOrHideEt for etCode, so checking the box switches
                // the field between shown and hidden text.
                TempUtils.showOrHideEt(isChecked, etCode);
            }
        });

        // 设置next按钮状态
        new BtnEnableHelper(new EditText[]{etCode}, btnNext);

    }

    /**
     * Butterknife routes both ids to this one method, so the switch on view.getId() is what picks
     * the action.
     */
    @OnClick({R.id.btn_next, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:

                registerByPhone();

                break;

            case R.id.tv_agreement:// 用户服务协议

                Intent intent = new Intent(this, LGWebPageActivity.class);
                // The page address is the configured exchange base plus a fixed path and query, so
                // it follows whatever base the application instance returns.
                intent.putExtra("WebUrl", BaseApplication.getInstance().getErpHttpExchangeConfig() + "static/contract.html?type=0&callback=callback");// 用户服务协议地址
                intent.putExtra("WebTitle", "用户注册协议");
                intent.putExtra("WebShare", false); // 注册协议中，没有分享功能
                startActivity(intent);

                break;
        }
    }

    /**
     * 先调用window的superDispatchTouchEvent()方法，
     * 如果它的返回值是true，则直接返回；如果返回false则再调用super.dispatchTouchEvent(ev)。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 控制点击空白处，隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Read at ACTION_DOWN, before the event is dispatched, so it is the view that had
            // focus before the tap.
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The window token of the focused view identifies which window's keyboard to
                    // close; flags 0 requests no special hide behaviour.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * 手机号注册
     */
    public void registerByPhone() {

        String upwdStr = etCode.getText().toString();
        String upeoStr = etPeople.getText().toString();

        // No checks are made here; the three values go to the presenter as entered, and its result
        // comes back through registerByPhoneSuccess or registerByPhoneError.
        mPresenter.registerByPhone(regisPhone, upwdStr, upeoStr);
    }

    @Override
    public void registerByPhoneSuccess() {
        showConfirmToastMessage("注册成功!");
        // Result code 1002 is the value the launching screen can test in its result callback to
        // detect a completed registration.
        setResult(1002); // 注册成功
        finishSelfAct();
    }

    @Override
    public void registerByPhoneError(String error) {
        boolean isEmpty = TextUtils.isEmpty(error);
        // A null or empty message falls back to the default text; for example, a null error shows
        // "用户注册失败", while "timeout" is shown as is.
        String errorMsg = isEmpty ? "用户注册失败" : error;
        showNomalToastMessage(errorMsg);
    }

}
