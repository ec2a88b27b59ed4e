/*
 * Declares the client side of a shop backend's HTTP API as a Retrofit interface: Retrofit builds
 * the implementation at runtime, and each method becomes a request to its relative path, with
 * arguments placed into the URL path, the query string, a form-encoded body or a raw RequestBody
 * according to their annotations. Almost every method returns an RxJava 1 Observable of
 * OKHttpBaseResult<T>, so a call adapter for rx.Observable and a converter able to read that
 * wrapper must be registered on the Retrofit instance that creates this interface. With that
 * adapter, calling a method only builds the Observable; the request runs when it is subscribed.
 * The only method with a different result is the picture download, which takes a full URL and
 * returns the raw ResponseBody without the wrapper.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ReportEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeBottomNaviBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomePageBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.LoginBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.UserRegisCheckRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgSettingBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.BRVouchDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGMyVoucherData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateFragmentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderBenifitPeopleBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderPreSubmitBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderShipMethodBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleFillInBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayOrderRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProVisualClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchHotBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicOneBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThirldBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserAccountInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentRequestBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.collect.MyCollectProBean;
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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.StreetBean;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface OKHttpService {

    // - 商城首页 - - ------------------------------------------------------------------------------------------------ //

    /**
     * 获取首页数据
     */
    @POST("user/front/users/homepage")
    Observable<OKHttpBaseResult<HomePageBean>> getHomePageData();

    /**
     * 获取首页推荐产品列表
     */
    @GET("perception/perception/userRecommender")
    Observable<OKHttpBaseResult<List<LGProductBean>>> getProductListByRecommondation();

    /**
     * 获取商城首页底部导航栏
     */
    @GET("user/front/users/gain/bottomNavigation")
    Observable<OKHttpBaseResult<HomeBottomNaviBean>> getHomeBottomNaviData();

    // - - 商城专题 - - ------------------------------------------------------------------------------------------------ //


    /**
     * 初见-广告落地页
     */
    @POST("user/front/users/floorspecial")
    @FormUrlEncoded
    Observable<OKHttpBaseResult<ThematicOneBean>> getThematicOneFloorData(@FieldMap Map<String, String> stringMap);

    /**
     * 初见-广告落地页楼层对象集合
     */
    @POST("user/front/users/floorsku")
    @FormUrlEncoded
    Observable<OKHttpBaseResult<ThematicSkuRecord>> getThematicOneFloorSkuListData(@FieldMap Map<String, String> stringMap);

    /**
     * 水瓶- spu落地页
     */
    @POST("user/front/users/skuspecial")
    @FormUrlEncoded
    Observable<OKHttpBaseResult<ThematicSecondBean>> getThematicSecondData(@FieldMap Map<String, String> stringMap);

    /**
     * 双鱼- 图文落地页
     */
    @POST("user/front/users/picturespecial")
    @FormUrlEncoded
    Observable<OKHttpBaseResult<ThematicThirldBean>> getThematicThirldData(@FieldMap Map<String, String> stringMap);

    // - 商品详情 - - ---------------------------------------------------------------------------------------------- //

    /**
     * 根据id获取商品详情
     */
    @GET("product/product/sku/app/{id}")
    Observable<OKHttpBaseResult<LGProductDetailBean>> getProductDetailInfoById(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 商品详情-添加赠品到购物车
     */
    @POST("order/orders/shoppingCar/addGift")
    Observable<OKHttpBaseResult<Object>> addGiftSkus(@Body RequestBody body);

    // - 购物车 - - ---------------------------------------------------------------------------------------------- //

    /**
     * 查询购物车
     */
    @GET("order/orders/shoppingCar")
    Observable<OKHttpBaseResult<LGShopCartBean>> queryMyShopCart();

    /**
     * 购物车-修改商品数量
     */
    @PATCH("order/orders/shoppingCar/product/change/num")
    Observable<OKHttpBaseResult<LGShopCartBean>> shopCartGoodNumChange(@Body RequestBody body);

    /**
     * 购物车点击选择项时的网络请求
     */
    @POST("order/orders/shoppingCar/dealSelectedSku")
    Observable<OKHttpBaseResult<LGShopCartBean>> userGoodsChecked(@Body RequestBody body);

    /**
     * 购物车-清空失效商品
     */
    @PATCH("order/orders/shoppingCar/product/clear/invalid")
    Observable<OKHttpBaseResult<Object>> shopCartClearAllInvalid();

    /**
     * 将商品添加到购物车中
     */
    @POST("order/orders/shoppingCar")
    Observable<OKHttpBaseResult<Object>> addGoodToCart(@Body RequestBody body);

    /**
     * 购物车-头部-删除购物车中的商品
     */
    @HTTP(method = "DELETE", path = "order/orders/shoppingCar", hasBody = true)
    Observable<OKHttpBaseResult<LGShopCartBean>> deleteGoodFromCart(@Body RequestBody body);

    /**
     * 获取套装数据
     */
    @GET("marketing/back/activity/suitActivities/app/queryActivitySuitInfo")
    Observable<OKHttpBaseResult<ArrayList<LGVirtualSuiteHouseBean>>> querySuiteGoodsList(@QueryMap Map<String, String> map);

    // - 产品分类 - - ---------------------------------------------------------------------------------------------- //

    /**
     * 获取虚拟主题一级分类
     */
    @GET("product/product/app/virtualCategory/getChild")
    Observable<OKHttpBaseResult<ProVisualClassFirstBean>> getVisualFirstClassByThemeId(@QueryMap Map<String, String> parentId);

    /**
     * 获取二三级分类
     */
    @GET("product/product/app/virtualCategory/getChild")
    Observable<OKHttpBaseResult<ProClassFirstBean>> getVisualSecondThirdByFirst(@QueryMap Map<String, String> firstId);

    /**
     * 获取实体分类数据
     */
    @POST("product/product/app/getESFilterData")
    Observable<OKHttpBaseResult<List<ProClassifyBean>>> getFilterData(@Body RequestBody body);

    /**
     * 获取虚拟分类数据
     */
    @FormUrlEncoded
    @POST("product/product/app/virtualCategory/list")
    Observable<OKHttpBaseResult<LGProductSearchBean>> getProductListByVisualClass(@FieldMap Map<String, String> map);

    /**
     * 分类查询商品
     */
    @GET("product/product/app/virtualCategory/getFilterData")
    Observable<OKHttpBaseResult<List<ProClassifyBean>>> applyClassify(@QueryMap Map<String, String> map);


    //- 结算页 —————————————————————————————————————————————————————————————————————————————————————————————————————— //

    /**
     * 购物车-结算页-商品数据
     */
    @POST("order/orders/tallyOrderInfo")
    Observable<OKHttpBaseResult<OrderPreSubmitBean>> shopCartOrderProCheck(@Body RequestBody body);


    //- 立即购买页 ——————————————————————————————————————————————————————————————————————————————————————————————— //

    /**
     * 立即购买-配送价格
     */
    @FormUrlEncoded
    @POST("order/orders/calculAppFreAmount")
    Observable<OKHttpBaseResult<String>> calculateSkuDeliveryFee(@FieldMap Map<String, String> map);

    /**
     * 立即购买-提交订单
     */
    @POST("order/orders")
    Observable<OKHttpBaseResult<OrderSubmitRes>> orderCheckSubmit(@Body RequestBody body);


    //- 个人中心 ———————————————————————————————————————————————————————————————————————————————————————————— //

    /**
     * 个人中心-会员积分信息
     */
    @GET("user/front/users/point/account")
    Observable<OKHttpBaseResult<PersonalMembershipPoint>> getPersonMembershipPoint();

    /**
     * 获取月度流水列表
     */
    @FormUrlEncoded
    @POST("user/front/common/getMouthTotal")
    Observable<OKHttpBaseResult<AccountMonthBean>> getMonthFlowList(@FieldMap Map<String, Object> map);

    /**
     * 获取流水月度统计列表
     */
    @FormUrlEncoded
    @POST("user/front/common/queryUserProfitList")
    Observable<OKHttpBaseResult<FlowMonthBean>> requestMonthDetailList(@FieldMap Map<String, Object> map);

    /**
     * 获取流水日销售详情
     */
    @FormUrlEncoded
    @POST("user/front/common/queryUserProfitDetail")
    Observable<OKHttpBaseResult<CommonDetailBean>> requestCommonDetail(@FieldMap Map<String, Object> map);

    /**
     * 创建订单时，获取其他下单人界面的广告信息
     */
    @GET("marketing/front/activity/otherpay/advertisement/queryAdlist")
    Observable<OKHttpBaseResult<List<AdvertiseBean>>> getOrderOtherPayBanner();

    /**
     * 查询广告详情
     */
    @GET("marketing/front/activity/advertisement/queryAdvertisementDetailByPosition")
    Observable<OKHttpBaseResult<AdvertiseBean>> requestAdvertise(@QueryMap Map<String, String> map);

    /**
     * 创建订单时，获取是否允许发起其他人支付
     */
    @GET("order/orders/user/checkStayPay")
    Observable<OKHttpBaseResult<Object>> checkOrderOtherPayLimit();

    /**
     * 创建订单时，获取其他下单人支付上传接口
     */
    @POST("order/orders/user/addStayPayNum")
    Observable<OKHttpBaseResult<Object>> orderOtherPayUpload(@Body RequestBody body);


    /**
     * 订单列表-订单收货
     */
    @FormUrlEncoded
    @POST("order/orders/user/receivingOrder")
    Observable<OKHttpBaseResult<String>> getOrderReceiveOrderData(@FieldMap Map<String, String> map);

    /**
     * 查询配送方式
     */
    @FormUrlEncoded
    @POST("security/service/store/getStoreList")
    Observable<OKHttpBaseResult<OrderShipMethodBean>> getStoreList(@FieldMap Map<String, String> map);

    /**
     * 删除运营订单
     */
    @FormUrlEncoded
    @POST("order/orders/deleteOrderByNo")
    Observable<OKHttpBaseResult<String>> getDelectOrderNo(@FieldMap Map<String, String> map);

    /**
     * 取消运营订单
     */
    @FormUrlEncoded
    @POST("order/orders/cancalOrder")
    Observable<OKHttpBaseResult<String>> getCancleOrder(@FieldMap Map<String, String> stringMap);

    /**
     * 获取订单列表数据
     */
    @FormUrlEncoded
    @POST("order/orders/queryOrderByPage")
    Observable<OKHttpBaseResult<LGOrderStateFragmentBean>> getOrderList(@FieldMap Map<String, String> paramsMap);

    // 拼团活动

    /**
     * 获取拼团首页的数据和活动配置信息
     */
    @GET("marketing/front/activity/groupBuyIndex")
    Observable<OKHttpBaseResult<LGCollageListBean>> getCollageBeing(@QueryMap Map<String, String> map);

    /**
     * 获取拼团详情信息
     */
    @GET("marketing/front/activity/groupByDetail")
    Observable<OKHttpBaseResult<CollageDetailBean>> getCollageDetailById(@Query("skuId") String skuId
            , @Query("activityInfoId") String activityInfoId
            , @Query("userCutActivityId") String userCutActivityId);

    /**
     * 查询已发起，已参团的拼团列表
     */
    @GET("marketing/front/activity/myGroupBuy")
    Observable<OKHttpBaseResult<LGCollageListBean>> getCollageMy(@QueryMap Map<String, String> map);

    /**
     * 查询拼团活动首页广告位商品列表
     */
    @GET("marketing/front/activity/groupBuyIndexAdInfo")
    Observable<OKHttpBaseResult<ArrayList<RecommendItemBean>>> getCollageHome();

    // 砍价活动

    /**
     * 首页查询进行中的砍价活动
     */
    @GET("marketing/front/activity/cutPriceIndex")
    Observable<OKHttpBaseResult<LGBargainListBean>> getBargainBeing(@QueryMap Map<String, String> map);

    /**
     * 首页查询我的砍价活动
     */
    @GET("marketing/front/activity/myCutPrice")
    Observable<OKHttpBaseResult<LGBargainListBean>> getBargainMy(@QueryMap Map<String, String> map);

    /**
     * 发起砍价
     */
    @GET("marketing/front/activity/launchCutPrice")
    Observable<OKHttpBaseResult<LGBargainProBean>> startLanchingBargain(@QueryMap Map<String, String> map);

    /**
     * 根据商品id与活动配置id查询活动详情
     */
    @GET("marketing/front/activity/queryCutPriceInfo")
    Observable<OKHttpBaseResult<LGBargainDetailBean>> getBargainDetailInfo(@QueryMap Map<String, String> map);

    /**
     * 根据商品id与活动配置id和使用用户id，分页查询用户的砍价记录
     */
    @GET("marketing/front/activity/queryCutPriceList")
    Observable<OKHttpBaseResult<LGBargainRecord>> queryBargainRecord(@QueryMap Map<String, String> map);

    /**
     * 立即购买所砍的商品，生成订单
     */
    @GET("marketing/front/activity/immediatelyBuy")
    Observable<OKHttpBaseResult<Object>> buyInstantBargain(@QueryMap Map<String, String> map);


    /**
     * 查询砍价活动首页广告位商品列表
     */
    @GET("marketing/front/activity/cutPriceIndexAdInfo")
    Observable<OKHttpBaseResult<ArrayList<RecommendItemBean>>> getBargainHome();

    // 提交订单服务
    /**
     * 管家服务: 新增-提交管家服务
     */
    @POST("marketing/front/activity/stewardService/addStewardService")
    Observable<OKHttpBaseResult<String>> toSubmitButler(@Body RequestBody body);

    /**
     * 买家申请退款-退款申请提交
     */
    @FormUrlEncoded
    @POST("order/orders/afterSalesApp/refundNotSend")
    Observable<OKHttpBaseResult<String>> requestRefundMoney(@FieldMap Map<String, String> map);

    /**
     * 买家申请退款-客户确认收货
     */
    @FormUrlEncoded
    @POST("order/orders/afterSalesApp/userConfirmation")
    Observable<OKHttpBaseResult<String>> userConfirmReceipt(@FieldMap Map<String, String> map);

    //- 服务 - - ---------------------------------------------------------------------------------------------------- //

    /**
     * 获取最新版本app信息
     */
    @FormUrlEncoded
    @POST("user/front/common/queryVersionInfo")
    Observable<OKHttpBaseResult<AppVersionBean>> getAppLatestVersion(@FieldMap Map<String, String> map);

    /**
     * 消息-标记为已读
     */
    @FormUrlEncoded
    @POST("user/front/message/update/messageisread")
    Observable<OKHttpBaseResult<String>> toReadMsgId(@FieldMap Map<String, String> map);

    /**
     * 账户赠送: 根据LoveId查询用户信息
     */
    @FormUrlEncoded
    @POST("user/front/common/queryUserByLoveId")
    Observable<OKHttpBaseResult<AccountPresentUserBean>> queryUserByLoveId(@FieldMap Map<String, Object> map);

    /**
     * 账户赠送: 请求赠送
     */
    @FormUrlEncoded
    @POST("user/front/users/point/userPointsPresent")
    Observable<OKHttpBaseResult<PresentBean>> requestAccountPresent(@FieldMap Map<String, Object> map);

    /**
     * 赠送记录: 查询自己最近赠送的代言人
     */
    @FormUrlEncoded
    @POST("user/front/users/point/userPresentRecently")
    Observable<OKHttpBaseResult<List<AccountPresentUserBean>>> getAccountPresentUserList(@FieldMap Map<String, Object> map);

    /**
     * 应用提现: 新增-应用提现
     */
    @FormUrlEncoded
    @POST("user/front/users/point/applyWithdraw")
    Observable<OKHttpBaseResult<ApplySucessBean>> applyCashApplication(@FieldMap Map<String, Object> map);

    /**
     * 佣金提现: 新增-含税提现申请
     */
    @FormUrlEncoded
    @POST("user/front/users/point/applyTaxWithdraw")
    Observable<OKHttpBaseResult<ApplySucessBean>> applyCommissionCash(@FieldMap Map<String, Object> map);

    /**
     * 应用提现: 根据用户id获取用户的银行卡
     */
    @FormUrlEncoded
    @POST("user/front/users/bank/getUserBankByUserId")
    Observable<OKHttpBaseResult<BankCardBean>> getPersonalBankList(@FieldMap Map<String, Object> map);

    /**
     * Sends a form-encoded POST with the map's entries as fields and parses the reply as the same
     * BankCardBean type used for the user-id bank card lookup, so both bank card lists can share
     * one model. The values are Object, and Retrofit writes each one as its toString() text, so a
     * number such as 12 becomes the field text 12. An empty map gives an empty form body, while a
     * null map or a null value makes Retrofit throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("user/front/users/bank/getUserBankByBrokerage")
    Observable<OKHttpBaseResult<BankCardBean>> getCommissionList(@FieldMap Map<String, Object> map);


    /**
     * 提现记录-根据用户id查询流水提现列表
     */
    @FormUrlEncoded
    @POST("user/front/users/point/queryUserPointsWithdrawList")
    Observable<OKHttpBaseResult<PresentRecordBean>> getPresentRecordList(@FieldMap Map<String, Object> map);

    /**
     * 提现详情-查询详情
     */
    @FormUrlEncoded
    @POST("user/front/users/point/queryUserPointsWithdrawDetail")
    Observable<OKHttpBaseResult<AccountWithDrawDetailBean>> requestCashApplicationDetail(@FieldMap Map<String, Object> map);


    /**
     * 获取所有地区
     */
    @GET("user/users/address/base/all")
    Observable<OKHttpBaseResult<List<ProvinceBean>>> usercenterAllProvinces();

    /**
     * 获取乡镇
     */
    @GET("user/users/address/base/getStreetByCountyId")
    Observable<OKHttpBaseResult<StreetBean>> requestStreetByCountry(@QueryMap Map<String, String> map);


    /**
     * 获取地址列表
     */
    @GET("user/users/address/list")
    Observable<OKHttpBaseResult<List<ShopAddressBean>>> usercenterQueryAddress();

    /**
     * 删除地址
     */
    @DELETE("user/users/address/delete/{id}")
    Observable<OKHttpBaseResult<Object>> usercenterDeleteAddress(@Path("id") String addrId, @QueryMap Map<String, String> map);

    /**
     * 设置默认地址
     */
    @PATCH("user/users/address/change/default/{id}")
    Observable<OKHttpBaseResult<Object>> usercenterSetDefaultAddress(@Path("id") String addrId, @QueryMap Map<String, String> map);

    /**
     * 新增银行卡
     */
    @POST("user/front/users/bank/account")
    Observable<OKHttpBaseResult<BankCardModel>> addAccountBankCard(@Body RequestBody body);

    /**
     * 删除银行卡
     */
    @DELETE("user/front/users/point/bank/{bankId}")
    Observable<OKHttpBaseResult<Object>> deleteBankAccount(@Path("bankId") long bankId, @QueryMap Map<String, String> map);

    /**
     * 账号银行列表查询
     */
    @GET("user/front/users/bank/bankList")
    Observable<OKHttpBaseResult<BankList>> getBankInfoList();

    /**
     * 我的-会员用户-获取会员列表
     */
    @FormUrlEncoded
    @POST("user/front/users/distributorinfo/getMembershipList")
    Observable<OKHttpBaseResult<MemberBean>> getOwnerMemberList(@FieldMap Map<String, Object> map);

    /**
     * 我的-会员账户-查询
     */
    @POST("user/front/users/distributorinfo/account")
    Observable<OKHttpBaseResult<OwnerMemberBean>> getOwnerMember();

    /**
     * 我的-会员用户-查询个人信息
     */
    @FormUrlEncoded
    @POST("user/front/users/distributorinfo/getMemberMsg")
    Observable<OKHttpBaseResult<CommonDetailBean>> requestMemberUserDetail(@FieldMap Map<String, Object> map);

    /**
     * 我的-查询爱油账户
     */
    @GET("user/front/users/loveu/account")
    Observable<OKHttpBaseResult<PersonalLoveOil>> getPersonLoveOil();

    /**
     * 我的-销售日报查看
     */
    @POST("user/front/commission/getMySalesRoom")
    Observable<OKHttpBaseResult<MineSalesBean>> getSalesRoom();


    // 取消订单原因
    /**
     * 获取取消订单原因
     */
    @GET("order/orders/getReason")
    Observable<OKHttpBaseResult<List<OrderCancleResonBean>>> getOrderCancleData(@Query("orderType") String orderType);


    // 订单详情
    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("order/orders/getOrderDetail")
    Observable<OKHttpBaseResult<LGOrderDetailBean>> getOrderDetail(@FieldMap Map<String, String> paramsMap);

    // 售后服务
    /**
     * 申请售后界面-填写售后金额-填写页面-退款原因
     */
    @FormUrlEncoded
    @POST("order/orders/afterSalesApp/retrunMoneyReason")
    Observable<OKHttpBaseResult<ArrayList<LGAfterSaleReasonBean>>> getReasonData(@FieldMap Map<String, Integer> paramsMap);

    /**
     * 申请售后界面-填写售后金额-按钮-提交申请
     */
    @POST("order/orders/afterSalesApp/creatAfterSaleRecord")
    Observable<OKHttpBaseResult<String>> creatAfterSaleRecord(@Body RequestBody body);

    /**
     * 售后记录列表
     */
    @GET("order/orders/afterSalesApp/orderListofUsersAfterSale")
    Observable<OKHttpBaseResult<LGAfterSaleListBean>> getAfterSaleListData(@Query("currentPage") int currentPage
            , @Query("pageSize") int pageSize);

    /**
     * 售后申请记录列表
     */
    @GET("order/orders/afterSalesApp/queryapplicationRecord")
    Observable<OKHttpBaseResult<LGApplyAfterSaleListBean>> requestApplyAfterSaleList(@Query("currentPage") int currentPage
            , @Query("pageSize") int pageSize);

    /**
     * 售后记录详情
     */
    @GET("order/orders/afterSalesApp/applicationRecord")
    Observable<OKHttpBaseResult<LGAfterSaleDetailBean>> getAfterSaleDetailData(@Query("orderId") String orderId
            , @Query("skuId") String skuId
            , @Query("serviceId") String serviceId);

    /**
     * 售后-查询退货地址
     */
    @GET("order/orders/afterSalesApp/queryBackAddress")
    Observable<OKHttpBaseResult<LGApplyAfterSaleFillInBean>> getFillInData(@QueryMap Map<String, String> paramsMap);

    /**
     * 售后-提交退货物流信息
     */
    @POST("order/orders/afterSalesApp/creatAfterSaleLogistics")
    Observable<OKHttpBaseResult<String>> creatAfterSaleLogistics(@Body RequestBody body);

    /**
     * 撤销售后
     */
    @FormUrlEncoded
    @POST("order/orders/afterSalesApp/RevocationAfterSales")
    Observable<OKHttpBaseResult<String>> toCancleAfterSales(@FieldMap Map<String, String> paramsMap);

    /**
     * 售后物流信息
     */
    @GET("order/logistics/trance/serviceId")
    Observable<OKHttpBaseResult<ArrayList<LookLogisticsBean>>> getServiceLogisticData(@Query("serviceId") String serviceId);

    /**
     * 售后申请详情
     */
    @GET("order/orders/afterSalesApp/queryAfterSalesDetail")
    Observable<OKHttpBaseResult<LGApplyAfterSaleDetailBean>> getApplyAfterSaleDetailData(@Query("serviceId") String itemId);

    // 物流信息
    /**
     * 物流信息，待收货和已完成
     */
    @GET("order/logistics/trance/orderId")
    Observable<OKHttpBaseResult<ArrayList<LookLogisticsBean>>> getLogisticData(@Query("orderId") String orderId);

    // 消息
    /**
     * 获取消息数据
     */
    @FormUrlEncoded
    @POST("user/front/message/select/message")
    Observable<OKHttpBaseResult<MsgBean>> getMsgData(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取消息设置数据
     */
    @POST("user/front/message/select/messageswitch")
    Observable<OKHttpBaseResult<ArrayList<MsgSettingBean>>> requestMsgSetting();

    /**
     * 自定义消息状态修改
     */
    @FormUrlEncoded
    @POST("user/front/message/set/messageswitch")
    Observable<OKHttpBaseResult<String>> setMsgSetting(@FieldMap HashMap<String, String> map);

    /**
     * 获取常用联系人名单
     */
    @GET("user/users/findAllTravelingPerson")
    Observable<OKHttpBaseResult<List<TravellerBean>>> getTravellerList();

    /**
     * 添加常用联系人
     */
    @POST("user/users/addPedestrian")
    Observable<OKHttpBaseResult<TravellerBean>> addTraveller(@Body RequestBody body);

    /**
     * 删除常用联系人
     */
    @DELETE("user/users/findAllTravelingPerson/{id}")
    Observable<OKHttpBaseResult<Object>> deleteTraveller(@Path("id") String Id);

    /**
     * 我的个人中心获取用户信息
     */
    @GET("user/users")
    Observable<OKHttpBaseResult<UserAccountInfoBean>> getUserLoginInfo();

    /**
     * 根据分享口令获取商品
     */
    @GET("product/product/app/select/{code}")
    Observable<OKHttpBaseResult<String>> shareProCodeGet(@Path("code") String code, @QueryMap Map<String, String> map);

    /**
     * 上传商品分享口令
     */
    @POST("product/product/app/save/shareCommand")
    Observable<OKHttpBaseResult<String>> shareProCodeUpload(@Body RequestBody body);

    /**
     * 我的-我的服务-股东-申请代理服务
     */
    @POST("user/users/distributor")
    Observable<OKHttpBaseResult<Distributor>> applyAccountAgent(@Body RequestBody body);

    /**
     * 我的-我的服务-总经理-申请总经理
     */
    @GET("user/users/applyForSalesmanager")
    Observable<OKHttpBaseResult<Distributor>> applyAccountExecutive();

    /**
     * 我的-我的服务-总经理-判断是否申请过总经理
     */
    @GET("user/users/applyForSalesmanagerCheck")
    Observable<OKHttpBaseResult<Object>> checkApplyAccountExecutive();

    /**
     * 我的-我的服务-业务员-申请业务员
     */
    @GET("user/users/applyForSalesman")
    Observable<OKHttpBaseResult<Distributor>> applyPtSalesman();

    /**
     * 我的-我的服务-判断是否申请过业务员
     */
    @GET("user/users/applyForSalesmanCheck")
    Observable<OKHttpBaseResult<Object>> checkApplyPtSalesman();

    /**
     * 我的-我的服务-申请准股东
     */
    @GET("user/users/applyForPrepareDistributor")
    Observable<OKHttpBaseResult<Object>> applyUnLegalDistributor();

    /**
     * 我的-我的服务-判断是否申请过股东
     */
    @GET("user/users/applyForDistributorCheck")
    Observable<OKHttpBaseResult<Object>> checkApplyDistribution();

    /**
     * 我的-我的服务-准股东-查询审核状态
     */
    @GET("user/users/appliedForHaveCount")
    Observable<OKHttpBaseResult<AgentRequestBean>> checkIsRegisterUnLegalDistributor();

    /**
     * 我的-个人佣金-获取佣金记录
     */
    @POST("user/front/commission/getMyCommissionDetail")
    Observable<OKHttpBaseResult<PersonalCommissionBean>> getPersonCommission();

    // - 搜索相关接口 - - -----------------------------------------------------------------------------------////


    /**
     * 综合搜索、销量、价格排序，筛选
     */
    @GET("search/search/goods")
    Observable<OKHttpBaseResult<LGProductSearchBean>> searchGoodsByMulti(@QueryMap Map<String, String> map);

    /**
     * 搜索关键字联想
     */
    @GET("search/search/searchCount")
    Observable<OKHttpBaseResult<List<SearchResultBean>>> searchResultList(@QueryMap Map<String, String> map);

    /**
     * 获取热搜词
     */
    @GET("user/front/users/keywordList")
    Observable<OKHttpBaseResult<List<SearchHotBean>>> requestSearchHot();

    // 商品加入收藏

    /**
     * 查看商品，是否被收藏
     */
    @GET("order/orders/collect/selectCollectInfoBySpu/{spuId}")
    Observable<OKHttpBaseResult<String>> collectQueryProductItem(@Path("spuId") String id, @QueryMap Map<String, String> map);

    /**
     * 商品加入收藏
     */
    @POST("order/orders/collect/addCollect")
    Observable<OKHttpBaseResult<Object>> collectAddProduct(@Query("skuId") String skuId, @QueryMap Map<String, String> map);

    /**
     * 商品我的收藏-移除商品
     */
    @DELETE("order/orders/collect/{spuId}")
    Observable<OKHttpBaseResult<Object>> collectDeleteProduct(@Path("spuId") String spuId, @QueryMap Map<String, String> map);

    /**
     * 商品我的收藏-批量移除商品
     */
    @DELETE("order/orders/collect/listDelCollect/{spuIds}")
    Observable<OKHttpBaseResult<Object>> collectMultiDeleteProduct(@Path("spuIds") String spuIds
            , @QueryMap Map<String, String> map);

    /**
     * 我的收藏商品列表
     */
    @POST("order/orders/collect/getCollect")
    Observable<OKHttpBaseResult<MyCollectProBean>> collectQueryProduct(@QueryMap Map<String, String> map);

    // - 商品评论 - - -----------------------------------------------------------------------------------------///// //

    /**
     * 商品详情-顶部评论信息
     */
    @GET("user/front/users/product/goodsTopEvaluationInfo")
    Observable<OKHttpBaseResult<ProDetailEvalBean>> getProEvalData(@Query("spuId") String spuId);

    /**
     * 商品详情-评论列表
     */
    @GET("user/front/users/product/goodsEvaluationPage")
    Observable<OKHttpBaseResult<ProEvalData>> getEvalData(@Query("spuId") String spuId
            , @Query("scoreLevel") int scoreLevel
            , @Query("currentPage") int currentPage
            , @Query("pageSize") int pageSize);

    /**
     * 评论-商品列表
     */
    @GET("user/front/users/product/goodsEvaluationList")
    Observable<OKHttpBaseResult<ArrayList<ReportEvalData>>> getReproEvalData(@Query("orderId") String orderId);

    /**
     * 评论-提交商品评论
     */
    @POST("user/front/users/product/goodsEvaluation")
    Observable<OKHttpBaseResult<String>> submitEval(@Body RequestBody body);

    /**
     * 查询六种活动专区
     */
    @GET("marketing/front/activity/activitySku/queryActivitySku")
    Observable<OKHttpBaseResult<LGActivityProBean>> getActivitySkuList(@QueryMap Map<String, String> paramsMap);
    /**
     * 查询赠品信息
     */
    @GET("marketing/front/activity/activitySku/queryActivityGiftInfo")
    Observable<OKHttpBaseResult<ActiveGiftProBean>> getGiftProductData(@Query("activityInfoId") String activityInfoId);


    // - 第三方支付 - - -----------------------------------------------------------------------------------------------///// //

    /**
     * 应用APP调用获取微信支付参数
     */
    @POST("order/orders/pay/getPrepayInfoApp")
    Observable<OKHttpBaseResult<PayWeiXinParas>> getWeiXinPayParas(@QueryMap Map<String, String> paramsMap);

    /**
     * 应用APP调用获取支付宝支付参数
     */
    @POST("order/orders/pay/alipayAppCreateOrder")
    Observable<OKHttpBaseResult<AlipayParas>> getAliPayParas(@Body RequestBody body);

    /**
     * 获取银联支付参数
     */
    @POST("order/orders/pay/unionpayAppCreateOrder")
    Observable<OKHttpBaseResult<UnionPayParas>> getUnionPayParas(@Body RequestBody body);

    /**
     * 功能摘要：获取银联支付-支付状态
     */
    @GET("order/orders/pay/payResult/queryPayResult")
    Observable<OKHttpBaseResult<UnionPayOrderRes>> getUnionPayStatus(@QueryMap Map<String, String> paramsMap);


    // - 登录注册 - - ------------------------------------------------------------------------------------------ //

    /**
     * 免密登录-核对手机号是否被注册
     */
    @GET("user/users/users/mobile/{mobileNo}")
    Observable<OKHttpBaseResult<UserRegisCheckRes>> userPhoneRegisterCheck(@Path("mobileNo") String mobileNo, @QueryMap Map<String, String> map);

    /**
     * 免密登录-获取验证码
     */
    @GET("user/users/mobile/{mobileNo}/{authCode}/{randomNum}")
    Observable<OKHttpBaseResult<Object>> phoneCheckingCode(@Path("mobileNo") String mobileNo, @Path("authCode") String authCode
            , @Path("randomNum") String randomNum, @QueryMap Map<String, String> map);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("user/users/validation/code")
    Observable<OKHttpBaseResult<Object>> sendPhoneCheckingCode(@FieldMap Map<String, String> map);

    /**
     * 图片验证码校验
     */
    @GET("user/users/randomCode/{randomCode}/{mobile}")
    Observable<OKHttpBaseResult<Object>> pictureCheckingCode(@Path("randomCode") String randomCode, @Path("mobile") String mobile, @QueryMap Map<String, String> map);

    /**
     * 通过手机号码建立用户
     */
    @POST("user/users/regis/mobile")
    Observable<OKHttpBaseResult<Object>> userPhoneRegister(@Body RequestBody body);

    /**
     * 免密登录-登录
     */
    @FormUrlEncoded
    @POST("user/users/login/msg")
    Observable<OKHttpBaseResult<LoginBean>> loginByPhoneQuick(@FieldMap Map<String, String> map);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("user/users")
    Observable<OKHttpBaseResult<Object>> modifyUserLoginInfo(@FieldMap Map<String, String> map);

    /**
     * 账号登录-登录
     */
    @FormUrlEncoded
    @POST("user/users/login/password")
    Observable<OKHttpBaseResult<LoginBean>> loginByPhonePwd(@FieldMap Map<String, String> map);

    /**
     * 退出登录
     */
    @GET("user/users/loginOut")
    Observable<OKHttpBaseResult<String>> toLoginOut();

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("user/users/password/message")
    Observable<OKHttpBaseResult<Object>> resetUserPwdByMsg(@FieldMap Map<String, String> map);


    /**
     * B12返利兑换
     */
    @GET("order/rock/orders/user/findRockOrderInfo")
    Observable<OKHttpBaseResult<LGMyVoucherData>> getMyVoucher(@Query("orderId") String orderId);

    /**
     * B12兑换-全返查询具体商品详情
     */
    @GET("order/rock/orders/user/findRockLogisticsSkuDetail")
    Observable<OKHttpBaseResult<ArrayList<BRVouchDetailBean>>> voucherDetail(@Query("orderId") String orderId
            , @Query("skuId") String skuId);

    // - 用户身份认证相关接口
    /**
     * 用户-身份证验证
     */
    @POST("user/users/authen")
    Observable<OKHttpBaseResult<Object>> userIdAuthentication(@Body RequestBody body);

    /**
     * 用户-查询身份是否已经验证过
     */
    @GET("user/users/authen")
    Observable<OKHttpBaseResult<UserIdAuthBean>> userIdAuthenticationQuery();

    // -B12兑换功能

    /**
     * 新增收货地址
     */
    @POST("user/users/address/insert")
    Observable<OKHttpBaseResult<AddShopAddressBean>> usercenterAddAddress(@Body RequestBody body);

    /**
     * 修改地址
     */
    @PATCH("user/users/address/update")
    Observable<OKHttpBaseResult<ShopAddressBean>> usercenterModifyAddress(@Body RequestBody body);

    /**
     * B12兑换提交订单-获取预结算
     */
    @POST("order/rock/orders/user/balanceOrderInfo")
    Observable<OKHttpBaseResult<LGBRSubmitData>> toPreSubmitParam(@Body RequestBody body);

    /**
     * B12兑换提交订单
     */
    @POST("order/rock/orders/user/commitOrder")
    Observable<OKHttpBaseResult<OrderSubmitRes>> commitOrder(@Body RequestBody body);


    /**
     * B12兑换-计算抵扣后的结算数据
     */
    @POST("order/rock/orders/user/cutDownDiscount")
    Observable<OKHttpBaseResult<LGBRSubmBalanceData>> cutDownDiscount(@Body RequestBody body);

    /**
     * B12兑换-获取返利参与人列表
     */
    @GET("order/rock/orders/user/findOrderUser")
    Observable<OKHttpBaseResult<OrderBenifitPeopleBean>> getBenifitPeopleList(@Query("orderId") String orderId);

    /**
     * B12兑换-添加参与人
     */
    @POST("order/rock/orders/user/addOrderUser")
    Observable<OKHttpBaseResult<Object>> orderAddBenifitPeople(@Body RequestBody body);

    // - 七牛云 ——————————————————————————————————————————————————————————————————————————————————————————————————————— //

    /**
     * 获取七牛token
     */
    @GET("user/users/qiniu/token")
    Observable<OKHttpBaseResult<QiNiuTokenBean>> getQiniuUploadToken();

    /**
     * 从网络下载图片
     */
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);


    // - 我的-更换手机号
    /**
     * 我的-更换手机号
     */
    @FormUrlEncoded
    @POST("user/users/updateMobile")
    Observable<OKHttpBaseResult<Object>> updatePhone(@FieldMap Map<String, String> map);


    // - 首页 - 中间按钮

    /**
     * 发券中心
     */
    @GET("marketing/front/redpackageSku/list")
    Observable<OKHttpBaseResult<RedpMallSearchBean>> getRedPacketDataList(@QueryMap Map<String, String> paramsMap);

    /**
     * 福袋
     */
    @FormUrlEncoded
    @POST("marketing/front/redpackageSku/receiveNewGoodsRedPackage")
    Observable<OKHttpBaseResult<ActiveBean>> getRedNewPacket(@FieldMap Map<String, String> paramsMap);

    /**
     * 首次登陆客户端需要获取的客户端参数对象
     */
    @POST("user/users/firstLogin")
    Observable<OKHttpBaseResult<ActiveBean>> getRedPacketFromFirstLogin();

    /**
     * 天降神器
     */
    @GET("marketing/front/redpackageSku/getActivityRedpackage")
    Observable<OKHttpBaseResult<ActiveBean>> getRedActivePacket(@QueryMap Map<String, String> paramsMap);

    /**
     * 发宝
     */
    @GET("marketing/front/redpackageSku/getTreasureRedpackage")
    Observable<OKHttpBaseResult<ActiveBean>> getRedHideTreasurePacket(@QueryMap Map<String, String> paramsMap);

    /**
     * 寻宝
     */
    @GET("marketing/front/redpackageSku/getTreasureHuntRedpackage")
    Observable<OKHttpBaseResult<ActiveBean>> getFindTreasureRedPacketInfo(@QueryMap Map<String, String> paramsMap);

    // - 签到 - - --------------------------------------------------------------------- -----------------
    /**
     * 查询红包信息
     */
    @POST("user/users/getSignRedPackageInfo")
    Observable<OKHttpBaseResult<ActiveBean>> getSignRedPacketInfo();

    /**
     * 领取红包
     */
    @POST("user/users/receiveSignRedPackage")
    Observable<OKHttpBaseResult<ActiveBean>> receiveSignRedPacket();

}
