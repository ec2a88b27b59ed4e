/*
 * Holds the process-wide Application. onCreate stores the singleton and initialises preferences,
 * app info, the database and the live library's context, before the login and server-address
 * methods read the preference handler. The four public login helpers all funnel into
 * isLoginOrGotoLogin, which either returns true or opens the login screen with jump extras and
 * returns false. The class also keeps an externally supplied launch Intent and builds server base
 * URLs from string resources chosen by a saved environment slot.
 */
package com.quavorix.lovegomall.lovegomall.mycore.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.AppUtils;

/**
 * 应用 Application：全局上下文、登录状态判断与跳转登录、外部启动 Intent 缓存、服务器环境地址
 */
public class BaseApplication extends Application {

    /** 登录页（未登录时跳转） */
    private static final String LOGIN_ACTIVITY = "com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity";

    /** 跳转登录页的请求码，登录成功后登录页返回结果码 1001 */
    public static final int LOGIN_REQUEST_CODE = 1001;

    /**
     * Set in onCreate, so getInstance returns null before the Application is created.
     */
    private static BaseApplication instance;

    private Intent outerIntent;//外部（推送等）启动应用时传入的 Intent

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferenceHandler.getInstance().init(this);//本地缓存
        AppUtils.init(this);//版本号、包名等
        GreenDBHelper.getInstance().init(this);//本地数据库
        DemoCache.setContext(this);//直播库的上下文（网络状态、本地缓存）
    }

    // - 登录状态 ------------------------------------------------------------------------------------ //

    /**
     * 用户是否已登录（本地保存了登录 token）
     */
    public boolean isUserLogin() {
        // Any non-empty stored token counts as logged in; the token is not checked further here.
        return !TextUtils.isEmpty(SharedPreferenceHandler.getInstance().getString("token"));
    }

    /**
     * 已登录返回 true；未登录时打开登录页，登录成功后登录页按 loginJumpConstant 跳转目标页面
     */
    public boolean isUserLoginAndGotoLogin(Context context, int loginJumpConstant) {
        return isLoginOrGotoLogin(context, loginJumpConstant, null, false);
    }

    /**
     * 同 isUserLoginAndGotoLogin，目标页面需要参数 loginJumpParam（如详情 id）
     */
    public boolean isParamUserLoginAndGotoLogin(Context context, int loginJumpConstant, String loginJumpParam) {
        return isLoginOrGotoLogin(context, loginJumpConstant, loginJumpParam, false);
    }

    /**
     * 推送等非页面上下文使用：在新任务中打开登录页
     */
    public boolean isSpecialUserLoginAndGotoLogin(Context context, int loginJumpConstant) {
        return isLoginOrGotoLogin(context, loginJumpConstant, null, true);
    }

    /**
     * 推送等非页面上下文使用，目标页面需要参数 loginJumpParam
     */
    public boolean isSpecialParamUserLoginAndGotoLogin(Context context, int loginJumpConstant, String loginJumpParam) {
        return isLoginOrGotoLogin(context, loginJumpConstant, loginJumpParam, true);
    }

    /**
     * Returns true at once when logged in. Otherwise it starts the login screen by class name with
     * LoginJumpConstant, and LoginJumpParam only when non-null, then returns false so the caller
     * stops its own navigation.
     */
    private boolean isLoginOrGotoLogin(Context context, int loginJumpConstant, String loginJumpParam, boolean newTask) {
        if (isUserLogin()) {
            return true;
        }
        // A null context falls back to the Application itself, which then always takes the
        // new-task branch.
        Context from = context != null ? context : this;
        Intent intent = new Intent();
        intent.setClassName(from, LOGIN_ACTIVITY);
        intent.putExtra("LoginJumpConstant", loginJumpConstant);
        if (loginJumpParam != null) {
            intent.putExtra("LoginJumpParam", loginJumpParam);
        }
        // Only an Activity caller with newTask false gets a result callback. A non-Activity
        // context must add FLAG_ACTIVITY_NEW_TASK, as Android requires for starting an activity
        // outside an Activity.
        if (!newTask && from instanceof Activity) {
            // 页面内跳转：登录成功后页面在 onActivityResult 中收到 1001
            ((Activity) from).startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
        return false;
    }

    // - 外部启动 ------------------------------------------------------------------------------------ //

    public Intent getOuterIntent() {
        return outerIntent;
    }

    public void setOuterIntent(Intent outerIntent) {
        this.outerIntent = outerIntent;
    }

    // - 服务器环境 ---------------------------------------------------------------------------------- //

    /**
     * 接口地址（以 / 结尾）
     */
    public String getHttpExchangeConfig() {
        return getSlotUrl(R.string.http_api_url_1, R.string.http_api_url_2, R.string.http_api_url_3,
                R.string.http_api_url_4, R.string.http_api_url_5);
    }

    /**
     * H5 页面地址（以 / 结尾）
     */
    public String getMobileHttpExchangeConfig() {
        return getSlotUrl(R.string.http_mobile_url_1, R.string.http_mobile_url_2, R.string.http_mobile_url_3,
                R.string.http_mobile_url_4, R.string.http_mobile_url_5);
    }

    /**
     * ERP 静态页面（协议等）地址（以 / 结尾）
     */
    public String getErpHttpExchangeConfig() {
        return getSlotUrl(R.string.http_erp_url_1, R.string.http_erp_url_2, R.string.http_erp_url_3,
                R.string.http_erp_url_4, R.string.http_erp_url_5);
    }

    /**
     * 按 HttpConfigExchangeDialog 保存的环境（1 开发、2 测试、3 预上线、4 线上、5 压测）取地址，
     * 未保存或无效时为测试环境 2
     */
    private String getSlotUrl(int... slotUrls) {
        // Only the strings "1" to "5" are accepted, so slot - 1 stays within the five resource ids
        // every caller passes. For example, "4" selects slotUrls[3], while null, "" or "6" all
        // fall back to slot 2, the second id.
        int slot = 2;
        String value = SharedPreferenceHandler.getInstance().getString("appHttpExchangeValue");
        if ("1".equals(value) || "2".equals(value) || "3".equals(value) || "4".equals(value) || "5".equals(value)) {
            slot = Integer.parseInt(value);
        }
        // The port from R.integer.http_server_port is passed as a format argument to the chosen
        // string resource.
        return getString(slotUrls[slot - 1], getResources().getInteger(R.integer.http_server_port));
    }
}
