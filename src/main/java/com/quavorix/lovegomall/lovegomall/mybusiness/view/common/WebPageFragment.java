/*
 * Shows either a remote page or an inline HTML string in a WebView, with a loading indicator, an
 * error panel with a retry button and a placeholder strip sized to the status bar. initView finds
 * the views and installs a WebViewClient that switches between the WebView and the error panel.
 * initData configures the WebView and starts the first load, and resetUrlData repeats that load
 * for new input once the view exists. Before each URL load or reload, initCookie writes the
 * logged-in user's profile as a JSON cookie for that URL. The isError flag is shared by the error
 * callbacks and onPageFinished, and pWebView is nulled in onDestroy so later reload requests are
 * skipped.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.JsUserBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

/**
 * 静态页面展示fragment
 */

public class WebPageFragment extends BaseFragment {

    /**
     * When non-empty it takes precedence over webData; initData and resetUrlData append
     * "?hasHead=true" to it before loading, and initCookie sets the cookie against that suffixed
     * value.
     */
    private String webUrl = "";//网页的url地址
    private String webData = "";//网页静态数据
    private boolean canZoomFlag = false;//是否可缩放标志
    /**
     * Set by either error callback and read by onPageFinished, which keeps the error panel up and
     * then clears the flag so the next load starts without an error.
     */
    private boolean isError = false; //标记OnWebViewClient的onPageFinished方法

    WebView pWebView;//WebView控件
    Button bt_retry;
    LinearLayout lv_web_page_error;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_lgweb_page;
    }

    @Override
    protected void initView(View fragmentRootView) {
        // 获得状态栏高度
        int statusBarHeight = -1;
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the height
        // at -1 and the placeholder at its layout height. Example: a dimension resolving to 72 px
        // turns the placeholder into a full-width strip 72 px tall.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, statusBarHeight);
            View fake_status_bar_evaluate = fragmentRootView.findViewById(R.id.fake_status_bar_web);
            fake_status_bar_evaluate.setLayoutParams(rlParams);
        }
        // On KitKat and older the placeholder is hidden outright, whatever height was set above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            View fake_status_bar_evaluate = fragmentRootView.findViewById(R.id.fake_status_bar_web);
            fake_status_bar_evaluate.setVisibility(View.GONE);
        }
        //初始化参数
        pWebView = (WebView) fragmentRootView.findViewById(R.id.webview_static_webpage);
        bt_retry = (Button) fragmentRootView.findViewById(R.id.bt_retry);
        lv_web_page_error = (LinearLayout) fragmentRootView.findViewById(R.id.lv_web_page_error);
        //设置mWebView相关监听
        pWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView中打开链接
                VdsAgent.loadUrl(view, url);
                // Returning true tells the WebView the navigation is handled here, so links load
                // in this same view instead of being handed to another app.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored, so they do not
                // replace a page whose main document loaded.
                if (!request.isForMainFrame()) {
                    return;
                }
                isError = true;
                pWebView.setVisibility(View.GONE);
                lv_web_page_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int i, String s, String s1) {
                //标示出错
                super.onReceivedError(view, i, s, s1);
                isError = true;
                pWebView.setVisibility(View.GONE);
                lv_web_page_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String loadUrl) {
                // The loading indicator started at the end of initView is hidden only here, with
                // or without an error.
                hideDataLoadingProcess();
                // A load with no error shows the WebView again, which matters after a retry
                // because the error callbacks leave it GONE.
                if (!isError) {
                    lv_web_page_error.setVisibility(View.GONE);
                    pWebView.setVisibility(View.VISIBLE);
                } else {
                    //重置错误标记
                    isError = false;
                    lv_web_page_error.setVisibility(View.VISIBLE);
                }
            }
        });


        showDataLoadingProcess("数据加载中...");
    }

    /**
     * Relies on initView having assigned pWebView. The JavaScript interface is registered before
     * any load, so the first page can already reach it under the name loveGoApp.
     */
    @Override
    protected void initData() {
        //initWebSetting
        WebSettings webSettings = pWebView.getSettings();
        //标示js交互方式可以使用window.open方法；
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Zoom support and built-in pinch zoom both follow canZoomFlag, while the on-screen zoom
        // buttons stay hidden in either case.
        webSettings.setSupportZoom(canZoomFlag);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(canZoomFlag);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //让webView读取页面自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //允许应用的缓存策略
        webSettings.setAppCacheEnabled(true);
        //允许脚本的DomStorge使用
        webSettings.setDomStorageEnabled(true);

        //标示js可用
        webSettings.setJavaScriptEnabled(true);

        //初始化web交互设置
        VdsAgent.setWebChromeClient(pWebView, new MyWebChrom());
        //注册js与java的跟踪
        pWebView.addJavascriptInterface(new MyJSInterface(getContext()), "loveGoApp");

        // The HTML string is loaded only when no URL is set. Example: a URL X is loaded as
        // X?hasHead=true, and the cookie is written first so the very first request carries it.
        if (!TextUtils.isEmpty(webUrl)) {
            webUrl += "?hasHead=true";
            //初始化cookie
            initCookie();
            VdsAgent.loadUrl(pWebView, webUrl);

            pWebView.requestFocus();// 设置焦点
        } else if (!TextUtils.isEmpty(webData)) {
            //input the webData
            pWebView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
        }
    }

    private void initCookie() {
        //注册cookie
        //初始化传值对象
        JsUserBean jsValue = new JsUserBean();
        // With no user logged in the bean keeps its default field values, so the cookie still
        // holds a JSON object of the same shape.
        if (BaseApplication.getInstance().isUserLogin()) {
            jsValue.setHeadUrl(SharedPreferenceHandler.getInstance().getString("userhead"));
            jsValue.setMobile(SharedPreferenceHandler.getInstance().getString("phone"));
            jsValue.setNickName(SharedPreferenceHandler.getInstance().getString("nickName"));
            jsValue.setType(SharedPreferenceHandler.getInstance().getString("role"));
            jsValue.setSessionId(SharedPreferenceHandler.getInstance().getString("sessionId"));
        }
        // The sync manager has to exist before its getInstance is called in the pre-Lollipop
        // branch below.
        CookieSyncManager.createInstance(getContext());
        //获取CookieManager实例
        CookieManager cookieManager = CookieManager.getInstance();
        //设置是否允许cookie
        cookieManager.setAcceptCookie(true);
        Gson gson = new Gson();
        String cookie = gson.toJson(jsValue);
        if (TextUtils.isEmpty(cookie)) {
            cookie = "{\"headUrl\":\"\",\"mobile\":\"\",\"sessionId\":\"\",\"nickname\":\"\",\"type\":\"0\"}";
        }
        // The cookie is bound to webUrl as it currently stands, so the query suffix must be
        // appended before this call, as both load paths do.
        cookieManager.setCookie(webUrl, "LOVEGO_COOKIE=" + cookie);
        // Persists the cookie right away: older platforms go through the sync manager, Lollipop
        // and later flush CookieManager directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Stores the new URL or HTML and, once the WebView exists, loads it the same way initData
     * does; while pWebView is still null the values are only kept, and initData loads them later.
     */
    public void resetUrlData(String urlStr, String dataStr) {
        this.webUrl = urlStr;
        this.webData = dataStr;
        if (pWebView == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.webUrl)) {
            this.webUrl += "?hasHead=true";
            //初始化cookie
            initCookie();
            VdsAgent.loadUrl(pWebView, this.webUrl);

            pWebView.requestFocus();// 设置焦点
        } else if (!TextUtils.isEmpty(this.webData)) {
            //input the webData
            pWebView.loadDataWithBaseURL(null, this.webData, "text/html", "UTF-8", null);
        }
    }

    /**
     * 定义一个WebChromeClient的子类
     */
    private class MyWebChrom extends WebChromeClient {

        public MyWebChrom() {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    /**
     * Rewrites the cookie before reloading so login changes made since the last load reach the
     * page; does nothing while pWebView is null, before initView or after onDestroy.
     */
    private void reloadWebView() {
        //刷新页面
        if (pWebView != null) {
            //reinitCookie
            initCookie();
            pWebView.reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the hidden fragment is shown again, so the page is reloaded with the current
        // login each time it reappears.
        if (!hidden) {
            //刷新页面，当用户不是第一次打开界面时
            reloadWebView();
        }
    }

    @Override
    protected void initListener() {
        // The error panel stays visible during the retry until a load finishes without an error.
        bt_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //reload
                reloadWebView();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops loading and detaches child views before destroy, then nulls the field so
        // reloadWebView and resetUrlData skip the destroyed view.
        if (pWebView != null) {
            // 停止加载
            pWebView.stopLoading();
            //移除WebView
            pWebView.setVisibility(View.GONE);
            // 调用destroy()
            pWebView.removeAllViews();
            pWebView.destroy();
            pWebView = null;
        }
    }
}
