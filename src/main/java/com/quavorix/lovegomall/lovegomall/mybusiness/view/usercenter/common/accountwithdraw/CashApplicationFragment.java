/*
 * Runs a withdrawal or settlement form: the user enters an amount and a phone verification code
 * and picks a bank account, and the fragment submits these through CashApplicationPresenter. There
 * are two modes. When commissionType is 1 or 2, the fragment loads commission info and submits
 * with applyCommissionCash. Otherwise it loads the personal bank list and submits with
 * applyCashApplication, passing presentType. Presenter callbacks fill in the views and overwrite
 * the shared state: maxPointNum, mBankCardBean, mBankCardModel and brokerageWithdrawType. A code
 * request stores a fresh serial that the later submit must send. Either success callback hides the
 * form, shows the result panel and notifies CashApplicationListener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.ApplySucessBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.CashApplicationPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyCountDownTimer;
import com.quavorix.lovegomall.lovegomall.mycore.utils.BtnEnableHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.List;

/**
 * 提现申请的fragment
 */
public class CashApplicationFragment extends BaseFragment<CashApplicationPresenter> implements ICashApplicationView {



    @BindView(R.id.btn_apply_application)
    Button btn_apply_application;

    @BindView(R.id.ll_apply_cash)
    LinearLayout ll_apply_cash;

    @BindView(R.id.tv_message_voice)
    TextView tv_message_voice;

    @BindView(R.id.et_can_get_cash)
    EditText et_can_get_cash;

    @BindView(R.id.et_cash_code)
    EditText et_cash_code;

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.rl_bank_user_info)
    RelativeLayout rl_bank_user_info;

    @BindView(R.id.imgv_bank_url)
    ImageView imgv_bank_url;

    @BindView(R.id.tv_un_add_account)
    TextView tv_un_add_account;

    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;

    @BindView(R.id.tv_bank_card_id_info)
    TextView tv_bank_card_id_info;

    @BindView(R.id.tv_bank_user)
    TextView tv_bank_user;

    @BindView(R.id.draw_flow_phone)
    TextView draw_flow_phone;

    /**
     * Result panel that replaces ll_apply_cash after either success callback; both success
     * callbacks fill it in the same way.
     */
    @BindView(R.id.fragment_sucess)
    View fragment_sucess;

    @BindView(R.id.tv_application_num)
    TextView tv_application_num;

    @BindView(R.id.tv_application_account)
    TextView tv_application_account;

    @BindView(R.id.tv_application_date)
    TextView tv_application_date;

    @BindView(R.id.tv_charge)
    TextView tv_charge;//手续费

    @BindView(R.id.tv_apply_success_title)
    TextView tv_apply_success_title;

    @BindView(R.id.tv_list_detail_title)
    TextView tv_list_detail_title;

    @BindView(R.id.tv_list_detail_account)
    TextView tv_list_detail_account;


    /**
     * Tip bar shown from the arguments whenever commissionType is 1 or 2.
     * requestCommissionInfoSucess later hides it if the private balance for that commission type
     * is not above zero.
     */
    @BindView(R.id.top_tip)
    LinearLayout top_tip;

    /**
     * Panel that replaces the form when the commission response has type 1 (limit reached) or type
     * 2 (outside the allowed period).
     */
    @BindView(R.id.fragment_commission_failed)
    View fragment_commission_failed;

    @BindView(R.id.imgv_error)
    ImageView imgv_error;

    /**
     * Row that starts the voice-code request; the countdown finish delegate makes it visible.
     */
    @BindView(R.id.lv_message_voice)
    LinearLayout lv_message_voice;

    @BindView(R.id.tv_commission_error_tip)
    TextView tv_commission_error_tip;

    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;

    //短信语音倒计时
    private MyCountDownTimer mMyCountDownTimer;

    /**
     * Selects the success and hint wording and is passed to the bank-list and cash requests.
     * Bundle.getInt gives 0 when the "jumpType" key is absent, and 0 matches neither branch.
     */
    private int presentType;//提现(1)，结算(3)

    /**
     * Account whose id goes with each submit; when it is null, 0 is sent as the id.
     */
    BankCardModel mBankCardModel;

    /**
     * Latest response from either info request. It supplies the mobile number for code requests
     * and is handed to the account selection screen.
     */
    private BankCardBean mBankCardBean;

    /**
     * Upper bound sent with code and apply requests. It starts from the "applicationNum" argument
     * and each successful info response replaces it.
     */
    private float maxPointNum;//可提示的积分数

    /**
     * Serial that ties a submit to the code request that made it. It stays empty until the first
     * code request and is replaced on every later one.
     */
    private String phoneMsgRandomCode = "";//随机生成的16位字符串

    CashApplicationListener cashApplicationListener;

    public void setCashApplicationListener(CashApplicationListener cashApplicationListener) {
        this.cashApplicationListener = cashApplicationListener;
    }

    @Override
    public CashApplicationPresenter createPresenter() {
        return new CashApplicationPresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_cash_application;
    }

    /**
     * Single-element array passed to BtnEnableHelper. getPhoneCheckingCodeSuccess swaps in a
     * non-empty array and passes it to refreshBtStatus.
     */
    String[] codeStr = {""};

    EditText mEditText[];

    BtnEnableHelper btnEnableHelper;

    /**
     * 0 when the request comes from tv_get_code and 1 when it comes from the voice row; it is
     * forwarded unchanged to the presenter.
     */
    private int codeCheckType = 0;//区分获取验证码的方式，语音验证码或短信验证码

    /**
     * 0 when the argument is missing, which selects the bank-list mode in initData and
     * onViewClick.
     */
    int commissionType; //2推广，1销售
    /**
     * Reads the launch arguments before any request runs. For presentType 1, 2 is subtracted only
     * when the amount is at least 2: applicationNum 10.5 gives the hint 8.5, while 1.5 stays 1.5.
     * The top tip's background alpha is 30 on the 0–255 scale.
     */
    @Override
    protected void initView(View view) {

        if (getArguments() != null) {//用于二次添加fragment的参数

            Bundle arguments = getArguments();

            maxPointNum = arguments.getFloat("applicationNum");
            presentType = arguments.getInt("jumpType");
            commissionType = arguments.getInt("commissionType");
            if (commissionType == 2 || commissionType == 1) { //修改推广佣金，页面显示
                top_tip.getBackground().setAlpha(30);//0-255
                top_tip.setVisibility(View.VISIBLE);
            } else {
                top_tip.setVisibility(View.GONE);
            }
            if (presentType == 1) {
                if (maxPointNum >= 2) {
                    maxPointNum -= 2;
                }
                et_can_get_cash.setHint("可提现积分" + ConvertUtils.parsePointNumberByThousands(maxPointNum));
            } else if (presentType == 3) {
                et_can_get_cash.setHint("可结算佣金" + ConvertUtils.parsePointNumberByThousands(maxPointNum));
            }

        }

        // Created here because initListener registers its delegate, and both click handlers read
        // getRunning. The timer is bound to tv_get_code and set to 60 000 ms with 1 000 ms ticks.
        mMyCountDownTimer = new MyCountDownTimer(getActivity(), tv_get_code, 60 * 1000, 1000);

    }

    /**
     * Exactly one info request runs, chosen by commissionType. Its callback decides the final
     * maxPointNum, the card shown and, in commission mode, whether the form is visible at all.
     */
    @Override
    protected void initData() {

        //根据不同的区分类型，显示不同的佣金信息额倒计数问题
        if (commissionType == 2) { //推广
            requestCommissionInfo(2);
            tv_charge.setText(getResources().getText(R.string.commission_recommend_tip));
        } else if (commissionType == 1) {//普通销售
            requestCommissionInfo(1);
            tv_charge.setText(getResources().getText(R.string.commission_sales_tip));
        } else {
            requestBankList();
        }

    }

    /**
     * 获取个人银行卡的账号信息
     */
    private void requestBankList() {

        mPresenter.requestPersonalBankList(presentType);

    }

    @Override
    protected void initListener() {

        // Both fields are watched together with codeStr, so the helper sees the amount, the code
        // and the code-sent state.
        mEditText = new EditText[]{et_can_get_cash, et_cash_code};

        // The callback string is trimmed and then checked. tv_get_code turns grey when the text is
        // empty, is "0", fails StringUtils.matcherNumber, or when maxPointNum is not above zero;
        // otherwise it turns red. Only the colour changes, and tv_get_code still handles clicks.
        btnEnableHelper = new BtnEnableHelper(mEditText, codeStr, btn_apply_application, 0, new BtnEnableHelper.OnEditTextChangeListener() {
            @Override
            public void onEditTextLengthChange(String length) {

                if (TextUtils.isEmpty(length.trim()) || "0".equals(length.trim())
                        || !StringUtils.matcherNumber(length.trim()) || maxPointNum <= 0) {
                    tv_get_code.setTextColor(getResources().getColor(R.color.color_85_85_85));
                } else {
                    tv_get_code.setTextColor(getResources().getColor(R.color.color_F2_64_64));

                }
            }
        });

        // Keeps at most two digits after the first dot. For "12.345", posDot is 2 and 6 − 2 − 1 =
        // 3 > 2, so the character at index 5 is removed, giving "12.34". Editing inside
        // afterTextChanged triggers the watcher again, so a longer pasted tail is trimmed one
        // character per pass. A dot at index 0 fails the > 0 test, and that text is left
        // untouched.
        et_can_get_cash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (TextUtils.isEmpty(temp)) {
                    return;
                }
                // 保留两位小数
                // 点在的位置
                int posDot = 0;
                if (temp.indexOf(".") > 0) {
                    posDot = temp.indexOf(".");
                } else {
                    //不包含小数点的字符串
                    return;
                }

                if (temp.length() - posDot - 1 > 2) {
                    //删除多余的字符串
                    s.delete(posDot + 3, posDot + 3 + 1);
                }
            }
        });

        // A voice-code request is ignored while the countdown is running, so at most one request
        // is in flight per 60-second window.
        tv_message_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if (!mMyCountDownTimer.getRunning()) {
                    codeCheckType = 1;
                    getPhoneCheckingCode();

                }
            }
        });

        // When the countdown finishes, the voice-code row is shown if it is hidden, giving a
        // second way to receive the code.
        mMyCountDownTimer.regisDelegate(new MyCountDownTimer.MyCountDownTimerDelegate() {
            @Override
            public void onTickFinish() {

                if (lv_message_voice.getVisibility() != View.VISIBLE) {
                    lv_message_voice.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The two commission branches pass identical arguments. brokerageWithdrawType comes from
     * requestCommissionInfoSucess and stays at 1 if that response never arrived. The amount and
     * code are sent as raw text; any checks on them are left to the presenter.
     */
    @OnClick({R.id.btn_apply_application, R.id.rl_bank_user_info, R.id.tv_get_code})
    protected void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.btn_apply_application:
                //申请提现
                if (commissionType == 2) {//推广佣金
                    applyCommissionCash((mBankCardModel == null ? 0 : mBankCardModel.getId()), et_can_get_cash.getText().toString(),
                            et_cash_code.getText().toString(), phoneMsgRandomCode, maxPointNum, brokerageWithdrawType);
                } else if (commissionType == 1) { //销售佣金
                    applyCommissionCash((mBankCardModel == null ? 0 : mBankCardModel.getId()), et_can_get_cash.getText().toString(),
                            et_cash_code.getText().toString(), phoneMsgRandomCode, maxPointNum, brokerageWithdrawType);
                } else {

                    applyCashApplication();
                }
                break;
            case R.id.tv_get_code:

                // A tap here always resets the code type to 0, overriding an earlier voice
                // request.
                codeCheckType = 0;
                getPhoneCheckingCode();
                break;
            case R.id.rl_bank_user_info://跳转到银行卡选择 界面
                //选择银行卡
                Intent intent = new Intent(getActivity(), SelectBankListActivity.class);
                if (mBankCardBean != null) {
                    intent.putExtra("bankList", mBankCardBean);
                }
                // The request code is 0, but onActivityResult matches only on resultCode 1003.
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * 申请提现积分、结算金额
     */
    private void applyCashApplication() {

        // Uses the same account-id fallback and serial as the commission submit but sends
        // presentType instead of a commission withdraw type.
        mPresenter.applyCashApplication((mBankCardModel == null ? 0 : mBankCardModel.getId()), et_can_get_cash.getText().toString(),
                et_cash_code.getText().toString(), phoneMsgRandomCode, maxPointNum, presentType);

    }

    /**
     * The useful points from the response replace maxPointNum. For presentType 1 the value drops
     * by 2 and is floored at 0: 10 becomes 8, and 1.5 becomes 0. The first account in the list is
     * preselected; an empty or null list falls back to the placeholder.
     */
    @Override
    public void requestPersonalBankListSucesss(BankCardBean mBankCardBean) {

        if (mBankCardBean != null) {

            this.mBankCardBean = mBankCardBean;

            if (presentType == 1) {

                tv_charge.setText("手续费：" + mBankCardBean.getServiceCharge() + "元/笔，每日仅可提现1次");
            } else if (presentType == 3) {
                tv_charge.setText("每日仅可结算1次");
            }

            draw_flow_phone.setText(TempUtils.getproguardString(mBankCardBean.getMobile(), ""));

            maxPointNum = mBankCardBean.getUsefulPoint();//可提现积分

            //可提现积分需减去2
            if (presentType == 1) {
                if (maxPointNum >= 2) {
                    maxPointNum -= 2;
                }else{
                    maxPointNum = 0;
                }
                et_can_get_cash.setHint("可提现积分" + ConvertUtils.parsePointNumberByThousands(maxPointNum));
            } else if (presentType == 3) {
                et_can_get_cash.setHint("可结算佣金" + ConvertUtils.parsePointNumberByThousands(maxPointNum));
            }

            if (mBankCardBean.getUserBanks() != null && mBankCardBean.getUserBanks().size() > 0) {

                imgv_bank_url.setVisibility(View.VISIBLE);
                tv_un_add_account.setVisibility(View.GONE);
                mBankCardModel = mBankCardBean.getUserBanks().get(0);//默认选择第一个
                tv_bank_info.setText(mBankCardModel.getBankName());
                tv_bank_card_id_info.setText("(" + mBankCardModel.getCardNum() + ")");
                tv_bank_user.setText(mBankCardModel.getOwner());

                if (!TextUtils.isEmpty(mBankCardModel.getBankUrl())) {
                    ImageManager.loadImg(mBankCardModel.getBankUrl(), imgv_bank_url);
                }

            } else {
                setDefaultCardInfo();
            }

        } else {
            setDefaultCardInfo();
        }
    }

    /**
     * 默认银行卡信息
     */
    private void setDefaultCardInfo() {
        tv_bank_info.setText(getResources().getString(R.string.select_account));
        tv_bank_user.setText("");
        tv_bank_card_id_info.setVisibility(View.GONE);
        imgv_bank_url.setVisibility(View.GONE);
        tv_un_add_account.setVisibility(View.VISIBLE);
    }

    /**
     * With no response, the presentType 1 fee text is a fixed string rather than the service
     * charge from the server.
     */
    @Override
    public void requestPersonalBankListFailed(String msg) {

        if (presentType == 1) {

            tv_charge.setText("手续费:2元/笔，每日仅可提现1次");
        } else if (presentType == 3) {

            tv_charge.setText("每日仅可结算1次");
        }

        setDefaultCardInfo();

    }

    /**
     * On resultCode 1003 the intent is read without a null check, so the selection screen must
     * return data with that code. The returned list replaces the bean's accounts only when a bean
     * has already loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1003) {

            mBankCardModel = (BankCardModel) data.getSerializableExtra("bankAccountItem");

            List<BankCardModel> bankAccountNewList = (List<BankCardModel>) data.getSerializableExtra("bankAccountNewList");

            if (bankAccountNewList != null && mBankCardBean != null) {
                mBankCardBean.setUserBanks(bankAccountNewList);
            }

            if (mBankCardModel != null) {
                //显示选择的银行卡信息
                imgv_bank_url.setVisibility(View.VISIBLE);
                tv_un_add_account.setVisibility(View.GONE);
                tv_bank_card_id_info.setVisibility(View.VISIBLE);
                tv_bank_info.setText(mBankCardModel.getBankName());
                tv_bank_card_id_info.setText("(" + mBankCardModel.getCardNum() + ")");
                tv_bank_user.setText(mBankCardModel.getOwner());

                if (!TextUtils.isEmpty(mBankCardModel.getBankUrl())) {
                    ImageManager.loadImg(mBankCardModel.getBankUrl(), imgv_bank_url);
                }

            } else {
                setDefaultCardInfo();
            }

        }

    }

    /**
     * Commission withdraw type: 1 private promotion, 2 public promotion, 3 private sale, 4 public
     * sale. The balance source chosen in requestCommissionInfoSucess sets it.
     */
    int brokerageWithdrawType = 1;

    /**
     * 获取短信或语音验证码
     */
    private void getPhoneCheckingCode() {
        // Every request makes a new 16-character serial, so a submit carries the serial of the
        // latest request only. When no bean has loaded, an empty mobile number is sent.
        phoneMsgRandomCode = ConvertUtils.generateRandomStr(16);
        mPresenter.getPhoneCheckingCode(mBankCardBean == null ? "" : mBankCardBean.getMobile(),
                et_can_get_cash.getText().toString(), phoneMsgRandomCode, maxPointNum,codeCheckType);
    }

    @Override
    public void getPhoneCheckingCodeError(String msg) {

        showNomalToastMessage(TextUtils.isEmpty(msg) ? "获取验证码失败" : msg);
    }

    @Override
    public void getPhoneCheckingCodeSuccess() {

        //获取验证码成功，开始计时，并显示
        codeStr = new String[]{"短信验证码已发出"};
        // The button state is re-evaluated at once with the new code-sent entry instead of waiting
        // for the next keystroke.
        btnEnableHelper.refreshBtStatus(mEditText, codeStr, btn_apply_application);
        showConfirmToastMessage("短信验证码已发出");
        // The countdown starts only after a successful send, so a failed request leaves
        // tv_get_code ready for another tap.
        mMyCountDownTimer.start();
    }

    @Override
    public void applyCashApplicationFailed(String msg, int type) {

        // Type 1 errors appear in a single-button dialog whose handlers do nothing; every other
        // type appears as a toast.
        if (type == 1) {
            showCommonSingleBtDialog("提现失败", msg, "知道了", new BaseActivity.CommonDialogInterface() {
                @Override
                public void doLeftOperation() {

                }

                @Override
                public void doRightOperation() {

                }
            });
        } else {
            showNomalToastMessage(msg);
        }
    }

    @Override
    public void applyCashApplicationSucess(ApplySucessBean bean) {

        // The form and the result panel swap visibility even when bean is null; in that case the
        // result fields keep their layout defaults.
        ll_apply_cash.setVisibility(View.GONE);
        fragment_sucess.setVisibility(View.VISIBLE);
        if (bean != null) {
            tv_application_num.setText(ConvertUtils.parseNumberByThousands(bean.getApplyCashNum()));
            tv_application_account.setText(bean.getApplyBank() + "(" + bean.getApplyBankId() + ")");
            tv_application_date.setText(bean.getApplyDate());
            if (presentType == 1) {
                tv_apply_success_title.setText("提现申请成功!");
                tv_list_detail_title.setText("提现金额");
                tv_list_detail_account.setText("提现账户");
            } else {
                tv_apply_success_title.setText("结算申请成功!");
                tv_list_detail_title.setText("结算金额");
                tv_list_detail_account.setText("结算账户");
            }
        }

        // The listener is optional and is called after the panel swap, on success only.
        if (cashApplicationListener != null) {
            cashApplicationListener.onApplyCashSucess();
        }
    }

    /**
     * 接口回调，提现申请成功时通知
     */
    public interface CashApplicationListener {
        /**
         * Called from both success callbacks, once per success response.
         */
        public void onApplyCashSucess();
    }


    //获取佣金信息 佣金类型，销售：1，推广：2
    public void requestCommissionInfo(int type) {
        // The type is 1 for sales and 2 for promotion, passed straight through from initData.
        mPresenter.requestCommissionInfo(type);
    }


    /**
     * Response type 1 or 2 hides the form and shows the failure panel; type 0 shows the form; any
     * other type leaves both panels unchanged. A private balance above zero takes precedence. For
     * example, privatePromotion 0 and publicPromotion 300 give type 2, a maximum of 300 and a
     * hidden tip. The account preselection below runs for every response type.
     */
    @Override
    public void requestCommissionInfoSucess(BankCardBean mBankCardBean) {

        if (mBankCardBean != null) {

            this.mBankCardBean = mBankCardBean;

            // The mobile number is only shown when it is present, unlike the bank-list path, which
            // sets it unconditionally.
            if (!TextUtils.isEmpty(mBankCardBean.getMobile())) {
                draw_flow_phone.setText(TempUtils.getproguardString(mBankCardBean.getMobile(), ""));
            }

            if (mBankCardBean.getType() == 1) {//申请次数已满

                ll_apply_cash.setVisibility(View.GONE);
                imgv_error.setImageResource(R.mipmap.commission_more);
                tv_commission_error_tip.setText(getResources().getText(R.string.commission_over_tip));
                fragment_commission_failed.setVisibility(View.VISIBLE);

            } else if (mBankCardBean.getType() == 2) {//佣金过少（不在提现时间段内） 也就是表示不到提现期限内
                ll_apply_cash.setVisibility(View.GONE);
                if (commissionType == 2) {
                    imgv_error.setImageResource(R.mipmap.commission_out_date);
                    tv_commission_error_tip.setText(getResources().getText(R.string.commission_out_date_recommend));
                } else if (commissionType == 1) {
                    imgv_error.setImageResource(R.mipmap.commission_out_date_month);
                    tv_commission_error_tip.setText(getResources().getText(R.string.commission_out_date_sales));
                }
                fragment_commission_failed.setVisibility(View.VISIBLE);

            } else if (mBankCardBean.getType() == 0) {//可继续提现
                ll_apply_cash.setVisibility(View.VISIBLE);
                fragment_commission_failed.setVisibility(View.GONE);
                if (commissionType == 2) {//推广代言

                    if (mBankCardBean.getPrivatePromotion() > 0) {
                        top_tip.setVisibility(View.VISIBLE);
                        brokerageWithdrawType = 1;
                        maxPointNum = mBankCardBean.getPrivatePromotion();
                    } else {
                        top_tip.setVisibility(View.GONE);
                        brokerageWithdrawType = 2;
                        maxPointNum = mBankCardBean.getPublicPromotion();
                    }

                } else if (commissionType == 1) {//销售
                    if (mBankCardBean.getPrivateSale() > 0) {
                        top_tip.setVisibility(View.VISIBLE);
                        brokerageWithdrawType = 3;
                        maxPointNum = mBankCardBean.getPrivateSale();
                    } else {
                        top_tip.setVisibility(View.GONE);
                        brokerageWithdrawType = 4;
                        maxPointNum = mBankCardBean.getPublicSale();
                    }
                } else {
                    // A commissionType other than 1 or 2 zeroes the maximum, which greys
                    // tv_get_code through the helper callback.
                    maxPointNum = 0;
                }

                et_can_get_cash.setHint("可结算佣金" + ConvertUtils.parsePointNumberByThousands(maxPointNum));
            }

            if (mBankCardBean.getUserBanks() != null && mBankCardBean.getUserBanks().size() > 0) {

                imgv_bank_url.setVisibility(View.VISIBLE);
                tv_un_add_account.setVisibility(View.GONE);
                mBankCardModel = mBankCardBean.getUserBanks().get(0);//默认选择第一个
                tv_bank_info.setText(mBankCardModel.getBankName());
                tv_bank_card_id_info.setText("(" + mBankCardModel.getCardNum() + ")");
                tv_bank_user.setText(mBankCardModel.getOwner());

                if (!TextUtils.isEmpty(mBankCardModel.getBankUrl())) {
                    ImageManager.loadImg(mBankCardModel.getBankUrl(), imgv_bank_url);
                }

            } else {
                setDefaultCardInfo();
            }

        } else {
            setDefaultCardInfo();
        }
    }

    /**
     * The server message is shown as is, and the card views fall back to the placeholder.
     */
    @Override
    public void requestCommissionInfoFailed(String code, String msg) {
        showNomalToastMessage(msg);
        setDefaultCardInfo();
    }

    /**
     *
     * @param bankWithdrawId 银行卡信息ID
     * @param price 提现金额
     * @param captchaCode 验证码
     * @param serialId 用于和验证码接口关联，统一为16位的随机数
     * @param maxNum 最大可申请金额
     * @param type 佣金提现类型
     */
    public void applyCommissionCash(long bankWithdrawId, String price, String captchaCode, String serialId, float maxNum, int type) {
        mPresenter.applyCommissionCash(bankWithdrawId,price,captchaCode,serialId,maxNum, type);
    }

    /**
     * The code is compared as a string. Only "60029" is parsed; with that code and an empty
     * message, nothing at all is shown. Parts after the second comma are dropped:
     * "500.5,over,limit" sets the field to 500.5 and shows "over".
     */
    @Override
    public void applyCommissionCashFailed(String msg,String code,int type) {
        //显示最大可申请金额，消息格式为"金额,提示"
        if ("60029".equals(code)) {
            if (!TextUtils.isEmpty(msg)) {
                // Error 60029 carries "amount,message". A message without a comma has only one
                // element and is then shown as it is. The amount
                // part replaces the typed value and passes through the two-decimal watcher.
                String[] splitMsg = msg.split(",");
                if (splitMsg.length < 2) {
                    showNomalToastMessage(msg);
                    return;
                }
                String newMsg = splitMsg[0];
                String resultMsg = splitMsg[1];
                et_can_get_cash.setText(newMsg);
                showNomalToastMessage(resultMsg);
            }
        } else {
            showNomalToastMessage(msg);
        }
    }

    @Override
    public void applyCommissionCashSucess(ApplySucessBean bean) {
        ll_apply_cash.setVisibility(View.GONE);
        fragment_sucess.setVisibility(View.VISIBLE);
        if (bean != null) {
            tv_application_num.setText(ConvertUtils.parseNumberByThousands(bean.getApplyCashNum()));
            tv_application_account.setText(bean.getApplyBank() + "(" + bean.getApplyBankId() + ")");
            tv_application_date.setText(bean.getApplyDate());
            if (presentType == 1) {
                tv_apply_success_title.setText("提现申请成功!");
                tv_list_detail_title.setText("提现金额");
                tv_list_detail_account.setText("提现账户");
            } else {
                tv_apply_success_title.setText("结算申请成功!");
                tv_list_detail_title.setText("结算金额");
                tv_list_detail_account.setText("结算账户");
            }
        }

        if (cashApplicationListener != null) {
            cashApplicationListener.onApplyCashSucess();
        }
    }

    @Override
    public void deleteBankItemFailed(String msg) {

    }

    @Override
    public void deleteBankSuccess(BankCardModel mBankCardModel,int position) {

    }

    /**
     * The timer's delegate is detached before onFinish is forced on a running timer, so the
     * voice-row callback registered in initListener does not stay attached to the destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMyCountDownTimer!=null){
            mMyCountDownTimer.unRegisDelegate();
            if(mMyCountDownTimer.getRunning()){
                mMyCountDownTimer.onFinish();
            }
        }
    }

}
