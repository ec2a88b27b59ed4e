/*
 * Shows a web page in a WebView with a title bar, an error panel with a retry button and an
 * optional share action. onCreate finds the views, reads the intent extras into fields, configures
 * the WebView and loads the page, then wires the retry button. The isError flag is set by the
 * client's error callback and read and reset when the page finishes, which switches between the
 * WebView and the error panel. The back key and the left arrow walk back through the WebView's
 * history before closing the screen.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

/**
 * 网页展示界面。
 * 参数：WebUrl 网页地址；WebTitle 标题（为空时用网页自身的标题）；WebShare 是否可分享；
 * IsHideTop 网页隐藏自身的头部（由本界面的标题栏代替，地址加 hasHead=true）；ZoomFlag 是否可缩放。
 * 分享交给 LGShareActivity（按类名打开，参数 title_key、desc_key、url_key、drawable_id_key）。
 */
public class LGWebPageActivity extends Activity {

    private WebView webView;
    private LinearLayout lvWebPageError;

    /**
     * Empty means there is nothing to load, and loadPage then shows the error panel.
     */
    private String webUrl = "";
    private String webTitle = "";
    private boolean webShare = false;
    private boolean isHideTop = false;
    private boolean zoomFlag = false;
    /**
     * Set by any load error and cleared when each page finishes, so one failed load doesn't mark
     * later loads as failed.
     */
    private boolean isError = false;

    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lgweb_page);
        initView();
        initData();
        initLisenners();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webview_lg_page);
        lvWebPageError = (LinearLayout) findViewById(R.id.lv_web_page_error);
    }

    private void setTitle(String title) {
        tvTitle.setText(title);
    }

    private void initData() {
        // Extras are read only when present, so a missing one keeps the empty-string default
        // instead of becoming null.
        if (getIntent().hasExtra("WebUrl")) {
            webUrl = getIntent().getStringExtra("WebUrl");
        }
        if (getIntent().hasExtra("WebTitle")) {
            webTitle = getIntent().getStringExtra("WebTitle");
        }
        webShare = getIntent().getBooleanExtra("WebShare", false);
        isHideTop = getIntent().getBooleanExtra("IsHideTop", false);
        zoomFlag = getIntent().getBooleanExtra("ZoomFlag", false);

        setTitle(TextUtils.isEmpty(webTitle) ? "" : webTitle);
        if (webShare) {
            TextView tvRight = (TextView) findViewById(R.id.tv_right);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("分享");
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_F2_64_64));
        }

        // JavaScript and DOM storage are on for the page's scripts, and the wide viewport with
        // overview mode fits the page width to the screen; zoom follows ZoomFlag, but the
        // on-screen zoom buttons stay hidden even when pinch zoom is allowed.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(zoomFlag);
        webSettings.setBuiltInZoomControls(zoomFlag);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView rather than being handed to another app,
                // so it joins this view's back history.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Visibility is decided once per finished load, from whatever error that load
                // reported.
                webView.setVisibility(isError ? View.GONE : View.VISIBLE);
                lvWebPageError.setVisibility(isError ? View.VISIBLE : View.GONE);
                isError = false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //未指定标题时显示网页自身的标题
                if (TextUtils.isEmpty(webTitle) && !TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        loadPage();
    }

    /**
     * Appends hasHead=true with the right separator: "/page" becomes "/page?hasHead=true" and
     * "/page?id=5" becomes "/page?id=5&hasHead=true"; an empty url is returned unchanged.
     */
    private String pageUrl() {
        if (!isHideTop || TextUtils.isEmpty(webUrl)) {
            return webUrl;
        }
        return webUrl + (webUrl.contains("?") ? "&" : "?") + "hasHead=true";
    }

    /**
     * Shared by the first load and the retry button.
     */
    private void loadPage() {
        if (TextUtils.isEmpty(webUrl)) {
            lvWebPageError.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            return;
        }
        webView.loadUrl(pageUrl());
    }

    private void initLisenners() {
        Button btRetry = (Button) findViewById(R.id.bt_retry);
        btRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the WebView again before reloading; if the load fails, onPageFinished
                // hides it again.
                lvWebPageError.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                loadPage();
            }
        });
    }

    /**
     * 标题栏右侧：分享当前网页
     */
    public void onRightText(View view) {
        if (webShare) {
            Intent share = new Intent();
            share.setClassName(this, "com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity");
            // Shares the plain webUrl without hasHead; when no WebTitle was given, it uses the
            // title the page is currently showing.
            share.putExtra("title_key", TextUtils.isEmpty(webTitle) ? webView.getTitle() : webTitle);
            share.putExtra("desc_key", "");
            share.putExtra("url_key", webUrl);
            share.putExtra("drawable_id_key", R.drawable.app_logo);
            startActivity(share);
        }
    }

    /**
     * 标题栏左侧：网页能后退时后退，否则关闭
     */
    public void onLeftArrow(View v) {
        // webView is null after onDestroy, hence the check.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken, and only while the WebView has history; anything else goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy, and the field is nulled so later back
        // handling skips it.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
