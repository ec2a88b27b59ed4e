/*
 * Runs a transfer screen where the signed-in user gives either points (presentType 1) or love-oil
 * (any other type) to a recipient described by an AccountPresentUserBean. initView reads the
 * intent extras and sets labels, input type and the available balance, and initLisenners wires the
 * amount filter, button enabling and the code requests. The confirm button runs presentSuccess,
 * which checks the amount against the balance and opens a confirmation dialog whose right button
 * calls requestPresent. The presenter answers through the IAccountPresentSubView callbacks, and
 * the random string made by the latest code request is sent again with the transfer. On success
 * the form is replaced by a result panel, and killAccountPresentSub hands the amount back with
 * result code 9.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentUserBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.PresentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountpresent.AccountPresentSubPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyCountDownTimer;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

/**
 * 积分/乐油转赠
 *
 */
public class AccountPresentSubActivity extends BaseActivity<AccountPresentSubPresenter> implements IAccountPresentSubView {
    @BindView(R.id.tv_turn_title)
    TextView tv_turn_title;

    @BindView(R.id.tv_love_oil_left_tip)
    TextView tv_love_oil_left_tip;

    @BindView(R.id.tv_present_love_oil_num_tip)
    TextView tv_present_love_oil_num_tip;

    @BindView(R.id.bt_confirm_present)
    Button bt_confirm_present;

    @BindView(R.id.tv_success_present)
    TextView tv_success_present;

    @BindView(R.id.et_present_love_oil_num)
    EditText et_present_love_oil_num;

    @BindView(R.id.tv_message_voice)
    TextView tv_message_voice;

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.tv_userful_num)
    TextView tv_userful_num;

    @BindView(R.id.et_present_mark)
    EditText et_present_mark;

    @BindView(R.id.ns_present_view)
    NestedScrollView ns_present_view;

    @BindView(R.id.imgv_presenting_sub)
    ImageView imgv_presenting_sub;

    @BindView(R.id.tv_presenting_nickname)
    TextView tv_presenting_nickname;

    @BindView(R.id.tv_presenting_loveid)
    TextView tv_presenting_loveid;

    @BindView(R.id.ll_presented_sub)
    LinearLayout ll_presented_sub;

    @BindView(R.id.imgv_presented_sub)
    ImageView imgv_presented_sub;

    @BindView(R.id.ll_presenting)
    LinearLayout ll_presenting;

    @BindView(R.id.tv_presented_nickname)
    TextView tv_presented_nickname;

    @BindView(R.id.tv_presented_phone)
    TextView tv_presented_phone;

    @BindView(R.id.tv_presented_love_num)
    TextView tv_presented_love_num;

    @BindView(R.id.lv_message_voice)
    LinearLayout lv_message_voice;

    @BindView(R.id.et_cash_code)
    EditText et_cash_code;

    @BindView(R.id.draw_flow_phone)
    TextView draw_flow_phone;

    /**
     * mark 用来确认当前类型是code还是messsage
     */
    private int codeCheckType = 0;

    /**
     * 传入的类型 1 积分  其他 乐油
     */
    private int presentType = 1;

    /**
     * 可用积分数  这里通过intent 传递过来
     */
    private float usefulPointNum = 0;

    /**
     * 可用乐油数 这里通过intent 传递过来
     */
    private long usefulLoveOileNum = 0;

    /**
     * 被赠人的信息Bean 通过intent 传递过来
     */
    AccountPresentUserBean accountPresentUserBean;

    /**
     * 倒计时定时器
     */
    private MyCountDownTimer mMyCountDownTimer;

    /**
     * 转赠成功后返回的bean 结束页面时用来回传转赠数额
     */
    PresentBean mPresentBean;

    /**
     * 获取验证码时生成的随机码 提交转赠时一并传递
     */
    private String phoneMsgRandomCode = "";
    @Override
    protected AccountPresentSubPresenter createPresenter() {
        return new AccountPresentSubPresenter();
    }

    /**
     * Left empty; every intent extra is read in initView instead.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_present_sub;
    }

    @Override
    protected void initView() {
        // A missing jumpType falls back to 1, so the screen opens in points mode by default.
        if(getIntent() != null && getIntent().hasExtra("jumpType")){
            presentType = getIntent().getIntExtra("jumpType",1);
        }else{
            //没有通过intent 进行这里值传递 直接写死就可以了
            presentType = 1;
        }

        // Each balance is read only when its extra exists, otherwise the field keeps 0. Both
        // balances are read whatever the type, but only the one matching presentType is shown and
        // checked later.
        if(getIntent().hasExtra("applicationNum")){
            usefulPointNum = getIntent().getFloatExtra("applicationNum",0.00f);
        }

        if(getIntent().hasExtra("applicationLoveOilNum")){
            usefulLoveOileNum = getIntent().getLongExtra("applicationLoveOilNum",0);
        }

        // If the persentUser extra is absent, accountPresentUserBean stays null and the recipient
        // block keeps its layout contents.
        if(getIntent().hasExtra("persentUser")){
            accountPresentUserBean = (AccountPresentUserBean) getIntent().getSerializableExtra("persentUser");
        }

        // Points mode accepts decimals (TYPE_NUMBER_FLAG_DECIMAL) and shows the float balance,
        // while love-oil mode accepts digits only and shows the long balance.
        if(presentType == 1){
            tv_turn_title.setText(getResources().getString(R.string.memberpoint_turn));
            tv_love_oil_left_tip.setText(getResources().getString(R.string.membership_point_left));
            tv_present_love_oil_num_tip.setText(getResources().getString(R.string.present_membership_point));
            tv_success_present.setText(getResources().getString(R.string.membership_point_success_tip));
            et_present_love_oil_num.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            tv_userful_num.setText(ConvertUtils.parsePointNumberByThousands(usefulPointNum));
        }else{
            tv_turn_title.setText(getResources().getString(R.string.love_oil_turn));
            tv_love_oil_left_tip.setText(getResources().getString(R.string.love_oil_left));
            tv_present_love_oil_num_tip.setText(getResources().getString(R.string.present_love_oil_num));
            tv_success_present.setText(getResources().getString(R.string.love_code_tip));
            et_present_love_oil_num.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            tv_userful_num.setText(ConvertUtils.parseNumberByThousands(usefulLoveOileNum));
        }

        //初始化被赠人的内容
        if(accountPresentUserBean != null){
            // The nickname is preferred; if it is empty the mobile is shown through
            // TempUtils.getproguardString instead, and if both are empty the view keeps its layout
            // text.
            ImageManager.loadImg(accountPresentUserBean.getHeadUrl(),imgv_presenting_sub);
            if(!TextUtils.isEmpty(accountPresentUserBean.getNickName())){
                tv_presenting_nickname.setText(accountPresentUserBean.getNickName());
            }else if(!TextUtils.isEmpty(accountPresentUserBean.getMobile())){
                tv_presenting_nickname.setText(TempUtils.getproguardString(accountPresentUserBean.getMobile(),""));
            }

            // The id line shows the recipient's mobile, while draw_flow_phone shows the signed-in
            // user's phone read from the "phone" preference key.
            tv_presenting_loveid.setText(TempUtils.getproguardString(accountPresentUserBean.getMobile(),""));
            draw_flow_phone.setText(TempUtils.getproguardString(SharedPreferenceHandler.getInstance().getString("phone"),""));
        }

        // 初始化countDownTimer
        mMyCountDownTimer = new MyCountDownTimer(this, tv_get_code, 60000L, 1000);

    }

    @Override
    protected void initLisenners() {
        // BtnEnableHelper watches both the amount and the code fields and controls
        // bt_confirm_present; its callback string only recolours tv_get_code, grey when blank
        // after trimming and red otherwise.
        EditText[] editTexts = {et_present_love_oil_num, et_cash_code};
        new BtnEnableHelper(editTexts, bt_confirm_present, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String dirty) {
                // 验证中textview变化
                if (TextUtils.isEmpty(dirty.trim())) {
                    tv_get_code.setTextColor(getResources().getColor(R.color.color_85_85_85));
                } else {
                    tv_get_code.setTextColor(getResources().getColor(R.color.color_F2_64_64));
                }

            }

        });

        // Points mode keeps at most two decimal places; love-oil mode cannot type a dot, so
        // nothing is filtered there.
        et_present_love_oil_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (presentType == 1) {
                    // 处理 不符合规范的字符串
                    String edttext = s.toString();
                    if (TextUtils.isEmpty(edttext)) return;
                    // A missing dot (-1) or a leading dot (0) returns early, so ".123" is left as
                    // typed.
                    int posDot = edttext.indexOf(".");
                    if (posDot <= 0) return;
                    if (edttext.length() - posDot - 1 > 2) // 最多保留两位小数
                    {
                        // Removes the character right after the second decimal. For "12.345",
                        // posDot is 2 and 6-2-1 = 3 > 2, so delete(5,6) gives "12.34". The edit
                        // re-enters afterTextChanged, so a pasted "1.23456" is trimmed one digit
                        // per pass down to "1.23".
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

            }
        });

        //请求消息验证码
        tv_message_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The VdsAgent call is made first, before any of the click handling.
                VdsAgent.onClick(this, v);
                // While the countdown runs, this entry ignores taps. It requests the code with
                // type 1, while the tv_get_code path in onViewClick uses type 0.
                if (!mMyCountDownTimer.getRunning()) {
                    codeCheckType = 1;
                    getPhoneCheckingCode();
                }
            }
        });

        //倒计时结束后显示语音验证码入口
         mMyCountDownTimer.regisDelegate(new MyCountDownTimer.MyCountDownTimerDelegate() {
             @Override
             public void onTickFinish() {
                 // lv_message_voice becomes visible when a countdown finishes, so this second code
                 // entry only appears after the first countdown has run out.
                 if(lv_message_voice.getVisibility() != View.VISIBLE){
                     lv_message_voice.setVisibility(View.VISIBLE);
                 }
             }
         });
    }

    @OnClick({R.id.imgv_back,R.id.bt_confirm_present,R.id.ll_present_continue,R.id.ll_watch_history,R.id.tv_get_code})
    protected void onViewClick(View view){
        // The confirm button only validates and shows a dialog; the real request waits for the
        // dialog's right button. ll_watch_history only shows a toast.
        switch(view.getId()){
            case R.id.imgv_back:
                finish();
                break;
                case R.id.bt_confirm_present:
                    presentSuccess();
                    break;
                case R.id.ll_present_continue:
                    // "Continue" closes the page through killAccountPresentSub, so any successful
                    // amount is passed back to the caller.
                    killAccountPresentSub();
                    break;
                case R.id.ll_watch_history:
                   ToastUtil.showMessage(getApplicationContext(),"查看转赠记录");
                    break;

                case R.id.tv_get_code:
                    codeCheckType = 0;
                    getPhoneCheckingCode();
                    break;
        }
    }

    /**
     * 获取语音验证码/消息验证码
     */
    private void getPhoneCheckingCode(){
        // A fresh 16-character string is made on every request and replaces the previous one;
        // requestPresent sends only the latest.
        phoneMsgRandomCode = ConvertUtils.generateRandomStr(16);

        // Sends the signed-in user's stored phone, the amount text exactly as typed, the random
        // string and the code type (0 or 1).
        mPresenter.getPhoneCheckingCode(SharedPreferenceHandler.getInstance().getString("phone"),
                et_present_love_oil_num.getText().toString(), phoneMsgRandomCode, codeCheckType);

    }

    /**
     * 校验转赠数额 通过后弹出转赠确认框
     */
    private void presentSuccess(){
        setCommonDialogEmpty();
        // canPresent starts true. If the amount field is empty, none of the checks below run and
        // the dialog is still built.
        boolean canPresent = true;
        if(!TextUtils.isEmpty(et_present_love_oil_num.getText().toString())){
            // A lone "." or other text Float cannot parse is treated as 0; the input type limits keys,
            // not the full string shape.
            float enterPointNum;
            // A lone "." or other text Float cannot parse counts as 0, which then fails the
            // greater-than-zero check.
            try {
                enterPointNum = Float.parseFloat(et_present_love_oil_num.getText().toString());
            } catch (NumberFormatException e) {
                enterPointNum = 0;
            }
            //转赠数额必须大于0
            canPresent = enterPointNum > 0;
            if(!canPresent){
                showWarningToastMessage("转赠额度必须大于0");
            }
            //积分/乐油 转赠 不得 大于 可用积分/乐油
            if (presentType == 1) {
                // Example: 150 typed against a balance of 100.5 sets canPresent to false and shows
                // the one-button tip dialog; both of its callbacks do nothing.
                if (enterPointNum > usefulPointNum) {
                    canPresent = false;
                    showCommonSingleBtDialog("温馨提示",
                            getResources().getString(R.string.membership_point_present_tip),
                            getResources().getString(R.string.product_know), new CommonDialogInterface() {
                                @Override
                                public void doLeftOperation() {

                                }

                                @Override
                                public void doRightOperation() {

                                }
                            });
                }
            } else {
                // The float amount is compared with the long love-oil balance; in this mode only
                // whole numbers can be typed.
                if (enterPointNum > usefulLoveOileNum) {
                    canPresent = false;
                    showCommonSingleBtDialog("温馨提示",
                            getResources().getString(R.string.membership_oil_present_tip),
                            getResources().getString(R.string.product_know), new CommonDialogInterface() {
                                @Override
                                public void doLeftOperation() {

                                }

                                @Override
                                public void doRightOperation() {

                                }
                            });
                }
            }
        }

        if(canPresent){
            // The confirmation layout is inflated fresh on each confirm tap. Its amount text comes
            // from the presenter's getPresentNum for the current type.
            View view = LayoutInflater.from(this).inflate(R.layout.item_present_dialog, null);
            TextView tv_present_dialog_title = view.findViewById(R.id.tv_present_dialog_title);
            TextView tv_dialog_point = view.findViewById(R.id.tv_dialog_point);
            ImageView imgv_dialog_head_pic = view.findViewById(R.id.imgv_dialog_head_pic);
            TextView tv_dialog_nickname = view.findViewById(R.id.tv_dialog_nickname);
            TextView tv_dialog_phone = view.findViewById(R.id.tv_dialog_phone);
            tv_dialog_point.setText(mPresenter.getPresentNum(et_present_love_oil_num.getText().toString(),presentType));

            String dialogTitle = "";
            if(presentType == 1){
                tv_present_dialog_title.setText("转赠积分总额：");
                dialogTitle = getResources().getString(R.string.present_dialog_title);
            }else{
                tv_present_dialog_title.setText("转赠乐富油总额：");
                dialogTitle = getResources().getString(R.string.present_dialog_title_oil);
            }

            // The recipient fill-in uses the same nickname-then-mobile rule as initView, with the
            // mobile prefixed as a phone label.
            if(accountPresentUserBean != null){
                ImageManager.loadImg(accountPresentUserBean.getHeadUrl(),imgv_dialog_head_pic);
                if(!TextUtils.isEmpty(accountPresentUserBean.getNickName())){
                    tv_dialog_nickname.setText(accountPresentUserBean.getNickName());
                }else if(!TextUtils.isEmpty(accountPresentUserBean.getMobile())){
                    tv_dialog_nickname.setText(TempUtils.getproguardString(accountPresentUserBean.getMobile(),""));
                }

                tv_dialog_phone.setText("手机号："+TempUtils.getproguardString(accountPresentUserBean.getMobile(),""));
            }

            // The left (cancel) callback does nothing; only the right (confirm) button sends the
            // transfer.
            showCommonCustomLayoutDialog(dialogTitle, view, getResources().getString(R.string.mine_personal_info_cancel), getResources().getString(R.string.present_dialog_ok), new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {

                }

                @Override
                public void doRightOperation() {
                    requestPresent();
                }
            });
        }
    }

    /**
     * 提交转赠请求
     */
    private void requestPresent(){
        // Sends the recipient's loveId, the raw amount text, the type, the remark, the typed code,
        // and the random string from the latest getPhoneCheckingCode call.
        mPresenter.requestAccountPresent(accountPresentUserBean.getLoveId(),et_present_love_oil_num.getText().toString(),presentType,
                et_present_mark.getText().toString(),et_cash_code.getText().toString(),phoneMsgRandomCode);
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each ACTION_DOWN, the soft keyboard is hidden for the focused view when
        // CommonUtils.isShouldHideInput agrees. The event is always passed on afterwards.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                if (CommonUtils.isShouldHideInput(v, event)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                break;
        }

        // The window gets the event first; the Activity's own dispatch runs only when the window
        // does not consume it.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void getPhoneCheckingCodeError(String message) {
        showNomalToastMessage(message);
    }

    @Override
    public void getPhoneCheckingCodeSuccess() {
        // The countdown starts only after the presenter reports success, so a failed request
        // (getPhoneCheckingCodeError) leaves the code entries tappable. The timer was built for
        // 60000 ms with 1000 ms ticks on tv_get_code.
        showConfirmToastMessage("短信验证码已发出");
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.start();
        }
    }

    @Override
    public void requestAccountPresentFailed(String msg) {
        showNomalToastMessage(msg);
    }

    @Override
    public void requestAccountPresentSucess(PresentBean mPresentBean) {
        // Kept so that killAccountPresentSub can return the amount the presenter reported.
        this.mPresentBean = mPresentBean;

        //转赠成功之后,停止验证码定时器
        if(mMyCountDownTimer != null && mMyCountDownTimer.getRunning()){
            // A running countdown is ended by calling its onFinish directly.
            mMyCountDownTimer.onFinish();
        }

        showConfirmToastMessage("转赠成功!");
        // Hides the form and the confirm button and shows the result panels for the recipient.
        bt_confirm_present.setVisibility(View.GONE);
        ns_present_view.setVisibility(View.GONE);
        ImageManager.loadImg(accountPresentUserBean.getHeadUrl(),imgv_presented_sub);
        ll_presenting.setVisibility(View.VISIBLE);
        ll_presented_sub.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(accountPresentUserBean.getNickName())){
            tv_presented_nickname.setText(accountPresentUserBean.getNickName());
        }else if(!TextUtils.isEmpty(accountPresentUserBean.getMobile())){
            tv_presented_nickname.setText(TempUtils.getproguardString(accountPresentUserBean.getMobile(),""));
        }

        tv_presented_phone.setText("(手机号:"+TempUtils.getproguardString(accountPresentUserBean.getMobile(),"")+")");
        // The shown amount is re-read from the input field and formatted by the presenter, not
        // taken from mPresentBean.
        tv_presented_love_num.setText(mPresenter.getPresentNum(et_present_love_oil_num.getText().toString(),presentType));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // press the return button and kill the activity
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A first, non-repeated back press finishes the page without the amount result that
            // killAccountPresentSub sets. super.onKeyDown is still called afterwards.
            finish();
        }

        return super.onKeyDown(keyCode, event);

    }

    /*
     * 结束转赠页面并回传转赠数额
     */
    public void killAccountPresentSub() {
        Intent intent = new Intent();
        // With no result bean or an empty amount, -1 is put as an int. Otherwise the amount string
        // is parsed to a float, so "20.5" is returned as 20.5f.
        if (mPresentBean == null || TextUtils.isEmpty(mPresentBean.getAmount())) {
            intent.putExtra("amount", -1);
        } else {
            intent.putExtra("amount", mPresentBean == null ? -1 : Float.parseFloat(mPresentBean.getAmount()));
        }
        // The caller receives result code 9 with the "amount" extra.
        setResult(9, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delegate is dropped and any running countdown is ended, so onTickFinish no longer
        // reaches this page's views.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.unRegisDelegate();
            if (mMyCountDownTimer.getRunning()) {
                mMyCountDownTimer.onFinish();
            }
        }
    }
}
