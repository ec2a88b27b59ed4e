/*
 * Receives payment responses from the client. Each creation or new intent is passed to the shared
 * IWXAPI, which calls onResp, and the activity finishes after every response. The listener is a
 * static field set by the code that starts the payment. It is taken and cleared before it is
 * notified, so a registration is notified at most once.
 */
package com.quavorix.lovegomall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调界面(微信客户端按包名.wxapi.WXPayEntryActivity 启动),把结果交给发起支付时登记的监听
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 支付结果监听:errCode 0 成功,-2 用户取消,其余失败
     */
    public interface OnPayRespListen {
        void onSuccess(BaseResp resp);

        void onError(BaseResp resp);

        void onCancel(BaseResp resp);
    }

    /**
     * Static so the payment starter and this separately launched activity share it; it holds one
     * listener at a time, and a newer payment replaces an older one.
     */
    private static OnPayRespListen sListener;

    public static void setOnPayRespListen(OnPayRespListen listener) {
        sListener = listener;
    }

    /** 支付没能发起或失败时,通知一次后清掉监听 */
    public static void dispatchError(BaseResp resp) {
        // Reads and clears before calling, so a listener that starts another payment from its
        // callback is not wiped out afterwards.
        OnPayRespListen listener = sListener;
        sListener = null;
        if (listener != null) {
            listener.onError(resp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinManager.getInstance(this).getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        WeiXinManager.getInstance(this).getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-payment responses skip the listener but still finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            OnPayRespListen listener = sListener;
            sListener = null;
            if (listener != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onSuccess(resp);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel(resp);
                } else {
                    listener.onError(resp);
                }
            }
        }
        // Finishes for every response type, so the activity never stays open after handling one.
        finish();
    }
}
