/*
 * Runs the excessive-agent entry screen with two rows, a distributor row and a non-legal
 * distributor row, and sends each tap to a status screen, an application form or a real-name
 * prompt. The choice depends on cached data read through SharedPreferenceHandler. onResume parses
 * the "distributor" and "quasiDistributor" JSON into Distributor fields, and the click handlers
 * read those fields. The non-legal row first asks AgentExcessiveHomePresenter for the application
 * state, and the answer is handled in queryUnLegalApplySuccess or queryUnLegalApplyFailed. Status
 * screens open with startActivityForResult, so a result code of 4 closes this screen as well.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentRequestBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentExcessiveHomePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationStatusActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

/**
 *@describe： 超额代理申请
 */
public class AgentExcessiveHomeActivity  extends BaseActivity<AgentExcessiveHomePresenter>  implements IAgentExcessiveHomeView{

    @BindView(R.id.ll_no_legal_distributor)
    LinearLayout ll_no_legal_distributor;
    @BindView(R.id.ll_distributor)
    LinearLayout ll_distributor;
    /**
     * Set from the cached "distributor" JSON in onResume. When it is null, a distributor-row tap
     * goes through the real-name check instead of the status screen.
     */
    private Distributor distributorInfo;
    /**
     * Set from the cached "quasiDistributor" JSON in onResume. It is passed to AgentStatusActivity
     * when the non-legal query returns code "1".
     */
    private Distributor quasiDistributorInfo;



    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.agent_excessive));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initLisenners() {

    }

    @Override
    protected AgentExcessiveHomePresenter createPresenter() {
        return new AgentExcessiveHomePresenter();
    }

    @OnClick({R.id.ll_distributor,R.id.ll_no_legal_distributor})
    public void onViewClick(View view) {
        // Both rows are bound to this handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.ll_distributor:
                // An existing distributor record opens its status screen. Request code 0 lets
                // onActivityResult receive the result 4 that AgentStatusActivity sets after a
                // successful application.
                if(distributorInfo != null){
                    //判断状态
                    Intent intent = new Intent(this,AgentStatusActivity.class);
                    intent.putExtra("distributor_status",distributorInfo);
                    startActivityForResult(intent,0);
                }else{
                    // Only auth state "3" counts as real-name verified and opens AgentActivity.
                    // Any other value, including a missing one, shows a dialog whose right-hand
                    // action calls confirmAuthor and whose left-hand action does nothing.
                    final String userAuth = SharedPreferenceHandler.getInstance().getString("authstate");
                    if(!TextUtils.isEmpty(userAuth) && String.valueOf(3).equals(userAuth)){
                        //已实名认证
                        startActivity(new Intent(this,AgentActivity.class));
                    }else{
                        // 进行实名认证提示对话框
                        CommonDialogInterface authorInterface = new CommonDialogInterface() {
                            @Override
                            public void doLeftOperation() {
                            }

                            @Override
                            public void doRightOperation() {
                                confirmAuthor(userAuth);
                            }
                        };
                        showCommonContentDialog(getResources().getString(R.string.dialog_author_unsucess),
                                getResources().getString(R.string.dialog_agent_tipcontent),
                                getResources().getString(R.string.dialog_author_know),
                                getResources().getString(R.string.dialog_author_goauthor),authorInterface);
                    }
                }
                break;
            case R.id.ll_no_legal_distributor:
                // This row decides nothing locally; what happens depends on the query result
                // delivered to the callbacks below.
                queryUnLegalApply();
                break;
        }
    }


    @Override
    public void queryUnLegalApplyFailed(String errorMsg) {
        // A failed query only shows the message, and no field or view changes.
        showNomalToastMessage(errorMsg);
    }

    @Override
    public void queryUnLegalApplySuccess(AgentRequestBean agentRequestInfo) {
        if(agentRequestInfo != null){
            // Code "0" allows a new non-legal application, gated by the same auth-state "3" check
            // as the distributor row but with the quasi-agent dialog text. Code "1" shows the
            // status of the cached quasi record, and code "2" shows a one-button notice. A null
            // bean or any other code does nothing.
            if(!TextUtils.isEmpty(agentRequestInfo.getCode()) && "0".equals(agentRequestInfo.getCode())){
                final String userAuth = SharedPreferenceHandler.getInstance().getString("authstate");
                if(!TextUtils.isEmpty(userAuth) && String.valueOf(3).equals(userAuth)){
                    //已实名认证
                    startActivity(new Intent(this,UnLegalDistributorActivity.class));
                }else{
                    // 进行实名认证提示对话框
                    CommonDialogInterface authorInterface = new CommonDialogInterface() {
                        @Override
                        public void doLeftOperation() {
                        }

                        @Override
                        public void doRightOperation() {
                            confirmAuthor(userAuth);
                        }
                    };
                    showCommonContentDialog(getResources().getString(R.string.dialog_author_unsucess),
                            getResources().getString(R.string.dialog_quasi_agent_tipcontent),
                            getResources().getString(R.string.dialog_author_know),
                            getResources().getString(R.string.dialog_author_goauthor),authorInterface);
                }
            }else if("1".equals(agentRequestInfo.getCode())){
                //进入审核状态
                Intent intent = new Intent(this,AgentStatusActivity.class);
                // If no quasiDistributor was cached, this extra is null, and AgentStatusActivity
                // then keeps status 0 and shows its in-review layout.
                intent.putExtra("distributor_status",quasiDistributorInfo);
                startActivityForResult(intent,0);
            }else if("2".equals(agentRequestInfo.getCode())){
                // Both handlers are empty, so the button only closes the dialog.
                showCommonSingleBtDialog(getResources().getString(R.string.unlegal_distributor_title),
                        getResources().getString(R.string.unlegal_distributor_content),
                        getResources().getString(R.string.dialog_author_know), new CommonDialogInterface() {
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

    /**
     * 查询申请情况（非法人）
     */
    public void queryUnLegalApply() {
        // The outcome comes back through queryUnLegalApplySuccess or queryUnLegalApplyFailed.
        mPresenter.queryUnLegalApply();
    }


    /**
     * 去认证
     * @param authState
     **/
    private void confirmAuthor(String authState) {
        // 判断是否审核中
        boolean isAuthing = false;
        // States "1", "2", "3" and "4" all open the status screen, while anything else, including
        // empty or null, opens the authentication form. For example, "2" leads to
        // RealNameAuthenticationStatusActivity and "0" leads to RealNameAuthenticationActivity.
        if (!TextUtils.isEmpty(authState) && authState.equals("3")) {
            isAuthing = true;
        } else if (!TextUtils.isEmpty(authState) && (authState.equals("1") || authState.equals("2"))) {
            isAuthing = true;
        } else if (!TextUtils.isEmpty(authState) && authState.equals("4")) {
            isAuthing = true;
        } else {
            isAuthing = false;
        }
        if (isAuthing) {
            // 去实名认证状态界面
            startActivity(new Intent(this,RealNameAuthenticationStatusActivity.class));
        } else {
            //去实名认证界面
            startActivity(new Intent(this,RealNameAuthenticationActivity.class));
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_excessive_home;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AgentStatusActivity sets 4 after a successful application, so both screens close
        // together.
        if(resultCode == 4){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cache is reread on every resume, so changes saved by screens opened from here show
        // up on return.
        String distributor = SharedPreferenceHandler.getInstance().getString("distributor");
        String quasi_distributor = SharedPreferenceHandler.getInstance().getString("quasiDistributor");
        if(!TextUtils.isEmpty(distributor)){
            Gson gson = new Gson();
            distributorInfo = gson.fromJson(distributor,Distributor.class);
            // A null parse or audit status 3 (a failed review, per AgentStatusActivity) shows the
            // non-legal row, and any other status hides it. For example, status 1 hides the row
            // and status 3 shows it.
            if(distributorInfo == null || distributorInfo.getAudit_status() == 3){
                ll_no_legal_distributor.setVisibility(View.VISIBLE);
            }else{
                ll_no_legal_distributor.setVisibility(View.GONE);
            }
        }else{
            ll_no_legal_distributor.setVisibility(View.VISIBLE);
        }
        // When this cache entry is empty, quasiDistributorInfo keeps whatever value it held
        // before.
        if(!TextUtils.isEmpty(quasi_distributor)){
            Gson gson = new Gson();
            quasiDistributorInfo = gson.fromJson(quasi_distributor,Distributor.class);
        }
    }
}
