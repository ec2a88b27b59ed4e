/*
 * Wraps one lazily created IWXAPI for the app; the singleton registers the app id when it is
 * built. Payment and share methods build SDK request objects and send them through that instance.
 * Payment hands its listener to WXPayEntryActivity before sending, so a send failure and the later
 * callback both reach the same listener. Multi-image sharing does not use the SDK; it starts the
 * client's share screen with an explicit intent.
 */
package com.quavorix.lovegomall.thirdpartylib.weixin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 微信开放平台(支付、分享)的入口:一个应用一个 IWXAPI,支付结果经 WXPayEntryActivity 回到 OnPayRespListen
 */
public class WeiXinManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static WeiXinManager instance;

    private final Context mContext;
    private final IWXAPI  mWXApi;
    private final String  mAppId;

    private WeiXinManager(Context context) {
        // The singleton holds the application context, so the first caller's activity is not kept
        // alive.
        mContext = context.getApplicationContext();
        mAppId = getAppId(mContext);
        mWXApi = WXAPIFactory.createWXAPI(mContext, mAppId, true);
        // Registration happens once here, before any request can be sent through this instance.
        mWXApi.registerApp(mAppId);
    }

    /**
     * Synchronized so two threads cannot both create an instance; only the first caller's context
     * is ever used.
     */
    public static synchronized WeiXinManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeiXinManager(context);
        }
        return instance;
    }

    /**
     * The app id comes from a string resource; it is also the fallback when the payment parameters
     * lack one.
     */
    public static String getAppId(Context context) {
        return context.getString(R.string.weixin_app_id);
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * 发起微信支付;结果由 WXPayEntryActivity 交给 listener
     *
     * @param orderNo 订单号,随请求带给微信并原样返回
     */
    public void pay(PayWeiXinParas paras, WXPayEntryActivity.OnPayRespListen listener, String orderNo) {
        // The listener is registered before any check, so every outcome reaches it, including null
        // parameters, and it is cleared afterwards.
        WXPayEntryActivity.setOnPayRespListen(listener);
        if (paras == null) {
            WXPayEntryActivity.dispatchError(null);
            return;
        }
        PayReq req = new PayReq();
        // An empty app id in the server parameters falls back to the resource id.
        req.appId = TextUtils.isEmpty(paras.getAppId()) ? mAppId : paras.getAppId();
        req.partnerId = paras.getPartnerId();
        req.prepayId = paras.getPrepayId();
        req.packageValue = paras.getPackageValue();
        req.nonceStr = paras.getNonceStr();
        req.timeStamp = paras.getTimeStamp();
        req.sign = paras.getSign();
        req.extData = orderNo;
        // 微信未安装或参数不全时请求发不出去,按支付失败处理
        if (!mWXApi.isWXAppInstalled() || !mWXApi.sendReq(req)) {
            // Reported as an error with a null response, so listeners must accept a null argument.
            WXPayEntryActivity.dispatchError(null);
        }
    }

    /**
     * 分享网页
     *
     * @param flag 1 微信好友,0 朋友圈
     */
    public void shareUrl(String title, String desc, String url, byte[] thumb, int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = thumb;
        sendMessage("webpage", msg, flag);
    }

    /**
     * 分享文本
     *
     * @param flag 1 微信好友,0 朋友圈
     */
    public void shareTextToFriend(String text, int flag) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.description = text;
        sendMessage("text", msg, flag);
    }

    /**
     * 多图分享到朋友圈:交给微信的分享界面,图片说明一并带过去
     */
    public void shareImageToFriend(List<String> picPaths, String desc) {
        // Does nothing when the client is missing or there are no images; the caller gets no
        // signal in either case.
        if (!mWXApi.isWXAppInstalled() || picPaths == null || picPaths.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : picPaths) {
            // Each path becomes a file URI, in the same order as the list.
            uris.add(Uri.fromFile(new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra("Kdescription", desc);
        // NEW_TASK is needed because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void sendMessage(String type, WXMediaMessage msg, int flag) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current milliseconds gives a transaction id that differs between calls
        // made in different milliseconds.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any flag other than 1, not only 0, goes to the timeline scene.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWXApi.sendReq(req);
    }
}
