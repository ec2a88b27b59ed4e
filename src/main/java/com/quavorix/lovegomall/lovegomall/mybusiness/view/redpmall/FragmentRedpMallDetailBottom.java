/*
 * A product detail bottom panel: it inflates a layout with a vertical-scrolling web view, moves
 * that view down by a top margin, and sets up its web settings. It then renders HTML strings
 * passed to loadUrlData. Call loadUrlData only after onCreateView has run, because the web view
 * field is set there and is null before that.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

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

public class FragmentRedpMallDetailBottom extends BaseProductFragment {

    //HTML包裹头部
    private String HEAD = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}" +
            "body{width:100%;height:100%;margin:0;padding:0;}" +
            "p{margin:0;padding:0;}" +
            "img{width:100%}" +
            "</style></head><body>";
    //HTML包裹尾部
    private String END = "</body></html>";

    private VerticalWebView webview_product_detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_goods_detail_bottom, container, false);

        webview_product_detail = (VerticalWebView) view.findViewById(R.id.wv_product_detail);

        // The cast needs the web view's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException here.
        LinearLayout.LayoutParams myLayoutParams = (LinearLayout.LayoutParams) webview_product_detail.getLayoutParams();
        //获取marginTop
        int detail_margintop = getActivity().getResources().getDimensionPixelOffset(R.dimen.px134);
        // Only the top margin is set, from the px134 dimension; the left, right and bottom margins
        // are reset to zero.
        myLayoutParams.setMargins(0, detail_margintop, 0, 0);
        webview_product_detail.setLayoutParams(myLayoutParams);
        WebSettings webSettings = webview_product_detail.getSettings();
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        // With the wide viewport on, overview mode zooms out so the page first shows fitted to the
        // view width.
        webSettings.setLoadWithOverviewMode(true);
        //不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //打开js权限
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置默认的缩放不显示
        webSettings.setBuiltInZoomControls(false);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        return view;
    }

    /**
     * 加载HTML内容，未包含头部时包裹头尾
     * @param url HTML内容
     */
    public void loadUrlData(String url) {
        // Null or empty content is ignored, so the web view keeps showing whatever it had before.
        if (!TextUtils.isEmpty(url)) {
            // The check matches the exact HEAD text only. For example, "<p>x</p>" is loaded as
            // HEAD + "<p>x</p>" + END, and a page with its own different head is wrapped as well.
            if (!url.contains(HEAD)) {
                webview_product_detail.loadDataWithBaseURL(null, HEAD + url + END, "text/html", "UTF-8", null);
            } else {
                webview_product_detail.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        }
    }


}
