/*
 * Exposes one method to page JavaScript that opens an in-app page through JumpUtil, switching to
 * the main thread first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

/**
 * H5 页面与 App 的交互接口，以 "loveGoApp" 注册到 WebView：
 * 页面通过它按 App 的统一跳转规则（JumpUtil）打开 App 内的页面。
 */
public class MyJSInterface {

    private final Context mContext;
    /**
     * JavascriptInterface methods are called on a WebView background thread, so the jump is posted
     * to the main looper, where starting activities and touching views belong.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public MyJSInterface(Context context) {
        mContext = context;
    }

    /**
     * 按跳转类型打开目标页面（类型与目标同首页广告的跳转）
     */
    @JavascriptInterface
    public void jumpToTargetPage(final int pageType, final String target, final String targetName) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext != null) {
                    JumpUtil.jumpToTargetPage(mContext, pageType, target, targetName, 0);
                }
            }
        });
    }
}
