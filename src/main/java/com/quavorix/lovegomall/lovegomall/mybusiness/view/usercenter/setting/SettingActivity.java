/*
 * Shows the user-center settings screen. It decides which rows appear from the role, token and
 * sessionId strings in SharedPreferenceHandler, and routes each row click to another screen, a
 * confirmation dialog or the presenter. initView sets row visibility once and initData fills in
 * the cache size. onResume re-reads the real-name state, so returning from the verification
 * screens updates both the label and userAuthFlag. Cache clearing reports back through a delegate
 * registered in initLisenners and removed in onDestroy. Logout goes from a confirmation dialog to
 * SettingPresenter, and its success callback wipes the stored user keys, resets the cart, badge
 * and unread counts, and closes the screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.uiapi.Ntalker;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.DistributorContract;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.SettingPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.SelectBankListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.CommonUsageManageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.AccountInfoSettingActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.PersonalInfoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationStatusActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CacheCommonUtil;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.HttpConfigExchangeDialog;
import com.xys.badge_lib.BadgeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 *
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements View.OnClickListener, ISettingView {
    //个人信息
    @BindView(R.id.rv_setting_userinfo)
    RelativeLayout rv_setting_userinfo;
    //收货地址
    @BindView(R.id.rv_setting_address)
    RelativeLayout rv_setting_address;
    //账户信息
    @BindView(R.id.rv_setting_account)
    RelativeLayout rv_setting_account;
    //实名认证
    @BindView(R.id.rv_setting_id_check)
    RelativeLayout rv_setting_id_check;
    //关于我们
    @BindView(R.id.rv_setting_aboutus)
    RelativeLayout rv_setting_aboutus;
    //资金账户
    @BindView(R.id.rv_setting_money_account)
    RelativeLayout rv_setting_money_account;
    //我的合同，仅部分角色显示
    @BindView(R.id.rv_setting_contruct)
    RelativeLayout rv_setting_contruct;
    //清除缓存
    @BindView(R.id.rv_setting_clear)
    RelativeLayout rv_setting_clear;
    //实名认证状态值
    @BindView(R.id.tv_setting_id_status)
    TextView tv_setting_id_status;
    //退出登录
    @BindView(R.id.tv_setting_loginout)
    TextView tv_setting_loginout;
    //缓存值
    @BindView(R.id.tv_setting_clear_size)
    TextView tv_setting_clear_size;
    //服务器地址配置(默认隐藏)
    @BindView(R.id.rv_setting_config)
    RelativeLayout rv_setting_config;

    //用户是否已有实名认证记录(已实名、待审核或被驳回)
    private boolean userAuthFlag = false;
    //服务器配置对话框
    private HttpConfigExchangeDialog configExchangeDialog;

    /**
     * Only delegates to the superclass and adds no behaviour of its own.
     */
    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    /**
     * The layout's view ids must match the ones SettingActivity_ViewBinding looks up, or binding
     * throws when the screen opens.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Returns a new SettingPresenter for BaseActivity; toLoginOut later reaches it through
     * mPresenter.
     */
    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        setTitle("设置");
        // Login is judged only by token and sessionId both being non-empty. clearUserData blanks
        // both to "", so after logout this check reads as signed out.
        String token = SharedPreferenceHandler.getInstance().getString("token");
        String sessionId = SharedPreferenceHandler.getInstance().getString("sessionId");
        String roleId = SharedPreferenceHandler.getInstance().getString("role");
        // Role "2" hides the fund-account row. Any other value, including an empty role for a
        // signed-out user, shows it.
        if (!TextUtils.isEmpty(roleId) && "2".equals(roleId)) {
            rv_setting_money_account.setVisibility(View.GONE);
        } else {
            rv_setting_money_account.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(sessionId)) {
            //用户已经登录，显示退出按钮
            tv_setting_loginout.setVisibility(View.VISIBLE);
            // Reads role again for the contract decision. An empty role falls back to 1, which is
            // outside the contract set, so the row stays hidden. For example, role "7" parses to 7
            // and shows the row, while role "" keeps 1 and hides it.
            String role_s = SharedPreferenceHandler.getInstance().getString("role");
            int roleIntValue = 1;
            if (!TextUtils.isEmpty(role_s)) {
                roleIntValue = Integer.parseInt(role_s);
            }
            //角色为3、4、7、8时显示合同
            if (roleIntValue == 3 || roleIntValue == 4 || roleIntValue == 7 || roleIntValue == 8) {
                rv_setting_contruct.setVisibility(View.VISIBLE);//显示我的合同
            } else {
                rv_setting_contruct.setVisibility(View.GONE);//隐藏我的合同
            }
        } else {
            //用户未登录，隐藏退出按钮
            tv_setting_loginout.setVisibility(View.GONE);
            rv_setting_contruct.setVisibility(View.GONE);//隐藏我的合同
        }
        //隐藏服务器地址配置
        rv_setting_config.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取缓存值
        String cacheSize = CacheCommonUtil.getInstance().getAppCacheSize(getApplicationContext());
        // The size text comes straight from CacheCommonUtil and is recomputed the same way after a
        // clear finishes.
        tv_setting_clear_size.setText(cacheSize);
    }

    /**
     * Runs on every return to this screen, so a state changed on the verification screens shows
     * without reopening settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //设置实名认证状态
        refreshAuth();
    }

    /**
     * 实名认证状态刷新
     *
     */
    private void refreshAuth() {
        // Maps the stored authstate string: "3" is verified, "1" or "2" is pending, "4" is
        // rejected, and anything else, including empty, counts as unverified. userAuthFlag is true
        // for "1" to "4" and decides which screen the real-name row opens.
        String userAuthStr = SharedPreferenceHandler.getInstance().getString("authstate");
        if (!TextUtils.isEmpty(userAuthStr) && userAuthStr.equals("3")) {
            userAuthFlag = true;
            tv_setting_id_status.setText("已实名");
        } else if (!TextUtils.isEmpty(userAuthStr) && (userAuthStr.equals("1") || userAuthStr.equals("2"))) {
            userAuthFlag = true;
            tv_setting_id_status.setText("实名认证待审核");
        } else if (!TextUtils.isEmpty(userAuthStr) && userAuthStr.equals("4")) {
            userAuthFlag = true;
            tv_setting_id_status.setText("实名认证被驳回");
        } else {
            userAuthFlag = false;
            tv_setting_id_status.setText("未实名");
        }
    }

    /**
     * Makes this activity the click handler for every row, including the config row hidden in
     * initView. Also registers the cache delegate whose callbacks drive the loading indicator and
     * the size label.
     */
    @Override
    protected void initLisenners() {
        rv_setting_userinfo.setOnClickListener(this);
        rv_setting_address.setOnClickListener(this);
        rv_setting_account.setOnClickListener(this);
        rv_setting_id_check.setOnClickListener(this);
        rv_setting_aboutus.setOnClickListener(this);
        rv_setting_money_account.setOnClickListener(this);
        rv_setting_contruct.setOnClickListener(this);
        rv_setting_clear.setOnClickListener(this);
        tv_setting_loginout.setOnClickListener(this);
        //服务地址配置(默认隐藏)
        rv_setting_config.setOnClickListener(this);

        CacheCommonUtil.getInstance().regisDelegate(new CacheCommonUtil.CacheCommonUtilDelegate() {
            @Override
            public void clearCacheStart() {
                showDataLoadingProcess("清除缓存中...");
            }

            @Override
            public void clearCacheFinish() {
                // The UI work is wrapped in runOnUiThread so it runs on the main thread whichever
                // thread CacheCommonUtil calls this from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDataLoadingProcess();
                        showConfirmToastMessage("清除缓存成功");
                        String cacheSize = CacheCommonUtil.getInstance().getAppCacheSize(getApplicationContext());
                        tv_setting_clear_size.setText(cacheSize);
                    }
                });
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent.onClick receives each click before the switch dispatches on the view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            //个人信息
            case R.id.rv_setting_userinfo:
                // Each protected row opens its screen only when isUserLoginAndGotoLogin returns
                // true for this activity. Every row passes its own number, and a false result
                // opens nothing here.
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9006)) {
                    //跳个人信息
                    Intent intent = new Intent(this, PersonalInfoActivity.class);
                    startActivity(intent);
                }
                break;
            //收货地址
            case R.id.rv_setting_address:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9037)) {
                    //跳常用地址管理
                    Intent intent = new Intent(this, CommonUsageManageActivity.class);
                    startActivity(intent);
                }
                break;
            //账户信息
            case R.id.rv_setting_account:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9015)) {
                    //跳账户信息设置
                    Intent intent = new Intent(this, AccountInfoSettingActivity.class);
                    startActivity(intent);
                }
                break;
            //实名认证
            case R.id.rv_setting_id_check:
                // userAuthFlag comes from the last refreshAuth: pending, rejected or verified
                // users see the status screen, and others see the submission form.
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9014)) {
                    //跳实名认证
                    if (userAuthFlag) {
                        startActivity(new Intent(this, RealNameAuthenticationStatusActivity.class));
                    } else {
                        startActivity(new Intent(this, RealNameAuthenticationActivity.class));
                    }

                }
                break;
            //资金账户
            case R.id.rv_setting_money_account:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9018)) {
                    //跳资金账户，需要判断是否已经实名
                    final String userAuthStr = SharedPreferenceHandler.getInstance().getString("authstate");
                    // Only authstate "3" opens the bank list. Pending or rejected users also get
                    // the dialog, and confirmAuthor then sends them to the status screen rather
                    // than the form.
                    if (!TextUtils.isEmpty(userAuthStr) && String.valueOf(3).equals(userAuthStr)) {
                        //该用户已经实名认证通过
                        Intent bankListIntent = new Intent(this, SelectBankListActivity.class);
                        // Marks the bank list as opened from settings through the isSettingComing
                        // extra.
                        bankListIntent.putExtra("isSettingComing", true);
                        startActivity(bankListIntent);
                    } else {
                        //该用户未实名认证，去实名认证
                        showCommonContentDialog(getResources().getString(R.string.dialog_author_unsucess),
                                getResources().getString(R.string.dialog_author_tipcontent),
                                getResources().getString(R.string.dialog_author_know),
                                getResources().getString(R.string.dialog_author_goauthor),
                                new CommonDialogInterface() {
                                    @Override
                                    public void doLeftOperation() {

                                    }

                                    @Override
                                    public void doRightOperation() {
                                        // userAuthStr is the value read when the row was clicked,
                                        // not re-read when the dialog button is pressed.
                                        confirmAuthor(userAuthStr);
                                    }
                                });
                    }
                }
                break;
            //关于我们
            case R.id.rv_setting_aboutus:
                //跳关于我们
                Intent intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            //我的合同
            case R.id.rv_setting_contruct: {
                //跳我的合同
                String contractJStr = SharedPreferenceHandler.getInstance().getString("distributorContract");
                if (! TextUtils.isEmpty(contractJStr)) {
                    // The contract is stored as a JSON string of DistributorContract. An empty
                    // key, a null parse result or an empty contract URL each end in the same
                    // warning toast.
                    DistributorContract contract = new Gson().fromJson(contractJStr, DistributorContract.class);
                    if (contract != null && ! TextUtils.isEmpty(contract.getContractUrl())) {
                        Intent contractIntent = new Intent(this, LGWebPageActivity.class);
                        // Opens the contract URL in LGWebPageActivity, passing it under the WebUrl
                        // extra and the page title under WebTitle.
                        contractIntent.putExtra("WebUrl", contract.getContractUrl());
                        contractIntent.putExtra("WebTitle", "我的合同");
                        startActivity(contractIntent);
                    } else {
                        showWarningToastMessage("未能获取到您的合同信息!");
                    }
                } else {
                    showWarningToastMessage("未能获取到您的合同信息!");
                }
            }
            break;
            //清除缓存
            case R.id.rv_setting_clear:
                // Clearing starts only after confirmation. Progress and the refreshed size arrive
                // through the delegate registered in initLisenners, not from this call.
                showConfirmBTToastMessage("以前访问的图片等数据记录将被清除，是否确认清除？", "确定", new DialogConfirmInterface() {
                    @Override
                    public void doConfirm() {
                        //清除缓存
                        CacheCommonUtil.getInstance().clearAllLocalCache(getApplicationContext());
                    }
                });
                break;
            //服务器地址配置
            case R.id.rv_setting_config:
                // Reuses the dialog held in configExchangeDialog once it exists, dismissing a
                // showing instance before showing it again.
                if (configExchangeDialog != null) {
                    if (configExchangeDialog.isShowing()) {
                        configExchangeDialog.dismiss();
                    }
                    if (!(configExchangeDialog instanceof Dialog)) {
                        configExchangeDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) configExchangeDialog);
                    }
                } else {
                    configExchangeDialog = new HttpConfigExchangeDialog(this);
                }
                break;
            //退出登陆
            case R.id.tv_setting_loginout:
                // Logout is not done locally here. toLoginOut hands it to the presenter, and local
                // data is wiped only in toLoginOutSuccess.
                showConfirmBTToastMessage("确定要退出当前账号吗？", "退出登录", new DialogConfirmInterface() {
                    @Override
                    public void doConfirm() {
                        //执行登出操作
                        toLoginOut();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 设置实名操作
     *
     * @param userAuthStr
     */
    private void confirmAuthor(String userAuthStr) {
        // Uses the same authstate mapping as refreshAuth on the string passed in. Any of "1" to
        // "4" opens the status screen and anything else the form; for example, "2" opens the
        // status screen, while "" or "5" opens the form.
        boolean authSuccess = (!TextUtils.isEmpty(userAuthStr) && userAuthStr.equals("3"));
        boolean authIng = (!TextUtils.isEmpty(userAuthStr) && (userAuthStr.equals("1") || userAuthStr.equals("2")));
        boolean authReject = (!TextUtils.isEmpty(userAuthStr) && userAuthStr.equals("4"));
        if (authSuccess || authIng || authReject) {
            //已认证（跳出认证状况界面）
            startActivity(new Intent(this, RealNameAuthenticationStatusActivity.class));
        } else {
            //未实名（跳出实名认证界面）
            startActivity(new Intent(this, RealNameAuthenticationActivity.class));
        }
    }

    /**
     * Unregisters the cache delegate set in initLisenners, then dismisses the config dialog if it
     * is showing and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheCommonUtil.getInstance().unRegisDelegate();
        if (configExchangeDialog != null) {
            if (configExchangeDialog.isShowing()) configExchangeDialog.dismiss();
            configExchangeDialog = null;
        }
    }

    /**
     * 退出登陆
     */
    public void toLoginOut() {
        // Only hands logout to the presenter; the local cleanup happens in toLoginOutSuccess, not
        // here.
        mPresenter.toLoginOut();
    }

    /**
     * 退出登录成功
     *
     * @param message
     */
    @Override
    public void toLoginOutSuccess(String message) {
        // The message argument is ignored; a successful logout always leads to the full local
        // wipe.
        clearUserData();
    }

    /**
     * 清除用户数据
     */
    public void clearUserData() {
        // 退出小能客服
        Ntalker.getInstance().logout();
        //购物车角标置0
        IndexShopCartNum shopCartNum = new IndexShopCartNum(0);
        // Posts a zero IndexShopCartNum on the default EventBus so its subscribers see an empty
        // cart count.
        EventBus.getDefault().post(shopCartNum);
        // Keys are set to "" rather than removed. Readers in this class test them with
        // TextUtils.isEmpty, so, for example, authstate "" shows the unverified label.
        SharedPreferenceHandler.getInstance().setString("lovegoId", "");
        SharedPreferenceHandler.getInstance().setString("name", "");
        SharedPreferenceHandler.getInstance().setString("nickName", "");
        SharedPreferenceHandler.getInstance().setString("phone", "");
        SharedPreferenceHandler.getInstance().setString("sex", "");
        SharedPreferenceHandler.getInstance().setString("birthDate", "");
        SharedPreferenceHandler.getInstance().setString("userhead", "");
        SharedPreferenceHandler.getInstance().setString("weixinCode", "");
        SharedPreferenceHandler.getInstance().setString("role", "");
        SharedPreferenceHandler.getInstance().setString("email", "");
        SharedPreferenceHandler.getInstance().setString("authstate", "");

        // Blanking token and sessionId is what makes initView treat the user as signed out on the
        // next visit.
        SharedPreferenceHandler.getInstance().setString("token", "");
        SharedPreferenceHandler.getInstance().setString("sessionId", "");
        SharedPreferenceHandler.getInstance().setString("audit_status", "");
        SharedPreferenceHandler.getInstance().setString("type", "");
        SharedPreferenceHandler.getInstance().setString("agent_phone", "");
        SharedPreferenceHandler.getInstance().setString("note", "");
        SharedPreferenceHandler.getInstance().setString("idNum", "");
        SharedPreferenceHandler.getInstance().setString("applyName", "");
        SharedPreferenceHandler.getInstance().setString("defaultAdd", "");
        //最后一次地址选中缓存
        SharedPreferenceHandler.getInstance().setString("addLastSelected", "");
        //购物车缓存数据
        SharedPreferenceHandler.getInstance().setString("cartProNum", "");
        //是否代理缓存
        SharedPreferenceHandler.getInstance().setBoolean("isAgent", false);
        //是否是经销商
        SharedPreferenceHandler.getInstance().setString("distributor", "");
        //合同信息清除
        SharedPreferenceHandler.getInstance().setString("distributorContract", "");
        SharedPreferenceHandler.getInstance().setString("quasiDistributor", "");
        SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");
        //未读消息数清零
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "");
        //重置首页全局变量
        CommonConstant.isShowTip = false;
        //更新通知数量为0
        if (BaseApplication.getInstance() != null) {
            // Resets the launcher badge count only when the application instance exists.
            BadgeUtil.resetBadgeCount(BaseApplication.getInstance(), R.mipmap.lovego_logo);
        }
        //通知消息中心刷新,更新通知数量为0
        Intent intent = new Intent();
        // Broadcasts action "com.lg.message.change" with unRedNum 0 so receivers of that action
        // can reset their unread count.
        intent.setAction("com.lg.message.change");
        intent.putExtra("unRedNum", 0);
        sendBroadcast(intent);
        // Closes this screen last, after all stored state and counters have been reset.
        finishSelfAct();
    }
}
