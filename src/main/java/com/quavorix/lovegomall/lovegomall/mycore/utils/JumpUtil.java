/*
 * Turns a numeric page-type code into one app screen. Each method switches on the code and builds
 * an Intent for the matching activity, adding the extras that screen reads. For account-bound
 * screens it first asks a BaseApplication login gate and builds nothing when the gate returns
 * false. The two jumpToTargetPage overloads start the activity themselves; the map overload also
 * reports the click to GrowingIO and StateDataHandel and passes list position data to product
 * screens. jumpSpecialToTargetPage only builds and returns the Intent (or null) and tags it with a
 * message id. The two agent review cases read cached distributor JSON from
 * SharedPreferenceHandler.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.active.SignInActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.AfterSaleActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ApplyAfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.RedpMallHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicFirstCopyActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicSecondActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.ThematicThirdActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentExcessiveHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentStatusActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.CommissionHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail.AccountDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.ScheduleInquiryActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil.LoveOilHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint.MembershipPointHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * 跳转工具 用于统一管理跳转
 */
public class JumpUtil {

    /**
     * Home广告部分跳转 统一用这一个跳转
     * @param context
     */
    public static void jumpToTargetPage(Context context, int pageType, String target, String targetName,
                                        int businessType) {
        // Stays null unless a case builds an intent. Order and after-sale detail open through a
        // static actionActivity helper and leave it null, so the startActivity at the end is
        // skipped and the screen does not open twice.
        Intent goWhereIntent = null;
        // Set only by the two agent review cases, from cached JSON. When that cache is empty it
        // stays null and is still attached as the extra.
        Distributor distributor = null;
        // Codes with no case here fall through with no intent, so an unknown pageType opens
        // nothing and raises no error.
        switch (pageType) {
            case 10100:
                //专题活动
                switch (businessType) {
                    case 1:
                        goWhereIntent = new Intent(context, ThematicFirstCopyActivity.class);
                        goWhereIntent.putExtra("ThematicId", target);
                        break;
                    case 2:
                        goWhereIntent = new Intent(context, ThematicSecondActivity.class);
                        goWhereIntent.putExtra("ThematicId", target);
                        break;
                    case 3:
                        goWhereIntent = new Intent(context, ThematicThirdActivity.class);
                        goWhereIntent.putExtra("ThematicId", target);
                        break;
                }
                break;
            case 10105:
                //红包商城
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9030)) {
                    goWhereIntent = new Intent(context, RedpMallHomeActivity.class);
                }
                break;

            case 10106:
                //指定页面URL
                goWhereIntent = new Intent(context, LGWebPageActivity.class);
                goWhereIntent.putExtra("WebUrl", target);
                goWhereIntent.putExtra("IsHideTop", true);
                break;
            case 10107:
                //商品详情
                LGProductBean productBean = new LGProductBean();
                productBean.setProId(target);
                goWhereIntent = new Intent(context, GoodsDetailActivity.class);
                goWhereIntent.putExtra("ProductBean", productBean);
                break;
            case 10108:
                //分类
                goWhereIntent = new Intent(context, ProClassifyListActivity.class);
                goWhereIntent.putExtra("CategoryID", target);
                goWhereIntent.putExtra("CategoryName", targetName);
                goWhereIntent.putExtra("OpenIndex", 1);
                break;
            case 10109:
                //品牌
                goWhereIntent = new Intent(context, ProClassifyListActivity.class);
                // For brand, target goes in as the search word, targetName is ignored, and
                // OpenIndex is 0 instead of 1.
                goWhereIntent.putExtra("LoveGoSearchWord", target);
                goWhereIntent.putExtra("OpenIndex", 0);
                break;
            case 10110:
                //全部订单
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9011)) {
                    goWhereIntent = new Intent(context, OrderListActivity.class);
                }
                break;
            case 10111:
                //订单详情
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9032, target)) {
                    OrderDetailActivity.actionActivity(context, target);
                }
                break;
            case 10112:
                //我的售后
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9019)) {
                    goWhereIntent = new Intent(context, AfterSaleActivity.class);
                }
                break;
            case 10113:
                //售后详情
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9031, target)) {
                    ApplyAfterSaleDetailActivity.actionActivity(context, target);
                }
                break;
            case 10114:
                //过剩商品
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9012)) {
                    goWhereIntent = new Intent(context, AgentExcessiveHomeActivity.class);
                }
                break;
            case 10116:
                //爱心油
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9010)) {
                    goWhereIntent = new Intent(context, LoveOilHomeActivity.class);
                }
                break;
            case 10117:
                //会员积分
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9008)) {
                    goWhereIntent = new Intent(context, MembershipPointHomeActivity.class);

                }
                break;
            case 10118:
                //佣金
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9021)) {
                    goWhereIntent = new Intent(context, CommissionHomeActivity.class);
                }
                break;
            case 10119:
                //红包
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9009)) {
                    goWhereIntent = new Intent(context, RedPacketHomeActivity.class);
                }
                break;
            case 10120:
                //爱心油交易记录
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9024, target)) {
                    // The three transaction-record cases share AccountDetailActivity, pass target
                    // as detailId, and differ only in jumpType: 2 here, 1 for 10121 and 3 for
                    // 10122.
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", target);
                    goWhereIntent.putExtra("jumpType", 2);
                }
                break;
            case 10121:
                //佣金交易记录
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9023, target)) {
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", target);
                    goWhereIntent.putExtra("jumpType", 1);
                }
                break;
            case 10122:
                //余额交易记录
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9025, target)) {
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", target);
                    goWhereIntent.putExtra("jumpType", 3);
                }
                break;
            case 10125:
                //爱心油提现记录-申请详情
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9026)) {
                    // ScheduleInquiryActivity also serves 10131. jumpType 1 here versus 3 there is
                    // the only difference, and target is not passed to the screen.
                    goWhereIntent = new Intent(context, ScheduleInquiryActivity.class);
                    goWhereIntent.putExtra("jumpType", 1);
                }
                break;
            case 10126:
                //我的消息
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9001)) {
                    goWhereIntent = new Intent(context, MessageActivity.class);
                }
                break;
            case 10129:
                //爱心签到
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9020)) {
                    goWhereIntent = new Intent(context, SignInActivity.class);
                }
                break;
            case 10131:
                //佣金提现记录-申请详情
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9027)) {
                    goWhereIntent = new Intent(context, ScheduleInquiryActivity.class);
                    goWhereIntent.putExtra("jumpType", 3);
                }
                break;
            case 10132:
                //代理云仓审核
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9028)) {
                    goWhereIntent = new Intent(context, AgentStatusActivity.class);
                    // Reads the cached distributor JSON stored under quasiDistributor; 10133 reads
                    // the distributor key instead. An empty or missing string skips parsing and
                    // leaves distributor null.
                    String recentCSStatusJson = SharedPreferenceHandler.getInstance().getString("quasiDistributor");
                    if (!TextUtils.isEmpty(recentCSStatusJson)) {
                        distributor = new Gson().fromJson(recentCSStatusJson, Distributor.class);
                        if (!TextUtils.isEmpty(target)) {
                            // A non-empty target overrides the audit status on the freshly parsed
                            // object and must be numeric, or Integer.parseInt throws
                            // NumberFormatException. For example, target "2" sets audit status 2.
                            // The change is not written back to SharedPreferences.
                            distributor.setAudit_status(Integer.parseInt(target));
                        }
                    }
                    // Attached even when null, so AgentStatusActivity can receive a missing
                    // distributor_status.
                    goWhereIntent.putExtra("distributor_status", distributor);
                }
                break;
            case 10133:
                //代理店审核
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9029)) {
                    goWhereIntent = new Intent(context, AgentStatusActivity.class);
                    // Same logic as 10132, but the JSON comes from the distributor key and the
                    // gate code is 9029.
                    String recentCSStatusJson = SharedPreferenceHandler.getInstance().getString("distributor");
                    if (!TextUtils.isEmpty(recentCSStatusJson)) {
                        distributor = new Gson().fromJson(recentCSStatusJson, Distributor.class);
                        if (!TextUtils.isEmpty(target)) {
                            distributor.setAudit_status(Integer.parseInt(target));
                        }
                    }
                    goWhereIntent.putExtra("distributor_status", distributor);
                }
                break;
            case 10134:
                //砍价活动
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9034, target)) {
                    goWhereIntent = new Intent(context, BargainHomeActivity.class);
                }
                break;
            case 10135:
                //拼团活动
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9035, target)) {
                    goWhereIntent = new Intent(context, CollageHomeActivity.class);
                }
                break;
            case 10201:
                //爱佳果-商品详情
                LGProductBean productLGBean = new LGProductBean();
                productLGBean.setProId(target);
                goWhereIntent = new Intent(context, BedRockGoodDetailActivity.class);
                goWhereIntent.putExtra("ProductBean", productLGBean);
                break;
        }

        // Null here means an unknown code, an unmatched businessType, a refused gate, or a case
        // that already launched through actionActivity. No FLAG_ACTIVITY_NEW_TASK is added, so
        // context should be one that can start activities directly, such as an Activity.
        if (goWhereIntent != null) {
            context.startActivity(goWhereIntent);
        }
    }



    /**
     * Variant for home floor clicks. It reads the jump fields plus floor position data from
     * skipMap and records the click. It then routes with the same codes and login gates as the
     * first overload, adding source and sort for both product detail screens.
     */
    public static void jumpToTargetPage(Context context, Map<String, Object> skipMap) {
        Intent goWhereIntent = null;
        // These defaults survive only when skipMap is null. skipType 0 then matches no case and
        // nothing opens, yet the click is still tracked with zeros and empty strings.
        int skipType = 0;
        String skipTarget = "";
        String skipTargetName = "";
        int businessType = 0;
        String floorId = "";
        String floorName = "";
        Distributor distributor = null;
        int sort = 0;
        int floorindex = 0;
        int source = 0;
        if (skipMap != null) {
            // The Integer keys skipType, businessType, source, floorindex and sort must all be
            // present. A missing one unboxes null and throws NullPointerException, and a value of
            // another type throws ClassCastException.
            skipType = (Integer) skipMap.get("skipType");
            // A missing String key replaces the "" default with null. The TextUtils.isEmpty checks
            // below treat null and "" alike.
            skipTarget = (String) skipMap.get("skipTarget");
            skipTargetName = (String) skipMap.get("skipTargetName");
            businessType = (Integer) skipMap.get("businessType");
            source = (Integer) skipMap.get("source");
            floorindex = (Integer) skipMap.get("floorindex");
            sort = (Integer) skipMap.get("sort");
            // The map keys for floor data are lowercase floorid and floorname, unlike the
            // camel-case keys above.
            floorId = (String) skipMap.get("floorid");
            floorName = (String) skipMap.get("floorname");
        }

        // Maps the incoming source to the reported one: 3 becomes 4, 4 becomes 5, and anything
        // else becomes 3, including 0 from a null map. Example: source 4 gives realSource 5, sent
        // as "5" to tracking and to product screens.
        int realSource = 3;
        if (source == 3) {
            realSource = 4;
        } else if (source == 4) {
            realSource = 5;
        }

        //埋点系列
        JSONObject dataJson = GIOAppDataUtil.getHomeFloorJson(realSource + "", floorindex + "", floorId, sort + "", skipType + "", skipTarget, floorName, skipTargetName);
        // The same JSON object goes to both trackers, under home_floor for GrowingIO and
        // home_floor_click for StateDataHandel.
        GrowingIO.getInstance().track("home_floor", dataJson);
        StateDataHandel.getInstance().track("home_floor_click", dataJson);

        switch (skipType) {
            case 10100:
                //专题活动
                switch (businessType) {
                    case 1:
                        goWhereIntent = new Intent(context, ThematicFirstCopyActivity.class);
                        goWhereIntent.putExtra("ThematicId", skipTarget);
                        break;
                    case 2:
                        goWhereIntent = new Intent(context, ThematicSecondActivity.class);
                        goWhereIntent.putExtra("ThematicId", skipTarget);
                        break;
                    case 3:
                        goWhereIntent = new Intent(context, ThematicThirdActivity.class);
                        goWhereIntent.putExtra("ThematicId", skipTarget);
                        break;
                }
                //埋点系列
                JSONObject specialJson = GIOAppDataUtil.getFloorJson(skipTarget, businessType + "", skipTargetName, realSource + "", floorindex, sort);
                GrowingIO.getInstance().track("special_source", specialJson);
                break;
            case 10105:
                //红包商城
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9030)) {
                    goWhereIntent = new Intent(context, RedpMallHomeActivity.class);
                }
                break;

            case 10106:
                //指定页面URL
                goWhereIntent = new Intent(context, LGWebPageActivity.class);
                // skipTarget is used as the URL as given; an absent key makes it null in the
                // extra.
                goWhereIntent.putExtra("WebUrl", skipTarget);
                goWhereIntent.putExtra("IsHideTop", true);
                break;
            case 10107:
                //商品详情
                LGProductBean productBean = new LGProductBean();
                // The bean carries only the product id from skipTarget.
                productBean.setProId(skipTarget);
                goWhereIntent = new Intent(context, GoodsDetailActivity.class);
                goWhereIntent.putExtra("ProductBean", productBean);
                // Unlike the first overload, product detail also gets the mapped source and the
                // floor sort as strings. For example, source 3 and sort 2 give extras "4" and "2".
                goWhereIntent.putExtra("source", String.valueOf(realSource));
                goWhereIntent.putExtra("sort", String.valueOf(sort));
                break;
            case 10108:
                //分类
                goWhereIntent = new Intent(context, ProClassifyListActivity.class);
                goWhereIntent.putExtra("CategoryID", skipTarget);
                goWhereIntent.putExtra("CategoryName", skipTargetName);
                goWhereIntent.putExtra("OpenIndex", 1);
                break;
            case 10109:
                //品牌
                goWhereIntent = new Intent(context, ProClassifyListActivity.class);
                // Brand search uses skipTarget as the keyword, with OpenIndex 0, and ignores
                // skipTargetName.
                goWhereIntent.putExtra("LoveGoSearchWord", skipTarget);
                goWhereIntent.putExtra("OpenIndex", 0);
                break;
            case 10110:
                //全部订单
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9011)) {
                    goWhereIntent = new Intent(context, OrderListActivity.class);
                }
                break;
            case 10111:
                //订单详情
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9032, skipTarget)) {
                    OrderDetailActivity.actionActivity(context, skipTarget);
                }
                break;
            case 10112:
                //我的售后
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9019)) {
                    goWhereIntent = new Intent(context, AfterSaleActivity.class);
                }
                break;
            case 10113:
                //售后详情
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9031, skipTarget)) {
                    ApplyAfterSaleDetailActivity.actionActivity(context, skipTarget);
                }
                break;
            case 10114:
                //过剩商品
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9012)) {
                    goWhereIntent = new Intent(context, AgentExcessiveHomeActivity.class);
                }
                break;
            case 10116:
                //爱心油
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9010)) {
                    goWhereIntent = new Intent(context, LoveOilHomeActivity.class);
                }
                break;
            case 10117:
                //会员积分
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9008)) {
                    goWhereIntent = new Intent(context, MembershipPointHomeActivity.class);
                }
                break;
            case 10118:
                //佣金
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9021)) {
                    goWhereIntent = new Intent(context, CommissionHomeActivity.class);
                }
                break;
            case 10119:
                //红包
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9009)) {
                    goWhereIntent = new Intent(context, RedPacketHomeActivity.class);
                }
                break;
            case 10120:
                //爱心油交易记录
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9024, skipTarget)) {
                    // jumpType mapping matches the first overload: 2, 1 and 3 for the three record
                    // kinds, with skipTarget as detailId.
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", skipTarget);
                    goWhereIntent.putExtra("jumpType", 2);
                }
                break;
            case 10121:
                //佣金交易记录
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9023, skipTarget)) {
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", skipTarget);
                    goWhereIntent.putExtra("jumpType", 1);
                }
                break;
            case 10122:
                //余额交易记录
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9025, skipTarget)) {
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", skipTarget);
                    goWhereIntent.putExtra("jumpType", 3);
                }
                break;
            case 10125:
                //爱心油提现记录-申请详情
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9026)) {
                    // As before, jumpType 1 here and 3 for 10131 are the only differences between
                    // the two withdrawal record entries.
                    goWhereIntent = new Intent(context, ScheduleInquiryActivity.class);
                    goWhereIntent.putExtra("jumpType", 1);
                }
                break;
            case 10126:
                //我的消息
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9001)) {
                    goWhereIntent = new Intent(context, MessageActivity.class);
                }
                break;
            case 10129:
                //爱心签到
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9020)) {
                    goWhereIntent = new Intent(context, SignInActivity.class);
                }
                break;
            case 10131:
                //佣金提现记录-申请详情
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9027)) {
                    goWhereIntent = new Intent(context, ScheduleInquiryActivity.class);
                    goWhereIntent.putExtra("jumpType", 3);
                }
                break;
            case 10132:
                //代理云仓审核
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9028)) {
                    goWhereIntent = new Intent(context, AgentStatusActivity.class);
                    // Same cache-and-override logic as the first overload. A non-empty skipTarget
                    // must be numeric, and an empty cache sends a null distributor_status.
                    String recentCSStatusJson = SharedPreferenceHandler.getInstance().getString("quasiDistributor");
                    if (!TextUtils.isEmpty(recentCSStatusJson)) {
                        distributor = new Gson().fromJson(recentCSStatusJson, Distributor.class);
                        if (!TextUtils.isEmpty(skipTarget)) {
                            distributor.setAudit_status(Integer.parseInt(skipTarget));
                        }
                    }
                    goWhereIntent.putExtra("distributor_status", distributor);
                }
                break;
            case 10133:
                //代理店审核
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9029)) {
                    goWhereIntent = new Intent(context, AgentStatusActivity.class);
                    // Reads the distributor key rather than quasiDistributor; the rest matches
                    // 10132.
                    String recentCSStatusJson = SharedPreferenceHandler.getInstance().getString("distributor");
                    if (!TextUtils.isEmpty(recentCSStatusJson)) {
                        distributor = new Gson().fromJson(recentCSStatusJson, Distributor.class);
                        if (!TextUtils.isEmpty(skipTarget)) {
                            distributor.setAudit_status(Integer.parseInt(skipTarget));
                        }
                    }
                    goWhereIntent.putExtra("distributor_status", distributor);
                }
                break;
            case 10134:
                //砍价活动
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9034, skipTarget)) {
                    goWhereIntent = new Intent(context, BargainHomeActivity.class);
                }
                break;
            case 10135:
                //拼团活动
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9035, skipTarget)) {
                    goWhereIntent = new Intent(context, CollageHomeActivity.class);
                }
                break;

            case 10201:
                //爱佳果-商品详情
                LGProductBean productLGBean = new LGProductBean();
                productLGBean.setProId(skipTarget);
                // The alternate product detail screen gets source and sort too, the same way as
                // 10107 in this overload.
                goWhereIntent = new Intent(context, BedRockGoodDetailActivity.class);
                goWhereIntent.putExtra("ProductBean", productLGBean);
                goWhereIntent.putExtra("source", String.valueOf(realSource));
                goWhereIntent.putExtra("sort", String.valueOf(sort));
                break;
        }
        // Null here has the same meanings as in the first overload, including a launch already
        // done through actionActivity.
        if (goWhereIntent != null) {
            context.startActivity(goWhereIntent);
        }
    }

    /**
     * 给推送用的
     * @param context
     * @param skipMap
     */
    public static Intent jumpSpecialToTargetPage(Context context, Map<String, Object> skipMap) {
        // Builds the Intent but never starts it; the caller must check for null before launching.
        // Null comes back for an unknown skipType, an unmatched businessType or a refused gate.
        Intent goWhereIntent = null;
        int skipType = 0;
        String skipTarget = "";
        String skipTargetName = "";
        int businessType = 0;
        String msgId = "";
        Distributor distributor = null;
        if (skipMap != null) {
            // skipType and businessType must be present Integers, or unboxing throws. msgId and
            // the other strings may be absent and then become null.
            skipType = (Integer) skipMap.get("skipType");
            skipTarget = (String) skipMap.get("skipTarget");
            skipTargetName = (String) skipMap.get("skipTargetName");
            businessType = (Integer) skipMap.get("businessType");
            msgId = (String) skipMap.get("msgId");
        }

        switch (skipType) {
            case 10100:
                //专题活动
                switch (businessType) {
                    case 1:
                        goWhereIntent = new Intent(context, ThematicFirstCopyActivity.class);
                        goWhereIntent.putExtra("ThematicId", skipTarget);
                        break;
                    case 2:
                        goWhereIntent = new Intent(context, ThematicSecondActivity.class);
                        goWhereIntent.putExtra("ThematicId", skipTarget);
                        break;
                    case 3:
                        goWhereIntent = new Intent(context, ThematicThirdActivity.class);
                        goWhereIntent.putExtra("ThematicId", skipTarget);
                        break;
                }
                break;
            case 10105:
                //红包商城
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9030)) {
                    goWhereIntent = new Intent(context, RedpMallHomeActivity.class);
                }
                break;

            case 10106:
                //指定页面URL
                goWhereIntent = new Intent(context, LGWebPageActivity.class);
                // Same web page setup as the other methods; push data supplies the URL.
                goWhereIntent.putExtra("WebUrl", skipTarget);
                goWhereIntent.putExtra("IsHideTop", true);
                break;
            case 10107:
                //商品详情
                LGProductBean productBean = new LGProductBean();
                // Only the product id is passed, with no source or sort, because this map carries
                // neither.
                productBean.setProId(skipTarget);
                goWhereIntent = new Intent(context, GoodsDetailActivity.class);
                goWhereIntent.putExtra("ProductBean", productBean);
                break;
            case 10108:
                //分类
                goWhereIntent = new Intent(context, ProClassifyListActivity.class);
                goWhereIntent.putExtra("CategoryID", skipTarget);
                goWhereIntent.putExtra("CategoryName", skipTargetName);
                goWhereIntent.putExtra("OpenIndex", 1);
                break;
            case 10109:
                //品牌
                goWhereIntent = new Intent(context, ProClassifyListActivity.class);
                goWhereIntent.putExtra("LoveGoSearchWord", skipTarget);
                goWhereIntent.putExtra("OpenIndex", 0);
                break;
            case 10110:
                //全部订单
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9011)) {
                    goWhereIntent = new Intent(context, OrderListActivity.class);
                }
                break;
            case 10111:
                //订单详情
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9011)) {
                    // Because this method returns the Intent instead of opening it, order detail
                    // is a plain Intent with the order number under order_detail_order_no_key, not
                    // an actionActivity call.
                    goWhereIntent = new Intent(context, OrderDetailActivity.class);
                    goWhereIntent.putExtra("order_detail_order_no_key", skipTarget);
                }
                break;
            case 10112:
                //我的售后
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9019)) {
                    goWhereIntent = new Intent(context, AfterSaleActivity.class);
                }
                break;
            case 10113:
                //售后详情
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9031)) {
                    // After-sale detail likewise passes skipTarget under serviced_id_key on a
                    // returned Intent. Its gate is the non-param Special one, so skipTarget does
                    // not reach the gate.
                    goWhereIntent = new Intent(context, ApplyAfterSaleDetailActivity.class);
                    goWhereIntent.putExtra("serviced_id_key", skipTarget);
                }
                break;
            case 10114:
                //过剩商品
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9012)) {
                    goWhereIntent = new Intent(context, AgentExcessiveHomeActivity.class);
                }
                break;
            case 10116:
                //爱心油
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9010)) {
                    goWhereIntent = new Intent(context, LoveOilHomeActivity.class);
                }
                break;
            case 10117:
                //会员积分
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9008)) {
                    goWhereIntent = new Intent(context, MembershipPointHomeActivity.class);
                }
                break;
            case 10118:
                //佣金
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9021)) {
                    goWhereIntent = new Intent(context, CommissionHomeActivity.class);
                }
                break;
            case 10119:
                //红包
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9009)) {
                    goWhereIntent = new Intent(context, RedPacketHomeActivity.class);
                }
                break;
            case 10120:
                //爱心油交易记录
                if (BaseApplication.getInstance().isSpecialParamUserLoginAndGotoLogin(context, 9024, skipTarget)) {
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", skipTarget);
                    goWhereIntent.putExtra("jumpType", 2);
                }
                break;
            case 10121:
                //佣金交易记录
                if (BaseApplication.getInstance().isSpecialParamUserLoginAndGotoLogin(context, 9023, skipTarget)) {
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", skipTarget);
                    goWhereIntent.putExtra("jumpType", 1);
                }
                break;
            case 10122:
                //余额交易记录
                if (BaseApplication.getInstance().isSpecialParamUserLoginAndGotoLogin(context, 9025, skipTarget)) {
                    goWhereIntent = new Intent(context, AccountDetailActivity.class);
                    goWhereIntent.putExtra("detailId", skipTarget);
                    goWhereIntent.putExtra("jumpType", 3);
                }
                break;
            case 10125:
                //爱心油提现记录-申请详情
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9026)) {
                    // Same withdrawal record screen as 10131 below, told apart only by jumpType 1
                    // versus 3.
                    goWhereIntent = new Intent(context, ScheduleInquiryActivity.class);
                    goWhereIntent.putExtra("jumpType", 1);
                }
                break;
            case 10126:
                //我的消息
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9001)) {
                    goWhereIntent = new Intent(context, MessageActivity.class);
                }
                break;
            case 10131:
                //佣金提现记录-申请详情
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9027)) {
                    goWhereIntent = new Intent(context, ScheduleInquiryActivity.class);
                    goWhereIntent.putExtra("jumpType", 3);
                }
                break;
            case 10132:
                //代理云仓审核
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9028)) {
                    goWhereIntent = new Intent(context, AgentStatusActivity.class);
                    // Same distributor cache logic. A NumberFormatException from a non-numeric
                    // skipTarget propagates to the caller rather than producing a null return.
                    String recentCSStatusJson = SharedPreferenceHandler.getInstance().getString("quasiDistributor");
                    if (!TextUtils.isEmpty(recentCSStatusJson)) {
                        distributor = new Gson().fromJson(recentCSStatusJson, Distributor.class);
                        if (!TextUtils.isEmpty(skipTarget)) {
                            distributor.setAudit_status(Integer.parseInt(skipTarget));
                        }
                    }
                    goWhereIntent.putExtra("distributor_status", distributor);
                }
                break;
            case 10133:
                //代理店审核
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9029)) {
                    goWhereIntent = new Intent(context, AgentStatusActivity.class);
                    // Reads the distributor key; an empty cache still yields an Intent whose
                    // distributor_status extra is null.
                    String recentCSStatusJson = SharedPreferenceHandler.getInstance().getString("distributor");
                    if (!TextUtils.isEmpty(recentCSStatusJson)) {
                        distributor = new Gson().fromJson(recentCSStatusJson, Distributor.class);
                        if (!TextUtils.isEmpty(skipTarget)) {
                            distributor.setAudit_status(Integer.parseInt(skipTarget));
                        }
                    }
                    goWhereIntent.putExtra("distributor_status", distributor);
                }
                break;
            case 10134:
                //砍价活动
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9034, skipTarget)) {
                    goWhereIntent = new Intent(context, BargainHomeActivity.class);
                }
                break;
            case 10135:
                //拼团活动
                if (BaseApplication.getInstance().isParamUserLoginAndGotoLogin(context, 9035, skipTarget)) {
                    goWhereIntent = new Intent(context, CollageHomeActivity.class);
                }
                break;
            // 10129 sits after 10135 here. Case order in a switch does not change which case
            // matches.
            case 10129:
                //爱心签到
                if (BaseApplication.getInstance().isSpecialUserLoginAndGotoLogin(context, 9020)) {
                    goWhereIntent = new Intent(context, SignInActivity.class);
                }
                break;
            case 10201:
                //爱佳果-商品详情
                LGProductBean productLGBean = new LGProductBean();
                productLGBean.setProId(skipTarget);
                goWhereIntent = new Intent(context, BedRockGoodDetailActivity.class);
                goWhereIntent.putExtra("ProductBean", productLGBean);
                break;
        }

        // msgId is added only when there is an Intent to return and msgId is non-empty. A missing
        // or "" msgId leaves the extra unset.
        if (goWhereIntent != null && !TextUtils.isEmpty(msgId)) {
            goWhereIntent.putExtra("msgId", msgId);
        }
        return goWhereIntent;
    }
}
