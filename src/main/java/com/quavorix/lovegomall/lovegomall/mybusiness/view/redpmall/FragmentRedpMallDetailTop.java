/*
 * Fills and drives the upper half of a red-packet mall product page: a square image banner with an
 * optional video cover, name and price, spec and quantity, tags, grouped child goods, delivery
 * address and freight, and an evaluation summary. The host must call initProductTopData before the
 * view is created, because initPopWindow passes productDataManager into the param popup at that
 * point. The host also registers a FragmentProDetailTopDelegate, then calls setProductUIByDetail.
 * That call fills the views and asks the delegate for freight, collection state and region data.
 * The host answers through updateDeliveryFee, initProvinceCityDialogData and setProductUIEval. The
 * popups and dialogs write back into the shared productBean, mainSkuBean, selectSpecsStr and
 * selectShopAddress, and each spec, quantity or address change requests freight again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductChildGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductParamAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProChildSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductPic;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.FullScreenVideoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.BaseProductFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.SeeBigPicActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.RatingBarView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.RedpMallParamPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProductAddressPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProductLabelPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.BannerLinearLayoutManager;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.BannerRecycleViewAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.BannerRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner.StickyNavLayouts;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.BottomDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.OnAddressSelectedListener;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.City;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.County;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Province;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model.Street;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalScrollView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MyURLImageGetter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ScreenUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.decoration.DividerNoBottonItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包商城的商品详情页面
 */
public class FragmentRedpMallDetailTop extends BaseProductFragment implements View.OnClickListener {
    VerticalScrollView scrollview_product_detail;
    LinearLayout lv_product_delivery_fee;
    /**
     * Bottom region picker (province, city, county, street) opened from the address popup's "more
     * address" action. Its data only arrives through initProvinceCityDialogData.
     */
    private BottomDialog addressSelectDialog;
    FrameLayout fl_greet_good;
    /**
     * Wraps the banner; initParasData gives it a square size, and its pull gesture asks the
     * delegate to move to the bottom detail part.
     */
    StickyNavLayouts layout_goods_banner;
    BannerRecyclerView rcy_googs_banner;
    TextView tvGoodsName;
    TextView tvGoodsDetail;
    RecyclerView rcy_tag_price_list;
    ImageView imgv_banner_video;
    TextView tvCurrentPrice;
    LinearLayout line_id_flowlayout;
    TagFlowLayout idFlowlayout;
    ImageView imgv_Flowlayout;
    TextView tvProductParam;
    TextView tvFreight;
    TextView tv_freight_right_label;
    LinearLayout layoutPromotion;
    LinearLayout layoutProductParam;
    LinearLayout line_goods_detail_child_good;
    TextView tv_goods_detail_child_title;
    LGScrollRecyclerView recy_goods_detail_child;
    LinearLayout layoutAddress;
    TextView tvProductAddress;
    ImageView imgv_prodetail_back;
    ImageView imgv_prodetail_share;
    TextView tv_prodetail_banner_num;
    private ProductChildGoodsAdapter mChildGoodsAdapter;

    LinearLayout line_evaluate_to_more;
    TextView tv_evaluate_total;
    TextView tv_evaluate_percent_label;
    TextView tv_evaluate_percent;
    LinearLayout line_evaluate_btns;
    TextView tv_evaluate_good;
    TextView tv_evaluate_middle;
    TextView tv_evaluate_navigate;
    LinearLayout line_one_eval_msg;
    CircleImageView civ_imgv_user_pic;
    TextView tv_user_nickname;
    RatingBarView rb_progress;
    TextView tv_eval_date;
    TextView tv_eval_content;
    ImageView imgv_eval_custom_feed_tip;
    TextView tv_eval_custom_feed;
    TextView tv_eval_good_spec;
    TextView tv_botton_xian_write;

    /**
     * Supplied by initProductTopData. It turns SKU specs into display text and splits activity
     * tags into corner, price and title groups.
     */
    private GoodsDetailDataManager productDataManager;
    /**
     * Receives every outward request (navigation, freight, cart, order, evaluations); every call
     * on it is null-checked, so with no delegate those actions are silently dropped.
     */
    private FragmentProDetailTopDelegate delegate;

    private RedpMallParamPopupWindow mProductParamPopupWindow;

    /**
     * Address used for freight; set by the address popup, by the region dialog, or by
     * updateDeliveryFee, and null until one of them runs.
     */
    private ShopAddressBean selectShopAddress;
    private ProductAddressPopupWindow mProductAddressPopupWindow;
    private ProductLabelPopupWindow mProductLabelPopupWindow;

    /**
     * Starts as an empty bean so listeners fired before setProductUIByDetail still have an object
     * to read; setProductUIByDetail replaces it, possibly with null.
     */
    private LGProductDetailBean productBean = new LGProductDetailBean();

    TextView tv_product_detail_drag;
    ProActivityTagAdapter tagAdapter;
    /**
     * SKU whose price, stock and status are shown; replaced both by setProductUIByDetail and by
     * the param popup's spec callback.
     */
    private LGProSkuBean mainSkuBean = new LGProSkuBean();
    /**
     * 当前用户所选的规格
     */
    private String selectSpecsStr = "";
    /**
     * Last evaluation summary from setProductUIEval; the "see more" click reads it to decide
     * whether to open the list.
     */
    private ProDetailEvalBean mProEvalBean;
    /**
     * Anchor view for every bottom popup shown by this fragment; set only through
     * initProductTopData.
     */
    RelativeLayout layout_main;
    /**
     * Lower page part that receives the HTML detail description in setProductUIByDetail.
     */
    private FragmentRedpMallDetailBottom fragmentProductDetailBottom;

    /**
     * Created in initLisenners so its click delegate is registered before showProBanner attaches
     * it; showProBanner reuses it rather than making a new one.
     */
    BannerRecycleViewAdapter goodsBannerAdapter;

    /**
     * Returns the last address picked or confirmed here, or null if none has been chosen yet.
     */
    public ShopAddressBean getSelectShopAddress() {
        return selectShopAddress;
    }

    /**
     * Callbacks to the host page. The no-argument getDeliveryFeeByAddress is used after spec,
     * quantity or initial load, while the one-argument form is used after the user picks an
     * address; showEvaluate's type is 0 for all, 1 good, 2 middle and 3 bad reviews.
     */
    public interface FragmentProDetailTopDelegate {
        void onLeftBack();

        void getDeliveryFeeByAddress();

        void getDeliveryFeeByAddress(ShopAddressBean addressBeanModel);

        void gotoOrderSubmit();

        void addGoodToMyShopCart();

        void collectQueryProductItem(String proId);

        void onGotoBottom();

        void showEvaluate(boolean isShow, int type);

        void onGetProvinceCityData();
    }

    /**
     * Can be called at any time; the new delegate replaces the old one, and later callbacks go to
     * the one set last.
     */
    public void regisDelegate(FragmentProDetailTopDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initViews must run first because the other steps use the found views.
        // initPopWindow must come before initLisenners, which registers delegates on the popups
        // and on addressSelectDialog and would fail on null objects otherwise.
        View view = inflater.inflate(R.layout.layout_goods_detail_top, container, false);
        initViews(view);
        initParasData();
        initPopWindow();
        initLisenners();
        return view;
    }

    /**
     * Only binds views to fields; the review button row and the single-review block start hidden
     * and are shown by setProductUIEval when data exists.
     */
    private void initViews(View view) {
        scrollview_product_detail = (VerticalScrollView) view.findViewById(R.id.scrollview_product_detail);
        rcy_googs_banner = (BannerRecyclerView) view.findViewById(R.id.rcy_googs_banner);
        layout_goods_banner = (StickyNavLayouts) view.findViewById(R.id.layout_goods_banner);
        tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        tvGoodsDetail = (TextView) view.findViewById(R.id.tv_goods_detail);
        rcy_tag_price_list = (RecyclerView) view.findViewById(R.id.rcy_tag_price_list);
        tvCurrentPrice = (TextView) view.findViewById(R.id.tv_current_price);
        imgv_banner_video = (ImageView) view.findViewById(R.id.imgv_banner_video);

        fl_greet_good = (FrameLayout) view.findViewById(R.id.fl_greet_good);
        line_id_flowlayout = (LinearLayout) view.findViewById(R.id.line_id_flowlayout);
        idFlowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        imgv_Flowlayout = (ImageView) view.findViewById(R.id.imgv_flowlayout);
        tvProductParam = (TextView) view.findViewById(R.id.tv_product_param);
        layoutPromotion = (LinearLayout) view.findViewById(R.id.layout_promotion);
        layoutProductParam = (LinearLayout) view.findViewById(R.id.layout_product_param);


        line_goods_detail_child_good = (LinearLayout) view.findViewById(R.id.line_goods_detail_child_good);
        tv_goods_detail_child_title = (TextView) view.findViewById(R.id.tv_goods_detail_child_title);
        recy_goods_detail_child = (LGScrollRecyclerView) view.findViewById(R.id.recy_goods_detail_child);

        tvProductAddress = (TextView) view.findViewById(R.id.tv_product_address);
        layoutAddress = (LinearLayout) view.findViewById(R.id.layout_address);
        tvFreight = (TextView) view.findViewById(R.id.tv_freight);
        tv_freight_right_label = (TextView) view.findViewById(R.id.tv_freight_right_label);
        lv_product_delivery_fee = (LinearLayout) view.findViewById(R.id.lv_product_delivery_fee);


        tv_product_detail_drag = (TextView) view.findViewById(R.id.tv_product_detail_drag);
        imgv_prodetail_back = (ImageView) view.findViewById(R.id.imgv_prodetail_back);
        imgv_prodetail_share = (ImageView) view.findViewById(R.id.imgv_prodetail_share);
        tv_prodetail_banner_num = (TextView) view.findViewById(R.id.tv_prodetail_banner_num);
        line_evaluate_to_more = (LinearLayout) view.findViewById(R.id.line_evaluate_to_more);
        tv_evaluate_total = (TextView) view.findViewById(R.id.tv_evaluate_total);
        tv_evaluate_percent_label = (TextView) view.findViewById(R.id.tv_evaluate_percent_label);
        tv_evaluate_percent = (TextView) view.findViewById(R.id.tv_evaluate_percent);
        line_evaluate_btns = (LinearLayout) view.findViewById(R.id.line_evaluate_btns);
        line_evaluate_btns.setVisibility(View.GONE);
        tv_evaluate_good = (TextView) view.findViewById(R.id.tv_evaluate_good);
        tv_evaluate_middle = (TextView) view.findViewById(R.id.tv_evaluate_middle);
        tv_evaluate_navigate = (TextView) view.findViewById(R.id.tv_evaluate_navigate);
        line_one_eval_msg = (LinearLayout) view.findViewById(R.id.line_one_eval_msg);
        line_one_eval_msg.setVisibility(View.GONE);
        civ_imgv_user_pic = (CircleImageView) view.findViewById(R.id.civ_imgv_user_pic);
        tv_user_nickname = (TextView) view.findViewById(R.id.tv_user_nickname);
        rb_progress = (RatingBarView) view.findViewById(R.id.rb_progress);
        tv_eval_date = (TextView) view.findViewById(R.id.tv_eval_date);
        tv_eval_content = (TextView) view.findViewById(R.id.tv_eval_content);
        imgv_eval_custom_feed_tip = (ImageView) view.findViewById(R.id.imgv_eval_custom_feed_tip);
        tv_eval_custom_feed = (TextView) view.findViewById(R.id.tv_eval_custom_feed);
        tv_eval_good_spec = (TextView) view.findViewById(R.id.tv_eval_good_spec);
        tv_botton_xian_write = (TextView) view.findViewById(R.id.tv_botton_xian_write);
    }

    private void initParasData() {
        // Banner height is set to ScreenUtils.getWindowsWidth(), so the banner area is as tall as
        // the window is wide.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getWindowsWidth());
        layout_goods_banner.setLayoutParams(params);

        // The child-goods list gets an empty adapter now so initChildProductGoods later only swaps
        // data into it.
        recy_goods_detail_child.setHasFixedSize(true);
        mChildGoodsAdapter = new ProductChildGoodsAdapter(new ArrayList<LGProChildSkuBean>());
        recy_goods_detail_child.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recy_goods_detail_child.addItemDecoration(new DividerNoBottonItemDecoration(
                getActivity(), 1, false));
        recy_goods_detail_child.setAdapter(mChildGoodsAdapter);
    }

    /**
     * Must run before the fragment's view is created: initPopWindow reads productDataManager then,
     * and every popup uses layout_main as its anchor when shown.
     */
    public void initProductTopData(RelativeLayout layout_main, GoodsDetailDataManager productDataManager, FragmentRedpMallDetailBottom fragmentProductDetailBottom) {
        this.layout_main = layout_main;
        this.productDataManager = productDataManager;
        this.fragmentProductDetailBottom = fragmentProductDetailBottom;
    }

    /**
     * Casts the host activity to AppCompatActivity, so the fragment only works inside one. The
     * param popup keeps whatever productDataManager holds at this moment.
     */
    private void initPopWindow() {
        mProductLabelPopupWindow = new ProductLabelPopupWindow((AppCompatActivity) getActivity());
        mProductParamPopupWindow = new RedpMallParamPopupWindow((AppCompatActivity) getActivity(), productDataManager);
        mProductAddressPopupWindow = new ProductAddressPopupWindow((AppCompatActivity) getActivity());
        mProductParamPopupWindow.setAddProductVisible(false);

        addressSelectDialog = new BottomDialog(getActivity());
    }

    private void initLisenners() {
        // Plays the product video full screen only when a video URL exists; the URL travels in the
        // "VideoUrl" extra.
        imgv_banner_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
                    Intent intent = new Intent(getActivity(), FullScreenVideoActivity.class);
                    intent.putExtra("VideoUrl", productBean.getVideoUrl());
                    startActivity(intent);
                }
            }
        });

        line_evaluate_to_more.setOnClickListener(this);
        tv_evaluate_good.setOnClickListener(this);
        tv_evaluate_middle.setOnClickListener(this);
        tv_evaluate_navigate.setOnClickListener(this);

        // Pulling past the banner's end is treated as a request to go to the lower detail part.
        layout_goods_banner.setOnStartActivity(new StickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if (delegate != null) {
                    delegate.onGotoBottom();
                }
            }
        });

        goodsBannerAdapter = new BannerRecycleViewAdapter(getContext());
        goodsBannerAdapter.regisDelegate(new BannerRecycleViewAdapter.BannerRecycleViewAdapterDelegate() {
            @Override
            public void onItemClick(int position) {
                // Banner URLs are rebuilt on each click. A non-empty URL without any "/" is taken
                // as a bare file name and gets a fixed image host prefix, so "a.jpg" becomes
                // prefix plus "a.jpg", while "img/a.jpg" stays as is.
                List<String> bannerUrls = new ArrayList<>();
                for (LGProductPic picBean : productBean.getProductPicList()) {
                    String picurl=picBean.getPicUrl();
                    if (!TextUtils.isEmpty(picurl) && !picurl.contains("/")) {
                        picurl="https://images.mall.example/"+picurl;
                    }
                    bannerUrls.add(picurl);
                }
                // When the product has no pictures, the single main picture is shown instead so
                // the viewer still gets one image.
                if (bannerUrls.size() == 0 && !TextUtils.isEmpty(productBean.getProPicUrl())) {
                    bannerUrls.add(productBean.getProPicUrl());
                }
                Intent intent = new Intent(getActivity(), SeeBigPicActivity.class);
                // The cast works because the list is an ArrayList, which is Serializable; the
                // clicked position is passed so the viewer opens on the same picture.
                intent.putExtra("ProductBanners", (Serializable) bannerUrls);
                intent.putExtra("ProductTitle", productBean.getProSpuName());
                intent.putExtra("ProductIndex", position);
                startActivity(intent);
            }
        });

        // Updates the "current/total" counter and the video icon on each page change; positions
        // outside the picture list are ignored.
        rcy_googs_banner.addOnPageChangeListener(new BannerRecyclerView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (productBean == null)  return;
                List<LGProductPic> banners = productBean.getProductPicList();
                if (banners == null || banners.size() == 0)  return;
                if (position >= 0 && position < banners.size()) {
                    // Counter is one-based: position 2 in a list of 5 pictures shows "3/5", with
                    // the last part drawn at the px30 size by TempUtils.
                    String numStr = (position + 1) + "/" + productBean.getProductPicList().size();
                    tv_prodetail_banner_num.setText(TempUtils.getDifferentSizeNumLastStr(numStr,
                            (getActivity()).getResources().getDimensionPixelSize(R.dimen.px30)));

                    // With a video, index 0 is the duplicated cover added in setProductUIByDetail,
                    // so the play icon shows only there and is hidden on every other page.
                    if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
                        if (position == 0) {
                            if (imgv_banner_video.getVisibility() != View.VISIBLE) {
                                imgv_banner_video.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (imgv_banner_video.getVisibility() != View.GONE) {
                                imgv_banner_video.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (imgv_banner_video.getVisibility() != View.GONE) {
                            imgv_banner_video.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Handles the spec and quantity popup; the int-index, spec-list and to-minimum callbacks
        // are left empty here.
        mProductParamPopupWindow.regisDelegate(new ProductParamAdapter.ProductParamAdapterDelegate() {
            @Override
            public void selectSpecList(int selectType, int skuIndex) {
            }

            @Override
            public void selectSpecList(String selectSpecsStr, LGProSkuBean resultSkuBean) {
                //切换规格
                FragmentRedpMallDetailTop.this.selectSpecsStr = selectSpecsStr;
                if (!TextUtils.isEmpty(FragmentRedpMallDetailTop.this.selectSpecsStr)) {
                    if (FragmentRedpMallDetailTop.this.selectSpecsStr.equals("--")) {
                        FragmentRedpMallDetailTop.this.selectSpecsStr = "";
                    }
                    tvProductParam.setText(FragmentRedpMallDetailTop.this.selectSpecsStr + " x " + String.valueOf(productBean.getSelectNum()));
                } else {
                    tvProductParam.setText("x " + String.valueOf(productBean.getSelectNum()));
                }

                // The red-packet price is cast to int, dropping any fraction: 12.9 is shown as 12
                // after the fixed label.
                if (resultSkuBean != null) {
                    mainSkuBean = resultSkuBean;
                    tvCurrentPrice.setText("大洋 " + (int) mainSkuBean.getRedpacketPrice());
                }

                // The SKU can't be sold when stock is zero or less, when a non-empty status is
                // anything but "1", or when the product's minimum order quantity exceeds stock
                // (for example minimum 5 with stock 3).
                if (resultSkuBean != null) {
                    mainSkuBean = resultSkuBean;
                    if (mainSkuBean.getStock() <= 0
                            || (!TextUtils.isEmpty(mainSkuBean.getStatus()) && !mainSkuBean.getStatus().equals("1"))
                            || (productBean != null && productBean.getMinimumOrderQuantity() > mainSkuBean.getStock())) {
                        mProductParamPopupWindow.setProSaleInValid();
                    } else {
                        mProductParamPopupWindow.setProSaleValid();
                    }
                }

                // Freight depends on spec, so the host is asked to recompute it with the current
                // address.
                if (delegate != null) {
                    delegate.getDeliveryFeeByAddress();
                }
            }

            @Override
            public void selectSpecList(String selectSpecs, List<LGProductSpec> resultSpecList) {

            }

            @Override
            public void selectNum(int productNum) {
                // Stores the quantity on productBean so later label updates and the host's freight
                // request read the new value.
                productBean.setSelectNum(productNum);
                if (!TextUtils.isEmpty(selectSpecsStr)) {
                    if (selectSpecsStr.equals("--")) {
                        selectSpecsStr = "";
                    }
                    tvProductParam.setText(selectSpecsStr + " x " + String.valueOf(productBean.getSelectNum()));
                } else {
                    tvProductParam.setText("x " + String.valueOf(productBean.getSelectNum()));
                }

                if (delegate != null) {
                    delegate.getDeliveryFeeByAddress();
                }
            }

            @Override
            public void selectNumToMin(int productNum) {

            }

            @Override
            public void addGoodToShopCart() {
                if (delegate != null) {
                    delegate.addGoodToMyShopCart();
                }
            }

            @Override
            public void gotoOrderCommit() {
                if (delegate != null) {
                    delegate.gotoOrderSubmit();
                }
            }
        });

        // Handles a choice from the saved address list; a null choice is ignored and nothing
        // changes.
        mProductAddressPopupWindow.regisDelegate(new ProductAddressPopupWindow.ProductAddressPopupWindowDelegate() {
            @Override
            public void setlectDeliveryAddress(ShopAddressBean shopAddressBean) {
                if (shopAddressBean != null) {
                    selectShopAddress =   shopAddressBean;
                    if (productBean != null && productBean.getDeliveryInfo() != null) {
                        productBean.getDeliveryInfo().resetProvinceCityCounty(shopAddressBean);
                    }
                    // Display text prefers the full address, then the province/city/county name,
                    // then an empty string so setText never gets null.
                    String useFullAddress = shopAddressBean.getFullAddress();
                    if (TextUtils.isEmpty(useFullAddress)) {
                        useFullAddress = shopAddressBean.getProCityCountName();
                    }
                    if (TextUtils.isEmpty(useFullAddress)) useFullAddress = "";
                    tvProductAddress.setText(useFullAddress);
                    // Stored as JSON under "addLastSelected", the same key the region dialog
                    // writes, so the last address of either kind is kept.
                    SharedPreferenceHandler.getInstance().setString("addLastSelected", new Gson().toJson(selectShopAddress));

                    if (delegate != null) {
                        delegate.getDeliveryFeeByAddress(selectShopAddress);
                    }
                }
            }

            // Opens the region picker; the toast branch is reached only when the dialog object is
            // null.
            @Override
            public void selectMoreAddress() {
                if (addressSelectDialog != null) {
                    addressSelectDialog.show();
                } else {
                    ToastUtil.showMessage(getActivity(), "获取省市区信息失败，请重试");
                }
            }
        });

        //商品标签
        line_id_flowlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full tag list popup; its contents are filled by showProTags.
                mProductLabelPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
            }
        });

        //商品参数
        layoutProductParam.setOnClickListener(this);
        // These clicks go through onClick, which dispatches by view id.
        layoutAddress.setOnClickListener(this);
        imgv_prodetail_back.setOnClickListener(this);

        // Picking a region closes both the picker and the address popup, then updates freight only
        // when delegate, province, city and county are all non-null; the street is not used.
        addressSelectDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                if (addressSelectDialog != null && addressSelectDialog.isShowing()) {
                    addressSelectDialog.dismiss();
                }
                if (mProductAddressPopupWindow != null && mProductAddressPopupWindow.isShowing()) {
                    mProductAddressPopupWindow.dismiss();
                }
                //选择其他地址   进行计算物流
                if (delegate != null && province != null && city != null && county != null) {
                    // Existing address objects are updated in place, so fields not set here, such
                    // as a full address, keep their earlier values. The address label is not
                    // changed here; it changes only if the host passes the address back through
                    // updateDeliveryFee.
                    if (selectShopAddress == null) {
                        selectShopAddress = new ShopAddressBean();
                    }
                    selectShopAddress.setProvinceCode(province.getId());
                    selectShopAddress.setProvinceName(province.getName());
                    selectShopAddress.setCityCode(city.getId());
                    selectShopAddress.setCityName(city.getName());
                    selectShopAddress.setCountyCode(county.getId());
                    selectShopAddress.setCountyName(county.getName());

                    SharedPreferenceHandler.getInstance().setString("addLastSelected", new Gson().toJson(selectShopAddress));
                    delegate.getDeliveryFeeByAddress(selectShopAddress);
                }
            }

            @Override
            public void onDialogClose() {
                if (addressSelectDialog != null && addressSelectDialog.isShowing()) {
                    addressSelectDialog.dismiss();
                }
            }
        });
    }

    /**
     * Feeds region data into the picker; until this runs the picker has nothing to choose from.
     */
    public void initProvinceCityDialogData(List<ProvinceBean> provinceBeanList) {
        if (addressSelectDialog != null) {
            addressSelectDialog.setSelectorData(provinceBeanList);
        }
    }

    /**
     * Shows or hides the back button, changing visibility only when it differs from the requested
     * state.
     */
    public void onShowTopMenu(boolean isShow) {
        if (isShow) {
            if (imgv_prodetail_back.getVisibility() == View.GONE) {
                imgv_prodetail_back.setVisibility(View.VISIBLE);
            }
        } else {
            if (imgv_prodetail_back.getVisibility() == View.VISIBLE) {
                imgv_prodetail_back.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null tag list is replaced by an empty one on productBean so the TagAdapter below never
     * gets null; the tag row is visible only when at least one tag exists.
     */
    private void showProTags() {
        if (productBean.getProductTagList() == null) {
            productBean.setProductTagList(new ArrayList<LGProductTag>());
        }
        if (productBean.getProductTagList() != null && productBean.getProductTagList().size() > 0) {
            line_id_flowlayout.setVisibility(View.VISIBLE);
            //商品标签
            mProductLabelPopupWindow.resetProductActities(productBean.getProductTagList());
        } else {
            line_id_flowlayout.setVisibility(View.GONE);
        }

        // Each chip is inflated fresh and given the tag name at its position; positions outside
        // the list leave the chip text unset.
        idFlowlayout.setAdapter(new TagAdapter(productBean.getProductTagList()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View convertView = LayoutInflater.from(
                        getActivity()).inflate(R.layout.item_goods_detail_tag, parent, false);
                TextView topSerachTag = (TextView) convertView.findViewById(R.id.tv_flow);
                if (position >= 0 && position < productBean.getProductTagList().size()) {
                    topSerachTag.setText(productBean.getProductTagList().get(position).getTagName());
                }
                return convertView;
            }
        });
    }

    /**
     * Does nothing for a null or empty list, leaving the previous banner and counter in place.
     */
    private void showProBanner(List<String> bannerUrls) {
        if (bannerUrls == null || bannerUrls.size() == 0) {
            return;
        }

        // A new horizontal banner layout manager is made on each call, replacing the one set
        // before.
        BannerLinearLayoutManager bannerLayoutManager =new BannerLinearLayoutManager(getActivity());
        bannerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_googs_banner.setLayoutManager(bannerLayoutManager);

        if (goodsBannerAdapter == null) {
            goodsBannerAdapter = new BannerRecycleViewAdapter(getContext());
        }
        goodsBannerAdapter.setNewDatas(bannerUrls);
        rcy_googs_banner.setBannerAdapter(goodsBannerAdapter);

        // Counter is reset to the first page: three URLs give "1/3".
        String numStr = "1/" + String.valueOf(bannerUrls.size());
        tv_prodetail_banner_num.setText(TempUtils.getDifferentSizeNumLastStr(numStr,
                (getActivity()).getResources().getDimensionPixelSize(R.dimen.px30)));
    }

    /**
     * Sets the sellable state on the param popup and the freight text. An exact zero fee shows the
     * free-shipping label and hides the right label; any other fee shows "¥" plus the number
     * formatted by ConvertUtils.
     */
    public void updateDeliveryFee(ShopAddressBean selectShopAddress, float deliveryFee, boolean isCanSell) {
        if (isCanSell == false) {
            mProductParamPopupWindow.setProSaleInValid();
        } else {
            mProductParamPopupWindow.setProSaleValid();
        }
        if (deliveryFee == 0) {
            tvFreight.setText("包邮");
            tv_freight_right_label.setVisibility(View.GONE);
        } else {
            tvFreight.setText("¥" + ConvertUtils.parseNumberOfNomal(deliveryFee));
            tv_freight_right_label.setVisibility(View.VISIBLE);
        }

        // A non-null address becomes the current one and its text is shown, using the same
        // full-address, region-name, empty fallback as the popup. A null address only hides the
        // freight row; this overload never shows it again, while the two-argument overload does.
        if (selectShopAddress != null) {
            this.selectShopAddress =selectShopAddress;
            String useFullAddress = selectShopAddress.getFullAddress();
            if (TextUtils.isEmpty(useFullAddress)) {
                useFullAddress = selectShopAddress.getProCityCountName();
            }
            if (TextUtils.isEmpty(useFullAddress)) useFullAddress = "";
            tvProductAddress.setText(useFullAddress);
        }else {
            //没有地址时隐藏物流
            lv_product_delivery_fee.setVisibility(View.GONE);
        }
    }

    /**
     * Variant without an address: the freight row is shown when the product can be sold and hidden
     * when it can't, alongside the popup's sellable state.
     */
    public void updateDeliveryFee(float deliveryFee, boolean isCanSell) {
        if (isCanSell == false) {
            lv_product_delivery_fee.setVisibility(View.GONE);
            mProductParamPopupWindow.setProSaleInValid();
        } else {
            lv_product_delivery_fee.setVisibility(View.VISIBLE);
            mProductParamPopupWindow.setProSaleValid();
        }
        if (deliveryFee == 0) {
            tvFreight.setText("包邮");
            tv_freight_right_label.setVisibility(View.GONE);
        } else {
            tvFreight.setText("¥" + ConvertUtils.parseNumberOfNomal(deliveryFee));
            tv_freight_right_label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main entry after the product loads. Both beans are stored before the null check, so even on
     * an early return later listeners read the new, possibly null, values.
     */
    public void setProductUIByDetail(LGProductDetailBean lgProductDetailBean, LGProSkuBean lgProSkuBeanTemp) {
        productBean = lgProductDetailBean;
        mainSkuBean = lgProSkuBeanTemp;
        if (productBean == null || productDataManager == null || mainSkuBean == null) {
            return;
        }
        // The popup's smallest quantity comes from the product's minimum order quantity.
        mProductParamPopupWindow.setSelectMinNum(lgProductDetailBean.getMinimumOrderQuantity());
        tvGoodsName.setText(productBean.getProSpuName());
        tvGoodsDetail.setText(productBean.getSubtitle());

        // Same whole-number price display as the spec callback: the fraction is dropped.
        tvCurrentPrice.setText("大洋 " + (int) mainSkuBean.getRedpacketPrice());

        //更新首次加载的时候选择的规格
        selectSpecsStr = productDataManager.getSelectProSpec(mainSkuBean.getSpecValueList());
        if (!TextUtils.isEmpty(selectSpecsStr)) {
            if (selectSpecsStr.equals("--")) {
                selectSpecsStr = "";
            }
            tvProductParam.setText(selectSpecsStr + " x " + String.valueOf(productBean.getSelectNum()));
        } else {
            tvProductParam.setText("x " + String.valueOf(productBean.getSelectNum()));
        }

        layoutPromotion.setVisibility(View.GONE); //隐藏商品优惠券
        //如果存在视频 banner数据中加一个
        if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
            // The first picture is inserted again at index 0 in productBean's own list to act as
            // the video cover: [p1, p2] becomes [p1, p1, p2], and the banner then shows three
            // pages.
            if (productBean.getProductPicList() != null && productBean.getProductPicList().size() > 0) {
                LGProductPic videoPicCoverBean = productBean.getProductPicList().get(0);
                //添加网络视频 设置封面地址
                productBean.getProductPicList().add(0, videoPicCoverBean);
            }
            imgv_banner_video.setVisibility(View.VISIBLE);
        } else {
            imgv_banner_video.setVisibility(View.GONE);
        }

        //是否在售
        if (mainSkuBean.getStock() <= 0
                || (!TextUtils.isEmpty(mainSkuBean.getStatus()) && !mainSkuBean.getStatus().equals("1"))) {
            // Reached when stock is zero or less, or status is set to anything but "1"; the
            // minimum order check used in the spec callback isn't applied at this point.
            mProductParamPopupWindow.setProSaleInValid();
        } else {
            mProductParamPopupWindow.setProSaleValid();
        }

        // Runs after the video cover insertion, so the banner and its counter include the
        // duplicated cover page.
        resetProductBanner(productBean.getProductPicList());

        //数据状态标签
        showProTags();
        //商品图文详情
        if (!TextUtils.isEmpty(productBean.getProDetailDes()) && fragmentProductDetailBottom != null) {
            fragmentProductDetailBottom.loadUrlData(productBean.getProDetailDes());
        }

        // Reads mainSkuBean's activity tags, so it must run after mainSkuBean has been stored
        // above.
        updateProActivityInfo();

        // Gives the popup every SKU and spec, with the current SKU as its starting selection.
        mProductParamPopupWindow.resetProSkuAndSpecList(productBean.getProSkuBeanList(), productBean.getProductSpecList(), mainSkuBean, productBean.getProSpuName());

        // Shows grouped child goods, or hides that section when there are none.
        initChildProductGoods(productBean.getGroupSkus());

        // These requests come last so the views and the popup already hold the new product when
        // the host answers.
        if (delegate != null) {
            delegate.getDeliveryFeeByAddress();
            delegate.collectQueryProductItem(productBean.getProId());

            delegate.onGetProvinceCityData();
        }
    }

    /**
     * Splits the SKU's activity tags three ways through productDataManager: corner images over the
     * banner, price tags in a horizontal list, and small images placed before the product name.
     * Nothing changes when the SKU has no tags.
     */
    private void updateProActivityInfo() {
        if (mainSkuBean == null) return;
        //商品标签活动信息和标签(此属性为一般标签)
        LGProductActBean productActBean = mainSkuBean.getProductActList();
        if (productActBean != null && productActBean.getActivityTagList() != null && productActBean.getActivityTagList().size() > 0) {
            List<String> rightCornerTagList = productDataManager.getRightCornerTagList(productActBean.getActivityTagList());
            ImageView mImgVRightTop;
            if (rightCornerTagList != null && rightCornerTagList.size() > 0) {
                fl_greet_good.setVisibility(View.VISIBLE);
                // Each corner image is added as a full-size layer on the frame, so with several
                // tags they stack in list order.
                for (int i = 0; i < rightCornerTagList.size(); i++) {
                    mImgVRightTop = new ImageView(getContext());
                    ImageManager.loadHomePageImg(rightCornerTagList.get(i), mImgVRightTop);
                    fl_greet_good.addView(mImgVRightTop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                fl_greet_good.setVisibility(View.GONE);
            }

            // The price tag adapter is created once and later only given new data, keeping the
            // same layout manager.
            List<LGActivityTag> activityTagBeenList = productDataManager.getProPriceTag(productActBean.getActivityTagList());
            if (activityTagBeenList != null && activityTagBeenList.size() > 0) {
                if (tagAdapter == null) {
                    tagAdapter = new ProActivityTagAdapter(getActivity(), activityTagBeenList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    // rcy_tag_price_list is looked up in initViews before any price tags are
                    // shown.
                    rcy_tag_price_list.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rcy_tag_price_list.setAdapter(tagAdapter);
                } else {
                    tagAdapter.setActivityTagList(activityTagBeenList);
                }
            }

            //商品前置标签
            List<String> frontTitleTagList = productDataManager.getProTitleTagString(productActBean.getActivityTagList());
            if (frontTitleTagList != null && frontTitleTagList.size() > 0) {
                String frontTagHtmlStr = "";
                // Builds HTML with one img tag per title tag, each followed by a space, then the
                // name: two tags give "<img src='a'/> <img src='b'/> Name". ImageManager turns
                // each tag value into a full URL first.
                for (String fronTitleTag : frontTitleTagList) {
                    frontTagHtmlStr += "<img " + "src='" + ImageManager.getFullImgVideoUrl(fronTitleTag) + "'/> ";
                }
                frontTagHtmlStr += productBean.getProSpuName();
                // MyURLImageGetter loads each img source at a px35 by px35 size into the name
                // view; this replaces the plain name set earlier.
                tvGoodsName.setText(Html.fromHtml(frontTagHtmlStr, new MyURLImageGetter(getActivity(), getActivity().getResources().getDimensionPixelOffset(R.dimen.px35), getActivity().getResources().getDimensionPixelOffset(R.dimen.px35), tvGoodsName), null));
            }
        }
    }

    /**
     * 显示分组商品列表
     */
    public void initChildProductGoods(final ArrayList<LGProChildSkuBean> productGroupSkuList) {
        // An adapter normally exists from initParasData; this branch covers calls without it.
        if (mChildGoodsAdapter == null) {
            mChildGoodsAdapter = new ProductChildGoodsAdapter(productGroupSkuList);
        }

        if (productGroupSkuList != null && productGroupSkuList.size() > 0) {
            line_goods_detail_child_good.setVisibility(View.VISIBLE);
            recy_goods_detail_child.setHasFixedSize(true);
            mChildGoodsAdapter.setNewData(productGroupSkuList);
        } else {
            line_goods_detail_child_good.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is only checked for emptiness; URLs are built from productBean's list, which
     * setProductUIByDetail passes here. Bare file names get the same image host prefix as in the
     * banner click handler.
     */
    private void resetProductBanner(List<LGProductPic> bannerProductList) {
        if (bannerProductList == null || bannerProductList.size() == 0) {
            return;
        }
        List<String> bannerUrls = new ArrayList<>();
        for (LGProductPic picBean : productBean.getProductPicList()) {
            String picurl=picBean.getPicUrl();
            if (!TextUtils.isEmpty(picurl) && !picurl.contains("/")) {
                picurl="https://images.mall.example/"+picurl;
            }
            bannerUrls.add(picurl);
        }
        showProBanner(bannerUrls);
    }

    /**
     * Scrolls the top part back to its start.
     */
    public void goTop() {
        scrollview_product_detail.goTop();
    }

    /**
     * Shared click handler for back, address, spec and evaluation views.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.imgv_prodetail_back:
                if (delegate != null) {
                    delegate.onLeftBack();
                }
                break;
            case R.id.layout_address: //登录
                // The address popup opens only for a logged-in user; the login check is given this
                // activity and -1.
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), -1)) {
                    mProductAddressPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.layout_product_param:
                mProductParamPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.line_evaluate_to_more: //查看更多评论
                // Opens all reviews only when at least one review exists; the good, middle and bad
                // buttons skip this check because setProductUIEval shows them only when the count
                // is above zero.
                if (delegate != null && mProEvalBean != null
                        && mProEvalBean.getGoodsEvaluationTotal() != null
                        && mProEvalBean.getGoodsEvaluationTotal().getCount() > 0) {
                    delegate.showEvaluate(true, 0);
                }
                break;
            case R.id.tv_evaluate_good: //好评 全部评论
                if (delegate != null) {
                    delegate.showEvaluate(true, 1);
                }
                break;
            case R.id.tv_evaluate_middle: //中评 全部评论
                if (delegate != null) {
                    delegate.showEvaluate(true, 2);
                }
                break;
            case R.id.tv_evaluate_navigate: //差评 全部评论
                if (delegate != null) {
                    delegate.showEvaluate(true, 3);
                }
                break;
        }
    }

    /**
     * True shows the prompt to keep dragging to the image-and-text detail; false shows the prompt
     * to release and return to the product.
     */
    public void setVerticalSlideDragText(boolean isContinueDrag) {
        if (isContinueDrag) {
            tv_product_detail_drag.setText("继续拖动，查看图文详情");
        } else {
            tv_product_detail_drag.setText("松开拖动，回到商品详情");
        }
    }

    /**
     * 刷新新增的地址
     */
    public void refreshNewAddress(ShopAddressBean shopAddressBean) {
        // Asks the address popup to reload the user's address list with the given new address; it
        // does nothing before initPopWindow has run.
        if (mProductAddressPopupWindow == null) return;
        mProductAddressPopupWindow.getUserAddressList(shopAddressBean);
    }

    /**
     * Shows totals, the good rate and one sample review. A null bean or a zero count shows the "no
     * reviews" text, "--" as the rate, and hides both the buttons and the sample.
     */
    public void setProductUIEval(ProDetailEvalBean mProEvalBean) {
        this.mProEvalBean = mProEvalBean;
        if (mProEvalBean != null) {
            if (mProEvalBean.getGoodsEvaluationTotal() != null && mProEvalBean.getGoodsEvaluationTotal().getCount() > 0) {
                line_evaluate_btns.setVisibility(View.VISIBLE);
                // A count of 12 shows "(12)"; the rate is shown as given with "%" added, so 98
                // becomes "98%".
                tv_evaluate_total.setText("(" + mProEvalBean.getGoodsEvaluationTotal().getCount() + ")");
                tv_evaluate_percent_label.setVisibility(View.VISIBLE);
                tv_evaluate_percent.setText(mProEvalBean.getGoodsEvaluationTotal().getGoodEvaluationRate() + "%");
                tv_evaluate_good.setText("好评 " + mProEvalBean.getGoodsEvaluationTotal().getGoodEvaluationCount());
                tv_evaluate_middle.setText("中评 " + mProEvalBean.getGoodsEvaluationTotal().getMiddleEvaluationCount());
                tv_evaluate_navigate.setText("差评 " + mProEvalBean.getGoodsEvaluationTotal().getBadEvaluationCount());
                if (mProEvalBean.getGoodsEvaluation() != null) {
                    line_one_eval_msg.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getUserLogo())) {
                        ImageManager.loadImg(mProEvalBean.getGoodsEvaluation().getUserLogo(), civ_imgv_user_pic);
                    } else {
                        civ_imgv_user_pic.setImageResource(R.mipmap.pic_default);
                    }
                    tv_user_nickname.setText(mProEvalBean.getGoodsEvaluation().getUserNick());
                    // The star view receives the review score unchanged.
                    rb_progress.setStar(mProEvalBean.getGoodsEvaluation().getScore());

                    tv_eval_date.setText(mProEvalBean.getGoodsEvaluation().getCreateTime());
                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getContent())) {
                        tv_eval_content.setVisibility(View.VISIBLE);
                        tv_eval_content.setText(mProEvalBean.getGoodsEvaluation().getContent());
                    } else {
                        tv_eval_content.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getReplyContent())) {
                        tv_eval_custom_feed.setText(mProEvalBean.getGoodsEvaluation().getReplyContent());
                        imgv_eval_custom_feed_tip.setVisibility(View.VISIBLE);
                        tv_eval_custom_feed.setVisibility(View.VISIBLE);
                    } else {
                        imgv_eval_custom_feed_tip.setVisibility(View.GONE);
                        tv_eval_custom_feed.setVisibility(View.GONE);
                    }
                    // Spec text is shown unless it is empty, "-" or "--", which are treated as no
                    // spec.
                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getSpec()) && !TextUtils.equals("-", mProEvalBean.getGoodsEvaluation().getSpec()) && !TextUtils.equals("--", mProEvalBean.getGoodsEvaluation().getSpec())) {
                        tv_eval_good_spec.setVisibility(View.VISIBLE);
                        tv_eval_good_spec.setText(mProEvalBean.getGoodsEvaluation().getSpec());
                    } else {
                        tv_eval_good_spec.setVisibility(View.GONE);
                    }
                    //当都为空情况下（没有评价内容，客服反馈，购买规格信息的时候我们就不要在添加下划线了）

                    if (TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getContent())
                            && TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getReplyContent())
                            && (TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getSpec()) ||
                            ((!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getSpec()) && (TextUtils.equals("-", mProEvalBean.getGoodsEvaluation().getSpec())) || TextUtils.equals("--", mProEvalBean.getGoodsEvaluation().getSpec()))))) {
                        // Reached when content and reply are empty and spec is empty, "-" or "--",
                        // which are the same cases that hide those three rows above.
                        tv_botton_xian_write.setVisibility(View.GONE);
                    } else {
                        tv_botton_xian_write.setVisibility(View.VISIBLE);
                    }
                } else {
                    line_one_eval_msg.setVisibility(View.GONE);
                }
            } else {
                // Also reached when the total object is missing, not only when the count is zero
                // or below.
                line_evaluate_btns.setVisibility(View.GONE);
                line_one_eval_msg.setVisibility(View.GONE);
                tv_evaluate_total.setText("(暂无评价)");
                tv_evaluate_percent_label.setVisibility(View.INVISIBLE);
                tv_evaluate_percent.setText("--");
            }
        } else {
            line_evaluate_btns.setVisibility(View.GONE);
            line_one_eval_msg.setVisibility(View.GONE);
            tv_evaluate_total.setText("(暂无评价)");
            tv_evaluate_percent_label.setVisibility(View.INVISIBLE);
            tv_evaluate_percent.setText("--");
        }
    }
}
