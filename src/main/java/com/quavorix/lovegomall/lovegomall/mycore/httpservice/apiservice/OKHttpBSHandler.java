/*
 * Turns a Retrofit service interface into ready-to-use RxJava 1 calls for the app's server API.
 * The constructor builds an OkHttp client with HttpNetConfig's certificates and 15-second timeouts
 * and creates the service for one base URL. getInstance keeps a single lazily built handler, and
 * resetInstance drops it so the next call rebuilds with the URL then configured. Each request
 * method forwards its arguments to one service method and passes the result through handle, which
 * unwraps the OKHttpBaseResult envelope with ResultFunc and then applies schedule; the image
 * download alone skips the envelope and calls schedule directly. schedule subscribes on the io
 * scheduler, delivers on the main thread and replaces every error with HttpExceptionEngine's
 * result.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProVisualClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchHotBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicOneBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThirldBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeBottomNaviBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomePageBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.LoginBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.UserRegisCheckRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgSettingBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserAccountInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.BRVouchDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGMyVoucherData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateFragmentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderBenifitPeopleBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderPreSubmitBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderShipMethodBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleFillInBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayOrderRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ReportEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.collect.MyCollectProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentRequestBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commission.PersonalCommissionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.FlowMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentUserBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.PresentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AccountWithDrawDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.ApplySucessBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankList;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.PresentRecordBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.loveoil.PersonalLoveOil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.PersonalMembershipPoint;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.OwnerMemberBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.salesdetail.MineSalesBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.AddShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.StreetBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpException;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpExceptionEngine;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络请求业务处理类：通过 Retrofit 调用 OKHttpService，
 * 从 OKHttpBaseResult 中取出 data，错误统一转换为 HttpRequestException；
 * 在 io 线程请求，在主线程回调。
 */
public class OKHttpBSHandler {

    /** 服务端成功的错误代码 */
    public static final String SUCCESS_CODE = "00";

    /**
     * Applied separately as the connect, read and write timeout, so it limits each phase of a call
     * rather than the call as a whole; a timeout surfaces as an error that ErrorFunc hands to
     * HttpExceptionEngine.
     */
    private static final int TIME_OUT = 15;//超时时间（秒）

    /**
     * Media type of every body built by jsonBody; the charset part makes OkHttp encode the string
     * as UTF-8.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Volatile so the unlocked first check in getInstance cannot see a reference to a handler
     * whose fields are not yet fully written.
     */
    private static volatile OKHttpBSHandler instance;

    /**
     * Bound to the base URL given at construction; a new URL only takes effect through
     * resetInstance followed by a fresh getInstance.
     */
    private final OKHttpService okHttpService;

    private OKHttpBSHandler() {
        // The base URL is read from BaseApplication when the handler is built, so the application
        // object must be ready before the first getInstance.
        this(BaseApplication.getInstance().getHttpExchangeConfig());
    }

    OKHttpBSHandler(String baseUrl) {
        // 证书数据每次建立连接配置时重新包装成输入流
        List<InputStream> certificates = new ArrayList<>();
        // The client builder reads these streams, so each shared byte array is wrapped in a new
        // ByteArrayInputStream and the bytes themselves are left untouched for the next
        // construction.
        for (byte[] data : HttpNetConfig.getCertificatesData()) {
            certificates.add(new ByteArrayInputStream(data));
        }
        OkHttpClient client = HttpNetConfig.getOKHttpClientBuilder(certificates)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        // The Gson converter decodes each response into the envelope type the service declares.
        // The adapter from RxJavaCallAdapterFactory.create() runs the call synchronously on
        // whichever thread subscribes, which is why schedule adds subscribeOn(Schedulers.io()).
        okHttpService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(OKHttpService.class);
    }

    /**
     * Double-checked locking: the first null test skips the lock on the common path, and the
     * second test inside the lock stops two threads that both saw null from building two handlers.
     */
    public static OKHttpBSHandler getInstance() {
        if (instance == null) {
            synchronized (OKHttpBSHandler.class) {
                if (instance == null) {
                    instance = new OKHttpBSHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 切换服务器环境后丢弃当前实例，下次 getInstance 按新的地址重新创建
     */
    public static synchronized void resetInstance() {
        // Locks the same class object as getInstance's creation block. Observables obtained
        // earlier keep the old service and still run against the old address.
        instance = null;
    }

    // - 公共处理 ----------------------------------------------------------------------------------- //

    /**
     * 取出信封中的 data：errCode 为成功码时返回 data，否则抛出 HttpException(errCode, errMsg)
     */
    static class ResultFunc<T> implements Func1<OKHttpBaseResult<T>, T> {
        @Override
        public T call(OKHttpBaseResult<T> result) {
            // A missing envelope becomes an HttpException with an empty code, which keeps it apart
            // from any code the server sends.
            if (result == null) {
                throw new HttpException("", "服务器返回数据为空");
            }
            // Any code other than exactly "00" counts as failure, including null or "0"; the
            // server's own code and message are carried into the HttpException.
            if (!SUCCESS_CODE.equals(result.getErrCode())) {
                throw new HttpException(result.getErrCode(), result.getErrMsg());
            }
            // On success the data is returned even when it is null, and RxJava 1 passes that null
            // to onNext, so subscribers of endpoints whose data can be absent must accept null.
            return result.getData();
        }
    }

    /**
     * 任意错误经 HttpExceptionEngine 转换为 HttpRequestException（在主线程执行：可能清除登录信息并打开首页）
     */
    static class ErrorFunc<T> implements Func1<Throwable, Observable<T>> {
        @Override
        public Observable<T> call(Throwable throwable) {
            // The engine's result replaces the original error, including an HttpException from
            // ResultFunc or from the image decoding step, so subscribers see the converted
            // throwable rather than the raw exception.
            return Observable.error(HttpExceptionEngine.handleException(throwable));
        }
    }

    /**
     * 解包信封，io 线程请求，主线程回调，错误转换为 HttpRequestException
     */
    static <T> Observable<T> handle(Observable<OKHttpBaseResult<T>> observable) {
        // map comes before schedule's operators, so the envelope check runs on the io thread and a
        // thrown HttpException travels through observeOn to the main thread before ErrorFunc
        // converts it. Example: an envelope with errCode "10" and errMsg "x" reaches onError as
        // the engine's conversion of HttpException("10", "x").
        return schedule(observable.map(new ResultFunc<T>()));
    }

    /**
     * io 线程请求，主线程回调，错误转换为 HttpRequestException（不经信封的请求）
     */
    static <T> Observable<T> schedule(Observable<T> observable) {
        // Operator order matters: subscribeOn(io) runs the request and any upstream map off the
        // main thread, observeOn moves delivery to the main thread, and onErrorResumeNext placed
        // last makes ErrorFunc run on the main thread; placing it before observeOn would run the
        // engine on an io thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new ErrorFunc<T>());
    }

    /**
     * JSON 字符串请求体
     */
    static RequestBody jsonBody(String json) {
        // A null string becomes an empty body, because create needs a non-null string. A literal
        // null argument selects this overload as the more specific one, so it also ends up as an
        // empty body.
        return RequestBody.create(JSON_TYPE, json == null ? "" : json);
    }

    /**
     * 对象转换为 JSON 请求体
     */
    static RequestBody jsonBody(Object object) {
        // Serialises with a new Gson instance per call. A value whose static type is Object but
        // which holds a String comes here and is sent as a quoted JSON string, not raw JSON; a
        // null reference becomes the text null.
        return jsonBody(new Gson().toJson(object));
    }

    // ---- core and start ----

    /**
     * 首页数据
     */
    public Observable<HomePageBean> getHomePage() {
        // Like every method below, this only builds the Observable: nothing is sent until it is
        // subscribed, and each subscription sends a new request.
        return handle(okHttpService.getHomePageData());
    }

    /**
     * 首页底部导航栏
     */
    public Observable<HomeBottomNaviBean> getHomeBottomNaviData() {
        return handle(okHttpService.getHomeBottomNaviData());
    }

    /**
     * 广告（position：广告位置）
     */
    public Observable<AdvertiseBean> requestAdvertise(Map<String, String> map) {
        return handle(okHttpService.requestAdvertise(map));
    }

    /**
     * 最新版本信息
     */
    public Observable<AppVersionBean> getAppLatestVersion(Map<String, String> map) {
        return handle(okHttpService.getAppLatestVersion(map));
    }

    /**
     * 按分享口令查询商品
     */
    public Observable<String> shareProCodeGet(String shareCode) {
        // A new empty map is passed on each call for the service's map argument, so no extra
        // parameters go with the share code; the later methods that pass new HashMap do the same.
        return handle(okHttpService.shareProCodeGet(shareCode, new HashMap<String, String>()));
    }

    /**
     * 消息设为已读（id：消息id）
     */
    public Observable<String> toReadMsgId(Map<String, String> map) {
        return handle(okHttpService.toReadMsgId(map));
    }

    /**
     * 收货地址列表
     */
    public Observable<List<ShopAddressBean>> usercenterQueryAddress() {
        // The data decodes to a list of ShopAddressBean; a success envelope without data yields
        // null, not an empty list.
        return handle(okHttpService.usercenterQueryAddress());
    }

    // ---- login and account ----

    /**
     * 账号密码登录
     */
    public Observable<LoginBean> loginByPhonePwd(Map<String, String> map) {
        // Both login methods decode to LoginBean, so the password and the quick login give results
        // of the same shape.
        return handle(okHttpService.loginByPhonePwd(map));
    }

    /**
     * 手机验证码快捷登录
     */
    public Observable<LoginBean> loginByQuickPhone(Map<String, String> map) {
        return handle(okHttpService.loginByPhoneQuick(map));
    }

    /**
     * 发送短信验证码
     */
    public Observable<Object> userSendPhoneCode(Map<String, String> map) {
        // With Object as the data type, Gson decodes whatever data holds into maps, lists,
        // strings, doubles or null, so callers of the Object methods can rely only on success
        // versus error.
        return handle(okHttpService.sendPhoneCheckingCode(map));
    }

    /**
     * 校验短信验证码
     */
    public Observable<Object> checkingPhoneCode(String mobile, String authCode, String randomNum) {
        // The three strings go to the service in the order given, with an empty map for its
        // remaining argument.
        return handle(okHttpService.phoneCheckingCode(mobile, authCode, randomNum, new HashMap<String, String>()));
    }

    /**
     * 校验图片验证码
     */
    public Observable<Object> pictureCheckingCode(String mobile, String code) {
        // The service receives the code first and the mobile number second, the reverse of this
        // method's parameter order; keep the two in step when editing either signature.
        return handle(okHttpService.pictureCheckingCode(code, mobile, new HashMap<String, String>()));
    }

    /**
     * 手机号是否已注册
     */
    public Observable<UserRegisCheckRes> userRegisterCheck(String mobile) {
        // Only the mobile number is sent; the answer comes back inside the UserRegisCheckRes data.
        return handle(okHttpService.userPhoneRegisterCheck(mobile, new HashMap<String, String>()));
    }

    /**
     * 手机号注册（JSON）
     */
    public Observable<Object> userRegister(String json) {
        // The JSON text is sent unchanged, without being serialised again; a null json gives an
        // empty body.
        return handle(okHttpService.userPhoneRegister(jsonBody(json)));
    }

    /**
     * 短信验证码重置密码
     */
    public Observable<Object> resetUserPwdByMsg(Map<String, String> map) {
        return handle(okHttpService.resetUserPwdByMsg(map));
    }

    /**
     * 退出登录
     */
    public Observable<String> toLoginOut() {
        return handle(okHttpService.toLoginOut());
    }

    /**
     * 七牛上传凭证
     */
    public Observable<QiNiuTokenBean> getQiniuUploadToken() {
        return handle(okHttpService.getQiniuUploadToken());
    }

    /**
     * 首次登录红包
     */
    public Observable<ActiveBean> getRedPacketFromFirstLogin() {
        return handle(okHttpService.getRedPacketFromFirstLogin());
    }

    /**
     * 当前用户信息
     */
    public Observable<UserAccountInfoBean> usercenterGetUserInfo() {
        return handle(okHttpService.getUserLoginInfo());
    }

    /**
     * 是否可申请客户经理
     */
    public Observable<Object> checkApplyAccountExecutive() {
        // These three eligibility checks return Object data, so the answer lies in whether the
        // envelope code is success, which becomes onNext, or not, which becomes onError.
        return handle(okHttpService.checkApplyAccountExecutive());
    }

    /**
     * 是否可申请业务员
     */
    public Observable<Object> checkApplyPtSalesman() {
        return handle(okHttpService.checkApplyPtSalesman());
    }

    /**
     * 是否可申请经销商
     */
    public Observable<Object> checkApplyDistribution() {
        return handle(okHttpService.checkApplyDistribution());
    }

    /**
     * 修改用户资料（头像、昵称、性别、生日，空值不传）
     */
    public Observable<Object> modifyUserInfo(Map<String, String> map) {
        // Keys are sent exactly as given; leaving out empty values, as the note above asks, is up
        // to whoever builds the map.
        return handle(okHttpService.modifyUserLoginInfo(map));
    }

    /**
     * 更换绑定手机号
     */
    public Observable<Object> updatePhone(Map<String, String> map) {
        return handle(okHttpService.updatePhone(map));
    }

    /**
     * 提交实名认证（JSON）
     */
    public Observable<Object> userIdAuthentication(String json) {
        // Same JSON path as userRegister: the string goes out unchanged under the shared JSON
        // media type.
        return handle(okHttpService.userIdAuthentication(jsonBody(json)));
    }

    /**
     * 查询实名认证信息
     */
    public Observable<UserIdAuthBean> userIdAuthenticationQuery() {
        return handle(okHttpService.userIdAuthenticationQuery());
    }

    /**
     * 查询消息接收开关
     */
    public Observable<ArrayList<MsgSettingBean>> requestMsgSetting() {
        return handle(okHttpService.requestMsgSetting());
    }

    /**
     * 设置消息接收开关
     */
    public Observable<String> setMsgSetting(Map<String, String> map) {
        // The map is copied into a new HashMap first, so later changes to the caller's map do not
        // reach the request; a null map throws NullPointerException here, synchronously, before
        // any Observable exists.
        return handle(okHttpService.setMsgSetting(new HashMap<String, String>(map)));
    }

    // ---- browse ----

    /** 虚拟主题下的一级分类 */
    public Observable<ProVisualClassFirstBean> getVisualFirstClassByThemeId(Map<String, String> params) {
        return handle(okHttpService.getVisualFirstClassByThemeId(params));
    }

    /** 一级分类下的二、三级分类及分类广告 */
    public Observable<ProClassFirstBean> getVisualSecondThirdByFirst(Map<String, String> params) {
        return handle(okHttpService.getVisualSecondThirdByFirst(params));
    }

    /** 分类（或搜索）的筛选类目 */
    public Observable<List<ProClassifyBean>> applyProductClassify(String virtualCategoryId) {
        Map<String, String> params = new HashMap<>();
        // A null id is sent as an empty string under the key virtualCategoryId; a new map is built
        // on each call.
        params.put("virtualCategoryId", virtualCategoryId == null ? "" : virtualCategoryId);
        return handle(okHttpService.applyClassify(params));
    }

    /** 筛选类目的内容（品牌、销售区域...），请求体为筛选类目的 JSON */
    public Observable<List<ProClassifyBean>> getFilterData(String classifyConditionJson) {
        // The filter condition JSON is the whole request body; a null string gives an empty body.
        return handle(okHttpService.getFilterData(jsonBody(classifyConditionJson)));
    }

    /** 虚拟分类下的商品 */
    public Observable<LGProductSearchBean> getProductListByVisualClass(Map<String, String> params) {
        return handle(okHttpService.getProductListByVisualClass(params));
    }

    /** 关键字、排序、筛选查询商品 */
    public Observable<LGProductSearchBean> searchGoodsByMulti(Map<String, String> params) {
        return handle(okHttpService.searchGoodsByMulti(params));
    }

    /** 关键字的搜索结果分组及数量 */
    public Observable<List<SearchResultBean>> searchResultList(String keyword) {
        Map<String, String> params = new HashMap<>();
        // Same null-to-empty rule as applyProductClassify, applied here to keyword.
        params.put("keyword", keyword == null ? "" : keyword);
        return handle(okHttpService.searchResultList(params));
    }

    /** 热搜词 */
    public Observable<List<SearchHotBean>> requestSearchHot() {
        return handle(okHttpService.requestSearchHot());
    }

    /** 初见专题：楼层 */
    public Observable<ThematicOneBean> getThematicOneFloorData(Map<String, String> params) {
        // The thematic methods pass the caller's map through untouched; each decodes the data into
        // its own page type.
        return handle(okHttpService.getThematicOneFloorData(params));
    }

    /** 初见专题：一个楼层的商品 */
    public Observable<ThematicSkuRecord> getThematicOneFloorSkuListData(Map<String, String> params) {
        return handle(okHttpService.getThematicOneFloorSkuListData(params));
    }

    /** 水瓶专题（spu 落地页） */
    public Observable<ThematicSecondBean> getThematicSecondData(Map<String, String> params) {
        return handle(okHttpService.getThematicSecondData(params));
    }

    /** 双鱼专题（图文落地页） */
    public Observable<ThematicThirldBean> getThematicThirldData(Map<String, String> params) {
        return handle(okHttpService.getThematicThirldData(params));
    }

    /** 专题的活动红包 */
    public Observable<ActiveBean> getRedActivePacket(Map<String, String> params) {
        return handle(okHttpService.getRedActivePacket(params));
    }

    /** 签到红包信息 */
    public Observable<ActiveBean> getSignRedPacketInfo() {
        // Reading the sign-in packet and receiving it are separate calls; both take no arguments
        // and decode to ActiveBean.
        return handle(okHttpService.getSignRedPacketInfo());
    }

    /** 签到领取今天的红包 */
    public Observable<ActiveBean> receiveSignRedPacket() {
        return handle(okHttpService.receiveSignRedPacket());
    }

    /** 上传商品分享口令，返回口令 */
    public Observable<String> shareProCodeUpload(String requestJson) {
        return handle(okHttpService.shareProCodeUpload(jsonBody(requestJson)));
    }

    /** 下载图片并解码为 Bitmap（不经信封） */
    public Observable<Bitmap> downLoadPicFromQiNiuBotmap(String url) {
        // Goes through schedule only, since the body is raw image bytes with no envelope; the
        // decoding map sits before schedule's operators and so runs on the io thread.
        return schedule(okHttpService.downloadPicFromNet(url).map(new Func1<ResponseBody, Bitmap>() {
            @Override
            public Bitmap call(ResponseBody body) {
                try {
                    // The whole stream is decoded into memory; BitmapFactory returns null for data
                    // it cannot decode, such as an HTML error page, and that case becomes an
                    // HttpException with an empty code.
                    Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                    if (bitmap == null) {
                        throw new HttpException("", "图片解码失败");
                    }
                    return bitmap;
                } finally {
                    // Closing in finally releases the connection both after a successful decode
                    // and when the exception is thrown.
                    body.close();
                }
            }
        }));
    }

    // ---- product ----

    /**
     * 商品详情（type：0 普通商品，1 红包商城商品，2 虚拟商品）
     */
    public Observable<LGProductDetailBean> getProductDetailInfoById(String id, int type) {
        Map<String, String> map = new HashMap<>();
        // type is sent as text under the key version, so 2 becomes version=2; the id travels as a
        // separate service argument.
        map.put("version", String.valueOf(type));
        return handle(okHttpService.getProductDetailInfoById(id, map));
    }

    /**
     * 商品详情-加入购物车（JSON）
     */
    public Observable<Object> addGoodToCart(String json) {
        return handle(okHttpService.addGoodToCart(jsonBody(json)));
    }

    /**
     * 商品详情-计算运费
     */
    public Observable<String> calculateSkuDeliveryFee(Map<String, String> map) {
        // The fee comes back as a String, not a number, so any arithmetic on it needs parsing
        // first.
        return handle(okHttpService.calculateSkuDeliveryFee(map));
    }

    /**
     * 所有省市区
     */
    public Observable<List<ProvinceBean>> usercenterAllProvinces() {
        return handle(okHttpService.usercenterAllProvinces());
    }

    /**
     * 商品是否已收藏（spuId）
     */
    public Observable<String> collectQueryProductItem(String spuId) {
        return handle(okHttpService.collectQueryProductItem(spuId, new HashMap<String, String>()));
    }

    /**
     * 取消收藏（spuId）
     */
    public Observable<Object> collectDeleteProduct(String spuId) {
        return handle(okHttpService.collectDeleteProduct(spuId, new HashMap<String, String>()));
    }

    /**
     * 批量取消收藏（spuIds：逗号分隔）
     */
    public Observable<Object> collectMultiDeleteProduct(String spuIds) {
        // Several ids travel as one string in a single request; ids 11 and 12, for example, are
        // sent as 11,12.
        return handle(okHttpService.collectMultiDeleteProduct(spuIds, new HashMap<String, String>()));
    }

    /**
     * 我的收藏列表（分页）
     */
    public Observable<MyCollectProBean> collectQueryProduct(Map<String, String> map) {
        return handle(okHttpService.collectQueryProduct(map));
    }

    /**
     * 商品详情-顶部评价信息
     */
    public Observable<ProDetailEvalBean> getProEvalData(String spuId) {
        return handle(okHttpService.getProEvalData(spuId));
    }

    /**
     * 商品评价列表（scoreLevel：0 全部，1 好评，2 中评，3 差评）
     */
    public Observable<ProEvalData> getEvalData(String spuId, int scoreLevel, int currentPage, int pageSize) {
        // The four ints go to the service in this order; currentPage and pageSize are passed as
        // given with no range check.
        return handle(okHttpService.getEvalData(spuId, scoreLevel, currentPage, pageSize));
    }

    /**
     * 订单待评价的商品
     */
    public Observable<ArrayList<ReportEvalData>> getReproEvalData(String orderId) {
        return handle(okHttpService.getReproEvalData(orderId));
    }

    /**
     * 提交评价（JSON 列表）
     */
    public Observable<String> submitEval(String json) {
        // The body is a JSON list of evaluations and is sent unchanged.
        return handle(okHttpService.submitEval(jsonBody(json)));
    }

    /**
     * 活动商品列表
     */
    public Observable<LGActivityProBean> getActivitySkuList(Map<String, String> map) {
        return handle(okHttpService.getActivitySkuList(map));
    }

    /**
     * 红包商城商品列表
     */
    public Observable<RedpMallSearchBean> getRedPacketDataList(Map<String, String> map) {
        return handle(okHttpService.getRedPacketDataList(map));
    }

    /**
     * 领取新品红包
     */
    public Observable<ActiveBean> getRedNewPacket(Map<String, String> map) {
        // These three red-packet methods pass the caller's map through untouched and all decode to
        // ActiveBean.
        return handle(okHttpService.getRedNewPacket(map));
    }

    /**
     * 藏宝红包
     */
    public Observable<ActiveBean> getRedHideTreasurePacket(Map<String, String> map) {
        return handle(okHttpService.getRedHideTreasurePacket(map));
    }

    /**
     * 寻宝红包
     */
    public Observable<ActiveBean> getFindTreasureRedPacketInfo(Map<String, String> map) {
        return handle(okHttpService.getFindTreasureRedPacketInfo(map));
    }

    /**
     * 虚拟商品的套装（skuId）
     */
    public Observable<ArrayList<LGVirtualSuiteHouseBean>> querySuiteGoodsList(String skuId) {
        Map<String, String> map = new HashMap<>();
        // skuId is stored as given; unlike applyProductClassify, a null is not replaced with an
        // empty string.
        map.put("skuId", skuId);
        return handle(okHttpService.querySuiteGoodsList(map));
    }

    // ---- cart and order ----

    /**
     * 查询购物车
     */
    public Observable<LGShopCartBean> queryMyShopCart() {
        // The query and the three cart-changing calls below all decode to LGShopCartBean, so a
        // change's response has the same shape as a fresh query.
        return handle(okHttpService.queryMyShopCart());
    }

    /**
     * 购物车-删除商品（JSON）
     */
    public Observable<LGShopCartBean> deleteGoodFromCart(String json) {
        return handle(okHttpService.deleteGoodFromCart(jsonBody(json)));
    }

    /**
     * 购物车-修改商品数量（JSON）
     */
    public Observable<LGShopCartBean> shopCartGoodNumChange(String json) {
        return handle(okHttpService.shopCartGoodNumChange(jsonBody(json)));
    }

    /**
     * 购物车-选中/取消选中商品（JSON 列表）
     */
    public Observable<LGShopCartBean> userGoodsChecked(String json) {
        return handle(okHttpService.userGoodsChecked(jsonBody(json)));
    }

    /**
     * 购物车-清空失效商品
     */
    public Observable<Object> shopCartClearAllInvalid() {
        return handle(okHttpService.shopCartClearAllInvalid());
    }

    /**
     * 购物车-添加满赠赠品（JSON）
     */
    public Observable<Object> addGiftSkus(String json) {
        return handle(okHttpService.addGiftSkus(jsonBody(json)));
    }

    /**
     * 满赠活动的赠品（activityInfoId：活动id）
     */
    public Observable<ActiveGiftProBean> getGiftProductData(String activityInfoId) {
        // activityInfoId is passed as a direct argument, not inside a map.
        return handle(okHttpService.getGiftProductData(activityInfoId));
    }

    /**
     * 商品加入收藏（skuId）
     */
    public Observable<Object> collectAddProduct(String skuId) {
        // This call takes a skuId, whereas collectQueryProductItem and the delete methods above
        // take spuId.
        return handle(okHttpService.collectAddProduct(skuId, new HashMap<String, String>()));
    }

    /**
     * 推荐商品列表
     */
    public Observable<List<LGProductBean>> getProductListByRecommondation() {
        return handle(okHttpService.getProductListByRecommondation());
    }

    /**
     * 购物车结算-订单预结算（JSON）
     */
    public Observable<OrderPreSubmitBean> shopCartOrderProCheck(String json) {
        return handle(okHttpService.shopCartOrderProCheck(jsonBody(json)));
    }

    /**
     * 提交订单（JSON）
     */
    public Observable<OrderSubmitRes> orderCheckSubmit(String json) {
        // Decodes to OrderSubmitRes, the same type commitOrder returns for the exchange flow.
        return handle(okHttpService.orderCheckSubmit(jsonBody(json)));
    }

    /**
     * 抵扣（红包、积分、爱油、佣金）后重新结算（JSON）
     */
    public Observable<LGBRSubmBalanceData> cutDownDiscount(String json) {
        return handle(okHttpService.cutDownDiscount(jsonBody(json)));
    }

    /**
     * 虚拟商品（B12兑换）预结算（JSON）
     */
    public Observable<LGBRSubmitData> toPreSubmitParam(String json) {
        return handle(okHttpService.toPreSubmitParam(jsonBody(json)));
    }

    /**
     * 虚拟商品（B12兑换）提交订单（JSON）
     */
    public Observable<OrderSubmitRes> commitOrder(String json) {
        return handle(okHttpService.commitOrder(jsonBody(json)));
    }

    /**
     * 微信支付参数
     */
    public Observable<PayWeiXinParas> getWeiXinPayParas(Map<String, String> map) {
        // WeChat parameters are requested with a map, while the Alipay and UnionPay calls below
        // send JSON bodies.
        return handle(okHttpService.getWeiXinPayParas(map));
    }

    /**
     * 支付宝支付参数（JSON）
     */
    public Observable<AlipayParas> getAliPayParas(String json) {
        return handle(okHttpService.getAliPayParas(jsonBody(json)));
    }

    /**
     * 银联支付参数（JSON）
     */
    public Observable<UnionPayParas> getUnionPayParas(String json) {
        return handle(okHttpService.getUnionPayParas(jsonBody(json)));
    }

    /**
     * 订单支付状态
     */
    public Observable<UnionPayOrderRes> getUnionPayStatus(Map<String, String> map) {
        return handle(okHttpService.getUnionPayStatus(map));
    }

    /**
     * 代付：是否允许发起
     */
    public Observable<Object> checkOrderOtherPayLimit() {
        return handle(okHttpService.checkOrderOtherPayLimit());
    }

    /**
     * 代付页广告
     */
    public Observable<List<AdvertiseBean>> getOrderOtherPayBanner() {
        // Returns a list of AdvertiseBean, unlike requestAdvertise, which returns a single one.
        return handle(okHttpService.getOrderOtherPayBanner());
    }

    /**
     * 代付：上传订单号（JSON 列表）
     */
    public Observable<Object> orderOtherPayUpload(String json) {
        return handle(okHttpService.orderOtherPayUpload(jsonBody(json)));
    }

    /**
     * 订单列表（分页、按状态）
     */
    public Observable<LGOrderStateFragmentBean> getOrderList(Map<String, String> map) {
        // Paging and status keys come from the caller's map; none are added here.
        return handle(okHttpService.getOrderList(map));
    }

    /**
     * 订单详情
     */
    public Observable<LGOrderDetailBean> getOrderDetail(Map<String, String> map) {
        return handle(okHttpService.getOrderDetail(map));
    }

    /**
     * 取消订单原因（orderType）
     */
    public Observable<List<OrderCancleResonBean>> getOrderCancleData(String orderType) {
        // orderType is passed as a direct string argument.
        return handle(okHttpService.getOrderCancleData(orderType));
    }

    /**
     * 取消订单
     */
    public Observable<String> getCancleOrder(Map<String, String> map) {
        return handle(okHttpService.getCancleOrder(map));
    }

    /**
     * 确认收货
     */
    public Observable<String> getOrderReceiveOrderData(Map<String, String> map) {
        return handle(okHttpService.getOrderReceiveOrderData(map));
    }

    /**
     * 删除订单
     */
    public Observable<String> getDelectOrderNo(Map<String, String> map) {
        return handle(okHttpService.getDelectOrderNo(map));
    }

    /**
     * 已付款未发货订单申请退款
     */
    public Observable<String> requestRefundMoney(Map<String, String> map) {
        return handle(okHttpService.requestRefundMoney(map));
    }

    /**
     * 退款/售后原因
     */
    public Observable<ArrayList<LGAfterSaleReasonBean>> getReasonData(Map<String, Integer> map) {
        // The map's values are Integers, unlike the String maps used by most methods here.
        return handle(okHttpService.getReasonData(map));
    }

    /**
     * 自提门店列表
     */
    public Observable<OrderShipMethodBean> getStoreList(Map<String, String> map) {
        return handle(okHttpService.getStoreList(map));
    }

    /**
     * 订单的兑换券（orderId）
     */
    public Observable<LGMyVoucherData> getMyVoucher(String orderId) {
        return handle(okHttpService.getMyVoucher(orderId));
    }

    /**
     * 兑换券的商品详情
     */
    public Observable<ArrayList<BRVouchDetailBean>> voucherDetail(String orderId, String skuId) {
        return handle(okHttpService.voucherDetail(orderId, skuId));
    }

    /**
     * 订单的出行人（orderId）
     */
    public Observable<OrderBenifitPeopleBean> getBenifitPeopleList(String orderId) {
        return handle(okHttpService.getBenifitPeopleList(orderId));
    }

    /**
     * 订单添加出行人（JSON）
     */
    public Observable<Object> orderAddBenifitPeople(String json) {
        return handle(okHttpService.orderAddBenifitPeople(jsonBody(json)));
    }

    // ---- after-sale ----

    /**
     * 可申请售后的订单列表（分页）
     */
    public Observable<LGAfterSaleListBean> getAfterSaleListData(int currentPage, int pageSize) {
        // Both after-sale lists take page number and size as ints, passed as given with no range
        // check.
        return handle(okHttpService.getAfterSaleListData(currentPage, pageSize));
    }

    /**
     * 售后申请记录列表（分页）
     */
    public Observable<LGApplyAfterSaleListBean> requestApplyAfterSaleList(int currentPage, int pageSize) {
        return handle(okHttpService.requestApplyAfterSaleList(currentPage, pageSize));
    }

    /**
     * 申请售后：订单中一件商品的售后信息（订单id、商品id、修改时的售后id）
     */
    public Observable<LGAfterSaleDetailBean> getAfterSaleDetailData(String orderId, String skuId, String serviceId) {
        // All three ids are passed as given, null included.
        return handle(okHttpService.getAfterSaleDetailData(orderId, skuId, serviceId));
    }

    /**
     * 提交售后申请（JSON）
     */
    public Observable<String> creatAfterSaleRecord(String json) {
        return handle(okHttpService.creatAfterSaleRecord(jsonBody(json)));
    }

    /**
     * 售后申请详情
     */
    public Observable<LGApplyAfterSaleDetailBean> getApplyAfterSaleDetailData(String serviceId) {
        return handle(okHttpService.getApplyAfterSaleDetailData(serviceId));
    }

    /**
     * 撤销售后
     */
    public Observable<String> toCancleAfterSales(Map<String, String> map) {
        return handle(okHttpService.toCancleAfterSales(map));
    }

    /**
     * 确认收到售后寄回的商品
     */
    public Observable<String> userConfirmReceipt(Map<String, String> map) {
        return handle(okHttpService.userConfirmReceipt(map));
    }

    /**
     * 售后：查询退货地址及需寄回的商品
     */
    public Observable<LGApplyAfterSaleFillInBean> getFillInData(Map<String, String> map) {
        return handle(okHttpService.getFillInData(map));
    }

    /**
     * 售后：提交退货物流信息（JSON）
     */
    public Observable<String> creatAfterSaleLogistics(String json) {
        // The logistics details go as a JSON body and are sent unchanged.
        return handle(okHttpService.creatAfterSaleLogistics(jsonBody(json)));
    }

    /**
     * 物流信息：订单的各个包裹
     */
    public Observable<ArrayList<LookLogisticsBean>> getLogisticData(String orderId) {
        // Both logistics queries decode to an ArrayList of LookLogisticsBean; one is keyed by
        // order id, the other by service id.
        return handle(okHttpService.getLogisticData(orderId));
    }

    /**
     * 物流信息：售后服务单的各个包裹
     */
    public Observable<ArrayList<LookLogisticsBean>> getServiceLogisticData(String serviceId) {
        return handle(okHttpService.getServiceLogisticData(serviceId));
    }

    // ---- user centre ----

    /**
     * 收货地址：新增（JSON），修改（JSON），删除，设为默认
     */
    public Observable<AddShopAddressBean> usercenterAddAddress(String json) {
        // Add and modify send JSON bodies; delete and set-default send the id with an empty map.
        return handle(okHttpService.usercenterAddAddress(jsonBody(json)));
    }

    /**
     * Modify decodes to ShopAddressBean while add decodes to AddShopAddressBean, so the two
     * responses have different types.
     */
    public Observable<ShopAddressBean> usercenterModifyAddress(String json) {
        return handle(okHttpService.usercenterModifyAddress(jsonBody(json)));
    }

    public Observable<Object> usercenterDeleteAddress(String addressId) {
        return handle(okHttpService.usercenterDeleteAddress(addressId, new HashMap<String, String>()));
    }

    public Observable<Object> userSetDefaultAddress(String addressId) {
        return handle(okHttpService.usercenterSetDefaultAddress(addressId, new HashMap<String, String>()));
    }

    /**
     * 某区县的街道（countyId）
     */
    public Observable<StreetBean> requestStreetByCountry(Map<String, String> map) {
        return handle(okHttpService.requestStreetByCountry(map));
    }

    /**
     * 常用出行人：列表，新增/修改（JSON），删除
     */
    public Observable<List<TravellerBean>> getTravellerList() {
        // The list takes nothing, add sends JSON, and delete passes the id directly without a map.
        return handle(okHttpService.getTravellerList());
    }

    public Observable<TravellerBean> addTraveller(String json) {
        return handle(okHttpService.addTraveller(jsonBody(json)));
    }

    public Observable<Object> deleteTraveller(String id) {
        return handle(okHttpService.deleteTraveller(id));
    }

    /**
     * 流水：按月汇总（分页），某月明细（类型、日期筛选），一条的详情
     */
    public Observable<AccountMonthBean> getMonthFlowList(Map<String, Object> map) {
        // These three flow queries take Map<String, Object>, so values such as page numbers can go
        // in as numbers rather than strings.
        return handle(okHttpService.getMonthFlowList(map));
    }

    public Observable<FlowMonthBean> requestMonthDetailList(Map<String, Object> map) {
        return handle(okHttpService.requestMonthDetailList(map));
    }

    public Observable<CommonDetailBean> requestCommonDetail(Map<String, Object> map) {
        return handle(okHttpService.requestCommonDetail(map));
    }

    /**
     * 我的佣金、销售、会员积分、爱心油、会员
     */
    public Observable<PersonalCommissionBean> getPersonCommission() {
        // Each of these five account summaries takes no arguments and decodes to its own bean.
        return handle(okHttpService.getPersonCommission());
    }

    public Observable<MineSalesBean> getSalesRoom() {
        return handle(okHttpService.getSalesRoom());
    }

    public Observable<PersonalMembershipPoint> getPersonalMembershipPoint() {
        return handle(okHttpService.getPersonMembershipPoint());
    }

    public Observable<PersonalLoveOil> getPersonalLoveOil() {
        return handle(okHttpService.getPersonLoveOil());
    }

    public Observable<OwnerMemberBean> getOwnerMember() {
        return handle(okHttpService.getOwnerMember());
    }

    /**
     * Member list and member detail take Object maps, like the flow queries.
     */
    public Observable<MemberBean> getOwnerMemberList(Map<String, Object> map) {
        return handle(okHttpService.getOwnerMemberList(map));
    }

    public Observable<CommonDetailBean> requestMemberUserDetail(Map<String, Object> map) {
        return handle(okHttpService.requestMemberUserDetail(map));
    }

    /**
     * 转赠积分/爱心油：按乐富ID查会员，最近转赠的会员，转赠
     */
    public Observable<AccountPresentUserBean> queryUserByLoveId(Map<String, Object> map) {
        // The three transfer calls take Object maps; looking up a user and listing recent ones are
        // separate from the transfer itself.
        return handle(okHttpService.queryUserByLoveId(map));
    }

    public Observable<List<AccountPresentUserBean>> getAccountPresentUserList(Map<String, Object> map) {
        return handle(okHttpService.getAccountPresentUserList(map));
    }

    public Observable<PresentBean> requestAccountPresent(Map<String, Object> map) {
        return handle(okHttpService.requestAccountPresent(map));
    }

    /**
     * 提现：账户（积分/佣金），申请（积分/佣金），申请记录，申请详情
     */
    public Observable<BankCardBean> getPersonalBankList(Map<String, Object> map) {
        // The two account queries share the BankCardBean result type but go to different service
        // methods.
        return handle(okHttpService.getPersonalBankList(map));
    }

    public Observable<BankCardBean> getCommissionList(Map<String, Object> map) {
        return handle(okHttpService.getCommissionList(map));
    }

    /**
     * The points and commission withdrawal requests both decode to ApplySucessBean.
     */
    public Observable<ApplySucessBean> applyCashApplication(Map<String, Object> map) {
        return handle(okHttpService.applyCashApplication(map));
    }

    public Observable<ApplySucessBean> applyCommissionCash(Map<String, Object> map) {
        return handle(okHttpService.applyCommissionCash(map));
    }

    public Observable<PresentRecordBean> getPresentRecordList(Map<String, Object> map) {
        return handle(okHttpService.getPresentRecordList(map));
    }

    public Observable<AccountWithDrawDetailBean> requestCashApplicationDetail(Map<String, Object> map) {
        return handle(okHttpService.requestCashApplicationDetail(map));
    }

    /**
     * 银行：全部银行，添加账户（JSON），删除账户
     */
    public Observable<BankList> getBankInfoList() {
        // Takes no arguments and decodes the complete bank list into one BankList.
        return handle(okHttpService.getBankInfoList());
    }

    public Observable<BankCardModel> addAccountBankCard(String json) {
        return handle(okHttpService.addAccountBankCard(jsonBody(json)));
    }

    /**
     * bankId is a long passed directly, with an empty map for the service's map argument.
     */
    public Observable<Object> deleteBankAccount(long bankId) {
        return handle(okHttpService.deleteBankAccount(bankId, new HashMap<String, String>()));
    }

    /**
     * 申请：代理（JSON），兼职业务员，客户经理，准经销商（及是否可申请）
     */
    public Observable<Distributor> applyAgent(String json) {
        // applyAgent sends JSON; the other applications take no arguments.
        return handle(okHttpService.applyAccountAgent(jsonBody(json)));
    }

    public Observable<Distributor> applyPtSalesman() {
        return handle(okHttpService.applyPtSalesman());
    }

    public Observable<Distributor> applyAccountExecutive() {
        return handle(okHttpService.applyAccountExecutive());
    }

    public Observable<Object> applyUnLegalDistributor() {
        return handle(okHttpService.applyUnLegalDistributor());
    }

    /**
     * Decodes to AgentRequestBean, unlike the three eligibility checks near the top, which return
     * Object.
     */
    public Observable<AgentRequestBean> checkIsRegisterUnLegalDistributor() {
        return handle(okHttpService.checkIsRegisterUnLegalDistributor());
    }

    /**
     * 管家服务（JSON）
     */
    public Observable<String> toSubmitButler(String json) {
        // The butler request JSON is sent unchanged, and the answer decodes to String.
        return handle(okHttpService.toSubmitButler(jsonBody(json)));
    }

    // ---- marketing, messages, live, scan, push ----

    // 拼团

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean> getCollageBeing(Map<String, String> options) {
        // getCollageBeing and getCollageMy share LGCollageListBean, so both lists decode the same
        // way.
        return handle(okHttpService.getCollageBeing(options));
    }

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailBean> getCollageDetailById(String skuId, String activityInfoId, String userCutActivityId) {
        // The three ids go to the service in this order: skuId, activityInfoId, userCutActivityId.
        return handle(okHttpService.getCollageDetailById(skuId, activityInfoId, userCutActivityId));
    }

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean> getCollageMy(Map<String, String> options) {
        return handle(okHttpService.getCollageMy(options));
    }

    public Observable<java.util.ArrayList<com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean>> getCollageHome() {
        // The group-buy and bargain home sections both decode to an ArrayList of
        // RecommendItemBean.
        return handle(okHttpService.getCollageHome());
    }

    // 砍价

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean> getBargainBeing(Map<String, String> params) {
        // The ongoing and my-bargain lists share LGBargainListBean.
        return handle(okHttpService.getBargainBeing(params));
    }

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean> getBargainMy(Map<String, String> params) {
        return handle(okHttpService.getBargainMy(params));
    }

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainProBean> startLanchingBargain(Map<String, String> params) {
        return handle(okHttpService.startLanchingBargain(params));
    }

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainDetailBean> getBargainDetailInfo(Map<String, String> params) {
        return handle(okHttpService.getBargainDetailInfo(params));
    }

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecord> queryBargainRecord(Map<String, String> params) {
        return handle(okHttpService.queryBargainRecord(params));
    }

    public Observable<Object> buyInstantBargain(Map<String, String> params) {
        // Object data again: only success or failure of the instant purchase is meaningful to the
        // caller.
        return handle(okHttpService.buyInstantBargain(params));
    }

    public Observable<java.util.ArrayList<com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean>> getBargainHome() {
        return handle(okHttpService.getBargainHome());
    }

    // 消息

    public Observable<com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgBean> getMsgData(Map<String, String> map) {
        // The caller's map is passed through untouched, and the data decodes to MsgBean.
        return handle(okHttpService.getMsgData(map));
    }

}
