/*
 * Drives the upper half of a product detail screen: a square image banner with its page counter
 * and video button, the name and price, promotion and corner tags, the spec and quantity summary,
 * the delivery address and fee, child goods and a review summary. The host wires it up through
 * initProductTopData and regisDelegate, then pushes data in through setProductUIBySimple,
 * setProductUIByDetail, setProductUIEval and the updateDeliveryFee overloads. productBean,
 * mainSkuBean, selectSpecsStr and selectShopAddress are shared state that the popup callbacks and
 * click handlers read and rewrite. Actions that need work elsewhere, such as back, share, cart,
 * checkout, fee lookup or opening reviews, are forwarded to the delegate, and each of those calls
 * is skipped while no delegate is registered.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductChildGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductParamCopyAdapter;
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
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.RatingBarView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProductAddressPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProductLabelPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ProductParamPopupWindow;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝详情中的商品头图Fragment
 */
public class FragmentProductDetailTop extends BaseProductFragment implements View.OnClickListener {
    VerticalScrollView scrollview_product_detail;
    BannerRecyclerView rcy_googs_banner;
    StickyNavLayouts layout_goods_banner;
    ImageView imgv_prodetail_back;
    ImageView imgv_prodetail_share;
    ImageView imgv_banner_video;
    /**
     * Holds one full-size ImageView per right-corner activity tag of the selected SKU, stacked on
     * top of each other; updateProActivityInfo empties it on every refresh before adding the new
     * SKU's images.
     */
    FrameLayout fl_greet_good;
    TextView tvGoodsName;
    TextView tv_prodetail_banner_num;
    TextView tvGoodsDetail;
    TextView tvCurrentPrice;
    TextView tv_pro_brokerage;     //分销价格

    LinearLayout line_id_flowlayout;
    TagFlowLayout idFlowlayout;
    LinearLayout layoutPromotion;
    TextView tvProductParam;
    LinearLayout layoutProductParam;

    //子商品
    LinearLayout line_goods_detail_child_good;
    TextView tv_goods_detail_child_title;
    LGScrollRecyclerView recy_goods_detail_child;
    /**
     * Created with an empty list in initParasData and refilled by initChildProductGoods whenever
     * product detail arrives.
     */
    private ProductChildGoodsAdapter mChildGoodsAdapter;


    TextView tvProductAddress;
    LinearLayout layoutAddress;
    TextView tvFreight;
    TextView tv_freight_right_label;
    LinearLayout lv_product_delivery_fee;
    /**
     * Its text is switched between the keep-dragging and release hints by
     * setVerticalSlideDragText.
     */
    TextView tv_product_detail_drag;
    ImageView tv_activity_tag_discount;
    TextView tv_product_activity_dis;

    RecyclerView rcy_tag_price_list;
    /**
     * Stays null until a SKU first has price tags; after that, updateProActivityInfo reuses it and
     * only swaps its list.
     */
    ProActivityTagAdapter tagAdapter;

    //商品评价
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
     * Host callback. It is null before regisDelegate and after unRegisDelegate, so every use in
     * this class checks for null first.
     */
    private FragmentProDetailTopDelegate delegate;
    /**
     * Anchor view for the label, param and address popups, which are all shown at its bottom; it
     * is set only by initProductTopData.
     */
    RelativeLayout layout_main;

    /**
     * Written by the address popup, the province dialog, updateDeliveryFee and
     * addShopAddressByHand, and passed to the delegate's fee lookups, so it can still be null when
     * the first lookup runs.
     */
    private ShopAddressBean selectShopAddress;     //保存当前选中的收货地址
    //保存当前商品和选中sku商品的信息
    private LGProductDetailBean productBean = new LGProductDetailBean();
    /**
     * The SKU currently selected. It is replaced by setProductUIByDetail and by a spec pick in the
     * param popup, and it drives the price, the sale-valid state, the brokerage and all activity
     * UI.
     */
    private LGProSkuBean mainSkuBean = new LGProSkuBean();
    /**
     * Last spec text shown in the summary; an empty value or "--" means there is no spec, and then
     * the summary shows only the quantity.
     */
    private String selectSpecsStr = "";
    /**
     * Read once, when initPopWindow builds the param popup, and again by setProductUIByDetail and
     * updateProActivityInfo to compute spec text and filter tags.
     */
    private GoodsDetailDataManager productDataManager;                       //刷新商品界面的逻辑处理
    private ProductParamPopupWindow mProductParamPopupWindow;                //选择商品的参数
    BannerRecycleViewAdapter goodsBannerAdapter;

    /**
     * Receives the product's detail description through loadUrlData when full detail is set.
     */
    private FragmentProductDetailBottom fragmentProductDetailBottom;         //获取图文详情

    private ProductAddressPopupWindow mProductAddressPopupWindow;
    private BottomDialog addressSelectDialog;                                 //省市区选择对话框

    private ProductLabelPopupWindow mProductLabelPopupWindow;
    /**
     * The click on the review header reads this and opens the review list only when its total
     * count is above zero.
     */
    private ProDetailEvalBean mProEvalBean;   //商品详情的评论

    /**
     * Returns null until an address has been picked in a popup or reported back through
     * updateDeliveryFee.
     */
    public ShopAddressBean getSelectShopAddress() {
        return selectShopAddress;
    }

    /**
     * Callbacks the host implements; this fragment calls them on SKU changes, user actions and
     * after a detail load.
     */
    public interface FragmentProDetailTopDelegate {
        void onIsGiftSkus(boolean isGiftSku);    //当前选中商品是否参加赠品活动

        void onGotoBottom();    //跳转图文详情

        void onLeftBack();

        void onRightShare();

        void onGetProvinceCityData();

        void collectQueryProductItem(String proSkuCode);   //获取商品的收藏状态

        /**
         * Called after a spec pick changes the selected SKU and once after setProductUIByDetail,
         * with the new SKU.
         */
        void updateUIByStock(LGProSkuBean skuBean);

        void addGoodToMyShopCart();   //添加商品到购物车

        void gotoOrderSubmit();      //跳转选择商品结算

        /**
         * This variant receives the current selection, which may be null, and is used after spec,
         * quantity and address changes; the no-argument variant is used once at the end of
         * setProductUIByDetail.
         */
        void getDeliveryFeeByAddress(ShopAddressBean shopAddressBean);

        void getDeliveryFeeByAddress();

        void showEvaluate(boolean isGood, int type);        //跳转到评论,0表示所有,1好评,2中评,3差评
    }

    /**
     * Only one delegate is held; a later registration replaces the earlier one.
     */
    public void regisDelegate(FragmentProDetailTopDelegate delegate) {
        this.delegate = delegate;
    }

    public void unRegisDelegate() {
        this.delegate = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_goods_detail_top, container, false);
        // The order matters: views must be bound before the banner sizing and adapters are set,
        // and the popups and dialog must exist before initLisenners registers callbacks on them.
        initViews(view);
        initParasData();
        initPopWindow();
        initLisenners();
        return view;
    }

    private void initViews(View view) {
        scrollview_product_detail = (VerticalScrollView) view.findViewById(R.id.scrollview_product_detail);
        rcy_googs_banner = (BannerRecyclerView) view.findViewById(R.id.rcy_googs_banner);
        layout_goods_banner = (StickyNavLayouts) view.findViewById(R.id.layout_goods_banner);
        imgv_prodetail_back = (ImageView) view.findViewById(R.id.imgv_prodetail_back);
        imgv_prodetail_share = (ImageView) view.findViewById(R.id.imgv_prodetail_share);
        imgv_banner_video = (ImageView) view.findViewById(R.id.imgv_banner_video);

        fl_greet_good = (FrameLayout) view.findViewById(R.id.fl_greet_good);
        tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        tv_prodetail_banner_num = (TextView) view.findViewById(R.id.tv_prodetail_banner_num);
        tvGoodsDetail = (TextView) view.findViewById(R.id.tv_goods_detail);
        tvCurrentPrice = (TextView) view.findViewById(R.id.tv_current_price);
        tv_pro_brokerage = (TextView) view.findViewById(R.id.tv_pro_brokerage);      //分销价格的显示

        line_id_flowlayout = (LinearLayout) view.findViewById(R.id.line_id_flowlayout);
        idFlowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        layoutPromotion = (LinearLayout) view.findViewById(R.id.layout_promotion);
        tvProductParam = (TextView) view.findViewById(R.id.tv_product_param);
        layoutProductParam = (LinearLayout) view.findViewById(R.id.layout_product_param);

        //子商品部分
        line_goods_detail_child_good = (LinearLayout) view.findViewById(R.id.line_goods_detail_child_good);
        tv_goods_detail_child_title = (TextView) view.findViewById(R.id.tv_goods_detail_child_title);
        recy_goods_detail_child = (LGScrollRecyclerView) view.findViewById(R.id.recy_goods_detail_child);

        tvProductAddress = (TextView) view.findViewById(R.id.tv_product_address);
        layoutAddress = (LinearLayout) view.findViewById(R.id.layout_address);
        tvFreight = (TextView) view.findViewById(R.id.tv_freight);
        tv_freight_right_label = (TextView) view.findViewById(R.id.tv_freight_right_label);
        lv_product_delivery_fee = (LinearLayout) view.findViewById(R.id.lv_product_delivery_fee);
        tv_product_detail_drag = (TextView) view.findViewById(R.id.tv_product_detail_drag);

        tv_activity_tag_discount = (ImageView) view.findViewById(R.id.tv_activity_tag_discount);
        tv_product_activity_dis = (TextView) view.findViewById(R.id.tv_product_activity_dis);
        rcy_tag_price_list = (RecyclerView) view.findViewById(R.id.rcy_tag_price_list);

        //商品评价
        line_evaluate_to_more = (LinearLayout) view.findViewById(R.id.line_evaluate_to_more);
        tv_evaluate_total = (TextView) view.findViewById(R.id.tv_evaluate_total);
        tv_evaluate_percent_label = (TextView) view.findViewById(R.id.tv_evaluate_percent_label);
        tv_evaluate_percent = (TextView) view.findViewById(R.id.tv_evaluate_percent);
        line_evaluate_btns = (LinearLayout) view.findViewById(R.id.line_evaluate_btns);
        // The review buttons and the single-review block stay hidden until setProductUIEval finds
        // at least one review.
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
        // The banner container is as tall as the window is wide, which makes the banner square.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getWindowsWidth());
        layout_goods_banner.setLayoutParams(params);

        //商品的详情子商品列表(设置固定大小)
        recy_goods_detail_child.setHasFixedSize(true);
        // The adapter starts empty; initChildProductGoods later hands it the real list.
        mChildGoodsAdapter = new ProductChildGoodsAdapter(new ArrayList<LGProChildSkuBean>());
        recy_goods_detail_child.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recy_goods_detail_child.addItemDecoration(new DividerNoBottonItemDecoration(getActivity(), 1, false));
        recy_goods_detail_child.setAdapter(mChildGoodsAdapter);
    }

    /**
     * The param popup takes productDataManager when initPopWindow runs inside onCreateView, so
     * this must be called before the view is created for the popup to get the manager; layout_main
     * must also be set before any popup is shown.
     */
    public void initProductTopData(RelativeLayout layout_main, GoodsDetailDataManager dataManager, FragmentProductDetailBottom fragmentProductDetailBottom) {
        this.layout_main = layout_main;
        this.productDataManager = dataManager;
        this.fragmentProductDetailBottom = fragmentProductDetailBottom;
    }

    private void initPopWindow() {
        // Each popup casts the host activity to AppCompatActivity, so the host must be one; the
        // province dialog is built here too, which is why listeners can be registered on it
        // afterwards.
        mProductLabelPopupWindow = new ProductLabelPopupWindow((AppCompatActivity) getActivity());
        mProductParamPopupWindow = new ProductParamPopupWindow((AppCompatActivity) getActivity(), productDataManager);
        mProductAddressPopupWindow = new ProductAddressPopupWindow((AppCompatActivity) getActivity());
        addressSelectDialog = new BottomDialog(getActivity());
    }

    //后台简单数据返回,如果只有标题和价格
    public void setProductUIBySimple(LGProductDetailBean productBean) {
        // Fills in the lightweight first response: the same name goes into both the title and the
        // subtitle, and the banner shows one picture.
        this.productBean = productBean;
        // Returns before onCreateView has bound the views, and also for a null bean; note that the
        // null bean is still stored first.
        if (this.productBean == null || tvGoodsName == null || layoutAddress == null) {
            return;
        }
        tvGoodsName.setText(this.productBean.getProCName());
        tvGoodsDetail.setText(this.productBean.getProCName());
        //默认的价格
        if (mainSkuBean != null && mainSkuBean.getProductActList() != null && mainSkuBean.getProductActList().getActivityType() == 5) {
            // Activity type 5 (limited-time purchase, per setActivityTags) shows the activity spec
            // price; mainSkuBean here is still the default empty bean unless an earlier detail
            // load or spec pick replaced it.
            tvCurrentPrice.setText(TempUtils.getDifferentSizePriceStrLabel(mainSkuBean.getProductActList().getSpecPrice(), getResources().getDimensionPixelOffset(R.dimen.px32)));
        } else {
            tvCurrentPrice.setText(TempUtils.getDifferentSizePriceStrLabel(this.productBean.getProPrice(), getResources().getDimensionPixelOffset(R.dimen.px32)));
        }

        //后台Banner数据处理
        if (!TextUtils.isEmpty(this.productBean.getProPicUrl())) {
            // The single picture URL is used as given, without the host prefix that
            // resetProductBanner adds to relative paths.
            List<String> list = new ArrayList<>();
            list.add(this.productBean.getProPicUrl());
            showProBanner(list);
        }

        // The address row is shown only to a logged-in user; a guest does not see delivery address
        // selection here.
        if (BaseApplication.getInstance().isUserLogin()) {
            //筛选地址
            layoutAddress.setVisibility(View.VISIBLE);
        } else {
            layoutAddress.setVisibility(View.GONE);
        }
    }

    private void initLisenners() {
        // Pulling past the end of the banner asks the host to switch to the image-and-text detail.
        layout_goods_banner.setOnStartActivity(new StickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if (delegate != null) {
                    delegate.onGotoBottom();
                }
            }
        });

        imgv_banner_video.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Does nothing when the product has no video URL; otherwise it opens the
                // full-screen player with the URL as the "VideoUrl" extra.
                if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
                    Intent intent = new Intent(getActivity(), FullScreenVideoActivity.class);
                    intent.putExtra("VideoUrl", productBean.getVideoUrl());
                    startActivity(intent);
                }
            }
        });

        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies proSpuName, the plain name, rather than the displayed title, which may
                // contain activity images.
                if (productBean != null && !TextUtils.isEmpty(productBean.getProSpuName())) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", productBean.getProSpuName());
                    cmb.setPrimaryClip(clip);
                    ToastUtil.showToastMessage(getActivity(), "商品名称已经复制到剪切板~");
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // These four review entry points are handled in onClick, which maps them to review types 0
        // to 3.
        line_evaluate_to_more.setOnClickListener(this);
        tv_evaluate_good.setOnClickListener(this);
        tv_evaluate_middle.setOnClickListener(this);
        tv_evaluate_navigate.setOnClickListener(this);


        // Created here so the item-click delegate can be attached before any data; showProBanner
        // reuses this instance and creates one only if it is null.
        goodsBannerAdapter = new BannerRecycleViewAdapter(getContext());
        goodsBannerAdapter.regisDelegate(new BannerRecycleViewAdapter.BannerRecycleViewAdapterDelegate() {
            @Override
            public void onItemClick(int position) {
                // Rebuilds the picture list the same way resetProductBanner does, so the tapped
                // position matches a banner page. For example, with a video and pictures [A, B],
                // the list is [A, A, B], and tapping page 2 sends index 2, which is B.
                ArrayList<String> list = new ArrayList<>();
                for (LGProductPic pic : productBean.getProductPicList()) {
                    String url = pic.getPicUrl();
                    // A relative path gets the image host prepended, the same "://" check used
                    // when the banner is built.
                    if (!TextUtils.isEmpty(url) && !url.contains("://")) {
                        url = "https://images.shop.example/" + url;
                    }
                    list.add(url);
                }
                // With the simple response there is no picture list, so the single proPicUrl
                // becomes the only image.
                if (list.size() == 0 && !TextUtils.isEmpty(productBean.getProPicUrl())) {
                    list.add(productBean.getProPicUrl());
                }
                // The big-picture screen receives the URLs, the plain name and the tapped index as
                // extras.
                Intent intent = new Intent(getActivity(), SeeBigPicActivity.class);
                intent.putExtra("ProductBanners", list);
                intent.putExtra("ProductTitle", productBean.getProSpuName());
                intent.putExtra("ProductIndex", position);
                startActivity(intent);
            }
        });

        rcy_googs_banner.addOnPageChangeListener(new BannerRecyclerView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int newPosition) {
                // Ignores positions outside the picture list, which can happen before detail data
                // arrives or after the list changes.
                if (productBean == null) {
                    return;
                }
                List<LGProductPic> pics = productBean.getProductPicList();
                if (pics == null || pics.size() == 0 || newPosition < 0 || newPosition >= pics.size()) {
                    return;
                }
                // Positions are zero-based while the counter is one-based; for example, page index
                // 2 of 4 pictures shows "3/4", with the last number styled separately by TempUtils
                // at the px30 size.
                String tips = (newPosition + 1) + "/" + productBean.getProductPicList().size();
                tv_prodetail_banner_num.setText(TempUtils.getDifferentSizeNumLastStr(tips,
                        getActivity().getResources().getDimensionPixelSize(R.dimen.px30)));

                //视频
                if (!TextUtils.isEmpty(productBean.getVideoUrl())) {
                    // The video icon belongs only to the first page, which holds the copy of the
                    // first picture inserted for the video; the visibility checks avoid redundant
                    // setVisibility calls while swiping.
                    if (newPosition == 0) {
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
        });

        // Receives the spec, quantity and purchase actions from the param popup and keeps the main
        // screen in step with them.
        mProductParamPopupWindow.regisDelegate(new ProductParamCopyAdapter.ProductParamAdapterDelegate() {
            @Override
            public void selectSpecList(String selectSpec, LGProSkuBean proSkuBean) {
                // Summary format: spec "Red;XL" with quantity 2 shows "Red;XL x 2", while an empty
                // spec or "--" shows just "x 2".
                selectSpecsStr = selectSpec;
                //主界面的规格描述
                if (!TextUtils.isEmpty(selectSpecsStr) && !selectSpecsStr.equals("--")) {
                    tvProductParam.setText(selectSpecsStr + " x " + String.valueOf(productBean.getSelectNum()));
                } else {
                    tvProductParam.setText("x " + String.valueOf(productBean.getSelectNum()));
                }


                if (proSkuBean != null) {          //更新主界面选中的sku商品
                    mainSkuBean = proSkuBean;

                    // A SKU is sellable when stock > 0, the status is empty or "1", and the
                    // minimum order quantity fits in stock. For example, stock 3 with a minimum of
                    // 5 marks the sale invalid even though it is in stock.
                    if (mainSkuBean.getStock() > 0 && (TextUtils.isEmpty(mainSkuBean.getStatus()) || mainSkuBean.getStatus().equals("1"))
                            && (productBean == null || productBean.getMinimumOrderQuantity() <= mainSkuBean.getStock())) {
                        mProductParamPopupWindow.setProSaleValid();
                    } else {
                        mProductParamPopupWindow.setProSaleInValid();
                    }

                    if (delegate != null) {        //更新商品库存的UI
                        delegate.updateUIByStock(mainSkuBean);
                    }

                    // Redraws the price, brokerage and activity UI for the newly picked SKU, after
                    // the delegate has updated the stock-dependent controls.
                    updateProActivityInfo();       //对选中的sku商品的活动做处理（标签标题和末端的标签）
                }
                //更新配送费用.
                if (delegate != null) {
                    // The fee is fetched again after every spec pick, even when no SKU came back,
                    // because the spec affects the fee.
                    delegate.getDeliveryFeeByAddress(selectShopAddress);
                }
            }


            @Override
            public void selectSpecList(int position, int clickType) {
            }

            @Override
            public void selectSpecList(String specId, List<LGProductSpec> selectedProSpecList) {

            }

            @Override
            public void selectNum(int selectNum) {
                // Stored on productBean so that later summary rebuilds, including those after a
                // spec pick, use the new quantity.
                productBean.setSelectNum(selectNum);
                if (!TextUtils.isEmpty(selectSpecsStr) && !selectSpecsStr.equals("--")) {
                    tvProductParam.setText(selectSpecsStr + " x " + String.valueOf(productBean.getSelectNum()));
                } else {
                    tvProductParam.setText("x " + String.valueOf(productBean.getSelectNum()));
                }

                if (delegate != null) {            //更新商品邮费
                    // A quantity change can change the delivery fee, so it is requested again for
                    // the current address.
                    delegate.getDeliveryFeeByAddress(selectShopAddress);
                }
            }


            @Override
            public void selectNumToMin(int minNum) {

            }

            @Override
            public void addGoodToShopCart() {
                // Cart and checkout buttons in the popup are handed to the host; nothing happens
                // here without a delegate.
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

        mProductAddressPopupWindow.regisDelegate(new ProductAddressPopupWindow.ProductAddressPopupWindowDelegate() {
            @Override
            public void setlectDeliveryAddress(ShopAddressBean address) {
                // A null pick is ignored and leaves the current address unchanged.
                if (address == null) {
                    return;
                }
                selectShopAddress = address;
                // Keeps the product's delivery info on the same province, city and county as the
                // new address.
                if (productBean != null && productBean.getDeliveryInfo() != null) {
                    productBean.getDeliveryInfo().resetProvinceCityCounty(address);
                }
                // Display fallback: the full address, else the province-city-county name, else an
                // empty string, so the view never receives null.
                String tempAdd = address.getFullAddress();
                if (TextUtils.isEmpty(tempAdd)) {
                    tempAdd = address.getProCityCountName();
                }
                if (TextUtils.isEmpty(tempAdd)) {
                    tempAdd = "";
                }
                tvProductAddress.setText(tempAdd);

                //保存最近选中的地址
                SharedPreferenceHandler.getInstance().setString("addLastSelected", new Gson().toJson(selectShopAddress));

                //获取地址对应的配送费用
                if (delegate != null) {
                    // The address is saved under "addLastSelected" as JSON before the fee is
                    // requested for it.
                    delegate.getDeliveryFeeByAddress(selectShopAddress);
                }

                //重新调整下地址列表的显示
                mProductAddressPopupWindow.updateSelectedAddress(selectShopAddress);
            }

            @Override
            public void selectMoreAddress() {
                // The dialog is created in initPopWindow, so the toast path is reached only if
                // that did not happen.
                if (addressSelectDialog != null) {
                    VdsAgent.showDialog(addressSelectDialog);
                } else {
                    ToastUtil.showMessage(getActivity(), "获取省市区信息失败，请重试");
                }
            }
        });

        line_id_flowlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the tag row shows the label popup, which showProTags filled with the
                // same tags.
                VdsAgent.showAtLocation(mProductLabelPopupWindow, layout_main, Gravity.BOTTOM, 0, 0);
            }
        });

        // The remaining clicks go to this fragment's onClick switch on view id.
        layoutPromotion.setOnClickListener(this);
        layoutProductParam.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);
        imgv_prodetail_back.setOnClickListener(this);
        imgv_prodetail_share.setOnClickListener(this);

        addressSelectDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Both the dialog and the address popup are closed whatever was picked, including
                // an incomplete pick.
                if (addressSelectDialog != null && addressSelectDialog.isShowing()) {
                    addressSelectDialog.dismiss();
                }

                if (mProductAddressPopupWindow != null && mProductAddressPopupWindow.isShowing()) {
                    mProductAddressPopupWindow.dismiss();
                }

                // A new address is built only when a delegate exists and province, city and county
                // are all present; the street is ignored, and the address text is not set here but
                // by updateDeliveryFee when it is called with an address.
                if (delegate != null && province != null && city != null && county != null) {
                    // The bean carries only codes and names, so its full address is empty, and
                    // displays fall back to the province-city-county name.
                    selectShopAddress = new ShopAddressBean();
                    selectShopAddress.setProvinceCode(province.getId());
                    selectShopAddress.setProvinceName(province.getName());
                    selectShopAddress.setCityCode(city.getId());
                    selectShopAddress.setCityName(city.getName());
                    selectShopAddress.setCountyCode(county.getId());
                    selectShopAddress.setCountyName(county.getName());

                    //保存最近选中的地址
                    SharedPreferenceHandler.getInstance().setString("addLastSelected", new Gson().toJson(selectShopAddress));
                    //delegate不为空
                    delegate.getDeliveryFeeByAddress(selectShopAddress);
                }
            }

            @Override
            public void onDialogClose() {
                //关闭选择省市
                if (addressSelectDialog != null && addressSelectDialog.isShowing()) {
                    addressSelectDialog.dismiss();
                }
            }
        });
    }

    /**
     * Calls made before initPopWindow has built the dialog are dropped.
     */
    public void initProvinceCityDialogData(List<ProvinceBean> allProvinces) {
        if (addressSelectDialog != null) {
            addressSelectDialog.setSelectorData(allProvinces);
        }
    }

    private void showProTags() {
        // A null tag list is replaced with an empty one so that the TagAdapter below gets a
        // non-null list.
        if (productBean.getProductTagList() == null) {
            productBean.setProductTagList(new ArrayList<LGProductTag>());
        }

        // The tag row and the label popup's contents are updated only when there is at least one
        // tag; otherwise the row is hidden.
        if (productBean.getProductTagList() != null && productBean.getProductTagList().size() > 0) {
            line_id_flowlayout.setVisibility(View.VISIBLE);
            mProductLabelPopupWindow.resetProductActities(productBean.getProductTagList());       //标签的
        } else {
            line_id_flowlayout.setVisibility(View.GONE);
        }


        // A new adapter is set on every call; getView checks the position against the current list
        // so that a shorter list does not throw.
        idFlowlayout.setAdapter(new TagAdapter(productBean.getProductTagList()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_goods_detail_tag, parent, false);
                TextView text = (TextView) view.findViewById(R.id.tv_flow);
                if (position >= 0 && position < productBean.getProductTagList().size()) {
                    text.setText(productBean.getProductTagList().get(position).getTagName());
                }
                return view;
            }
        });
    }

    private void showProBanner(List<String> bannerDatas) {
        // An empty or null list leaves the previous banner in place.
        if (bannerDatas == null || bannerDatas.size() == 0) {
            return;
        }
        // A fresh horizontal banner layout manager is attached on each call.
        BannerLinearLayoutManager linearLayoutManager = new BannerLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_googs_banner.setLayoutManager(linearLayoutManager);

        if (goodsBannerAdapter == null) {
            goodsBannerAdapter = new BannerRecycleViewAdapter(getContext());
        }
        goodsBannerAdapter.setNewDatas(bannerDatas);
        rcy_googs_banner.setBannerAdapter(goodsBannerAdapter);

        // The counter resets to the first page; for example, 4 pictures show "1/4".
        String tips = "1" + "/" + String.valueOf(bannerDatas.size());
        tv_prodetail_banner_num.setText(TempUtils.getDifferentSizeNumLastStr(tips,
                getActivity().getResources().getDimensionPixelSize(R.dimen.px30)));
    }


    //更新商品的配送费用和收货地址
    public void updateDeliveryFee(ShopAddressBean address, float deliveryFee, boolean isValidCountDelivery) {
        // The sale-valid state follows the delivery check, which can switch back to valid a SKU
        // that the stock check marked invalid.
        if (!isValidCountDelivery) {
            mProductParamPopupWindow.setProSaleInValid();
        } else {
            mProductParamPopupWindow.setProSaleValid();
        }

        // An exact zero fee shows the free-shipping text and hides the right label; any other
        // value shows "¥" plus the formatted amount.
        if (deliveryFee == 0) {
            tvFreight.setText("包邮");
            tv_freight_right_label.setVisibility(View.GONE);
        } else {
            tvFreight.setText("¥" + ConvertUtils.parseNumberOfNomal(deliveryFee));
            tv_freight_right_label.setVisibility(View.VISIBLE);
        }
        // A reported address becomes the selection and is shown with the same fallback chain as a
        // popup pick; without one the fee row is hidden, and this overload does not show it again.
        if (address != null) {
            this.selectShopAddress = address;
            String tempAdd = address.getFullAddress();

            if (TextUtils.isEmpty(tempAdd)) {
                tempAdd = address.getProCityCountName();
            }
            if (TextUtils.isEmpty(tempAdd)) {
                tempAdd = "";
            }
            tvProductAddress.setText(tempAdd);
        } else {
            lv_product_delivery_fee.setVisibility(View.GONE);
        }
    }

    /**
     * 商品信息后台返回，商品库存为0或者是禁用状态
     */
    public void updateDeliveryFee(float deliveryFee, boolean isValidCountDelivery) {
        // Used when stock is 0 or the item is disabled: an invalid delivery check hides the fee
        // row and marks the sale invalid, while a valid one shows the row again.
        if (!isValidCountDelivery) {
            lv_product_delivery_fee.setVisibility(View.GONE);    //库存为0或是禁用状态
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
     * 手动新增收货地址后，加入地址列表并设为选中
     */
    public void addShopAddressByHand(ShopAddressBean address) {
        // The new address becomes the selection even when the popup is closed; only an open popup
        // gets the address added to its list and highlighted.
        if (address == null) {
            return;
        }
        this.selectShopAddress = address;
        if (mProductAddressPopupWindow == null || !mProductAddressPopupWindow.isShowing()) {
            return;
        }
        mProductAddressPopupWindow.addAddressList(address);
        mProductAddressPopupWindow.updateSelectedAddress(selectShopAddress);
    }

    public void setProductUIEval(ProDetailEvalBean proEvalBean) {
        // Stored so that the review header click can check the total count later.
        this.mProEvalBean = proEvalBean;
        // No data and a zero count produce the same empty state: an empty-review label, a hidden
        // percent label and "--" for the rate.
        if (mProEvalBean == null) {
            line_evaluate_btns.setVisibility(View.GONE);
            line_one_eval_msg.setVisibility(View.GONE);
            tv_evaluate_total.setText("(暂无评价)");
            tv_evaluate_percent_label.setVisibility(View.INVISIBLE);
            tv_evaluate_percent.setText("--");
            //评价显示“暂无评价”
        } else {
            if (mProEvalBean.getGoodsEvaluationTotal() == null || mProEvalBean.getGoodsEvaluationTotal().getCount() <= 0) {
                line_evaluate_btns.setVisibility(View.GONE);
                line_one_eval_msg.setVisibility(View.GONE);
                tv_evaluate_total.setText("(暂无评价)");
                tv_evaluate_percent_label.setVisibility(View.INVISIBLE);
                tv_evaluate_percent.setText("--");
            } else {
                line_evaluate_btns.setVisibility(View.VISIBLE);
                // For example, a count of 12 and a good rate of 95 show "(12)" and "95%", with the
                // good, middle and bad counts on the three buttons.
                tv_evaluate_total.setText("(" + mProEvalBean.getGoodsEvaluationTotal().getCount() + ")");
                tv_evaluate_percent_label.setVisibility(View.VISIBLE);
                tv_evaluate_percent.setText(mProEvalBean.getGoodsEvaluationTotal().getGoodEvaluationRate() + "%");
                tv_evaluate_good.setText("好评 " + mProEvalBean.getGoodsEvaluationTotal().getGoodEvaluationCount());
                tv_evaluate_middle.setText("中评 " + mProEvalBean.getGoodsEvaluationTotal().getMiddleEvaluationCount());
                tv_evaluate_navigate.setText("差评 " + mProEvalBean.getGoodsEvaluationTotal().getBadEvaluationCount());

                // One sample review is shown when the response includes it; without it, only the
                // totals and buttons are visible.
                if (mProEvalBean.getGoodsEvaluation() != null) {
                    line_one_eval_msg.setVisibility(View.VISIBLE);
                    // An empty avatar URL falls back to the default picture, so a recycled image
                    // from another review is not left behind.
                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getUserLogo())) {
                        //显示用户头像
                        ImageManager.loadImg(mProEvalBean.getGoodsEvaluation().getUserLogo(), civ_imgv_user_pic);
                    } else {
                        civ_imgv_user_pic.setImageResource(R.mipmap.pic_default);
                    }

                    tv_user_nickname.setText(mProEvalBean.getGoodsEvaluation().getUserNick());    //显示用户
                    // The score is passed straight to the rating bar as the number of stars.
                    rb_progress.setStar(mProEvalBean.getGoodsEvaluation().getScore());              //用户选中星星的个数
                    tv_eval_date.setText(mProEvalBean.getGoodsEvaluation().getCreateTime());

                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getContent())) {
                        tv_eval_content.setVisibility(View.VISIBLE);
                        tv_eval_content.setText(mProEvalBean.getGoodsEvaluation().getContent());       //用户评价的内容
                    } else {
                        tv_eval_content.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getReplyContent())) {
                        tv_eval_custom_feed.setText(mProEvalBean.getGoodsEvaluation().getReplyContent());   //商家回复的内容
                        imgv_eval_custom_feed_tip.setVisibility(View.VISIBLE);
                        tv_eval_custom_feed.setVisibility(View.VISIBLE);
                    } else {
                        imgv_eval_custom_feed_tip.setVisibility(View.GONE);
                        tv_eval_custom_feed.setVisibility(View.GONE);
                    }

                    // A spec of "-" or "--" is treated as no spec and hidden, the same as an empty
                    // one.
                    if (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getSpec()) && !TextUtils.equals("-", mProEvalBean.getGoodsEvaluation().getSpec()) && !TextUtils.equals("--", mProEvalBean.getGoodsEvaluation().getSpec())) {
                        tv_eval_good_spec.setVisibility(View.VISIBLE);        //当前评论的规格（购物的具体属性）
                        tv_eval_good_spec.setText(mProEvalBean.getGoodsEvaluation().getSpec());
                    } else {
                        //可能没有规格 显示 "-" ，这边做过滤
                        tv_eval_good_spec.setVisibility(View.GONE);
                    }

                    // The divider is hidden when the review has no content, no reply, and no real
                    // spec (empty, "-" or "--"); any one of the three shows it.
                    if (TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getContent()) && TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getReplyContent())
                            && (TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getSpec()) || (!TextUtils.isEmpty(mProEvalBean.getGoodsEvaluation().getSpec()) && (TextUtils.equals("-", mProEvalBean.getGoodsEvaluation().getSpec()) || TextUtils.equals("--", mProEvalBean.getGoodsEvaluation().getSpec()))))) {
                        tv_botton_xian_write.setVisibility(View.GONE);
                    } else {
                        tv_botton_xian_write.setVisibility(View.VISIBLE);
                    }
                } else {
                    line_one_eval_msg.setVisibility(View.GONE);
                }
            }
        }
    }

    //设置商品的详情
    public void setProductUIByDetail(LGProductDetailBean productBean, LGProSkuBean mainSkuBean) {
        // Both beans are stored before the null check, so a failed call still replaces the
        // previous product and SKU.
        this.productBean = productBean;
        this.mainSkuBean = mainSkuBean;

        // Also returns when initProductTopData has not supplied the data manager yet.
        if (this.productBean == null || productDataManager == null || this.mainSkuBean == null) {
            return;
        }
        //将当前的最小购买数量设置到规格界面,用于规格数量的减法
        mProductParamPopupWindow.setSelectMinNum(productBean.getMinimumOrderQuantity());
        // Special and commerce products switch the param popup into its special mode.
        if (this.productBean.isSpecialProduct() || this.productBean.isCommerceProduct()) {
            mProductParamPopupWindow.setSpecialProduct();
        }
        tvGoodsName.setText(this.productBean.getProSpuName());
        tvGoodsDetail.setText(this.productBean.getSubtitle());

        //有视频时在Banner首位多放一张图
        if (!TextUtils.isEmpty(this.productBean.getVideoUrl())) {
            // Inserts the first picture again at the front of the bean's own list to make a page
            // for the video cover; [A, B, C] becomes [A, A, B, C], and the banner and big-picture
            // lists both follow this shape.
            if (this.productBean.getProductPicList() != null && this.productBean.getProductPicList().size() > 0) {
                this.productBean.getProductPicList().add(0, this.productBean.getProductPicList().get(0));
            }
            //显示视频的图片
            imgv_banner_video.setVisibility(View.VISIBLE);
        } else {
            imgv_banner_video.setVisibility(View.GONE);
        }

        //限时购活动显示活动价格,否则显示销售价格
        if (this.mainSkuBean != null && this.mainSkuBean.getProductActList() != null
                && this.mainSkuBean.getProductActList().getActivityType() == 5) {
            // This price is set again by updateProActivityInfo below, which applies the same type
            // 5 rule.
            tvCurrentPrice.setText(TempUtils.getDifferentSizePriceStrLabel(this.mainSkuBean.getProductActList().getSpecPrice(), getResources().getDimensionPixelOffset(R.dimen.px32)));
        } else {
            tvCurrentPrice.setText(TempUtils.getDifferentSizePriceStrLabel(this.mainSkuBean.getSalePrice(), getResources().getDimensionPixelOffset(R.dimen.px32)));
        }

        // The spec text comes from the SKU's spec values through the data manager, and "--" or
        // empty means no spec.
        selectSpecsStr = productDataManager.getSelectProSpec(mainSkuBean.getSpecValueList());
        //主界面的规格描述
        if (!TextUtils.isEmpty(selectSpecsStr) && !selectSpecsStr.equals("--")) {
            tvProductParam.setText(selectSpecsStr + " x " + String.valueOf(this.productBean.getSelectNum()));
        } else {
            tvProductParam.setText("x " + String.valueOf(this.productBean.getSelectNum()));
        }

        //商品的库存大于0 并且是产品的在正常销售
        if (mainSkuBean.getStock() > 0 && (TextUtils.isEmpty(mainSkuBean.getStatus()) || mainSkuBean.getStatus().equals("1"))) {
            // Unlike the check after a spec pick, this one does not compare the minimum order
            // quantity with the stock.
            mProductParamPopupWindow.setProSaleValid();  //库存数量大于0，并且在售
        } else {
            mProductParamPopupWindow.setProSaleInValid();   //库存为0或不在售
        }

        //1.后台banner, 2.标签tag, 3.更新商品的活动
        resetProductBanner(productBean.getProductPicList());
        // Order: banner from the picture list, then tags, then the detail HTML for the bottom
        // fragment, then activity UI, then the popup data and child goods, and finally the host
        // callbacks.
        showProTags();
        // The detail description goes to the bottom fragment only when both exist.
        if (!TextUtils.isEmpty(this.productBean.getProDetailDes()) && fragmentProductDetailBottom != null) {
            fragmentProductDetailBottom.loadUrlData(this.productBean.getProDetailDes());
        }

        //更新UI的刷新数据(商品活动数据的设置)
        updateProActivityInfo();

        //更新规格选择界面的sku和规格列表
        mProductParamPopupWindow.resetProSkuAndSpecList(this.productBean.getProSkuBeanList(), this.productBean.getProductSpecList(), mainSkuBean, productBean.getProSpuName());

        //获取子商品的规格列表数据并设置
        initChildProductGoods(this.productBean.getGroupSkus());

        //更新UI的刷新数据
        if (delegate != null) {
            // The host is told about stock, then asked for the favourite state by SPU id, the
            // delivery fee and the province data for the address dialog.
            delegate.updateUIByStock(this.mainSkuBean);
            //获取商品的收藏状态
            delegate.collectQueryProductItem(this.mainSkuBean.getSpuId());
            delegate.getDeliveryFeeByAddress();  //获取配送费用
            //获取省市区数据
            delegate.onGetProvinceCityData();
        }
    }

    //根据选中的sku商品更新活动相关的UI
    private void updateProActivityInfo() {
        // Resets all activity UI to a neutral state first, then draws only what the selected SKU's
        // activity supplies, so nothing from a previously selected SKU stays on screen.
        if (mainSkuBean == null)
            return;

        //更新分销价
        if (mainSkuBean.getBrokerage() > 0) {
            // A brokerage above zero shows the estimated earning with the price format from
            // ConvertUtils; zero or less hides it.
            tv_pro_brokerage.setVisibility(View.VISIBLE);
            tv_pro_brokerage.setText("预计赚 ¥ " + ConvertUtils.getPriceFloatFormat(mainSkuBean.getBrokerage()));
        } else {
            tv_pro_brokerage.setVisibility(View.GONE);
        }

        //先重置活动相关的UI
        layoutPromotion.setVisibility(View.GONE);
        // The reset hides the promotion row, removes the corner images, clears the price tags,
        // restores the plain name, reports no gift SKU and shows the pay button again.
        fl_greet_good.removeAllViews();
        if (tagAdapter != null) {
            tagAdapter.setActivityTagList(null);
        }
        tvGoodsName.setText(productBean.getProSpuName());
        if (delegate != null) {
            delegate.onIsGiftSkus(false);
        }
        mProductParamPopupWindow.setPayBtnVisible(View.VISIBLE);

        //显示活动文案
        LGProductActBean productAction = mainSkuBean.getProductActList();
        // The promotion row is filled only when the activity has a rule list.
        if (productAction != null && productAction.getActRuleList() != null) {
            setActivityTags();
        }
        //商品活动标签
        if (productAction != null && productAction.getActivityTagList() != null && productAction.getActivityTagList().size() > 0) {
            // The data manager filters the activity tags into corner image URLs; each URL becomes
            // an ImageView layered over the others.
            List<String> coneTipList = productDataManager.getRightCornerTagList(productAction.getActivityTagList());     //数据过滤
            if (coneTipList != null && coneTipList.size() > 0) {
                // The previous SKU's corner images were removed above, so only this SKU's show.
                fl_greet_good.setVisibility(View.VISIBLE);
                for (int i = 0; i < coneTipList.size(); i++) {
                    ImageView imgv = new ImageView(getContext());
                    ImageManager.loadHomePageImg(coneTipList.get(i), imgv);
                    fl_greet_good.addView(imgv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            } else {
                fl_greet_good.setVisibility(View.GONE);
            }

            // Price tags shown in a horizontal list; when the filter returns none, the list stays
            // empty from the reset.
            List<LGActivityTag> priceTags = productDataManager.getProPriceTag(productAction.getActivityTagList());     //数据过滤
            if (priceTags != null && priceTags.size() > 0) {
                // The adapter and its horizontal layout manager are created once. Later SKUs only
                // swap the tag list; the reset above cleared it for a SKU without price tags.
                if (tagAdapter == null) {
                    tagAdapter = new ProActivityTagAdapter(getActivity(), priceTags);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    rcy_tag_price_list.setLayoutManager(linearLayoutManager);
                    // 设置横向滑动
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rcy_tag_price_list.setAdapter(tagAdapter);
                } else {
                    tagAdapter.setActivityTagList(priceTags);
                }
            }

            // Title tags become inline images in front of the name.
            List<String> titleTags = productDataManager.getProTitleTagString(productAction.getActivityTagList());    //数据过滤
            if (titleTags != null && titleTags.size() > 0) {
                String tempTitle = "";
                for (String url : titleTags) {
                    // For example, two tag URLs give "<img src='u1'/> <img src='u2'/> " followed
                    // by the name, with each URL first completed by
                    // ImageManager.getFullImgVideoUrl.
                    tempTitle += "<img src='" + ImageManager.getFullImgVideoUrl(url) + "'/> ";
                }
                tempTitle += productBean.getProSpuName();

                // Html.fromHtml loads each img through MyURLImageGetter at the px35 size into
                // tvGoodsName, which replaces the plain name set during the reset.
                tvGoodsName.setText(Html.fromHtml(tempTitle, new MyURLImageGetter(getActivity(), getActivity().getResources().getDimensionPixelOffset(R.dimen.px35),
                        getActivity().getResources().getDimensionPixelOffset(R.dimen.px35), tvGoodsName), null));
            }
        }

        // Type 5 shows the activity spec price, and every other type or no activity shows the SKU
        // sale price.
        if (mainSkuBean != null && mainSkuBean.getProductActList() != null
                && mainSkuBean.getProductActList().getActivityType() == 5) {
            //更新价格
            tvCurrentPrice.setText(TempUtils.getDifferentSizePriceStrLabel(mainSkuBean.getProductActList().getSpecPrice(), getResources().getDimensionPixelOffset(R.dimen.px32)));
        } else {
            tvCurrentPrice.setText(TempUtils.getDifferentSizePriceStrLabel(mainSkuBean.getSalePrice(), getResources().getDimensionPixelOffset(R.dimen.px32)));
        }
    }

    //设置活动标题 活动标题+标签类型
    private void setActivityTags() {
        // Picks the promotion badge by activity type and fills the promotion text, which comes
        // from the activity's rule-based title.
        if (mainSkuBean.getProductActList() == null)
            return;
        String actDetailMsg = mainSkuBean.getProductActList().getActTitleByTypeRule();    //通过规则适配活动的标题
        int type = mainSkuBean.getProductActList().getActivityType();
        // Shown first and hidden again below when the final text is empty.
        layoutPromotion.setVisibility(View.VISIBLE);
        // Types 1 to 5 each get their own badge, and any other type keeps the previous background.
        switch (type) {
            case 1://满减
                tv_activity_tag_discount.setBackground(getActivity().getResources().getDrawable(R.mipmap.activity_man_minus));
                break;
            case 2://满折
                tv_activity_tag_discount.setBackground(getActivity().getResources().getDrawable(R.mipmap.activity_man_num_discount));
                break;
            case 3://满金额送
                tv_activity_tag_discount.setBackground(getActivity().getResources().getDrawable(R.mipmap.activity_man_money_gift));
                if (delegate != null) {
                    delegate.onIsGiftSkus(true);
                }
                // Gift activities (types 3 and 4) tell the host the SKU is a gift SKU and hide the
                // popup's pay button; the next activity refresh shows it again.
                mProductParamPopupWindow.setPayBtnVisible(View.GONE);
                break;
            case 4://满件送
                tv_activity_tag_discount.setBackground(getActivity().getResources().getDrawable(R.mipmap.activity_man_num_gift));
                if (delegate != null) {
                    delegate.onIsGiftSkus(true);
                }
                mProductParamPopupWindow.setPayBtnVisible(View.GONE);
                break;
            case 5://限时购
                // Type 5 replaces the rule title with the original sale price, for example "原价：¥ "
                // plus the formatted price, since the activity price is already the main price.
                actDetailMsg = "原价：¥ " + ConvertUtils.getPriceFloatFormat(mainSkuBean.getSalePrice());
                tv_activity_tag_discount.setBackground(getActivity().getResources().getDrawable(R.mipmap.activity_time_limit));
                break;
        }
        // An empty message hides the row even though a badge was chosen.
        if (!TextUtils.isEmpty(actDetailMsg)) {
            layoutPromotion.setVisibility(View.VISIBLE);
            tv_product_activity_dis.setText(actDetailMsg);
        } else {
            layoutPromotion.setVisibility(View.GONE);
        }
    }

    //重新刷新子商品的列表
    public void initChildProductGoods(ArrayList<LGProChildSkuBean> groupSkus) {
        // The adapter normally exists from initParasData; it is built here only if this runs
        // earlier.
        if (mChildGoodsAdapter == null) {
            mChildGoodsAdapter = new ProductChildGoodsAdapter(groupSkus);
        }
        //显示子商品的列表
        if (groupSkus != null && groupSkus.size() > 0) {
            //显示子商品的View
            line_goods_detail_child_good.setVisibility(View.VISIBLE);
            recy_goods_detail_child.setHasFixedSize(true);
            // A non-empty list replaces the adapter's data and shows the section, while null or
            // empty hides it.
            mChildGoodsAdapter.setNewData(groupSkus);

        } else {
            line_goods_detail_child_good.setVisibility(View.GONE);
        }
    }

    //重新刷新ProductBanner
    private void resetProductBanner(List<LGProductPic> proPics) {
        // A null or empty list leaves the banner unchanged.
        if (proPics == null || proPics.size() == 0) {
            return;
        }
        //将图片数据进行URL前缀的拼接
        List<String> picUrls = new ArrayList<>();
        // Reads productBean's list, which is the same list the only caller passes in, including
        // the video duplicate.
        for (LGProductPic proPic : productBean.getProductPicList()) {
            String proPicUrl = proPic.getPicUrl();
            // A path without "://" is treated as relative and gets the image host prefix; full
            // URLs and empty values are kept as they are.
            if (!TextUtils.isEmpty(proPicUrl) && !proPicUrl.contains("://")) {
                proPicUrl = "https://images.shop.example/" + proPicUrl;
            }
            picUrls.add(proPicUrl);
        }
        showProBanner(picUrls);
    }

    /**
     * 滚动回到顶部
     */
    public void goTop() {
        // Scrolls the product scroll view back to its top.
        scrollview_product_detail.goTop();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // A single handler for the clicks registered with this, chosen by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.imgv_prodetail_back:
                if (delegate != null) {
                    delegate.onLeftBack();
                }
                break;
            case R.id.imgv_prodetail_share:
                if (delegate != null) {
                    delegate.onRightShare();
                }
                break;
            case R.id.layout_address:
                // The address popup needs a logged-in user; when the login check fails, the
                // handler returns without showing the popup.
                if (!BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), -1)) {
                    return;
                }
                VdsAgent.showAtLocation(mProductAddressPopupWindow, layout_main, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.layout_product_param:
                VdsAgent.showAtLocation(mProductParamPopupWindow, layout_main, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.layout_promotion:
                //显示优惠的信息(当前活动的规则List<LGActRule>)
                if (mainSkuBean.getProductActList() == null || mainSkuBean.getProductActList().getActRuleList() == null || mainSkuBean.getProductActList().getActRuleList().size() < 1) {
                    // The discount screen opens only when the selected SKU's activity has at least
                    // one rule, passing the activity bean as an extra.
                    return;
                }
                Intent intent = new Intent(getActivity(), ActivityDisCountActivity.class);
                intent.putExtra("LGProductActBean", mainSkuBean.getProductActList());
                startActivity(intent);
                break;
            case R.id.line_evaluate_to_more:
                // The all-reviews view (type 0) opens only when at least one review exists, while
                // the good, middle and bad buttons pass 1, 2 and 3 without a count check.
                if (delegate != null && mProEvalBean != null && mProEvalBean.getGoodsEvaluationTotal() != null && mProEvalBean.getGoodsEvaluationTotal().getCount() > 0)
                    delegate.showEvaluate(true, 0);
                break;
            case R.id.tv_evaluate_good:     //好评
                if (delegate != null)
                    delegate.showEvaluate(true, 1);
                break;
            case R.id.tv_evaluate_middle:  //中评
                if (delegate != null)
                    delegate.showEvaluate(true, 2);
                break;
            case R.id.tv_evaluate_navigate:  //差评
                if (delegate != null)
                    delegate.showEvaluate(true, 3);
                break;
        }
    }


    public void showProParaSelectPop() {
        // An already open popup is not shown again.
        if (mProductParamPopupWindow != null && !mProductParamPopupWindow.isShowing()) {
            VdsAgent.showAtLocation(mProductParamPopupWindow, layout_main, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setVerticalSlideDragText(boolean canContinueDrag) {
        // true shows the prompt to keep dragging for the detail, and false shows the prompt to
        // release and return.
        if (canContinueDrag) {
            tv_product_detail_drag.setText("继续拖动，查看图文详情");
        } else {
            tv_product_detail_drag.setText("松开拖动，回到商品详情");
        }
    }

    public void onShowTopMenu(boolean isShow) {
        if (isShow) {
            // The share icon's visibility stands for both icons, so back and share are toggled
            // together only when they are in the opposite state.
            if (imgv_prodetail_share.getVisibility() == View.GONE) {
                imgv_prodetail_share.setVisibility(View.VISIBLE);
                imgv_prodetail_back.setVisibility(View.VISIBLE);
            }
        } else {
            if (imgv_prodetail_share.getVisibility() == View.VISIBLE) {
                imgv_prodetail_share.setVisibility(View.GONE);
                imgv_prodetail_back.setVisibility(View.GONE);
            }
        }
    }

    public void refreshNewAddress(ShopAddressBean newAddress) {
        if (mProductAddressPopupWindow == null) {
            return;
        }
        // Hands the new address to the address popup, which reloads its list with it; nothing
        // happens before the popup exists.
        mProductAddressPopupWindow.getUserAddressList(newAddress);
    }
}
