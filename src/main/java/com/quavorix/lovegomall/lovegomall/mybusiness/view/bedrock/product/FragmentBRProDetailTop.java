/*
 * Builds the upper half of a product detail screen: a picture banner with an optional video page,
 * price, name, subtitle, tags, sale area, chosen specs, brokerage, and activity or suite rows. The
 * host first calls refreshGoodDetailData to pass in the context, root layout, data manager, bottom
 * fragment and product bean, then calls setProductUIByDetail to draw them; the views exist only
 * after onCreateView. User actions leave through two channels: the registered
 * FragmentBRProDetailTopDelegate (back, share, drag to bottom, sku change, pre-submit) and the
 * host activity, which onAttach requires to implement FragmentBroTopListener (suite list and suite
 * purchase). When the user picks a spec in the popup, setProductUIByDetail runs again, so the
 * panel is redrawn from the new sku. productBean and mainSkuBean are shared state that every click
 * handler reads.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product.VirtualProductParamAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductPic;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.FullScreenVideoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.BaseProductFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.SeeBigPicActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.IndexItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProSaleAreaPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProductLabelPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.VirtualProParamPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.VirtualSuitePopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.BannerLinearLayoutManager;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.BannerRecycleViewAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.BannerRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.StickyNavLayouts;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalScrollView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyURLImageGetter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ScreenUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick serves the back, share, sale area, spec, tag and suite rows and dispatches on
 * the view id; the banner and video button have their own listeners.
 */
public class FragmentBRProDetailTop extends BaseProductFragment implements View.OnClickListener {
    /**
     * Root layout passed in by refreshGoodDetailData; every popup in this class is shown anchored
     * to it.
     */
    RelativeLayout layout_main;
    private TextView tv_pro_brokerage, tv_current_price, tv_goods_name, tv_goods_detail, tv_prodetail_banner_num,
            tv_product_param, tv_product_area, tv_product_detail_drag;
    private ImageView imgv_prodetail_back, imgv_prodetail_share, imgv_banner_video;
    private FrameLayout fl_greet_good;
    private TagFlowLayout id_flowlayout;
    RecyclerView rcy_tag_price_list;
    private LinearLayout layout_product_param, line_id_flowlayout, layout_product_component, layout_product_sale_area;
    /**
     * Set only in refreshGoodDetailData, not in onAttach; the price and banner counter read their
     * text sizes through it.
     */
    private Context mContext;
    /**
     * Supplies the spec text and the activity tag lists; setProductUIByDetail draws nothing while
     * it is null.
     */
    private GoodsDetailDataManager productDataManager;
    private FragmentBRProDetailBottom fragmentBRProDetailBottom;
    /**
     * Starts as an empty bean and is replaced by refreshGoodDetailData and setProductUIByDetail;
     * the click handlers read whichever bean is current when they run.
     */
    private LGProductDetailBean productBean = new LGProductDetailBean();
    // The picture list that already holds the extra copy for the video page.
    private List<LGProductPic> videoPicInsertedList;
    private VirtualProParamPopupWindow proParamPopupWindow;
    private ProductLabelPopupWindow mProductLabelPopupWindow;
    private ProSaleAreaPopupWindow proSaleAreaPopupWindow;
    BannerRecycleViewAdapter goodsBannerAdapter;
    BannerRecyclerView rcy_googs_banner;
    StickyNavLayouts layout_goods_banner;
    private VerticalScrollView scrollview_product_detail;//  全局的竖直滚动的view

    //与其他页面数据交互相关
    private LGProSkuBean mainSkuBean = new LGProSkuBean();
    private String selectSpecsStr = "";
    /**
     * Returns the sku now on screen, which each spec selection in the popup replaces, so callers
     * always get the latest choice.
     */
    public LGProSkuBean getMainSkuBean(){
        return mainSkuBean;
    }
    //------end------
    private FragmentBroTopListener mListterner;
    ProActivityTagAdapter tagAdapter;
    /**
     * Set true at the end of initViews; a host that registers the delegate after view creation can
     * read it through isInitSuccess to learn that initTopFragmentSuccess already fired.
     */
    private boolean initSuccess = false;
    public boolean isInitSuccess(){
        return initSuccess;
    }

    private FragmentBRProDetailTopDelegate delegate;
    /**
     * Keeps a single delegate, and registering again replaces it. To receive
     * initTopFragmentSuccess it has to be registered before onCreateView runs.
     */
    public void regisDelegate(FragmentBRProDetailTopDelegate pDelegate){
        delegate = pDelegate;
    }
    public void unRegisDelegate(){
        delegate = null;
    }
    public interface FragmentBRProDetailTopDelegate{
        void initTopFragmentSuccess();
        /**
         * Fired when the banner's sticky layout reports a drag past its end.
         */
        void onGotoBottom();
        /*同步顶部选中的sku到底部*/
        void exchangeSku(LGProSkuBean skuBeanNew);
        /**
         * Receives the goods list that the spec popup builds when the user commits an order from
         * it.
         */
        void preSubmitOrder(List<BRSubmitGoodsBean> submitGoodsBeans);
        void onLeftBack();
        void onRightShare();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_virsual_goods_detail_top, container, false);
        // Views are bound first because initLisnners registers callbacks on the popups that
        // initViews creates.
        initViews(view);
        initLisnners();
        return view;
    }

    private void initViews(View view) {
        scrollview_product_detail = (VerticalScrollView) view.findViewById(R.id.scrollview_product_detail);
        imgv_prodetail_back = (ImageView) view.findViewById(R.id.imgv_prodetail_back);
        imgv_prodetail_share = (ImageView) view.findViewById(R.id.imgv_prodetail_share);

        rcy_googs_banner = (BannerRecyclerView) view.findViewById(R.id.rcy_googs_banner);
        layout_goods_banner = (StickyNavLayouts) view.findViewById(R.id.layout_goods_banner);
        imgv_banner_video = (ImageView) view.findViewById(R.id.imgv_banner_video);
        fl_greet_good = (FrameLayout) view.findViewById(R.id.fl_greet_good);
        tv_prodetail_banner_num = (TextView) view.findViewById(R.id.tv_prodetail_banner_num);
        tv_current_price = (TextView) view.findViewById(R.id.tv_current_price);
        tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        tv_goods_detail = (TextView) view.findViewById(R.id.tv_goods_detail);
        tv_product_area = (TextView) view.findViewById(R.id.tv_product_area);
        tv_product_param = (TextView) view.findViewById(R.id.tv_product_param);
        tv_pro_brokerage = (TextView) view.findViewById(R.id.tv_pro_brokerage);
        tv_product_detail_drag = (TextView) view.findViewById(R.id.tv_product_detail_drag);

        layout_product_sale_area = (LinearLayout) view.findViewById(R.id.layout_product_sale_area);
        layout_product_param = (LinearLayout) view.findViewById(R.id.layout_product_param);
        line_id_flowlayout = (LinearLayout) view.findViewById(R.id.line_id_flowlayout);
        layout_product_component = (LinearLayout) view.findViewById(R.id.layout_product_component);

        id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        rcy_tag_price_list = (RecyclerView) view.findViewById(R.id.rcy_tag_price_list);

        // Sets the banner height to ScreenUtils.getWindowsWidth(), so the banner is as tall as the
        // screen is wide.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getWindowsWidth());
        layout_goods_banner.setLayoutParams(params);
        // Each popup is created here once per view creation and reused by every later show call.
        proParamPopupWindow = new VirtualProParamPopupWindow((AppCompatActivity) getActivity(), productDataManager);
        mProductLabelPopupWindow = new ProductLabelPopupWindow((AppCompatActivity) getActivity());

        proSaleAreaPopupWindow = new ProSaleAreaPopupWindow(getActivity());
        // The flag is raised before the delegate is notified, so a delegate that checks
        // isInitSuccess inside the callback sees true.
        initSuccess = true;
        if (delegate != null){
            delegate.initTopFragmentSuccess();
        }

    }

    private void initLisnners() {
        imgv_prodetail_back.setOnClickListener(this);
        imgv_prodetail_share.setOnClickListener(this);
        layout_product_sale_area.setOnClickListener(this);
        layout_product_param.setOnClickListener(this);
        line_id_flowlayout.setOnClickListener(this);
        layout_product_component.setOnClickListener(this);
        layout_goods_banner.setOnStartActivity(new StickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if (delegate != null){
                    delegate.onGotoBottom();
                }
            }
        });
        //视频
        imgv_banner_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no video URL on the current bean, the tap does nothing.
                if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
                    Intent intent = new Intent(getActivity(), FullScreenVideoActivity.class);
                    intent.putExtra("VideoUrl", productBean.getVideoUrl());
                    startActivity(intent);
                }
            }
        });

        goodsBannerAdapter = new BannerRecycleViewAdapter(getContext());

        goodsBannerAdapter.regisDelegate(new BannerRecycleViewAdapter.BannerRecycleViewAdapterDelegate() {
            @Override
            public void onItemClick(int position) {
                // Rebuilds the full URL list from the current bean at tap time, with the same
                // prefix rule as resetProductBanner, so the index passed on matches the banner
                // page, including the duplicated first picture when a video exists.
                List<String> bigImgUrls = new ArrayList<>();
                List<LGProductPic> urlss = productBean.getProductPicList();
                for (LGProductPic productPic : urlss) {
                    String imgUrl = productPic.getPicUrl();
                    // A value that already contains a scheme separator is kept as is; a bare path
                    // gets the fixed image host prefix.
                    if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("://")) {
                        imgUrl = "https://images.shop.example/" + imgUrl;
                    }
                    bigImgUrls.add(imgUrl);
                }
                // When the picture list is empty, falls back to the single main picture; if that
                // is empty too, an empty list is sent.
                if (bigImgUrls.size() == 0){
                    if (!TextUtils.isEmpty(productBean.getProPicUrl())) {
                        bigImgUrls.add(productBean.getProPicUrl());
                    }
                }
                Intent intent = new Intent(getActivity(), SeeBigPicActivity.class);
                // The cast compiles and works because the ArrayList built above is Serializable.
                intent.putExtra("ProductBanners", (Serializable) bigImgUrls);
                intent.putExtra("ProductTitle", productBean.getProSpuName());
                intent.putExtra("ProductIndex", position);
                startActivity(intent);
            }
        });
        rcy_googs_banner.addOnPageChangeListener(new BannerRecyclerView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Ignores page indexes outside the current picture list; for example, i = 3 with
                // three pictures returns without changing the counter.
                if (productBean == null){
                    return;
                }

                List<LGProductPic> picList = productBean.getProductPicList();
                if (picList == null || picList.size() == 0){
                    return;
                }
                if (i < 0 || i >= picList.size()){
                    return;
                }

                //当前滑动到第多少页,总共有多少页
                String bannerStr = (i + 1) + "/" + productBean.getProductPicList().size();
                // Example: index 1 with four pictures gives "2/4", which TempUtils formats with
                // the px30 dimension.
                tv_prodetail_banner_num.setText(TempUtils.getDifferentSizeNumLastStr(bannerStr, mContext.getResources().getDimensionPixelSize(R.dimen.px30)));
                // With a video, the icon belongs only to page 0, the inserted video page.
                // Visibility is set only when it differs from the wanted state.
                if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
                    if (i == 0) {
                        if (imgv_banner_video.getVisibility() != View.VISIBLE) {
                            imgv_banner_video.setVisibility(View.VISIBLE);
                        }
                    } else if (imgv_banner_video.getVisibility() != View.GONE) {
                        imgv_banner_video.setVisibility(View.GONE);
                    }
                } else {
                    if (imgv_banner_video.getVisibility() != View.GONE) {
                        imgv_banner_video.setVisibility(View.GONE);
                    }
                }
            }
        });


        proParamPopupWindow.regisDelegate(new VirtualProductParamAdapter.VirtualProductParamAdapterDelegate() {
            @Override
            public void selectSpecList(String specList, LGProSkuBean skuBean) {
                // A null sku is ignored, so the display and mainSkuBean stay unchanged.
                if (skuBean != null){
                    String selectString = skuBean.getSelectedVirtualSpec();
                    // An empty spec or "--" shows the default prompt instead of the spec text.
                    if (!TextUtils.isEmpty(selectString) && !TextUtils.equals("--",selectString)){
                        tv_product_param.setText(selectString);
                    } else {
                        tv_product_param.setText("请选择商品规格");
                    }
                    //在选择了新的sku之后：底部列表和layout都需要从最新的数据中去生成
                    if (delegate != null){
                        // The delegate hears first, so the bottom half is synced with the new sku
                        // before this half is redrawn.
                        delegate.exchangeSku(skuBean);
                    }
                    mainSkuBean = skuBean;
                    // Redraws with the same bean, which resets the popup's sku list and the banner
                    // again; the videoPicInsertedList check keeps the first picture from being
                    // copied a second time.
                    setProductUIByDetail(productBean, mainSkuBean);
                }
            }

            @Override
            public void selectSpecList(int selectedCurProNum, int buyNumber) {

            }

            @Override
            public void gotoOrderCommit(List<BRSubmitGoodsBean> submitGoodsBeans) {
                // 预订单提交
                if (delegate != null){
                    delegate.preSubmitOrder(submitGoodsBeans);
                }
            }
        });
        //可售区域
        proSaleAreaPopupWindow.setOnBrandWindowListener(new ProSaleAreaPopupWindow.OnBrandWindowListener() {
            @Override
            public void onConfirmClick(IndexItemBean indexItemBean) {
                if (indexItemBean == null){
                    return;
                }
                // Replaces the prompt set by setProductUIByDetail with the area text chosen in the
                // popup.
                String areaName = indexItemBean.getSelectedAreaStr();
                tv_product_area.setText(areaName);
            }
        });

        // Restores full window opacity after onProSaleAreaClick dimmed it, whichever way the popup
        // is closed.
        proSaleAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 弹窗消失时恢复背景透明度
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, where 1 is opaque and 0.5 is half
     * transparent; it needs the fragment to be attached because it goes through getActivity.
     */
    public void backgroundAlpha(float alpha) {
        //设置背景的透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Closes only the spec popup; the sale area and label popups are left as they are.
     */
    public void dismissAllPopWindows(){
        if (proParamPopupWindow != null){
            if (proParamPopupWindow.isShowing()){
                proParamPopupWindow.dismiss();
            }
        }

    }

//-------------------ui相关--------------
    //  顶部的返回和分享按钮
    public void onShowTopMenu(boolean visiable) {
        // Back and share are switched together, and share's current state decides whether anything
        // changes, so repeated calls with the same flag do nothing.
        if (visiable){
            if (imgv_prodetail_share.getVisibility() == View.GONE){
                imgv_prodetail_share.setVisibility(View.VISIBLE);
                imgv_prodetail_back.setVisibility(View.VISIBLE);
            }
        } else {
            if (imgv_prodetail_share.getVisibility() == View.VISIBLE){
                imgv_prodetail_share.setVisibility(View.GONE);
                imgv_prodetail_back.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgv_prodetail_back:
                if (delegate != null){
                   delegate.onLeftBack();
                }
                break;
            case R.id.imgv_prodetail_share:
                if (delegate != null){
                   delegate.onRightShare();
                }
                break;
            case R.id.layout_product_component:
                //套餐
                LGProductActBean mProductActBean = mainSkuBean.getProductActList();
                if (mProductActBean != null && !TextUtils.isEmpty(mProductActBean.getActivitySuitIds())){
                    layout_product_component.setVisibility(View.VISIBLE);
                    mListterner.onGetSuiteGoodsList(mProductActBean.getActivitySuitIds());
                } else {
                    layout_product_component.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_product_param:
                // The spec popup opens at the bottom of layout_main, the root that
                // refreshGoodDetailData passed in.
                proParamPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.layout_product_sale_area:
                //可售区域弹窗
                onProSaleAreaClick();
                break;
            case R.id.line_id_flowlayout:
                mProductLabelPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void onProSaleAreaClick() {
        // A null sale area list opens nothing; an empty but non-null list still opens the popup.
        if (proSaleAreaPopupWindow == null){
            return;
        }
        if (productBean == null || productBean.getProductSaleAreaList() == null){
            return;
        }
        proSaleAreaPopupWindow.refreshData(productBean.getProductSaleAreaList(), "可售区域");
        proSaleAreaPopupWindow.showAtLocation(layout_main, Gravity.RIGHT, 0, 0);
        //设置背景颜色，半透明
        proSaleAreaPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);
    }

    /**
     * Scrolls the page's vertical scroll view back to its top.
     */
    public void goTop() {
        scrollview_product_detail.goTop();
    }

//---------------------ui处理end-----------------

    /**
     * 保存商品详情数据及相关引用，并在底部页面初始化完成后加载图文详情
     */
    public void refreshGoodDetailData(Context context, RelativeLayout relativeLayoutId,
                                      GoodsDetailDataManager productDataManager,
                                      FragmentBRProDetailBottom fragmentBRProDetailBottom,
                                      LGProductDetailBean productDetailBean) {
        // Only stores references; nothing is drawn until setProductUIByDetail runs.
        mContext = context;
        layout_main = relativeLayoutId;
        this.productDataManager = productDataManager;
        this.fragmentBRProDetailBottom = fragmentBRProDetailBottom;
        this.productBean = productDetailBean;

        // Covers a bottom fragment that finishes its views after this call: its initViewSuccess
        // callback loads the detail HTML. setProductUIByDetail covers a bottom fragment that is
        // already initialized.
        fragmentBRProDetailBottom.regisDelegate(new FragmentBRProDetailBottom.FragmentBRProDetailBottomDelegate() {
            @Override
            public void initViewSuccess() {
                if (productBean != null && !TextUtils.isEmpty(productBean.getProDetailDes())){
                    FragmentBRProDetailTop.this.fragmentBRProDetailBottom.loadUrlData(productBean.getProDetailDes());
                }
            }
        });

    }

    /**
     * A null or empty list leaves the banner unchanged. Otherwise a new horizontal layout manager
     * is set on every call while the adapter is reused, and the counter starts at "1/N"; for
     * example, five URLs give "1/5".
     */
    private void showProBanner(List<String> picList) {
        if (picList == null || picList.size() == 0) {
            return;
        }
        BannerLinearLayoutManager bannerManager = new BannerLinearLayoutManager(getActivity());
        bannerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_googs_banner.setLayoutManager(bannerManager);
        if (goodsBannerAdapter == null) {
            goodsBannerAdapter = new BannerRecycleViewAdapter(getContext());
        }
        goodsBannerAdapter.setNewDatas(picList);
        rcy_googs_banner.setBannerAdapter(goodsBannerAdapter);
        //当前滑动到第多少页,总共有多少页
        String bannerStr = "1" + "/" + String.valueOf(picList.size());
        tv_prodetail_banner_num.setText(TempUtils.getDifferentSizeNumLastStr(bannerStr, getActivity().getResources().getDimensionPixelSize(R.dimen.px30)));
    }

    public void setProductUIByDetail(LGProductDetailBean productDetailBean, LGProSkuBean pSkuBean) {
        // The bean and sku are stored before the checks, so later taps see them even when drawing
        // is skipped.
        productBean = productDetailBean;
        mainSkuBean = pSkuBean;
        if (productBean == null || productDataManager == null || mainSkuBean == null){
            return;
        }
        // A null price view means onCreateView has not run yet, so there are no views to fill.
        if (tv_current_price == null) {
            return;
        }
        tv_current_price.setText(TempUtils.getDifferentSizePriceStrLabel(pSkuBean.getSalePrice(), mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
            if (productBean.getProductPicList() != null && productBean.getProductPicList().size() > 0
                    && productBean.getProductPicList() != videoPicInsertedList) {
                // Changes the shared picture list in place, once per list, so a re-render of the
                // same list does not add another copy of the first picture. With no pictures
                // nothing is inserted, but the video icon still shows.
                productBean.getProductPicList().add(0, productBean.getProductPicList().get(0));
                // Remembers which list received the copy, and a new list from a fresh bean gets
                // its own copy. Example: pictures [A, B] with a video become [A, A, B], page 0 is
                // the video page, and the counter reads "1/3".
                videoPicInsertedList = productBean.getProductPicList();
            }
            //如果视频有的话，则默认在视频的位置多插入一个页面作为第一页（显示视频页面）
            imgv_banner_video.setVisibility(View.VISIBLE);
        } else {
            imgv_banner_video.setVisibility(View.GONE);
        }

        tv_goods_name.setText(productBean.getProSpuName());
        tv_goods_detail.setText(productBean.getSubtitle());
        // Reads the parameter, which is the same object as productBean at this point.
        if (productDetailBean.getProductSaleAreaList() != null && productDetailBean.getProductSaleAreaList().size() != 0) {
            tv_product_area.setText("查看可售的区域");
        } else {
            tv_product_area.setText("全国");
        }
        tv_product_param.setText("请选择商品规格");
        selectSpecsStr = productDataManager.getSelectProSpec(mainSkuBean.getSpecValueList());
        // An empty spec text, "-" or "--" all count as no selection and keep the default prompt.
        if (!TextUtils.isEmpty(selectSpecsStr) && !TextUtils.equals("-", selectSpecsStr) && !TextUtils.equals("--", selectSpecsStr)) {
            tv_product_param.setText(selectSpecsStr);
        } else {
            tv_product_param.setText("请选择商品规格");
        }

        // The banner is built from the list after the possible video copy, so that copy becomes
        // page 0.
        resetProductBanner(productBean.getProductPicList());
        showProTags();
        // Loads the detail HTML only when the bottom fragment is already initialized; otherwise
        // its initViewSuccess callback, registered in refreshGoodDetailData, does it later.
        if (!TextUtils.isEmpty(productBean.getProDetailDes()) && fragmentBRProDetailBottom != null && fragmentBRProDetailBottom.isInitSuccess()) {
            fragmentBRProDetailBottom.loadUrlData(productBean.getProDetailDes());
        }
        //因为spec的话，必须是从新的detail中的来的所以这里需要做到把对应的spec也传递进去
        proParamPopupWindow.resetProSkuAndSpecList(productBean.getProSkuBeanList(),
                productBean.getProductSpecList(), mainSkuBean, productBean.getProSpuName()
        );

        // Runs after the plain name is set, because updateProActivityInfo may replace
        // tv_goods_name with tag images placed in front of the name.
        updateProActivityInfo();
        updateSuiteActivityInfo();
    }

    //处理公共的banner分支
    private void resetProductBanner(List<LGProductPic> productPicList) {
        // An empty or null list leaves the previous banner in place. The loop reads productBean's
        // list, which is the argument passed by its only caller.
        if (productPicList == null || productPicList.size() == 0) {
            return;
        }
        List<String> bannerUrls = new ArrayList<>();
        for (LGProductPic item : productBean.getProductPicList()) {
            String picUrl = item.getPicUrl();
            if (!TextUtils.isEmpty(picUrl) && !picUrl.contains("://")) {
                picUrl = "https://images.shop.example/" + picUrl;
            }
            bannerUrls.add(picUrl);
        }
        showProBanner(bannerUrls);
    }

    //显示商品的标签
    private void showProTags() {
        //when productTag is null we set an empty list so the later size/get calls are safe
        if (productBean.getProductTagList() == null){
            // From here on the tag list is non-null, so the next check only matters when the list
            // is empty.
            productBean.setProductTagList(new ArrayList<LGProductTag>());
        }
        if (productBean.getProductTagList() == null || productBean.getProductTagList().size() <= 0) {
            //no tag, hide the layout
            line_id_flowlayout.setVisibility(View.GONE);
        } else {
            line_id_flowlayout.setVisibility(View.VISIBLE);
            // The label popup is given the tag list only when the list is non-empty.
            mProductLabelPopupWindow.resetProductActities(productBean.getProductTagList());
        }
        // A new adapter is set on every call. getView reads productBean when the view is built, so
        // a position beyond the current list gives a tag view with no text.
        id_flowlayout.setAdapter(new TagAdapter(productBean.getProductTagList()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_goods_detail_tag, parent, false);
                TextView tv_flow = (TextView) view.findViewById(R.id.tv_flow);
                if (position < 0 || position >= productBean.getProductTagList().size()){
                    return view;
                }
                tv_flow.setText(productBean.getProductTagList().get(position).getTagName());
                return view;
            }
        });
    }

    private void updateProActivityInfo() {
        if (mainSkuBean == null) {
            return;
        }
        // A brokerage of zero or less hides the label; a positive value is shown after the fixed
        // prefix, formatted by ConvertUtils.
        if (mainSkuBean.getBrokerage() > 0) {
            tv_pro_brokerage.setVisibility(View.VISIBLE);
            tv_pro_brokerage.setText("预计赚 ¥ " + ConvertUtils.getPriceFloatFormat(mainSkuBean.getBrokerage()));
        } else {
            tv_pro_brokerage.setVisibility(View.GONE);
        }

        //--------activity--------------
        //sku上的所有处理
        LGProductActBean mProductActBean = mainSkuBean.getProductActList();
        // The corner images, price tags and title images below need a non-empty activity tag list;
        // without one they keep whatever was last drawn.
        if (mProductActBean != null && mProductActBean.getActivityTagList() != null && mProductActBean.getActivityTagList().size() > 0) {
            List<String> rightCornerTabUrlList = productDataManager.getRightCornerTagList(mProductActBean.getActivityTagList());
            if (rightCornerTabUrlList != null && rightCornerTabUrlList.size() > 0) {
                fl_greet_good.setVisibility(View.VISIBLE);
                // Old corner images are cleared before the new set is added.
                fl_greet_good.removeAllViews();
                // Each URL becomes a full-size ImageView stacked in the frame, so later images are
                // drawn over earlier ones.
                for (int index = 0; index < rightCornerTabUrlList.size(); ++index) {
                    ImageView imageView = new ImageView(getContext());
                    ImageManager.loadHomePageImg(rightCornerTabUrlList.get(index), imageView);
                    fl_greet_good.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            } else {
                fl_greet_good.setVisibility(View.GONE);
            }
            //使用rcy_tag_price_list显示活动的标签
            List<LGActivityTag> activityTagList = productDataManager.getProPriceTag(mProductActBean.getActivityTagList());
            if (activityTagList != null && activityTagList.size() > 0) {
                // The adapter and its horizontal layout manager are created once; later calls only
                // swap the list. An empty result leaves the old tags on screen.
                if (tagAdapter == null) {
                    tagAdapter = new ProActivityTagAdapter(getActivity(), activityTagList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcy_tag_price_list.setLayoutManager(layoutManager);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rcy_tag_price_list.setAdapter(tagAdapter);
                } else {
                    tagAdapter.setActivityTagList(activityTagList);
                }
            }
            List<String> activityTitleTagList = productDataManager.getProTitleTagString(mProductActBean.getActivityTagList());
            if (activityTitleTagList != null && activityTitleTagList.size() > 0) {
                // Builds HTML with one img tag per URL followed by the product name; for example,
                // two tags give "<img src='u1'/> <img src='u2'/> Name". MyURLImageGetter draws
                // each image with px35 for both sizes into tv_goods_name.
                String titleStrs = "";
                for (String url : activityTitleTagList) {
                    titleStrs += "<img src='" + ImageManager.getFullImgVideoUrl(url) + "'/> ";
                }
                titleStrs += productBean.getProSpuName();
                tv_goods_name.setText(Html.fromHtml(titleStrs, new MyURLImageGetter(getActivity(), getActivity().getResources().getDimensionPixelOffset(R.dimen.px35), getActivity().getResources().getDimensionPixelOffset(R.dimen.px35), tv_goods_name), null));
            }
        }
    }

    //----------------如果有套餐的需要更新--------------------
    public void updateSuiteActivityInfo(){
        if (mainSkuBean == null) {
            return;
        }
        //检查一遍套餐
        LGProductActBean mProductActBean = mainSkuBean.getProductActList();
        // The suite row is shown only when the sku's activity carries non-empty suite ids.
        if (mProductActBean != null && !TextUtils.isEmpty(mProductActBean.getActivitySuitIds())){
            layout_product_component.setVisibility(View.VISIBLE);
        } else {
            layout_product_component.setVisibility(View.GONE);
        }
    }

    /*当底部提交订单的时候，需要弹窗订单确认，在top中显示当前的订单*/
    public void onOrderSubmitInstant() {
        // Shows the spec popup, which lets the user confirm the current order from this half.
        if (proParamPopupWindow != null) {
            proParamPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * true shows the keep-dragging prompt that leads to the detail page; false shows the
     * release-to-return prompt.
     */
    public void setVerticalSlideDragText(boolean show) {
        if (show){
            tv_product_detail_drag.setText("继续拖动，查看图文详情");
        } else {
            tv_product_detail_drag.setText("松开拖动，回到商品详情");
        }
    }

    /**
     * Passes the submit goods list on to the spec popup; nothing happens if the popup was never
     * created.
     */
    public void onOrderSubmitSubVoucherLess(List<BRSubmitGoodsBean> submitGoodsBeans) {
        if (proParamPopupWindow != null) {
            proParamPopupWindow.onOrderSubmitSubVoucherLess(submitGoodsBeans);
        }
    }

    /**
     * Detaches the listeners and delegates so the scroll view, popups and bottom fragment stop
     * calling back into this fragment; the fragment's own delegate is not cleared here.
     */
    public void destroyAllResources() {
        if (scrollview_product_detail != null){
            scrollview_product_detail.setScrollViewListener(null);
        }
        if (proParamPopupWindow != null){
            proParamPopupWindow.destroyAllResources();
            proParamPopupWindow.unRegisDelegate();
        }
        if (fragmentBRProDetailBottom != null){
            fragmentBRProDetailBottom.unRegisDelagate();
        }
        if (proSaleAreaPopupWindow != null){
            if (proSaleAreaPopupWindow.isShowing()){
                proSaleAreaPopupWindow.dismiss();
            }
            proSaleAreaPopupWindow.setOnBrandWindowListener(null);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that does not implement FragmentBroTopListener throws, so the
        // suite callbacks always have a listener while the fragment is attached.
        if (activity instanceof FragmentBroTopListener){
            mListterner = (FragmentBroTopListener) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentBroTopListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released on detach so the fragment no longer refers to the activity.
        mListterner = null;
    }

    public interface FragmentBroTopListener{
        /*跳转到套餐选择界面*/
        void onGetSuiteGoodsList(String activitySuitIds);
        /*进行套餐商品下单*/
        void onProSuiteHouse(LGVirtualSuiteHouseBean virtualSuiteHouseBean);
    }

    //----------弹出特定套餐的popupwindow------
    public void setSuiteActivityWindowInfo(ArrayList<LGVirtualSuiteHouseBean> data) {
        // Each call with data creates a new suite popup; the chosen suite goes to the host
        // activity through onProSuiteHouse. A null or empty list only hides the suite row.
        if (data != null && data.size() > 0){
            layout_product_component.setVisibility(View.VISIBLE);
            VirtualSuitePopWindow groupUpPopupWindow = new VirtualSuitePopWindow((AppCompatActivity) getActivity());
            groupUpPopupWindow.regisDelegate(new VirtualSuitePopWindow.BroSuitePopWindowDelegate() {
                @Override
                public void toProBuySuite(LGVirtualSuiteHouseBean mSuiteHouseBean) {
                    mListterner.onProSuiteHouse(mSuiteHouseBean);
                }
            });
            groupUpPopupWindow.setData(data);
            groupUpPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
        } else {
            layout_product_component.setVisibility(View.GONE);
        }
    }

    //-----------------end---------------
}
