/*
 * Shows a product's HTML detail in a VerticalWebView and reports when the user scrolls to its
 * bottom. onCreateView inflates the layout, configures the web view and installs the scroll check.
 * Because onCreateView assigns webview_product_detail, loadUrlData and goTop must only be called
 * after the view exists. The host registers an OnFragmentBottomScrollListener through
 * setOnFragmentScrollListener to receive the bottom-reached event.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalWebView;

/**
 * description：商品详情底部的显示片段
 */

public class FragmentProductDetailBottom extends BaseProductFragment {

    /**
     * 内容(网页视图)
     */
    private VerticalWebView webview_product_detail;

    /**
     * 用于拼接网页资源的Html代码，用于制定页面样式
     */
    private String HEAD = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;padding:0;}" +
            "p{margin:0;padding:0;}" + "img{width:100%;display:block;}" +
            "</style></head><body>";
    private String END = "</body></html>";


    // 回调接口
    private OnFragmentBottomScrollListener onFragmentBottomScrollListener;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_goods_detail_bottom, container, false);
        webview_product_detail = (VerticalWebView) view.findViewById(R.id.wv_product_detail);
        LinearLayout.LayoutParams layout_p = (LinearLayout.LayoutParams) webview_product_detail.getLayoutParams();
        // The cast assumes the web view's parent is a LinearLayout and would throw a
        // ClassCastException otherwise. The view is pushed down by the px134 dimension.
        layout_p.setMargins(0, getActivity().getResources().getDimensionPixelOffset(R.dimen.px134), 0, 0);
        webview_product_detail.setLayoutParams(layout_p);
        /**
         * WebSettings代表其WebView对象的相关的设置
         */
        WebSettings mWebSettings = webview_product_detail.getSettings();
        //允许JS自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持viewport,按页面宽度适配
        mWebSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        mWebSettings.setLoadWithOverviewMode(true);
        // 隐藏缩放按钮
        mWebSettings.setDisplayZoomControls(false);
        //支持文件读取
        mWebSettings.setAllowFileAccess(true);
        // 不使用内置缩放控件
        mWebSettings.setBuiltInZoomControls(false);
        //支持缩放
        mWebSettings.setSupportZoom(true);
        //启用DOM存储
        mWebSettings.setDomStorageEnabled(true);
        //////////////////////////////////////////////////////////////////////////////
        //////////////////////////////数据页面宽高渲染方式////////////////////////////////
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 示意:
        // LayoutAlgorithm.NORMAL：顾名思义，普通，不改变内部web页面表的内容
        // LayoutAlgorithm.NARROW_COLUMN：可能的话使所有列的宽度不超过屏幕宽度
        // LayoutAlgorithm.SINGLE_COLUMN：将所有内容转为一列



        // 初始化监听
        initListener();
        return view;
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // The listener field is read at each scroll event, so a listener set or replaced after
        // onCreateView still takes effect.
        webview_product_detail.setOnCustomScroolChangeListener(new VerticalWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                //滑动到页面底部时回调
                if (((webview_product_detail.getContentHeight() * webview_product_detail.getScale() - (webview_product_detail.getHeight() + webview_product_detail.getScrollY())) - 10) <= 0) {
                    if (onFragmentBottomScrollListener!=null){
                        onFragmentBottomScrollListener.onScrollEnd();
                    }
                }
            }
        });
    }


    /**
     * A null or empty string loads nothing. Content that does not already contain the full HEAD
     * string is wrapped, so "<p>a</p>" becomes HEAD + "<p>a</p>" + END and gets the full-width img
     * and zero-margin styles. Content that already has HEAD is loaded unchanged. Both paths pass a
     * null base URL, as UTF-8 text/html.
     */
    public void loadUrlData(String resInfo) {
        if (!TextUtils.isEmpty(resInfo)) {
            if (!resInfo.contains(HEAD)) {
                String htmlContent = HEAD + resInfo + END;
                webview_product_detail.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            } else {
                webview_product_detail.loadDataWithBaseURL(null, resInfo, "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * 将网页视图回滚到顶部
     */
    public void goTop(){
        webview_product_detail.goTop();
    }


    /**
     * 设置监听器
     * @param onFragmentBottomScrollListener
     */
    public void setOnFragmentScrollListener(OnFragmentBottomScrollListener onFragmentBottomScrollListener){
        this.onFragmentBottomScrollListener = onFragmentBottomScrollListener;
    }


    /**
     * description：底部视图在滑动到底部后的回调接口
     */

    public interface OnFragmentBottomScrollListener {
        /**
         * 滑动到底部
         */
        void onScrollEnd();
    }

}
