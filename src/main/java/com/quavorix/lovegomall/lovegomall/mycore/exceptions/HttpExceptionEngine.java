/*
 * Maps any Throwable from a network call to an HttpRequestException that carries a short code
 * string and a user-facing message, choosing the branch by the error's runtime type. Retrofit HTTP
 * status errors become "1003", parse errors "1001", connection, timeout and unknown-host errors
 * "1002", illegal arguments "1003", and anything else "1000". Errors of the app's own
 * HttpException type keep the server's code and message. For three of those codes the method also
 * wipes the stored user data through clearAllUserInfo and opens MainActivity as a side effect.
 */
package com.quavorix.lovegomall.lovegomall.mycore.exceptions;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * Exception工具类
 *
 */

public class HttpExceptionEngine {

    /**
     * Each branch builds a new HttpRequestException that wraps the original throwable, so callers
     * can still reach the cause.
     */
    public static HttpRequestException handleException(Throwable e) {

        // The Retrofit RxJava adapter's HttpException is a different type from the app's own
        // HttpException tested next, so this status-code path only covers transport-level HTTP
        // failures.
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;

            HttpRequestException ex = new HttpRequestException(e,"1003");
            // Only 401/403, 404/408 and 500/504 get fixed messages. Any other status falls to the
            // default; for example 502 produces a message ending in "(502)", so the code stays
            // visible.
            switch (httpException.code()) {
                case 401://没有权限
                case 403://禁止访问
                    ex.setDisplayMessage("没有获取到网络请求权限");
                    break;
                case 404:
                case 408:
                    ex.setDisplayMessage("连接超时，请重试");
                    break;
                case 500:
                case 504: //网关错误 服务器断了
                    ex.setDisplayMessage("网络异常，请重试");
                    break;
                default:
                    ex.setDisplayMessage("网络异常，连接服务器失败，请重试（" + httpException.code() + ")");
                    break;
            }
            return ex;

        } else if (e instanceof HttpException) {

            HttpException httpException = (HttpException) e;

            /*30013、20014：清除用户信息并跳转到主页登录*/
            /*33150：账号被冻结，清除用户信息并跳转到主页*/
            if (null != httpException && !TextUtils.isEmpty(httpException.getErrcode())) {
                // Codes 30013 and 20014 are handled as an invalid login and 33150 as a frozen
                // account. Any other code passes through with the server's message unchanged.
                if(httpException.getErrcode().equals("30013") | httpException.getErrcode().equals("20014")){

                    // Cleanup and redirect run only when isUserLogin reports a logged-in user;
                    // otherwise only the message is blanked below.
                    if(BaseApplication.getInstance().isUserLogin()){
                        clearAllUserInfo();
                        Intent intent = new Intent(BaseApplication.getInstance().getApplicationContext(), MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context, not from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if(httpException.getErrcode().equals("30013")){
                            // Both codes set the same isErrorLogin extra, so MainActivity receives
                            // the same flag for either one.
                            intent.putExtra("isErrorLogin", true);
                        }else if(httpException.getErrcode().equals("20014")){
                            intent.putExtra("isErrorLogin", true);
                        }
                        BaseApplication.getInstance().startActivity(intent);
                    }
                    // Blanking the message means the exception built below carries no display text
                    // for these codes, whatever the login state.
                    httpException.setMsg("");
                }else if(httpException.getErrcode().equals("33150")){
                    if(BaseApplication.getInstance().isUserLogin()){
                        clearAllUserInfo();
                        Intent intent = new Intent(BaseApplication.getInstance().getApplicationContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if(httpException.getErrcode().equals("33150")){
                            // The isAccountFrozen extra tells this redirect apart from the
                            // invalid-login one.
                            intent.putExtra("isAccountFrozen", true);
                        }
                        BaseApplication.getInstance().startActivity(intent);
                    }
                    httpException.setMsg("");
                }
            }

            // The server's errcode becomes the exception code. When the errcode check above was
            // skipped, the code is whatever was there, including null or empty.
            HttpRequestException ex = new HttpRequestException(httpException,httpException.getErrcode());
            ex.setDisplayMessage(httpException.getMsg());
            return ex;

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {

            // Gson, org.json and java.text parse failures share 1001, since each means the
            // response could not be read.
            HttpRequestException ex = new HttpRequestException(e,"1001");
            ex.setDisplayMessage("数据解析错误");
            return ex;

        } else if (e instanceof ConnectException) {

            // Connection refusal, timeout and unknown host share code 1002 but keep different
            // messages.
            HttpRequestException ex = new HttpRequestException(e,"1002");
            ex.setDisplayMessage("网络中断，请检查您的网络状态");
            return ex;

        } else if (e instanceof SocketTimeoutException) {

            HttpRequestException ex = new HttpRequestException(e,"1002");
            ex.setDisplayMessage("连接超时，请检查您的网络状态");
            return ex;

        } else if(e instanceof UnknownHostException){

            HttpRequestException ex = new HttpRequestException(e, "1002");
            ex.setDisplayMessage("网络中断，请检查您的网络状态");
            return ex;
        } else if(e instanceof IllegalArgumentException) {
            // IllegalArgumentException reuses 1003, the same code as HTTP status errors.
            HttpRequestException ex = new HttpRequestException(e, "1003");
            ex.setDisplayMessage("请求参数不完整");
            return ex;
        }  else {
            HttpRequestException ex = new HttpRequestException(e,"1000");
            // The fallback appends the throwable's own message after a line break. If getMessage()
            // is null, the text ends with "null".
            ex.setDisplayMessage("请求数据失败，请稍后重试\n" + e.getMessage());
            return ex;
        }

    }

    /**
     * 清除所有用户信息
     */
    private static void clearAllUserInfo(){
        // Each stored user field is overwritten with an empty string rather than having its key
        // removed.
        SharedPreferenceHandler.getInstance().setString("lovegoId", "");//用户唯一标识
        SharedPreferenceHandler.getInstance().setString("name", "");//用户姓名
        SharedPreferenceHandler.getInstance().setString("nickName", "");//昵称
        SharedPreferenceHandler.getInstance().setString("phone", "");//手机号
        SharedPreferenceHandler.getInstance().setString("sex", "");//性别
        SharedPreferenceHandler.getInstance().setString("birthDate", "");//生日
        SharedPreferenceHandler.getInstance().setString("userhead", "");//用户头像地址
        SharedPreferenceHandler.getInstance().setString("weixinCode", "");//微信号
        SharedPreferenceHandler.getInstance().setString("role", "");//角色
        SharedPreferenceHandler.getInstance().setString("email", "");//邮箱
        SharedPreferenceHandler.getInstance().setString("authstate", "");//认证状态
        SharedPreferenceHandler.getInstance().setString("token", "");//认证
        SharedPreferenceHandler.getInstance().setString("sessionId", "");//sessionid
        SharedPreferenceHandler.getInstance().setString("audit_status", "");//认证状态
        SharedPreferenceHandler.getInstance().setString("type", "");//类型
        SharedPreferenceHandler.getInstance().setString("agent_phone", "");//代理手机号
        SharedPreferenceHandler.getInstance().setString("note", "");//提示语
        SharedPreferenceHandler.getInstance().setString("idNum", "");//身份证号码
        SharedPreferenceHandler.getInstance().setString("applyName", "");//真实姓名
        SharedPreferenceHandler.getInstance().setString("defaultAdd", "");//默认地址
        SharedPreferenceHandler.getInstance().setString("cartProNum", "");//购物车商品数量
        // isAgent is stored as a boolean, so it is reset with setBoolean to false.
        SharedPreferenceHandler.getInstance().setBoolean("isAgent", false);//是否是代理
        SharedPreferenceHandler.getInstance().setString("distributor", "");
        SharedPreferenceHandler.getInstance().setString("quasiDistributor", "");
        SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");

        SharedPreferenceHandler.getInstance().setString("distributorContract", "");//分销合同状态
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "");//未读消息数量
        // An in-memory flag is reset as well, since it lives outside SharedPreferences.
        CommonConstant.isShowTip = false;
        // This second write to cartProNum runs last, so the stored cart count ends as "0", not the
        // empty string written above.
        SharedPreferenceHandler.getInstance().setString("cartProNum", String.valueOf(0));
    }
}
