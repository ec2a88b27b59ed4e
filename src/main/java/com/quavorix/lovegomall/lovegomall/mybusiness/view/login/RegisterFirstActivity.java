/*
 * Runs the first registration step, which takes a phone number and an image captcha. Both the
 * captcha image and the next button first ask the presenter whether the number is already
 * registered. The nextBtnClick flag is set before that request, and the later callback reads it to
 * decide between downloading a fresh captcha image and submitting the phone and captcha for
 * checking. Captcha images are downloaded on a new thread and shown through getPicHandler, so
 * initData must have run before any download. A successful check opens RegisterSecondActivity with
 * request 1001. A 1002 result from it is passed back to this activity's caller with the phone, and
 * this activity finishes.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.RegisterFirstPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 第一步：用户注册输入手机号和验证码
 */
public class RegisterFirstActivity extends BaseActivity<RegisterFirstPresenter> implements IRegisterFirstView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pic_code)
    ClearEditView etPicCode;
    @BindView(R.id.imgv_get_code)
    ImageView imgvGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    //清空手机号图片
    @BindView(R.id.imgv_delete)
    ImageView imgv_delete;
    /**
     * Number the current captcha image was requested for. It is assigned only after it passes the
     * mainland-number check.
     */
    private String pictureCheckPhone = "";
    /**
     * Created with the no-argument constructor in initData, so it posts to the looper of the
     * thread that ran initData. The download thread relies on this to update imgvGetCode off its
     * own thread.
     */
    private Handler getPicHandler;
    @BindString(R.string.register_user_agreement)
    String str_agreement;
    /**
     * Written by the download thread, then read by the runnable it posts. It stays null when
     * decoding fails, which shows the failure toast. onDestroy recycles it.
     */
    private Bitmap picCodeBmp = null;//验证码原图
    /**
     * Records which button started the pending registration check, because the answer arrives
     * later through userRegisterCheckIfExist or userRegisterCheckIfExistError. Both callbacks read
     * it.
     */
    private boolean nextBtnClick = false;

    /**
     * The captcha image and next button both go through userRegisterCheck. For example, tapping
     * the image sets the flag to false, so an unregistered number then gets a new captcha image
     * instead of a captcha check.
     */
    @OnClick({R.id.imgv_get_code, R.id.btn_next, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgv_get_code:
                nextBtnClick = false;
                userRegisterCheck();
                break;
            case R.id.btn_next:
                nextBtnClick = true;
                userRegisterCheck();
                break;
            case R.id.tv_agreement:
                Intent webintent=new Intent(this, LGWebPageActivity.class);
                // The agreement page address is the ERP base address plus a fixed path and query.
                // The title and a false WebShare flag go in as extras.
                webintent.putExtra("WebUrl", BaseApplication.getInstance().getErpHttpExchangeConfig()+"static/contract.html?type=0&callback=callback");
                webintent.putExtra("WebTitle","用户服务协议");
                webintent.putExtra("WebShare",false);
                startActivity(webintent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_first;
    }

    @Override
    protected RegisterFirstPresenter createPresenter() {
        return new RegisterFirstPresenter();
    }

    @Override
    protected void initView() {
        setTitle("乐富购注册");
        // Sets the agreement text built by TempUtils from str_agreement, the 《用户服务协议》 phrase and
        // the f2_64_64 colour.
        tvAgreement.setText(TempUtils.getColorSpannableString(str_agreement,
                "《用户服务协议》", ContextCompat.getColor(this, R.color.color_f2_64_64), false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getPicHandler = new Handler();
    }

    /**
     * BtnEnableHelper watches both the phone and captcha fields to control btnNext. Its callback
     * shows the delete icon only when the reported text is non-empty after trimming, so whitespace
     * alone hides it.
     */
    @Override
    protected void initLisenners() {
        //文本输入框变化回调监听
        new BtnEnableHelper(new EditText[]{etPhone, etPicCode}, btnNext, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String editString) {
                if (TextUtils.isEmpty(editString.trim())) {
                    imgv_delete.setVisibility(View.GONE);
                } else {
                    imgv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        //点击编辑框显示清除图片
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Losing focus always hides the delete icon. Gaining focus shows it only when the
                // phone text is non-empty, and unlike the change callback this text is not
                // trimmed.
                if (!hasFocus) {
                    imgv_delete.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                        imgv_delete.setVisibility(View.VISIBLE);
                    } else {
                        imgv_delete.setVisibility(View.GONE);
                    }
                }
            }
        });
        imgv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing the text fires the change callback above, which hides the icon again.
                etPhone.setText("");
            }
        });
    }

    /**
     * The captcha field is emptied on every resume because any typed answer belongs to an image
     * that may be replaced. Unlike getPictureCheckCode, an invalid or empty number returns
     * silently, so a first launch with an empty field fetches nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        etPicCode.setText("");
        //获取并初始化验证码图片
        String phone = etPhone.getText().toString();
        if (!MobileUtil.isChinaMainLandPhoneNum(phone)) {
            return;
        }
        // Resuming with a valid number, for example after coming back from step two, always
        // requests a new captcha image for it.
        pictureCheckPhone = phone;
        //刷新验证码
        getURLimage(BaseApplication.getInstance().getHttpExchangeConfig() + "user/users/randomCode?mobile=" + pictureCheckPhone);
    }

    /**
     * 获取图片验证码
     */
    private void getPictureCheckCode() {
        // Reads the phone at call time; it runs only from the registration-check callbacks. An
        // invalid number shows a warning and requests no image.
        String phone = etPhone.getText().toString();
        if (!MobileUtil.isChinaMainLandPhoneNum(phone)) {
            showWarningToastMessage("手机号不合法");
            return;
        }
        pictureCheckPhone = phone;
        //刷新验证码
        getURLimage(BaseApplication.getInstance().getHttpExchangeConfig() + "user/users/randomCode?mobile=" + pictureCheckPhone);
    }

    /**
     * Each call starts its own thread. It connects with a 30 000 ms connect timeout, decodes the
     * response stream into picCodeBmp, then posts the display step to getPicHandler.
     */
    public void getURLimage(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL picUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                    conn.setConnectTimeout(30000);
                    conn.setDoInput(true);
                    // Without caching, repeated requests to the same address return a new image
                    // each time.
                    conn.setUseCaches(false);//不缓存
                    conn.connect();
                    InputStream is = conn.getInputStream();//获得图片的数据流
                    picCodeBmp = BitmapFactory.decodeStream(is);
                    is.close();
                    getPicHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // BitmapFactory.decodeStream returns null when the response is not a
                            // decodable image, which leads to the retry toast instead of a blank
                            // image.
                            if (picCodeBmp == null) {
                                showWarningToastMessage("获取验证码失败，请重试");
                                return;
                            }
                            imgvGetCode.setImageBitmap(picCodeBmp);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * On each press-down, hides the soft keyboard when CommonUtils.isShouldHideInput approves for
     * the focused view.
     */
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
        // The window gets the event first, and the activity's own dispatch runs only when the
        // window does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void checkMobilePictureCode() {
        // Sends the phone and captcha text as they are at this moment. The presenter answers
        // through checkMobilePicCodeSuccess or checkMobilePicCodeError.
        mPresenter.checkMobilePictureCode(etPhone.getText().toString(), etPicCode.getText().toString());
    }

    @Override
    public void checkMobilePicCodeSuccess() {
        // Step two receives the number under "RegisPhone". Request code 1001 is matched in
        // onActivityResult.
        Intent thisintent = new Intent(this, RegisterSecondActivity.class);
        thisintent.putExtra("RegisPhone", etPhone.getText().toString());
        startActivityForResult(thisintent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1001/1002 pair closes this step. The intent is used only as result data that
        // carries the phone to the caller; setResult does not start LoginActivity.
        if (requestCode == 1001 && resultCode == 1002) {
            Intent thisintent = new Intent(this, LoginActivity.class);
            thisintent.putExtra("RegisPhone", etPhone.getText().toString());
            setResult(1002, thisintent);
            finishSelfAct();
        }
    }

    @Override
    public void checkMobilePicCodeError(String errorMessage) {
        // Falls back to a fixed message when the presenter passes a null or empty error.
        showNomalToastMessage(TextUtils.isEmpty(errorMessage) ? "验证码校验失败" : errorMessage);
    }

    public void userRegisterCheck() {
        // The presenter answers through userRegisterCheckIfExist or userRegisterCheckIfExistError.
        mPresenter.userRegisterCheck(etPhone.getText().toString());
    }

    @Override
    public void userRegisterCheckIfExist(boolean isExist) {
        // A registered number stops both paths with a warning, whichever button was pressed.
        if (isExist) {
            showWarningToastMessage("该手机号已注册");
            return;
        } else {
            if (!nextBtnClick) {
                getPictureCheckCode();
            } else {
                checkMobilePictureCode();
            }
        }
    }

    @Override
    public void userRegisterCheckIfExistError() {
        // When the registration check itself fails, the flow continues as if the number were not
        // registered.
        if (!nextBtnClick) {
            getPictureCheckCode();
        } else {
            checkMobilePictureCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the last captcha bitmap once and clears the field, so a second pass skips it.
        if (picCodeBmp != null && !picCodeBmp.isRecycled()) {
            picCodeBmp.recycle();
            picCodeBmp = null;
        }
    }

}
