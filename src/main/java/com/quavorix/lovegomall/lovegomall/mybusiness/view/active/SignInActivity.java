/*
 * Shows the daily sign-in red-packet screen. On start it asks SignInPresenter for the sign-in
 * state. checkSignInSucess fills the texts and sets isSignIn, and a tap on the button reads
 * isSignIn to choose between a claim request and a toast. A successful claim switches the screen
 * to the signed-in state and opens an ActiveManager dialog that can lead to RedPacketHomeActivity.
 * Both failure callbacks handle code 31069 with a dialog that closes the screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.active;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.active.SignInPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.ActiveManager;

public class SignInActivity extends BaseActivity<SignInPresenter> implements ISignInView {

    @BindView(R.id.imgv_sign_in_bt)
    ImageView imgv_sign_in_bt;

    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.tv_sign_in_today)
    TextView tv_sign_in_today;
    @BindView(R.id.tv_sign_in_tomorrow)
    TextView tv_sign_in_tomorrow;
    @BindView(R.id.tv_sign_in_everyday)
    TextView tv_sign_in_everyday;

    @BindView(R.id.fl_today_layout)
    FrameLayout fl_today_layout;

    /**
     * Starts false, so a tap before the check returns sends a claim request. It becomes true only
     * when a result carries sign type 1.
     */
    boolean isSignIn = false;
    ActiveBean mActiveBean;

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        setTitle("签到红包");
    }

    @Override
    protected void initData(Bundle bundle) {
        // The state check starts as soon as data setup runs. Its answer sets the button image and
        // isSignIn.
        mPresenter.checkSignIn();
    }

    @Override
    protected void initLisenners() {

    }

    @OnClick({R.id.imgv_sign_in_bt})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.imgv_sign_in_bt:
                // Once isSignIn is true, a tap only shows a toast and sends no further request.
                if(!isSignIn) {
                    mPresenter.requestSignInRedPacket();
                }else{
                    showNomalToastMessage("今日已经签到!");
                }
                break;
        }
    }

    @Override
    public void checkSignInFailed(String errorMessage, String errorCode) {
        // Code "31069", compared as a string, gets a single-button dialog whose confirm action
        // calls finishSelfAct. Any other code, or a null or empty code, shows the message as a
        // plain toast. The dialog's left action does nothing.
        if(!TextUtils.isEmpty(errorCode)) {
            if("31069".equals(errorCode)){
                showCommonSingleBtDialog("温馨提示", errorMessage, getResources().getString(R.string.product_know), new CommonDialogInterface() {
                    @Override
                    public void doRightOperation() {
                        finishSelfAct();
                    }

                    @Override
                    public void doLeftOperation() {

                    }
                });
            }else{
                showNomalToastMessage(errorMessage);
            }
        }else{
            showNomalToastMessage(errorMessage);
        }
    }

    @Override
    public void checkSignInSucess(ActiveBean activeBean) {
        if(activeBean != null) {
            mActiveBean = activeBean;
            // Sign type 1 shows the signed button image, hides the today layout and shows the
            // claimed text. Any other value shows the unsigned image, the streak days and today's
            // amount. The tomorrow and every-day texts are set in both cases. A null bean leaves
            // the screen unchanged.
            if (activeBean.getSignType() == 1) {
                isSignIn = true;
                imgv_sign_in_bt.setImageResource(R.mipmap.sign_in_bt);
                fl_today_layout.setVisibility(View.GONE);
                tv_sign_in.setText("今日已领取!");
            } else {
                isSignIn = false;
                imgv_sign_in_bt.setImageResource(R.mipmap.unsign_in_bt);
                fl_today_layout.setVisibility(View.VISIBLE);
                tv_sign_in.setText("你已连续签到 " + activeBean.getSignInDays() + " 天!");
                tv_sign_in_today.setText("今天签到可领取" + activeBean.getSignTodayAmount() + "大洋红包");
            }
            tv_sign_in_tomorrow.setText("明天签到可领取" + activeBean.getSignTomorrowAmount() + "大洋红包!");
            tv_sign_in_everyday.setText("每天连续签到，最高可领取" + activeBean.getSignEveryDayAmount() + "签到红包");
        }
    }

    @Override
    public void requestSignInRedPacketSucess(ActiveBean activeBean) {
        // Only a bean with sign type 1 changes anything here. Any other value, or null, leaves the
        // screen and isSignIn as they were. tv_sign_in_today is not updated because its layout is
        // hidden in this state.
        if(activeBean != null){
            if(activeBean.getSignType() == 1){
                isSignIn = true;
                imgv_sign_in_bt.setImageResource(R.mipmap.sign_in_bt);
                fl_today_layout.setVisibility(View.GONE);
                tv_sign_in.setText("今日已领取!");

                activeBean.setSignTodayAmount(activeBean.getSignTodayAmount());
                if(!TextUtils.isEmpty(activeBean.getSignInDays())){
                    // The day count is round-tripped through Integer.parseInt, so "07" becomes
                    // "7". A value that is not a decimal int throws NumberFormatException.
                    String day = "" + Integer.parseInt(activeBean.getSignInDays());
                    activeBean.setSignInDays(day);
                }
                tv_sign_in_tomorrow.setText("明天签到可领取" + activeBean.getSignTomorrowAmount() + "大洋红包!");
                tv_sign_in_everyday.setText("每天连续签到，最高可领取" + activeBean.getSignEveryDayAmount() + "签到红包");

                // The bean's active type is set before ActiveManager is built from it, so the
                // dialog receives the updated bean.
                activeBean.setActiveType(3);
                final ActiveManager manager = new ActiveManager(this, activeBean);
                manager.showAdDialog(-11);
                // Choosing the watch action in the dialog starts RedPacketHomeActivity, and this
                // screen stays open underneath.
                manager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                    @Override
                    public void onClickWatchRed() {
                        startActivity(new Intent(SignInActivity.this,RedPacketHomeActivity.class));
                    }
                });
            }
        }
    }

    @Override
    public void requestSignInRedPacketFailed(String errorMessage, String code) {
        // Handled the same way as checkSignInFailed, with the code as the second argument.
        if(!TextUtils.isEmpty(code)) {
            if("31069".equals(code)){
                showCommonSingleBtDialog("温馨提示", errorMessage, getResources().getString(R.string.product_know), new CommonDialogInterface() {
                    @Override
                    public void doRightOperation() {
                        finishSelfAct();
                    }

                    @Override
                    public void doLeftOperation() {

                    }
                });
            }else{
                showNomalToastMessage(errorMessage);
            }
        }else{
            showNomalToastMessage(errorMessage);
        }
    }

}
