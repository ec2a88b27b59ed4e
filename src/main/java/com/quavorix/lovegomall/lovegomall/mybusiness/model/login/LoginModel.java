/*
 * Runs the login screen's network calls and reports each outcome to the LoginPresenter given to
 * the constructor. Each method builds its request parameters, subscribes an HttpObserver to the
 * observable returned by the OKHttpBSHandler singleton, and sends onError or onNext to a matching
 * presenter callback. The two login methods handle their responses the same way. They write the
 * session id, the token and a flat snapshot of the user profile into SharedPreferenceHandler, and
 * only then call loginSuccess, so code that runs after success reads the new account's keys. The
 * upload-token and red-packet requests have no presenter callback: the first only stores the
 * token, and the second may show a dialog.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.LoginPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.DialogUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.LogUitl;

import java.util.HashMap;
import java.util.Map;

public class LoginModel {
    /**
     * Target of every callback in this class. The constructor sets it once and nothing replaces
     * it. Only requestAdvertise checks it for null before using it.
     */
    LoginPresenter loginPresenter;

    public LoginModel(LoginPresenter presenter){
        loginPresenter=presenter;
    }
    /**
     * 正常用户/经销商登录
     * @param accountNo
     * @param password
     */
    public void loginByPhonePwd(String accountNo, String password){
        // The map is handed to the handler as it is, so these key names are exactly the fields the
        // request carries; renaming a key changes what the server receives.
        Map<String,String> map = new HashMap<>();
        map.put("accoutNo",accountNo);
        map.put("password",password);
        // Subscribing starts the request. Results come back only through the observer's callbacks,
        // never as a return value of this method.
        OKHttpBSHandler.getInstance().loginByPhonePwd(map)
                .subscribe(new HttpObserver<LoginBean>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // A failed request passes the exception's display message to loginErroe,
                        // the same callback that reports a null body below.
                        loginPresenter.loginErroe(error.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LoginBean o) {
                        // A null body counts as a failed login: nothing is saved and a fixed
                        // message is reported.
                        if(o != null){
                            // Session id and token are written before the user-info check, so they
                            // are saved even when the response carries no profile.
                            SharedPreferenceHandler.getInstance().setString("sessionId", o.getSessionId());
                            SharedPreferenceHandler.getInstance().setString("token", o.getToken());

                            //保存用户基本资料
                            if(o.getUserInfoBean() != null){
                                // Each profile field is copied under its own fixed key, and each
                                // key is rewritten on every login that includes user info.
                                SharedPreferenceHandler.getInstance().setString("lovegoId", o.getUserInfoBean().getLoveId());
                                SharedPreferenceHandler.getInstance().setString("name", o.getUserInfoBean().getUiName());
                                SharedPreferenceHandler.getInstance().setString("nickName", o.getUserInfoBean().getUiNickname());
                                SharedPreferenceHandler.getInstance().setString("phone", o.getUserInfoBean().getUiCellphone());
                                SharedPreferenceHandler.getInstance().setString("sex", o.getUserInfoBean().getUiSex());
                                SharedPreferenceHandler.getInstance().setString("birthDate", o.getUserInfoBean().getUiBirthdate());
                                SharedPreferenceHandler.getInstance().setString("userhead", o.getUserInfoBean().getUeHeadimageurl());
                                SharedPreferenceHandler.getInstance().setString("weixinCode", o.getUserInfoBean().getBindWeChatId());
                                SharedPreferenceHandler.getInstance().setString("role", o.getUserInfoBean().getRoleType());
                                SharedPreferenceHandler.getInstance().setString("email", o.getUserInfoBean().getUiEmail());
                                SharedPreferenceHandler.getInstance().setString("authstate", o.getUserInfoBean().getAuthState());
                                //保存默认地址数据
                                if(o.getUserInfoBean().getShopAddressBean()!=null){
                                    // The address is stored as JSON text made by Gson, so any
                                    // reader has to parse it back into the address type.
                                    SharedPreferenceHandler.getInstance().setString("defaultAdd",new Gson().toJson(o.getUserInfoBean().getShopAddressBean()));

                                }
                                //保存待签代理商合同
                                if(o.getUserInfoBean().getDistributorContract()!=null){
                                    // The contract is stored as Gson JSON text in the same way as
                                    // the address.
                                    SharedPreferenceHandler.getInstance().setString("distributorContract",new Gson().toJson(o.getUserInfoBean().getDistributorContract()));
                                }

                                // The null checks below read through this local variable, while
                                // the stored values are still fetched through o.getUserInfoBean().
                                UserInfoBean userInfoBean =o.getUserInfoBean();
                                //看下有没有预经销商信息
                                if(userInfoBean.getQuasiDistributor()!=null){
                                    // This key is set to an empty string when there is no
                                    // quasi-distributor, so readers can treat empty as "none".
                                    SharedPreferenceHandler.getInstance().setString("quasiDistributor",new Gson().toJson(o.getUserInfoBean().getQuasiDistributor()));
                                }else{
                                    SharedPreferenceHandler.getInstance().setString("quasiDistributor","");
                                }
                                //看下有没有经销商信息
                                if(userInfoBean.getDistributor()!=null){
                                    // The distributor is stored as JSON and six of its fields are
                                    // also stored as flat keys. audit_status goes through
                                    // String.valueOf, so a status of 2 is stored as the text "2".
                                    SharedPreferenceHandler.getInstance().setString("distributor",new Gson().toJson(o.getUserInfoBean().getDistributor()));
                                    SharedPreferenceHandler.getInstance().setString("audit_status",String.valueOf(o.getUserInfoBean().getDistributor().getAudit_status()));
                                    SharedPreferenceHandler.getInstance().setString("type",o.getUserInfoBean().getDistributor().getType());
                                    SharedPreferenceHandler.getInstance().setString("agent_phone",o.getUserInfoBean().getDistributor().getPhoneNum());
                                    SharedPreferenceHandler.getInstance().setString("note",o.getUserInfoBean().getDistributor().getRemark());
                                    SharedPreferenceHandler.getInstance().setString("idNum",o.getUserInfoBean().getDistributor().getIdcard_no());
                                    SharedPreferenceHandler.getInstance().setString("applyName",o.getUserInfoBean().getDistributor().getLegal_person_name());
                                }else{
                                    // Every key written in the branch above is blanked here, so an
                                    // empty string means the account has no distributor data.
                                    SharedPreferenceHandler.getInstance().setString("distributor","");
                                    SharedPreferenceHandler.getInstance().setString("audit_status","");
                                    SharedPreferenceHandler.getInstance().setString("type","");
                                    SharedPreferenceHandler.getInstance().setString("agent_phone","");
                                    SharedPreferenceHandler.getInstance().setString("note","");
                                    SharedPreferenceHandler.getInstance().setString("idNum","");
                                    SharedPreferenceHandler.getInstance().setString("applyName","");
                                }
                                //看下有没有代理商信息
                                if(userInfoBean.getAgentInfo() != null && userInfoBean.getAgentInfo().getAudit_status() == 4){
                                    // A user counts as an agent only when agent info is present
                                    // and its audit status equals 4. No agent info, or any other
                                    // status, stores isAgent as false and an empty company type.
                                    SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", userInfoBean.getAgentInfo().getCompany_type());
                                    // isAgent is stored with setBoolean, unlike the other keys
                                    // here, which are strings.
                                    SharedPreferenceHandler.getInstance().setBoolean("isAgent", true);
                                }else {
                                    SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");
                                    SharedPreferenceHandler.getInstance().setBoolean("isAgent", false);
                                }
                            }

                            // Success is reported after every write, so the presenter can read the
                            // saved keys at once. It is also reached when user info was null, with
                            // only the session id and token saved.
                            loginPresenter.loginSuccess();
                        } else{
                            loginPresenter.loginErroe("登录失败，解析数据错误");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 通过手机号快速登录
     * @param mobile
     * @param authCode
     * @param randomNum
     */
    public void loginByPhoneQuick(String mobile,String authCode,String randomNum) {
        // Quick login sends the mobile number, random number and SMS code. Its response is handled
        // with the same save-then-report steps as loginByPhonePwd, repeated below, so any change
        // to the stored keys must be made in both methods.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("randomNum", randomNum);
        map.put("authCode", authCode);
        OKHttpBSHandler.getInstance().loginByQuickPhone(map)
                .subscribe(new HttpObserver<LoginBean>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // Errors reach the same loginErroe callback as the password login.
                        loginPresenter.loginErroe(error.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LoginBean o) {
                        if (o != null) {
                            // As in the password login, these two keys are written whether or not
                            // user info is present.
                            SharedPreferenceHandler.getInstance().setString("sessionId", o.getSessionId());
                            SharedPreferenceHandler.getInstance().setString("token", o.getToken());

                            //保存用户基本资料
                            if (o.getUserInfoBean() != null) {
                                SharedPreferenceHandler.getInstance().setString("lovegoId", o.getUserInfoBean().getLoveId());
                                SharedPreferenceHandler.getInstance().setString("name", o.getUserInfoBean().getUiName());
                                SharedPreferenceHandler.getInstance().setString("nickName", o.getUserInfoBean().getUiNickname());
                                SharedPreferenceHandler.getInstance().setString("phone", o.getUserInfoBean().getUiCellphone());
                                SharedPreferenceHandler.getInstance().setString("sex", o.getUserInfoBean().getUiSex());
                                SharedPreferenceHandler.getInstance().setString("birthDate", o.getUserInfoBean().getUiBirthdate());
                                SharedPreferenceHandler.getInstance().setString("userhead", o.getUserInfoBean().getUeHeadimageurl());
                                SharedPreferenceHandler.getInstance().setString("weixinCode", o.getUserInfoBean().getBindWeChatId());
                                SharedPreferenceHandler.getInstance().setString("role", o.getUserInfoBean().getRoleType());
                                SharedPreferenceHandler.getInstance().setString("email", o.getUserInfoBean().getUiEmail());
                                SharedPreferenceHandler.getInstance().setString("authstate", o.getUserInfoBean().getAuthState());

                                //保存默认地址数据
                                if(o.getUserInfoBean().getShopAddressBean()!=null){
                                    // The address is stored as Gson JSON text and must be parsed
                                    // back by its readers.
                                    SharedPreferenceHandler.getInstance().setString("defaultAdd",new Gson().toJson(o.getUserInfoBean().getShopAddressBean()));
                                }
                                //保存待签代理商合同
                                if(o.getUserInfoBean().getDistributorContract()!=null){
                                    SharedPreferenceHandler.getInstance().setString("distributorContract",new Gson().toJson(o.getUserInfoBean().getDistributorContract()));
                                }

                                // The branches below read through this variable, while the stored
                                // values still come from o.getUserInfoBean().
                                UserInfoBean userInfoBean =o.getUserInfoBean();
                                //看下有没有预经销商信息
                                if(userInfoBean.getQuasiDistributor()!=null){
                                    // With no quasi-distributor the key is reset to an empty
                                    // string.
                                    SharedPreferenceHandler.getInstance().setString("quasiDistributor",new Gson().toJson(o.getUserInfoBean().getQuasiDistributor()));
                                }else{
                                    SharedPreferenceHandler.getInstance().setString("quasiDistributor","");
                                }
                                //看下有没有经销商信息
                                if(userInfoBean.getDistributor()!=null){
                                    SharedPreferenceHandler.getInstance().setString("distributor",new Gson().toJson(o.getUserInfoBean().getDistributor()));
                                    SharedPreferenceHandler.getInstance().setString("audit_status",String.valueOf(o.getUserInfoBean().getDistributor().getAudit_status()));
                                    SharedPreferenceHandler.getInstance().setString("type",o.getUserInfoBean().getDistributor().getType());
                                    SharedPreferenceHandler.getInstance().setString("agent_phone",o.getUserInfoBean().getDistributor().getPhoneNum());
                                    SharedPreferenceHandler.getInstance().setString("note",o.getUserInfoBean().getDistributor().getRemark());
                                    SharedPreferenceHandler.getInstance().setString("idNum",o.getUserInfoBean().getDistributor().getIdcard_no());
                                    SharedPreferenceHandler.getInstance().setString("applyName",o.getUserInfoBean().getDistributor().getLegal_person_name());
                                }else{
                                    SharedPreferenceHandler.getInstance().setString("distributor","");
                                    SharedPreferenceHandler.getInstance().setString("audit_status","");
                                    // All seven distributor keys are cleared here, so no value
                                    // from an earlier account remains when the new one has no
                                    // distributor.
                                    SharedPreferenceHandler.getInstance().setString("type","");
                                    SharedPreferenceHandler.getInstance().setString("agent_phone","");
                                    SharedPreferenceHandler.getInstance().setString("note","");
                                    SharedPreferenceHandler.getInstance().setString("idNum","");
                                    SharedPreferenceHandler.getInstance().setString("applyName","");
                                }

                                //看下有没有代理商信息
                                if(userInfoBean.getAgentInfo() != null && userInfoBean.getAgentInfo().getAudit_status() == 4){
                                    // Only agent info with an audit status equal to 4 sets isAgent
                                    // to true; every other case stores false and an empty company
                                    // type.
                                    SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", userInfoBean.getAgentInfo().getCompany_type());
                                    SharedPreferenceHandler.getInstance().setBoolean("isAgent", true);
                                }else {
                                    SharedPreferenceHandler.getInstance().setString("agentNormalCompanyType", "");
                                    SharedPreferenceHandler.getInstance().setBoolean("isAgent", false);
                                }
                            }

                            // Called only after all keys are written. It is reached even when user
                            // info is null, with only the session id and token saved.
                            loginPresenter.loginSuccess();
                        } else {
                            loginPresenter.loginErroe("登录失败，解析数据错误");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 用户发送手机验证码
     */
    public void getUserPhoneCode(String mobile,String randomNum,int type){
        // type is converted to its decimal string, so 1 is sent as "1".
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("randomNum",randomNum);
        map.put("type",String.valueOf(type));
        OKHttpBSHandler.getInstance().userSendPhoneCode(map)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // Failures report only the display message; the success path ignores the
                        // response body and calls the presenter with no arguments.
                        loginPresenter.getPhoneCheckingCodeError(error.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        loginPresenter.getPhoneCheckingCodeSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 校验验证码
     * @param mobile
     * @param randomNum
     * @param authCode
     */
    public void checkingUserPhoneCode(String mobile,String randomNum,String authCode){
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("randomNum",randomNum);
        map.put("authCode",authCode);
        // The handler takes three separate arguments in the order mobile, authCode, randomNum,
        // which differs from this method's parameter order.
        OKHttpBSHandler.getInstance().checkingPhoneCode(mobile,authCode,randomNum)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // Each outcome only notifies the presenter; nothing is saved.
                        loginPresenter.phoneCodeCheckError(error.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        loginPresenter.phoneCodeCheckSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 获取七牛上传的upToken
     */
    public void getQiniuUploadToken(){
        // Takes no parameters and reports to no presenter. The result is only written to storage
        // or logged.
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {
            @Override
            protected void onError(HttpRequestException error) {
                // A failure is only logged, and any previously stored token stays in place.
                LogUitl.E("获取七牛上传的Token失败:"+error.getDisplayMessage());
            }

            @Override
            public void onNext(QiNiuTokenBean o) {
                // A null bean or an empty token also leaves the stored token unchanged.
                if(o != null && !TextUtils.isEmpty(o.getQiniuToken())){
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken",o.getQiniuToken());
                    LogUitl.D("获取七牛上传的Token成功");
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 登录后获取是否有红包并弹出
     */
    public void requestRedPacketInfo(){
        // Errors are ignored without any callback or log.
        OKHttpBSHandler.getInstance().getRedPacketFromFirstLogin().subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException error) {

            }

            @Override
            public void onNext(ActiveBean o) {
                // The dialog appears only when the amount text parses to a number above zero:
                // "0.5" shows it, while "0" or an empty or missing amount does not.
                if(o != null && !TextUtils.isEmpty(o.getSignTodayAmount())) {
                    if (Float.parseFloat(o.getSignTodayAmount()) > 0)
                        DialogUtil.showRegisterDialog(o);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 获取登录页广告
     */
    public void requestAdvertise(){
        Map<String,String> map = new HashMap<>();
        //3表示登陆页面广告
        map.put("position","3");
        // position is the only parameter and is sent as a string.
        OKHttpBSHandler.getInstance().requestAdvertise(map)
                .subscribe(new HttpObserver<AdvertiseBean>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // Both paths check the presenter for null. On success the AdvertiseBean is
                        // passed on without any check of its own.
                        if(loginPresenter!=null){
                            loginPresenter.requestAdvertiseFailed(error.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(AdvertiseBean o) {
                        if(loginPresenter!=null){
                            loginPresenter.requestAdvertiseSucess(o);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
