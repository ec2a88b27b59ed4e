/*
 * Coordinates the main screen's app-wide work: app version checks and update downloads, share QR
 * code data, the cached bottom navigation, and signing the logged-in user into the NIM live and IM
 * service. Version results come from a MainModel and go into a VersionUpdateManager, whose
 * delegate turns the manager's decisions into view calls. The live login is a two-step chain.
 * First an OkHttp POST exchanges the stored user id and session token for live account
 * credentials. Those credentials then log in through NIMClient's AuthService, and success fills
 * the live caches and notification settings.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.index;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.cache.LivePreferenceHandler;
import com.quavorix.livelibrary.live.nim.config.perference.Preferences;
import com.quavorix.livelibrary.live.nim.config.perference.UserPreferences;
import com.quavorix.livelibrary.live.server.entity.LiveLoginInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeBottomNaviBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.MainModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.ShareProCodeBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.common.VersionUpdateManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.IMainView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainPresenter extends BasePresenter<IMainView>{

    /**
     * Created lazily on the first live login and reused by later ones.
     */
    OkHttpClient mHttpClient = null;

    private MainModel mainModel = new MainModel(this);

    private VersionUpdateManager versionUpdateManager;

    /**
     * Here the context only builds the VersionUpdateManager. The delegate calls getView(), so a
     * view should be attached before the manager reports anything.
     */
    public MainPresenter(Context context) {
        versionUpdateManager = new VersionUpdateManager(context);
        versionUpdateManager.setDelegate(new VersionUpdateManager.VersionUpdateManagerDelegate() {
            @Override
            public void needUpdate(String versionCode, String downUrl, String versionMessage, boolean isForce) {
                getView().appNeedUpdate(versionCode,downUrl,versionMessage,isForce);
            }

            @Override
            public void updateDownloading() {
                getView().appUpdateDownloading();
            }

            // The delegate is unregistered only when no update is needed; needUpdate and
            // updateDownloading leave it registered.
            @Override
            public void noNeedUpdate() {
                versionUpdateManager.unRegisgetDelegate();
            }
        });
    }


    public void requestAppVersion(){
        mainModel.requestAppVersion();
    }

    /**
     * Passes the server's version info to the manager, and any resulting decision reaches the view
     * through the delegate set in the constructor.
     */
    public void requestAppVersionSuccess(AppVersionBean appVersion) {
        if(versionUpdateManager != null)
            versionUpdateManager.appVersionCheck(appVersion);
    }

    public void startAppUpdateDownLoad(String downLoadUrl,String fileName){
        versionUpdateManager.startDownload(downLoadUrl,fileName);
    }

    /**
     * 获取分享商品的背景二维码信息
     * @param shareType
     * @param shareBean
     */
    public void getShareProCode(String shareType,ShareProCodeBean shareBean){
        // shareType goes to the model, and the success callback receives a shareType alongside the
        // bean so the view can tell which share the result belongs to.
        mainModel.shareCodeGet(shareType,shareBean);
    }

    public void getShareProCodeSuccess(String shareType,ShareProCodeBean bean) {
        getView().getShareProCodeSuccess(shareType,bean);
    }

    public void getShareProCodeError(String errorMsg) {
        getView().getShareProCodeError(errorMsg);
    }


    /**
     * 登陆直播服务器
     */

    public void loginLiveAccount() {
        // Without a logged-in user there is no stored id or token to exchange, so the whole chain
        // is skipped.
        if(!BaseApplication.getInstance().isUserLogin()) {//用户未登录的情况下直接过滤
            return;
        }

        if(mHttpClient==null){
            mHttpClient = new OkHttpClient();
        }
        final String userId = SharedPreferenceHandler.getInstance().getString("lovegoId");

        String token = SharedPreferenceHandler.getInstance().getString("token");

        // 表单请求
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", userId);
        builder.add("token", token);
        FormBody body = builder.build();

        // The endpoint is the configured server base plus a fixed path. The same session token is
        // sent both as a form field and as the sessionId header.
        Request request = new Request.Builder()
                .url(BaseApplication.getInstance().getHttpExchangeConfig()+ "user/front/users/wylive/queryAccount")
                .post(body)
                .build();
        Request newRequest = request.newBuilder()
                .addHeader("sessionId",token)
                .build();
        // Runs the request asynchronously. OkHttp invokes these callbacks on a background thread,
        // and this code never touches the view from them.
        mHttpClient.newCall(newRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    // 转换结果
                    Gson gson = new Gson();
                    // body().string() reads the whole body once. Any parse error or null body is
                    // caught below and only printed.
                    LiveLoginInfo liveLoginInfo = gson.fromJson(response.body().string(), LiveLoginInfo.class);
                    if (liveLoginInfo != null && liveLoginInfo.re == 1) {//登陆直播服务器成功
                        final String account = liveLoginInfo.data.ACC_ID;
                        // This is the live service token from the response, and it shadows the
                        // session token read above. This one is what the IM login and
                        // saveLiveLoginInfo use.
                        final String token = liveLoginInfo.data.TOKEN;
                        final String myTeamName = liveLoginInfo.data.NAME;

                        // 云信sdk登录
                        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token,readAppKey(getContext()))).setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                DemoCache.setAccount(account);
                                //用户名称
                                LivePreferenceHandler.getInstance().setString("myTeamName", myTeamName);
                                saveLiveLoginInfo(account, token);
                                // 初始化消息提醒配置
                                NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                                // A saved status-bar config takes precedence. The DemoCache
                                // default is stored only when none exists, and the next line then
                                // applies whichever config is saved.
                                if(UserPreferences.getStatusConfig() == null){
                                    UserPreferences.setStatusConfig(DemoCache.getNotificationConfig());
                                }
                                NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());

                                // 构建缓存
                                DataCacheManager.buildDataCacheAsync();
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.e("登陆直播服务器","ERROR CODE="+code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                Log.e("登陆直播服务器","ERROR",exception);
                            }
                        });
                    } else {
                        Log.e("loginLiveAccount","liveLoginInfo == NULL 错误");
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private static void saveLiveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Looks up the meta-data key "com.netease.nim.appKey" of this app's own package. Any
     * exception, including a null meta-data bundle, is printed and yields null.
     */
    private String readAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //解析本地缓存的底部导航数据
    public HomeBottomNaviBean parseLocalHomeBottomNavData(){
        // Unlike the home page cache, an empty cache here yields a fresh empty HomeBottomNaviBean
        // rather than null. Malformed JSON still makes Gson throw.
        String bottomNaviStr = SharedPreferenceHandler.getInstance().getString("data_home_bottom_nav", "");
        if(StringUtils.isEmpty(bottomNaviStr)){
            return new HomeBottomNaviBean();
        }
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<HomeBottomNaviBean>() {
        }.getType();
        HomeBottomNaviBean _bottomNaviBean = gson.fromJson(bottomNaviStr, type);

        return _bottomNaviBean;

    }
}
