/*
 * Shows the lower half of a product detail page, which is HTML product content in a
 * VerticalWebView. onCreateView builds and configures the web view, then marks the fragment as
 * initialised and notifies a registered delegate. Callers should therefore register before the
 * view is created, or check isInitSuccess, before they call loadUrlData. loadUrlData wraps bare
 * HTML fragments in a fixed page shell. A scroll hook reports when the user reaches the bottom of
 * the content.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.BaseProductFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalWebView;

/**
 * 商品详情下半页
 */
public class FragmentBRProDetailBottom extends BaseProductFragment  {

    /* 当前页面布局 */
    private VerticalWebView webview_product_detail;
    /**
     * Page shell put in front of bare fragments: zero margins everywhere, and images as full-width
     * blocks, so product pictures fill the view width.
     */
    private String HEAD = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;padding:0;}p{margin:0;padding:0;}img{width:100%;display:block;}</style></head><body>";
    private String END = "</body></html>";
    /* 监听，页面初始化完成后回调 */
    private FragmentBRProDetailBottomDelegate delegate;
    /* 布局加载 */
    private boolean isInitSuccess = false;

    public boolean isInitSuccess() {
        return isInitSuccess;
    }

    /**
     * 注册监听
     * @param delegate
     */
    public void regisDelegate(FragmentBRProDetailBottomDelegate delegate){
        this.delegate = delegate;
    }

    /**
     * 取消监听
     */
    public void unRegisDelagate(){
        this.delegate = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_goods_detail_bottom,container,false);
        webview_product_detail = (VerticalWebView)rootView.findViewById(R.id.wv_product_detail);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)webview_product_detail.getLayoutParams();
        lp.setMargins(0,getActivity().getResources().getDimensionPixelOffset(R.dimen.px134), 0, 0);
        webview_product_detail.setLayoutParams(lp);
        WebSettings webSetting = webview_product_detail.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        initListener();
        isInitSuccess = true;
        // Only a delegate registered before this point is notified; one registered later gets no
        // callback and has to check isInitSuccess instead.
        if(null != delegate){
            delegate.initViewSuccess();
        }
        return rootView;
    }

    private void initListener() {
        webview_product_detail.setOnCustomScroolChangeListener(new VerticalWebView.ScrollInterface() {

            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {

                // Content height is in CSS units, so it is multiplied by the scale to get pixels;
                // the viewport's bottom edge is its height plus scrollY. Content 1000 at scale 2
                // gives 2000, height 800 plus scrollY 1195 gives 1995, and 2000 - 1995 - 10 = -5,
                // so onScrollEnd fires.
                float webViewContentHeight = webview_product_detail.getContentHeight() * webview_product_detail.getScale();//webview的高度
                float webViewCurrentHeight = (webview_product_detail.getHeight() + webview_product_detail.getScrollY());//当前webview的高度
                float urContent = (webViewContentHeight - webViewCurrentHeight - 10);

                if (urContent <= 0) {//已经处于底端
                    // Runs on every scroll change while within 10px of the end, so onScrollEnd can
                    // fire several times in a row.
                    if(null != onFragmentBottomScrollListener){
                        onFragmentBottomScrollListener.onScrollEnd();
                    }
                }
            }
        });
    }

    /**
     * 加载商品详情
     * @param detail
     */
    public void loadUrlData(String detail) {

        if (!TextUtils.isEmpty(detail)){
            // An exact copy of HEAD means the caller already sent a full page, so it loads
            // unchanged; anything else is wrapped in HEAD and END. Null or empty detail loads
            // nothing, and a call before onCreateView would reach a null web view.
            if (detail.contains(HEAD)){
                webview_product_detail.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
            }else {
                webview_product_detail.loadDataWithBaseURL(null, HEAD+detail +END, "text/html", "UTF-8", null);
            }
        }
    }

    public interface FragmentBRProDetailBottomDelegate{
        //页面初始化完成
        void initViewSuccess();
    }


    private OnFragmentBottomScrollListener onFragmentBottomScrollListener;


    public interface OnFragmentBottomScrollListener {
        void onScrollEnd();
    }


    public void goTop(){
        webview_product_detail.goTop();
    }

}
