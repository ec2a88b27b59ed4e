/*
 * Shows the user's current real-name verification result. Every onResume asks the presenter for
 * the status. The success callback caches the raw status string, maps it to authStatusInt, fills
 * in the name and card, and lets setUserAuthUIByStatus choose the icon, texts and resubmit button.
 * The phone text opens the dialer with the service number, and the button opens
 * RealNameAuthenticationActivity; because of onResume, returning from that form refreshes the
 * status.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.RealNameAuthenStatusPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

public class RealNameAuthenticationStatusActivity extends BaseActivity<RealNameAuthenStatusPresenter> implements IRealNameAuthenticationStatusView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_auth_status)
    TextView tv_auth_status;
    @BindView(R.id.tv_auth_reason)
    TextView tv_auth_reason;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_auth_kefu)
    TextView tv_auth_kefu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.imgv_author_status)
    ImageView imgv_author_status;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private Long authCommitTime;

    /**
     * Display state set in querySelfAuthStatusSuccess, one of 0, 1 or 2, and read only by
     * setUserAuthUIByStatus.
     */
    private int authStatusInt = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authentication_status;
    }

    @Override
    protected RealNameAuthenStatusPresenter createPresenter() {
        return new RealNameAuthenStatusPresenter();
    }

    @Override
    protected void initView() {

        setTitle("实名认证状态");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initLisenners() {
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getResources().getString(R.string.service_phone)));
                startActivity(intent);
            }
        });
        btn_submit .setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(RealNameAuthenticationStatusActivity.this,RealNameAuthenticationActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here instead of in initData fetches the status on first display and again each
        // time the user comes back, for example after submitting a new request.
        querySelfAuthStatus();
    }

    public void querySelfAuthStatus() {
        mPresenter.querySelfAuthStatus();
    }

    @Override
    public void querySelfAuthStatusSuccess(UserIdAuthBean data) {

        // A null result leaves every view as it was, including the no-data layout.
        if (data != null) {

            ll_no_data.setVisibility(View.GONE);

            String authstatus = data.getAuthStatus();
            // The raw server value is cached under "authstate", the same key that the submit
            // screen writes.
            SharedPreferenceHandler.getInstance().setString("authstate", authstatus);

            // Mapping: "4" gives 1, "1" or "2" gives 2, and "3" gives 0. An empty string, null or
            // any other value falls through to 2, so "5" shows the pending layout.
            if (!TextUtils.isEmpty(authstatus) && authstatus.equals("4")) {
                authStatusInt = 1;
            } else if (!TextUtils.isEmpty(authstatus) && (authstatus.equals("2") ||authstatus.equals("1"))) {
                authStatusInt = 2;
            } else if (!TextUtils.isEmpty(authstatus) && authstatus.equals("3")) {
                authStatusInt = 0;
            } else {
                authStatusInt =2;
            }

            authCommitTime = data.getCreateTime();
            //实名认证信息
            tvName.setText(data.getUserName() == null ? "" : data.getUserName());
            tvCard.setText(data.getIdcardNum() == null ? "" : data.getIdcardNum());

            setUserAuthUIByStatus(data);

        }
    }

    /**
     * 用户详情的判断UI的显示
     *
     * @param data
     */

    private void setUserAuthUIByStatus(UserIdAuthBean data) {

        // Each case sets the icon, status text, reason line and resubmit button together, so no
        // view keeps content from an earlier state. Only state 1 shows the button.
        switch (authStatusInt) {
            case 0: // 认证通过
                //用户的认证信息的状态栏的判断
                imgv_author_status.setImageResource(R.mipmap.real_name_success);
                tv_auth_status.setText(getResources().getString(R.string.real_name_success));
                tv_auth_reason.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                break;

            case 1: // 认证拒绝
                imgv_author_status.setImageResource(R.mipmap.user_service_pass_not);
                tv_auth_status.setText(getResources().getString(R.string.real_name_fail));
                tv_auth_reason.setVisibility(View.VISIBLE);
                tv_auth_reason.setText(data.getAuthReason() == null ? "" : data.getAuthReason());
                btn_submit.setVisibility(View.VISIBLE);
                break;

            case 2: // 审核中
                imgv_author_status.setImageResource(R.mipmap.user_id_checking);
                tv_auth_status.setText(getResources().getString(R.string.real_name_authentication_checking));
                tv_auth_reason.setVisibility(View.VISIBLE);
                // The pending message embeds the response's creation time, passed through
                // TimeUtils.string2mills, inside a fixed sentence.
                String content = "实名认证信息已于" + TimeUtils.string2mills(data == null ? 0 : data.getCreateTime()) + "提交成功，\n预计5个工作日完成审核。";

                tv_auth_reason.setText(content);
                btn_submit.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void querySelfAuthStatusError(String errorMsg) {

        // A failed query only shows a toast, falling back to a fixed message, and whatever is on
        // screen stays.
        showWarningToastMessage(TextUtils.isEmpty(errorMsg) ? "获取实名认证信息失败" : errorMsg);

    }


}
