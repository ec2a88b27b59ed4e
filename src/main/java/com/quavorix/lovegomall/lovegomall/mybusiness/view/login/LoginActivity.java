/*
 * Runs the login screen, which offers two modes as pages of a ViewPager: page 0 logs in with a
 * phone number and a verification code sent by SMS or voice, and page 1 logs in with a phone
 * number and a password. Clicks only collect field text and hand it to LoginPresenter, which
 * reports back through the ILoginView callbacks such as loginSuccess, loginError and
 * phoneCodeCheckSuccess. Quick login takes two steps: userPhoneCodeCheck validates the code, and
 * only its success callback calls loginByQuick, passing the same random string that was generated
 * when the code was requested. After a successful login the activity signs in to the
 * customer-service and live-streaming services, requests red-packet info, opens the page chosen by
 * the LoginJumpConstant extra, sets result 1001 and finishes. It also shows an optional
 * advertising banner and, on every resume, asks the user to enable notifications if they are
 * turned off.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.uiapi.Ntalker;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.activity.EnterAudienceActivity;
import com.quavorix.livelibrary.live.cache.LivePreferenceHandler;
import com.quavorix.livelibrary.live.nim.config.perference.Preferences;
import com.quavorix.livelibrary.live.nim.config.perference.UserPreferences;
import com.quavorix.livelibrary.live.server.entity.LiveLoginInfo;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.login.LoginViewPagerAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.LoginPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.active.SignInActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.AfterSaleActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ApplyAfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.RedpMallHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentExcessiveHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentStatusActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.PtSalesmanActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect.MyCollectActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.CommissionHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail.AccountDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.ScheduleInquiryActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.SelectBankListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.CommonUsageManageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil.LoveOilHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint.MembershipPointHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.PersonalInfoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationStatusActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.AddAddressActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.ManageAddressActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyCountDownTimer;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Acts as the view for LoginPresenter and as the single click listener for the buttons and links
 * of both login pages; onClick tells them apart by view id.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener,ILoginView {
    /**
     * The child order must match the pager pages, because onPageSelected casts
     * getChildAt(position) to RadioButton: child 0 is the quick-login option and child 1 the
     * password option.
     */
    @BindView(R.id.rg_cut)
     RadioGroup rgCut;

    @BindView(R.id.vp_login)
     ViewPager vpLogin;

    @BindView(R.id.scrollView)
     ScrollView mScrollView;
    //快速登录
    private View view_quick_login;
    /**
     * Row holding the voice-code link. The countdown delegate makes it visible when a countdown
     * ends, so the voice option appears only after a first code request has run its full 60
     * seconds.
     */
    private LinearLayout lv_message_voice;
    private TextView tv_message_voice;
    private EditText et_phone;
    private EditText et_code;
    private Button btn_login;
    private TextView tv_register;
    private TextView tv_forget_pwd;
    private ImageView imgv_delete;
    private TextView tv_get_code;

 /**
  * Regenerated as a 16-character random string on every code request. The same value is then sent
  * with userPhoneCodeCheck and quickLogin, so the code the user types must match the most recent
  * request.
  */
 private String phoneMsgRandomCode = "";//短信验证吗
    /**
     * Stays at -1 unless the launching intent supplies LoginJumpConstant. -1 matches no case in
     * loginSuccess, so login then only sets the result and finishes.
     */
    private int loginJumpConstant = -1;

    //恢复引用的参数，用于调到登录页面，完成相应操作的跳转
    private String loginJumpParams;
    //用于直接登录云信接口
    OkHttpClient mHttpClient = null;

    /**
     * getPhoneCheckingCode reads this value, so each caller sets it just before calling:
     * tv_get_code sets 0 and the voice link sets 1.
     */
    private int codeCheckType = 0;//0为短信验证码  1为语音验证码

    /**
     * Counts 60 seconds on tv_get_code. getRunning() gates the voice-code request, and the timer
     * is started only after a code request succeeds.
     */
    private MyCountDownTimer mMyCountDownTimer;

    //密码登录
    private View view_login_pwd;
    /**
     * On the password page this field holds the password. It is passed as the second argument of
     * loginByPhonePwd, and cb_show_pwd_pwd toggles whether it is visible.
     */
    private EditText et_phone_pwd;
    private EditText et_code_pwd;
    private CheckBox cb_show_pwd_pwd;
    private Button btn_login_pwd;
    private TextView tv_register_pwd;
    private TextView tv_forget_pwd_pwd;
    private ImageView imgv_delete_pwd;

    /**
     * Tapping this area calls finishSelfAct through onClick.
     */
    @BindView(R.id.lv_login_back)
    LinearLayout lv_login_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Both page layouts are inflated here with no parent, because they become ViewPager pages
     * rather than part of activity_login, and their children are looked up from those inflated
     * roots. Every field used later in initLisenners is assigned here. The advertise request
     * result comes back later in requestAdvertiseSucess.
     */
    @Override
    protected void initView() {
        // Makes the status bar fully transparent (alpha 0), with no view offset, so the screen's
        // content is drawn beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        //快速登录
        view_quick_login = LayoutInflater.from(this).inflate(R.layout.layout_quick_login,null);
        lv_message_voice = (LinearLayout) view_quick_login.findViewById(R.id.lv_message_voice);
        tv_message_voice = (TextView)view_quick_login.findViewById(R.id.tv_message_voice);
        et_phone = (EditText) view_quick_login.findViewById(R.id.et_phone);
        et_code = (EditText) view_quick_login.findViewById(R.id.et_code);
        btn_login = (Button) view_quick_login.findViewById(R.id.btn_login);
        tv_register = (TextView) view_quick_login.findViewById(R.id.tv_register);
        tv_forget_pwd = (TextView) view_quick_login.findViewById(R.id.tv_forget_pwd);
        tv_get_code = (TextView) view_quick_login.findViewById(R.id.tv_get_code);
        imgv_delete = (ImageView) view_quick_login.findViewById(R.id.imgv_delete);

        //密码登录
        view_login_pwd = LayoutInflater.from(this).inflate(R.layout.layout_pwd_login,null);
        et_phone_pwd = (EditText) view_login_pwd.findViewById(R.id.et_phone_pwd);
        et_code_pwd = (EditText) view_login_pwd.findViewById(R.id.et_code_pwd);
        btn_login_pwd = (Button) view_login_pwd.findViewById(R.id.btn_login_pwd);
        tv_register_pwd = (TextView) view_login_pwd.findViewById(R.id.tv_register_pwd);
        tv_forget_pwd_pwd = (TextView) view_login_pwd.findViewById(R.id.tv_forget_pwd_pwd);
        cb_show_pwd_pwd = (CheckBox) view_login_pwd.findViewById(R.id.cb_show_pwd_pwd);
        imgv_delete_pwd = (ImageView) view_login_pwd.findViewById(R.id.imgv_delete_pwd);

        // 60*1000 ms total with a 1000 ms interval gives 60 one-second ticks shown on tv_get_code.
        mMyCountDownTimer = new MyCountDownTimer(this,tv_get_code,60*1000,1000);
        initViewPager();
        mPresenter.requestAdvertise();
    }

    /**
     * The order of the list sets the page indices: quick login is 0 and password login is 1. The
     * radio-group listener, onPageSelected and gotoForgetPwdAct all rely on these indices.
     */
    private void initViewPager() {
        ArrayList<View>  data = new ArrayList<>();
        data.add(view_quick_login);
        data.add(view_login_pwd);
        LoginViewPagerAdapter mAdapter = new LoginViewPagerAdapter(data);
        vpLogin.setAdapter(mAdapter);
    }

    /**
     * Each extra is read only when present. A missing LoginJumpConstant keeps -1, and a missing
     * LoginJumpParam leaves loginJumpParams null, which is then passed as-is to the pages that use
     * it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if(getIntent().hasExtra("LoginJumpConstant"))
            loginJumpConstant = getIntent().getIntExtra("LoginJumpConstant",-1);
        if(getIntent().hasExtra("LoginJumpParam"))
            loginJumpParams = getIntent().getStringExtra("LoginJumpParam");
    }

    /**
     * Every view wired here is assigned in initView, so initView must run first or these calls hit
     * null fields.
     */
    @Override
    protected void initLisenners() {
        btn_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);

        btn_login_pwd.setOnClickListener(this);
        tv_register_pwd.setOnClickListener(this);
        tv_forget_pwd_pwd.setOnClickListener(this);
        lv_login_back.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);

        // Keeps the radio group in step with swipes: when a page is selected, the radio button at
        // the same index is checked.
        vpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgCut.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rgCut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Passes each event to the analytics agent before the app logic runs; the other
                // VdsAgent calls in this class do the same for their listeners.
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Tapping a radio option moves the pager. Ids other than the two options are
                // ignored.
                switch (checkedId){
                    case R.id.rb_quick_login:
                        vpLogin.setCurrentItem(0);
                        break;
                    case R.id.rb_pwd_login:
                        vpLogin.setCurrentItem(1);
                        break;
                }
            }
        });


        // Shows or hides the password text in et_code_pwd according to the checkbox state.
        cb_show_pwd_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                TempUtils.showOrHideEt( isChecked,et_code_pwd);
            }
        });
        // BtnEnableHelper is given both quick-login fields and btn_login. Its callback text
        // decides two things: whether the clear icon shows, and whether the get-code link is grey
        // or red.
        EditText [] codeLoginFieldArr = {et_phone, et_code};
        new BtnEnableHelper(codeLoginFieldArr, btn_login, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String phone) {
                // The text is trimmed first, so a phone field that holds only spaces is treated as
                // empty: the clear icon is hidden and the link turns grey.
                if(TextUtils.isEmpty(phone.trim())) {
                    imgv_delete.setVisibility(View.GONE);
                    tv_get_code.setTextColor(getResources().getColor(R.color.color_85_85_85));
                }
                else {
                    imgv_delete.setVisibility(View.VISIBLE);
                    tv_get_code.setTextColor(getResources().getColor(R.color.color_F2_64_64));
                }
            }
        });
        // The password page gets the same helper setup, but its callback only toggles the password
        // page's clear icon.
        EditText [] pwdLoginFiledArr = {et_phone_pwd, et_code_pwd};
        new BtnEnableHelper(pwdLoginFiledArr, btn_login_pwd, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String phone) {
                if(TextUtils.isEmpty(phone.trim())) {
                    imgv_delete_pwd.setVisibility(View.GONE);
                }
                else {
                    imgv_delete_pwd.setVisibility(View.VISIBLE);
                }
            }
        });
        // The clear icon shows only while the phone field has focus and holds text. Losing focus
        // always hides it.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if(!hasFocus)
                    imgv_delete.setVisibility(View.GONE);
                else {
                    if(!TextUtils.isEmpty(et_phone.getText().toString()))
                        imgv_delete.setVisibility(View.VISIBLE);
                    else
                        imgv_delete.setVisibility(View.GONE);
                }
            }
        });

        et_phone_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if(!hasFocus)
                    imgv_delete_pwd.setVisibility(View.GONE);
                else {
                    if(!TextUtils.isEmpty(et_phone_pwd.getText().toString()))
                        imgv_delete_pwd.setVisibility(View.VISIBLE);
                    else
                        imgv_delete_pwd.setVisibility(View.GONE);
                }
            }
        });

        // Clears only the phone number. The code field keeps its content.
        imgv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                et_phone.setText("");
            }
        });


        imgv_delete_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                et_phone_pwd.setText("");
            }
        });

        // The voice request is ignored while a countdown runs, so a new code cannot be requested
        // during the 60-second wait. When allowed, it sets type 1 before requesting.
        tv_message_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(!mMyCountDownTimer.getRunning()) {
                    codeCheckType = 1;
                    getPhoneCheckingCode();
                }
            }
        });
        // This delegate is removed in onDestroy before the timer is forced to finish.
        mMyCountDownTimer.regisDelegate(new MyCountDownTimer.MyCountDownTimerDelegate() {
            @Override
            public void onTickFinish() {
                if(lv_message_voice.getVisibility() != View.VISIBLE)
                    lv_message_voice.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both register links start registration with request code 1001, and onActivityResult uses the
     * result to fill in the phone number. The code-login button only checks the code; the actual
     * login happens in phoneCodeCheckSuccess.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.btn_login:
                userPhoneCodeCheck();
                break;
            case R.id.tv_register:
            case R.id.tv_register_pwd:
                startActivityForResult(new Intent(this, RegisterFirstActivity.class), 1001);
                break;
            case R.id.btn_login_pwd:
                loginByPhonePassword();
                break;
            case R.id.tv_forget_pwd:
            case R.id.tv_forget_pwd_pwd:
                gotoForgetPwdAct();
                break;
            case R.id.lv_login_back:
                finishSelfAct();
                break;
            case R.id.tv_get_code:
                // The SMS request sets type 0. Unlike the voice link, this path does not check
                // whether the timer is running before requesting.
                codeCheckType = 0;
                getPhoneCheckingCode();
                break;
        }
    }

    /**
     * Takes the phone number from whichever page is shown. For example, if page 1 is visible and
     * its phone field is empty, no ResetPhone extra is added and the reset page opens without a
     * number.
     */
    private void gotoForgetPwdAct() {
        String currentPhone = "";
        if(vpLogin.getCurrentItem() == 0) {
            currentPhone = et_phone.getText().toString();
        }else {
            currentPhone = et_phone_pwd.getText().toString();
        }

        Intent toForgetPwdPage = new Intent(this,ForgetPwdActivity.class);
        if (!TextUtils.isEmpty(currentPhone))
            toForgetPwdPage.putExtra("ResetPhone",currentPhone);
        startActivity(toForgetPwdPage);
    }

    /**
     * Runs on every resume, so the upload token is requested again each time. The notification
     * dialog also reappears after the user comes back from settings if notifications are still
     * off.
     */
    @Override
    protected void onResume() {
        super.onResume();

        requestQiniuToken();

        if (!isNotificationEnabled (LoginActivity.this) ){
            showCommonSingleBtDialog("提示", "去设置开启用户通知权限", "确认", new CommonDialogInterface() {
                @Override
                public void doRightOperation() {
                    //跳转到应用程序信息界面，用户手动进入系统权限设置更方便用户管理权限
                    goAppDetailSettingIntent(LoginActivity.this);
                }

                @Override
                public void doLeftOperation() {

                }
            });

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delegate is removed first. If the timer is still counting, onFinish is called
        // directly to stop it.
        if(null != mMyCountDownTimer) {
            mMyCountDownTimer.unRegisDelegate();
            //如果倒数器还在计时，执行停止逻辑
            if(mMyCountDownTimer.getRunning())
                mMyCountDownTimer.onFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注册成功后回填手机号
        if(requestCode == 1001 && resultCode == 1002 && data != null && data.hasExtra("RegisPhone")) {
            String regisPhone = data.getStringExtra("RegisPhone");
            et_phone_pwd.setText(regisPhone);
            et_phone.setText(regisPhone);
        }
    }

    /**
     * On ACTION_DOWN, hides the soft keyboard when CommonUtils decides the touch falls outside the
     * focused input. The event then goes to the window first; if the window consumes it, the
     * method returns true, otherwise it falls back to the default dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击输入框以外区域时隐藏软键盘
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if(CommonUtils.isShouldHideInput(currentFocus, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, in which case the keyboard is left as it is.
                if(imm != null)
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        if(getWindow().superDispatchTouchEvent(ev))
            return true;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends the raw field text without trimming. Checking the phone and password is left to the
     * presenter.
     */
    public void loginByPhonePassword(){
        mPresenter.loginByPhonePwd(et_phone_pwd.getText().toString(),et_code_pwd.getText().toString());
    }
    /**
     * Uses phoneMsgRandomCode from the latest code request, which must be the same value sent with
     * userPhoneCodeCheck.
     */
    public void loginByQuick(){
        mPresenter.quickLogin(et_phone.getText().toString(),et_code.getText().toString(),phoneMsgRandomCode);
    }

    /**
     * Called from onResume.
     */
    public void requestQiniuToken(){
        mPresenter.getQiniuUploadToken();
    }
    public void requestLoginPacketInfo(){
        mPresenter.requestRedPacketInfo();
    }

    /**
     * The try block covers only the service logins and the red-packet request. Any exception there
     * is logged, and the page jump and finish still run afterwards.
     */
    @Override
    public void loginSuccess() {
        try {//XiaoNeng
            // The customer-service login runs only when the app reports the user as logged in. Its
            // display name falls back to the stored phone number when the nickname is empty.
            if(BaseApplication.getInstance().isUserLogin()){
                String lovegoId = SharedPreferenceHandler.getInstance().getString("lovegoId");
                String nickName = SharedPreferenceHandler.getInstance().getString("nickName");
                String phone = SharedPreferenceHandler.getInstance().getString("phone");
                //登录小能智能客服
                Ntalker.getInstance().login(lovegoId,TextUtils.isEmpty(nickName) ?  phone: nickName, 0);
            }
            //用户登录直播功能
            loginLiveAccount();
            //请求红包登录状态
            requestLoginPacketInfo();
        } catch (Exception e) {
            Log.e("LoginActivity", e.toString());
        }

        // Maps the jump constant to a target page. Values with no case, including the default -1,
        // open nothing.
        switch (loginJumpConstant){
            case 90016:
                startActivity(new Intent(LoginActivity.this, AddAddressActivity.class));
                break;
            case 9007:
                startActivity(new Intent(LoginActivity.this, ManageAddressActivity.class));
                break;
            case 9003://跳转到我的收藏页面
                startActivity(new Intent(LoginActivity.this, MyCollectActivity.class));
                break;
            // Case 9004 records the custom_service event with the same JSON in both trackers, then
            // opens the chat screen.
            case 9004://跳转到在线客服页面
                /************************************************--埋点--************************************************/
                JSONObject customProperty = GIOAppDataUtil.getCustomServiceJson("","","","1");
                GrowingIO.getInstance().track("custom_service",customProperty);
                StateDataHandel.getInstance().track("custom_service",customProperty);
                Ntalker.getInstance().startChat(LoginActivity.this,
                                                "YOUR_NTALKER_SETTING_ID",
                                                "在线客服",
                                                "",
                                                "",
                                                null);
                break;
            case 9001://跳转到我的消息页面
                startActivity(new Intent(LoginActivity.this, MessageActivity.class));
                break;
            case 9006:
                startActivity(new Intent(LoginActivity.this, PersonalInfoActivity.class));
                break;
            case 9008:
                startActivity(new Intent(LoginActivity.this, MembershipPointHomeActivity.class));
                break;
            case 9009:
                startActivity(new Intent(LoginActivity.this, RedPacketHomeActivity.class));
                break;
            case 9010:
                startActivity(new Intent(LoginActivity.this, LoveOilHomeActivity.class));
                break;
            case 9011:
                startActivity(new Intent(LoginActivity.this, OrderListActivity.class));
                break;
            case 9012://加盟商
                startActivity(new Intent(LoginActivity.this, AgentExcessiveHomeActivity.class));
                break;
            case 9013://跳转到邀请好友界面


                // Case 9013 builds the share URL from the mobile base config plus
                // "action/invite?mobRefer=" and the stored phone number, then opens it in the web
                // page screen with sharing enabled.
                String myPhone = SharedPreferenceHandler.getInstance().getString("phone");
                String inviteFriendShareUrl = BaseApplication.getInstance().getMobileHttpExchangeConfig() + "action/invite" + "?mobRefer=" + myPhone;
                Intent toInviteFriendPage = new Intent(this, LGWebPageActivity.class);
                toInviteFriendPage.putExtra("WebUrl", inviteFriendShareUrl);
                toInviteFriendPage.putExtra("WebTitle", getResources().getString(R.string.mine_business_invite_friend));
                toInviteFriendPage.putExtra("WebShare",true);
                startActivity(toInviteFriendPage);
                break;
            case 9014://跳转到实名认证页面
                String authState = SharedPreferenceHandler.getInstance().getString("authstate");
                // An empty auth state or "0" opens the authentication form. Any other stored value
                // opens the authentication status page.
                if(TextUtils.isEmpty(authState) || authState.equals("0")) {
                    Intent toRealNameAct = new Intent(this, RealNameAuthenticationActivity.class);
                    startActivity(toRealNameAct);
                }else{
                    Intent toRealNameStatusAct = new Intent(this, RealNameAuthenticationStatusActivity.class);
                    startActivity(toRealNameStatusAct);
                }
                break;
            case 9015://账号安全跳转
                showConfirmToastMessage("账户安全设置");
                break;
            case 9021://@佣金首页
                startActivity(new Intent(LoginActivity.this, CommissionHomeActivity.class));
                break;
            case 9018://填写银行信息
                startActivity(new Intent(LoginActivity.this, SelectBankListActivity.class));
                break;
            case 9019://售后页
                startActivity(new Intent(LoginActivity.this, AfterSaleActivity.class));
                break;
            case 9020://签到页
                startActivity(new Intent(LoginActivity.this, SignInActivity.class));
                break;
            // Cases 9023, 9024 and 9025 open the same account-detail screen with loginJumpParams
            // as detailId. They differ only in jumpType, which is 1, 2 and 3.
            case 9023:
                Intent detailIdToPage = new Intent(this, AccountDetailActivity.class);
                detailIdToPage.putExtra("detailId", loginJumpParams);
                detailIdToPage.putExtra("jumpType", 1);
                startActivity(detailIdToPage);
                break;
            case 9024:
                Intent exceptionIdToPage = new Intent(this, AccountDetailActivity.class);
                exceptionIdToPage.putExtra("detailId", loginJumpParams);
                exceptionIdToPage.putExtra("jumpType", 2);
                startActivity(exceptionIdToPage);
                break;
            case 9025:
                Intent transfIdToPage = new Intent(this, AccountDetailActivity.class);
                transfIdToPage.putExtra("detailId", loginJumpParams);
                transfIdToPage.putExtra("jumpType", 3);
                startActivity(transfIdToPage);
                break;
            // Cases 9026 and 9027 open the schedule inquiry screen with jumpType 1 and 3.
            case 9026:
                Intent toChangeRecordPage = new Intent(this, ScheduleInquiryActivity.class);
                toChangeRecordPage.putExtra("jumpType", 1);
                startActivity(toChangeRecordPage);
                break;
            case 9027:
                Intent toWithDrawRecordPage = new Intent(this, ScheduleInquiryActivity.class);
                toWithDrawRecordPage.putExtra("jumpType", 3);
                startActivity(toWithDrawRecordPage);
                break;
            case 9028:

                // Cases 9028 and 9029 both open AgentStatusActivity. They read the Distributor
                // JSON from different preference keys; when the stored string is empty, a null
                // distributor_status extra is passed.
                Intent toQuasiAuthenticationPage = new Intent(this, AgentStatusActivity.class);
                String quasiDistributorJson = SharedPreferenceHandler.getInstance().getString("quasiDistributor");
                Distributor quasiDistributor = !TextUtils.isEmpty(quasiDistributorJson) ? new Gson().fromJson(quasiDistributorJson,Distributor.class) : null;
                toQuasiAuthenticationPage.putExtra("distributor_status",quasiDistributor);
                startActivity(toQuasiAuthenticationPage);
                break;
            case 9029:
                Intent toDistributorPage = new Intent(this, AgentStatusActivity.class);
                String distributorJson = SharedPreferenceHandler.getInstance().getString("distributor");
                Distributor distributor = !TextUtils.isEmpty(distributorJson) ? new Gson().fromJson(distributorJson,Distributor.class) : null;
                toDistributorPage.putExtra("distributor_status",distributor);
                startActivity(toDistributorPage);
                break;
            case 9030://@红点中心
                startActivity(new Intent(LoginActivity.this, RedpMallHomeActivity.class));
                break;
            case 9031:
                // Cases 9031 and 9032 pass loginJumpParams, possibly null, to each page's static
                // launcher.
                ApplyAfterSaleDetailActivity.actionActivity(this,loginJumpParams);
                break;
            case 9032:
                OrderDetailActivity.actionActivity(this,loginJumpParams);
                break;
            case 9033://进入观众页
                // Case 9033 gives the audience screen the stored user id, the token and the HTTP
                // base config.
                String audienceUserId = SharedPreferenceHandler.getInstance().getString("lovegoId");
                String audienceToken = SharedPreferenceHandler.getInstance().getString("token");
                Intent toAudiencePage = new Intent(this, EnterAudienceActivity.class);
                toAudiencePage.putExtra("UserId", audienceUserId);
                toAudiencePage.putExtra("userToken", audienceToken);
                toAudiencePage.putExtra("server_config", BaseApplication.getInstance().getHttpExchangeConfig());
                startActivity(toAudiencePage);
                break;
            case 9034://砍价免费拿
                startActivity(new Intent(LoginActivity.this, BargainHomeActivity.class));
                break;
            case 9035://拼团
                startActivity(new Intent(LoginActivity.this, CollageHomeActivity.class));
                break;
            case 9036:
                startActivity(new Intent(LoginActivity.this, PtSalesmanActivity.class));
                break;
            case 9037:
                startActivity(new Intent(LoginActivity.this, CommonUsageManageActivity.class));
                break;
        }
        // Runs after every case, so the caller always receives 1001 and this screen closes even
        // when another page has just been opened.
        setResult(1001);
        finishSelfAct();
    }

    /**
     * Falls back to a generic retry message when the presenter supplies no text.
     */
    @Override
    public void loginError(String errorMsg) {
        showNomalToastMessage(TextUtils.isEmpty(errorMsg) ? "登录失败，请重试" : errorMsg);
    }

    /**
     * A new random string is created on each call, replacing any earlier one. The phone number is
     * sent as typed, and the current codeCheckType selects SMS or voice.
     */
    public void getPhoneCheckingCode(){
        phoneMsgRandomCode = ConvertUtils.generateRandomStr(16);
        mPresenter.getPhoneCheckingCode(et_phone.getText().toString(),phoneMsgRandomCode,codeCheckType);
    }

    /**
     * The countdown starts only after a successful request, so a failed request leaves the
     * get-code link ready to use again.
     */
    @Override
    public void getPhoneCheckingCodeSuccess() {
        showConfirmToastMessage("短信验证码已发出");
        mMyCountDownTimer.start();
    }

    @Override
    public void getPhoneCheckingCodeError(String errorMsg) {
        // Shows a default failure message when errorMsg is empty.
        showWarningToastMessage(TextUtils.isEmpty(errorMsg) ? "获取验证码失败" : errorMsg);
    }

    /**
     * First step of quick login. Only the success callback goes on to loginByQuick.
     */
    public void userPhoneCodeCheck(){
        mPresenter.userPhoneCodeCheck(et_phone.getText().toString(),et_code.getText().toString(),phoneMsgRandomCode);
    }

    /**
     * Stops any running countdown before the quick login request goes out.
     */
    @Override
    public void phoneCodeCheckSuccess() {
        //如果倒数器还在计时，执行停止逻辑
        if(null != mMyCountDownTimer &&
                mMyCountDownTimer.getRunning())
            mMyCountDownTimer.onFinish();
        loginByQuick();
    }

    @Override
    public void phoneCodeCheckError(String errorMsg) {
        showWarningToastMessage(TextUtils.isEmpty(errorMsg) ? "验证码校验失败" : errorMsg);
    }

    /**
     * Signs in to the live-streaming account in the background. It posts userId and token as a
     * form to queryAccount, with the token also sent as the sessionId header. A network failure is
     * silently ignored. When the reply has re equal to 1, it logs into the messaging SDK with the
     * returned account and token plus the app key from the manifest.
     */
    public void loginLiveAccount(){
        //用户未登录的情况不进入
        if(!BaseApplication.getInstance().isUserLogin())
            return;
        // The client is created once and reused by later calls on this activity.
        if(null == mHttpClient)
            mHttpClient = new OkHttpClient();
        String lovegoId = SharedPreferenceHandler.getInstance().getString("lovegoId");
        String token = SharedPreferenceHandler.getInstance().getString("token");

        FormBody.Builder bodyParams = new FormBody.Builder();
        // 请求登录接口
        bodyParams.add("userId", lovegoId);
        bodyParams.add("token", token);
        FormBody body = bodyParams.build();
        Request request = new Request.Builder()
                .url(BaseApplication.getInstance().getHttpExchangeConfig() + "user/front/users/wylive/queryAccount")
                .post(body).build();
        // newBuilder copies the request so the sessionId header can be added to the already-built
        // POST.
        request = request.newBuilder().addHeader("sessionId", token).build();

        Call mCall = mHttpClient.newCall(request);
        // enqueue runs the call asynchronously and delivers the result to the callback off the
        // main thread.
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                String loginInfo = "";
                try {
                    // The body is read once as a string. Any failure here or during parsing, such
                    // as a malformed reply, is caught and only printed.
                    loginInfo = response.body().string();
                    Gson gson = new Gson();
                    LiveLoginInfo liveLoginInfo = gson.fromJson(loginInfo,LiveLoginInfo.class);
                    // Only re == 1 counts as success. Gson returns null for an empty body, which
                    // takes the else branch and is logged.
                    if(null != liveLoginInfo && 1 == liveLoginInfo.re){
                        final String liveAccount = liveLoginInfo.data.ACC_ID;
                        final String liveToken = liveLoginInfo.data.TOKEN;
                        final String liveName = liveLoginInfo.data.NAME;
                        NIMClient.getService(AuthService.class).login(new LoginInfo(liveAccount, liveToken, readAppKey(LoginActivity.this))).setCallback(new RequestCallback() {

                            @Override
                            public void onSuccess(Object o) {
                                // On SDK login success it caches the account and team name,
                                // persists the account and token, applies the user's notification
                                // preferences, and starts building the data cache.
                                DemoCache.setAccount(liveAccount);
                                LivePreferenceHandler.getInstance().setString("myTeamName",liveName);
                                saveLiveLoginInfo(liveAccount, liveToken);
                                // 初始化消息提醒配置
                                NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                                // 构建缓存
                                if(UserPreferences.getStatusConfig() == null){
                                    UserPreferences.setStatusConfig(DemoCache.getNotificationConfig());
                                }
                                NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
                                DataCacheManager.buildDataCacheAsync();
                            }

                            @Override
                            public void onFailed(int errCode) {
                                Log.e("登陆直播服务器", "ERROR CODE=" + errCode);
                            }

                            @Override
                            public void onException(Throwable e) {
                                Log.e("登陆直播服务器", "ERROR", e);
                            }
                        });
                    }else {
                        Log.e("loginLiveAccount", "liveLoginInfo == NULL 错误" );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Persists the live account and token through the shared Preferences helper.
     */
    private static void saveLiveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
    /**
     * Reads the SDK app key from the application's manifest meta-data. It returns null if the
     * lookup throws, and that null is then passed to LoginInfo.
     */
    private String readAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 静态广告
     */
    @BindView(R.id.imgv_advertise_opertaion)
    ImageView imgv_advertise_opertaion;

    /**
     * Made visible only when requestAdvertiseSucess receives a non-null advert. A null advert
     * leaves the banner as the layout defines it.
     */
    @BindView(R.id.rl_advertise_opertaion)
    RelativeLayout rl_advertise_opertaion;

    /**
     * Loads the advert image and sets a click handler that jumps to the advert's target. A null
     * businessType becomes 0. A non-numeric businessType makes parseInt throw, the exception is
     * printed, and the tap does nothing.
     */
    @Override
    public void requestAdvertiseSucess(final AdvertiseBean advertiseBean) {
        if(null != advertiseBean) {
            rl_advertise_opertaion.setVisibility(View.VISIBLE);
            ImageManager.loadImg(advertiseBean.getAdPic(), imgv_advertise_opertaion);
            imgv_advertise_opertaion.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    try {
                        JumpUtil.jumpToTargetPage(LoginActivity.this,
                                advertiseBean.getUrlType(),
                                advertiseBean.getUrl(),
                                advertiseBean.getSkipTargetName(),
                                advertiseBean.getBusinessType() == null ? 0 : Integer.parseInt(advertiseBean.getBusinessType()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 检查通知权限是否开启
     * @param context
     * @return
     */
    private boolean isNotificationEnabled(Context context) {
        // Uses the support-library compat class, which reports whether notifications are enabled
        // for this app as a whole.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
        return isOpened;
    }

    /**
     * 跳转到设置-权限管理页面
     */

    public void goAppDetailSettingIntent(Context context) {
        // On API level 11 and above, this branch opens the system app-details screen for this
        // package, where the user can change notification and permission settings. The other
        // branches are taken only on older levels.
        if (Build.VERSION.SDK_INT >= 11) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= 9) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            context.startActivity(intent);
        } else if (Build.VERSION.SDK_INT <= 8) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // On API level 8 and below, the settings screen is addressed by explicit component
            // name, and the package name is passed as an extra instead of in the data URI.
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            context.startActivity(intent);
        }
    }


}
