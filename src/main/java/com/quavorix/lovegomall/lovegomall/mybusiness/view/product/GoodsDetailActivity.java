/*
 * Drives a product detail page. It first draws the product summary passed in the intent, then asks
 * the presenter for the full detail and hands the results to three fragments (top, bottom,
 * evaluation) inside a vertical slide view. The presenter answers through the IGoodsDetailView
 * callbacks below, and the top fragment's delegate routes user requests back into presenter calls.
 * Most callbacks read and update the shared productBean (the product) and mainSkuBean (the
 * selected SKU). Stock, shelf status and delivery-area results decide whether the bottom bar shows
 * the add/buy row or a status button. The activity is the chat SDK listener from onResume until
 * onPause.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;

import com.growingio.android.sdk.collection.GrowingIO;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate.FragmentProductDetailEvaluate;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart.ShopCartActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.ActiveManager;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalSlideView;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpMD5Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 商品详情页
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements IGoodsDetailView, XNSDKListener {

    /**
     * Cart badge; setShopCartNum fills it and hides it when the count is zero or less.
     */
    @BindView(R.id.imgv_shop_cart_num)
    TextView imgv_shop_cart_num;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_main)
    RelativeLayout layout_main;
    @BindView(R.id.fview_product_evaluate)
    FrameLayout fview_product_evaluate;
    @BindView(R.id.slideview_product_detail)
    VerticalSlideView slideview_product_detail;
    @BindView(R.id.imgv_scroll_to_top_img)
    ImageView imgv_scroll_to_top_img;
    @BindView(R.id.btn_by)
    Button btn_by;
    @BindView(R.id.btn_inform)
    Button btn_inform;
    /**
     * ll_add_pay and btn_inform are shown one at a time: either the add/buy row is visible, or
     * btn_inform is visible with a status label such as off shelf, sold out or not sold in this
     * area.
     */
    @BindView(R.id.ll_add_pay)
    LinearLayout ll_add_pay;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;

    /**
     * Created in initView; initData and initLisenners call into these right away, so initView must
     * run first.
     */
    FragmentProductDetailTop productDetailTopFragment;
    FragmentProductDetailBottom productDetailBottomFragment;
    FragmentProductDetailEvaluate productDetailEvaluateFragment;

    /**
     * Latch for onScrollEnd. It is set true before the new-user red packet request and is not
     * reset anywhere here, so that request goes out at most once per activity instance.
     */
    private boolean isVisistInterpertor = false;

    /**
     * Starts as an empty bean instead of null, so callbacks that fire before the detail arrives
     * read default values. initData replaces it with a copy of the intent product, and
     * queryGoodDetailByIdSuccess replaces it with the full detail.
     */
    private LGProductDetailBean productBean = new LGProductDetailBean();
    /**
     * The SKU the page currently acts on. It changes on detail success and whenever the top
     * fragment reports a new SKU through updateUIByStock.
     */
    private LGProSkuBean mainSkuBean = new LGProSkuBean();//当前显示的产品信息

    //GrowingIO手动埋点所需数据
    String sourceBI = "";
    /**
     * Filled from the optional "source" and "sort" intent extras and left empty when they are
     * absent; they are only sent in the product_sku_detail_source tracking event.
     */
    String sortBI = "";

    @Override
    protected int getLayoutId() {
        // Android only accepts requestWindowFeature before the content view is installed, so this
        // relies on the layout id being requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_goods_detail;
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected void initView() {
        FragmentManager fManager = getSupportFragmentManager();
        // One transaction adds all three fragments under tags, places each in its container and
        // commits once. The commit is asynchronous, but the fragment objects already exist and can
        // be called.
        FragmentTransaction fTransaction = fManager.beginTransaction();
        productDetailTopFragment = new FragmentProductDetailTop();
        fTransaction.add(productDetailTopFragment, "top");
        fTransaction.replace(R.id.fview_product_top, productDetailTopFragment);

        productDetailBottomFragment = new FragmentProductDetailBottom();
        fTransaction.add(productDetailBottomFragment, "bottom");
        fTransaction.replace(R.id.fview_product_bottom, productDetailBottomFragment);

        productDetailEvaluateFragment = new FragmentProductDetailEvaluate();
        fTransaction.add(productDetailEvaluateFragment, "evaluate");
        fTransaction.replace(R.id.fview_product_evaluate, productDetailEvaluateFragment);
        fTransaction.commit();
        // The evaluation overlay starts hidden. Only showEvaluate from the top fragment or
        // hideEvaluate from the evaluation fragment makes it visible again.
        fview_product_evaluate.setVisibility(View.GONE);

        // Makes the status bar fully transparent over the top page image. onShowTopPage applies it
        // again after the bottom page has hidden the fake status bar.
        StatusBarUtil.setTranslucentForImageView(this,0,null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("商品");
        setRight(R.mipmap.pro_detail_share, "", 0);
        // When the caller passed an LGProductBean, it is wrapped so the page can draw at once with
        // a quantity of 1. Without the extra, the empty default bean stays in place and its
        // product id is used for the detail query.
        if (getIntent().hasExtra("ProductBean")) {
            productBean = new LGProductDetailBean ((LGProductBean) getIntent().getSerializableExtra("ProductBean"));
            productBean.setSelectNum(1);
        }

        // The top fragment receives the root layout, the presenter's data manager and the bottom
        // fragment before any setProductUI call, because those calls depend on them.
        productDetailTopFragment.initProductTopData(layout_main,mPresenter.getProDetailDataManager(),productDetailBottomFragment);
        //初始化商品基础映射显示数据
        setProductUIBySimple();
        //获取商品详情信息，初始化Fragment相关界面，然后初始化更新界面显示数据数据和颜色选中等
        queryGoodDetailById();

        // These extras are read after the detail request is sent. Their only reader is the
        // tracking call in queryGoodDetailByIdSuccess.
        if (getIntent().hasExtra("source")) {
            sourceBI = getIntent().getStringExtra("source");
        }
        if (getIntent().hasExtra("sort")) {
            sortBI = getIntent().getStringExtra("sort");
        }
    }

    //因为初始化UI的时候显示的是上个页面传过来的数据，这个时候完全依赖于上个页面的数据
    private void setProductUIBySimple(){
        if (productBean == null)
            return;

        // Draws the page from the summary bean only; queryGoodDetailByIdSuccess later redraws it
        // with full detail through setProductUIByDetail.
        productDetailTopFragment.setProductUIBySimple(productBean);
        // An addNum of 0 redraws the badge from the cached count and sends it again on EventBus
        // without changing it.
        refreshShopCartNum(0);
    }

    /**
     * 初始化控件监听
     */
    @Override
    protected void initLisenners() {
        // The slide view has two pages, the product top and the detail bottom. These callbacks
        // switch the scroll-to-top arrow, the top fragment's menu and drag text, and the pinned
        // header.
        slideview_product_detail.setOnShowNextPageListener(new VerticalSlideView.OnShowNextPageListener() {
            @Override
            public void onShowTopPage() {
                imgv_scroll_to_top_img.setVisibility(View.GONE);
                productDetailTopFragment.setVerticalSlideDragText(true);
                productDetailTopFragment.onShowTopMenu(true);
                productDetailTopFragment.goTop();

                LinearLayout ll_detail_top = (LinearLayout) findViewById(R.id.lv_bed_rock_detail_top);
                // The header is hidden and the translucent status bar reapplied only when the
                // header is visible, so repeated top-page events do nothing extra.
                if (ll_detail_top.getVisibility() == View.VISIBLE) {
                    ll_detail_top.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentForImageView(GoodsDetailActivity.this, 0, null);

                }
            }

            @Override
            public void onShowBottomPage() {
                imgv_scroll_to_top_img.setVisibility(View.VISIBLE);
                productDetailTopFragment.setVerticalSlideDragText(false);
                productDetailTopFragment.onShowTopMenu(false);
                // -1 is a not-found value. If the system dimen resolves to, say, 72 px, the
                // placeholder is set to 72 px tall; if it is not found, the placeholder keeps its
                // layout params.
                int statusBarHeight = -1;//状态栏高度
                //获取status_bar_height资源的ID
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
                if (statusBarHeight > 0) {
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);//占位布局
                    findViewById(R.id.fake_status_bar_bed_detail).setLayoutParams(linearLayoutParams);
                }

                /**
                 * 最顶部占位的view的显示和隐藏
                 */
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {//4.4系统不显示占位view
                    findViewById(R.id.fake_status_bar_bed_detail).setVisibility(View.GONE);
                }

                LinearLayout ll_detail_top = (LinearLayout) findViewById(R.id.lv_bed_rock_detail_top);
                // Going to the bottom page shows the pinned header and removes StatusBarUtil's
                // fake bar; the sized placeholder above takes its space.
                if (ll_detail_top.getVisibility() == View.GONE) {
                    ll_detail_top.setVisibility(View.VISIBLE);
                    StatusBarUtil.hideFakeStatusBarView(GoodsDetailActivity.this);
                }
            }
        });

        //监听Fragment传递过来的消息
        productDetailTopFragment.regisDelegate(new FragmentProductDetailTop.FragmentProDetailTopDelegate() {
            @Override
            public void getDeliveryFeeByAddress() {

                // Delegate methods mostly forward to the activity methods of the same name, so the
                // fragment never talks to the presenter directly.
                GoodsDetailActivity.this.getDeliveryFeeByAddress();
            }

            @Override
            public void getDeliveryFeeByAddress(ShopAddressBean addressBean) {
                GoodsDetailActivity.this.getDeliveryFeeByAddress(addressBean);
            }


            @Override
            public void addGoodToMyShopCart() {
                GoodsDetailActivity.this.addGoodToMyShopCart();
            }

            @Override
            public void gotoOrderSubmit() {
                GoodsDetailActivity.this.gotoOrderSubmit();
            }

            @Override
            public void updateUIByStock(LGProSkuBean mainSkuBean) {
                // A null SKU is ignored. A non-empty status other than "1" shows "已下架" (off
                // shelf). Otherwise stock must be positive and cover the minimum order quantity:
                // stock 3 with a minimum of 5 shows "已售罄" (sold out), and stock 5 with a minimum
                // of 5 shows the add/buy row.
                if(mainSkuBean==null)return;
                GoodsDetailActivity.this.mainSkuBean = mainSkuBean;
                if (!TextUtils.isEmpty(mainSkuBean.getStatus()) && !mainSkuBean.getStatus().equals("1")) {
                    ll_add_pay.setVisibility(View.GONE);
                    btn_inform.setVisibility(View.VISIBLE);
                    btn_inform.setText("已下架");
                } else {
                    if (mainSkuBean.getStock() > 0 && (productBean == null || productBean.getMinimumOrderQuantity() <=  GoodsDetailActivity.this.mainSkuBean.getStock())) {
                        ll_add_pay.setVisibility(View.VISIBLE);
                        btn_inform.setVisibility(View.GONE);
                    } else {
                        ll_add_pay.setVisibility(View.GONE);
                        btn_inform.setVisibility(View.VISIBLE);
                        btn_inform.setText("已售罄");
                    }
                }


            }

            @Override
            public void collectQueryProductItem(String proSkuCode) {
                GoodsDetailActivity.this.collectQueryProductItem(proSkuCode);
            }

            @Override
            public void onLeftBack() {
                finishSelfAct();
            }

            @Override
            public void onRightShare() {
                shareProToFriends();
            }

            @Override
            public void onGetProvinceCityData() {
                // Results come back in getAllProvinceInfoSuccess, which passes them to the top
                // fragment's province/city dialog.
                getAllProvinceInfo();
            }

            @Override
            public void onGotoBottom() {
                if (slideview_product_detail != null) {
                    slideview_product_detail.goBottom();
                }
            }

            @Override
            public void onIsGiftSkus(boolean isGift) {
                // Gift SKUs hide only the buy-now button; the add-to-cart button is not changed
                // here.
                if (isGift) {
                    btn_by.setVisibility(View.GONE);
                } else {
                    btn_by.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showEvaluate(boolean isShow, int scoreLevel) {
                // The overlay is shown only when asked and the evaluation fragment exists, and the
                // score level is set first. Any other case hides it.
                if (isShow && productDetailEvaluateFragment != null) {
                    productDetailEvaluateFragment.setEvalScoreLevel(scoreLevel);
                    fview_product_evaluate.setVisibility(View.VISIBLE);
                } else {
                    fview_product_evaluate.setVisibility(View.GONE);
                }
            }

        });
        //监听商品底部列表拖动到底部的消息
        productDetailBottomFragment.setOnFragmentScrollListener(new FragmentProductDetailBottom.OnFragmentBottomScrollListener() {
            @Override
            public void onScrollEnd() {
                // Runs when the bottom list reaches its end. The request needs both the product
                // SPU code and the SKU's SPU id. Its success and failure callbacks both go on to
                // request the hidden-treasure red packet.
                if(productBean!=null && !TextUtils.isEmpty(productBean.getProSpuCode())
                        && mainSkuBean!=null && !TextUtils.isEmpty(mainSkuBean.getSpuId())
                        && !isVisistInterpertor){
                    isVisistInterpertor=true;
                    mPresenter.requestNewRedPacket(mainSkuBean.getSpuId(),productBean.getProSpuCode());
                }
            }
        });
        //监听商品评论消息
        productDetailEvaluateFragment.regisDelegate(new FragmentProductDetailEvaluate.FragmentDetailEvaluateDelegate() {
            @Override
            public void hideEvaluate(boolean isHide) {
                // The evaluation fragment can close or reopen its own overlay through this
                // delegate.
                if (isHide) {
                    fview_product_evaluate.setVisibility(View.GONE);
                } else {
                    fview_product_evaluate.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onRightShare() {
                shareProToFriends();
            }
        });

    }

    /**
     * ButterKnife binds these view ids to the handler below. The title and the scroll-to-top arrow
     * share the same behaviour.
     */
    @OnClick(value = {R.id.tv_collect, R.id.tv_shop_cart, R.id.tv_customer, R.id.imgv_scroll_to_top_img, R.id.btn_by, R.id.btn_add,
            R.id.tv_title,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgv_scroll_to_top_img: {
                // Both fragments scroll back to their tops, then the slide view animates to the
                // top page. The arrow is hidden only in the completion callback.
                if (productDetailTopFragment != null) {
                    productDetailTopFragment.goTop();
                    productDetailBottomFragment.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_scroll_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            }
            case R.id.btn_add: {//添加到购物车
                // Uses the same stock and login checks as the delegate path.
                addGoodToMyShopCart();
                break;
            }
            case R.id.btn_by: {//立即购买
                // Buy now opens the spec selection popup instead of ordering. The order page opens
                // later through the delegate's gotoOrderSubmit.
                if (productDetailTopFragment != null) {
                    productDetailTopFragment.showProParaSelectPop();
                }
                break;
            }
            case R.id.tv_customer: {
                openCustomService();
                break;
            }
            case R.id.tv_collect: {//收藏
                // The action runs only when isUserLoginAndGotoLogin returns true; -1 is the
                // request code passed along.
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, -1)) {
                    // The collected flag picks the call. Removing uses the SPU id, while adding
                    // uses the SKU id.
                    if (productBean.isHasCollect()) {
                        collectDeleteProduct(mainSkuBean.getSpuId());
                    } else {
                        collectGoodFromShopCart(mainSkuBean.getSkuId());
                    }
                }
                break;
            }
            case R.id.tv_shop_cart: {//进入购物车
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, -1)) {
                    Intent intent = new Intent(this, ShopCartActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_title: {//点击标题滑动到顶部
                // Tapping the title does the same reset as the scroll-to-top arrow.
                if (productDetailTopFragment != null) {
                    productDetailTopFragment.goTop();
                    productDetailBottomFragment.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_scroll_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            }
        }
    }


    @Override
    protected void onResume() {
        // Runs on each return to the page. It sets the chat listener, redraws the badge from
        // cache, refreshes the fee for any selected address, then fetches the real cart count.
        super.onResume();
        //设置Ntalker监听,进入的时候监听
        Ntalker.getInstance().setSDKListener(this);
        refreshShopCartNum(0);
        if (productDetailTopFragment != null) {
            // An address picked in onActivityResult is already stored in the fragment before
            // onResume runs, so its fee and address display are refreshed here.
            if (null != productDetailTopFragment.getSelectShopAddress()) {
                //更新运费和界面
                getDeliveryFeeByAddress(productDetailTopFragment.getSelectShopAddress());
                productDetailTopFragment.refreshNewAddress(productDetailTopFragment.getSelectShopAddress());
            } else {
                productDetailTopFragment.refreshNewAddress(null);
            }
        }
        // The server count replaces the cached badge value once queryMyShopCartSuccess arrives,
        // and only for a logged-in user.
        queryMyShopCart();

        // The default fee request runs only when no address is selected, so a single result arrives
        // through getDeliveryFeeByAddressRes.
        if (productDetailTopFragment == null || null == productDetailTopFragment.getSelectShopAddress()) {
            getDeliveryFeeByAddress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the listener so chat events reach the page only while it is in the foreground.
        // onDestroy removes it again.
        Ntalker.getInstance().removeSDKListener(this);

    }

    private void gotoOrderSubmit() {
        // Stock is checked before login, so a sold-out SKU shows a warning instead of a login
        // screen. Login uses request code 9005.
        if(mainSkuBean==null || mainSkuBean.getStock()<=0){
            showWarningToastMessage("商品库存不足");
            return;
        }
        if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9005)) {
            JSONObject jb = GIOAppDataUtil.getImmediatePurchaseJson(mainSkuBean.getSkuName(), mainSkuBean.getSkuCode(), productBean.getSelectNum());
            StateDataHandel.getInstance().track("Immediate_purchase", jb);
            // A null check result means no order page opens. Special products set order type 6 and
            // commerce products set 8; any other product keeps what the presenter set.
            OrderCheckResPara checkResPara = mPresenter.calculateSkuCheckParas(mainSkuBean, productBean.getSelectNum());
            if (checkResPara != null) {
                if (productBean.isSpecialProduct())
                    checkResPara.setOrderType(6);
                else if(productBean.isCommerceProduct())
                    checkResPara.setOrderType(8);
                Intent intent = new Intent(this, OrderSubmitActivity.class);
                intent.putExtra("OrderCheckResPara", checkResPara);
                // The selected address is passed only when present, so the order page can start
                // with it.
                if(productDetailTopFragment.getSelectShopAddress()!=null){
                    intent.putExtra("ShopAddressBean",productDetailTopFragment.getSelectShopAddress());
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRightText(View view) {
        shareProToFriends();
    }

    /**
     * 商品分享
     */
    private void shareProToFriends() {
        // Shares the current SKU through LGShareActivity.
        if (productBean == null || mainSkuBean==null)
            return;
        // Builds the share link from the configured mobile base plus the SKU id, then adds
        // exchangeType=0 and mobRefer, the stored phone run through encodeBase64URLData. For base
        // B and SKU 42 this gives B + "detail/?id=42&exchangeType=0&mobRefer=" + encoded phone.
        String shareUrl = BaseApplication.getInstance().getMobileHttpExchangeConfig() + "detail/?id=" + mainSkuBean.getSkuId();

        shareUrl = shareUrl + "&exchangeType=0";

        String phone = SharedPreferenceHandler.getInstance().getString("phone");
        String encodeStr = HttpMD5Utils.encodeBase64URLData(phone);
        shareUrl = shareUrl + "&mobRefer=" + encodeStr;

        productBean.setGoodShareUrl(shareUrl);

        // Uses the sale price unless an activity with type 1 to 5 has a positive special price. A
        // sale price of 99 with type 3 and special price 79 shares 79; type 6 still shares 99.
        float shareMoney = mainSkuBean.getSalePrice();
        if (mainSkuBean.getProductActList() != null
                && mainSkuBean.getProductActList().getSpecPrice() > 0
                && mainSkuBean.getProductActList().getActivityType() >= 1
                && mainSkuBean.getProductActList().getActivityType() <= 5) {
            shareMoney = mainSkuBean.getProductActList().getSpecPrice();
        }
        // An empty main image is passed as null; otherwise the two calls are identical.
        if(TextUtils.isEmpty(mainSkuBean.getMainImg())){
            LGShareActivity.actionActivityShareIO(this, productBean.getProSpuName(), productBean.getSubtitle()
                    , productBean.getGoodShareUrl(), null, mainSkuBean.getSkuId(), shareMoney, 0, 0,
                    productBean.getProSpuCode(), 1);
        }else{
            LGShareActivity.actionActivityShareIO(this, productBean.getProSpuName(), productBean.getSubtitle()
                    , productBean.getGoodShareUrl(), mainSkuBean.getMainImg(), mainSkuBean.getSkuId(), shareMoney, 0, 0,
                    productBean.getProSpuCode(), 1);
        }

    }

    public void queryGoodDetailById() {
        if(productBean!=null){
            // Queries by the product id of the current bean, concatenated to a string; the result
            // arrives in queryGoodDetailByIdSuccess or queryGoodDetailByIdError.
            mPresenter.queryGoodDetailById(productBean.getProId() + "");
        }

    }

    @Override
    public void queryGoodDetailByIdSuccess(LGProductDetailBean productDetailBean, LGProSkuBean mainSkuBean) {
        // Both beans are required; otherwise the callback returns without touching the page.
        if (productDetailBean == null || mainSkuBean == null) {
            return;
        }
        this.productBean = productDetailBean;
        // The selected quantity resets to the minimum order quantity. A minimum of 2 makes it 2,
        // replacing the 1 set from the intent.
        this.productBean.setSelectNum(productDetailBean.getMinimumOrderQuantity());
        if (mainSkuBean != null) {
            this.mainSkuBean = mainSkuBean;
        } else if (this.productBean.getProSkuBeanList().size() > 0) {
            this.mainSkuBean = this.productBean.getProSkuBeanList().get(0);
        }
        if (productDetailTopFragment != null) {
            productDetailTopFragment.setProductUIByDetail(this.productBean, this.mainSkuBean);
        }

        // With both SPU codes present, the find-treasure red packet is requested. Special and
        // commerce products also lose the add-to-cart button, so only buy-now is left.
        if(this.productBean!=null && !TextUtils.isEmpty(this.productBean.getProSpuCode())) {
            if(this.mainSkuBean!=null && !TextUtils.isEmpty(this.mainSkuBean.getSpuId())){
                mPresenter.requestFindTreasureRedPacket(this.mainSkuBean.getSpuId(),this.productBean.getProSpuCode());
            }
            if (this.productBean.isSpecialProduct() || this.productBean.isCommerceProduct()) {
                Button btn_add = (Button) findViewById(R.id.btn_add);
                btn_add.setVisibility(View.GONE);
            }
        }

        if (productDetailEvaluateFragment != null) {
            // The evaluation fragment is told the product id before the evaluation data is
            // fetched; getProEvalDataSuccess then feeds both fragments.
            productDetailEvaluateFragment.initProductEvalSpuId(this.productBean.getProId());
            getProEvalData(this.productBean.getProId() + "");
        }

        //调用GrowingIO统计方法
        GrowingIO instance = GrowingIO.getInstance();
        // Names the page and attaches the SKU id and product name as GrowingIO page variables,
        // then tracks where the user came from using sourceBI and sortBI.
        instance.setPageName(this, "商品详情");
        instance.setPageVariable(this, "商品Sku", this.mainSkuBean.getSkuId());
        instance.setPageVariable(this, "商品名称", productDetailBean.getProSpuName());
        if (this.mainSkuBean != null && this.productBean != null) {
            JSONObject productDetail = GIOAppDataUtil.getProductDetailJson(this.mainSkuBean.getSkuCode(), this.productBean.getProSpuCode(), this.mainSkuBean.getSkuName(), sourceBI, sortBI);
            GrowingIO.getInstance().track("product_sku_detail_source", productDetail);
        }
    }

    @Override
    public void queryGoodDetailByIdError(String errorMsg) {
        // Falls back to a fixed message when the error is empty. It still runs the default fee
        // lookup so the bottom bar gets a state from the summary data.
        showNomalToastMessage(TextUtils.isEmpty(errorMsg) ? "获取商品详情失败" : errorMsg);
        getDeliveryFeeByAddress();
    }

    public void addGoodToMyShopCart() {
        if(productBean==null||mainSkuBean==null){
            return;
        }
        // Blocks the request when stock is zero or below the minimum order quantity; stock 4 with
        // a minimum of 5 shows "商品库存不足". This runs before the login check.
        if(mainSkuBean.getStock()<=0||productBean.getMinimumOrderQuantity()>mainSkuBean.getStock()){
            showWarningToastMessage("商品库存不足");
            return;
        }
        if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, -1)) {
            if(mainSkuBean!=null &&productBean!=null ) {
                // Sends the SKU, chosen quantity, SPU id and combined flag, plus the SKU's
                // activity and its postal activity. The postal activity is null when there is no
                // activity.
                mPresenter.addGoodToMyShopCart(mainSkuBean.getSkuId(), productBean.getSelectNum(), mainSkuBean.getSpuId()
                        ,productBean.getIsCombined(), mainSkuBean.getProductActList(), mainSkuBean.getProductActList()==null?null:mainSkuBean.getProductActList().getPostalactivityDto());
            }
        }
    }

    @Override
    public void addGoodToMyShopCartSuccess() {
        showConfirmToastMessage("添加商品到购物车成功");
        // Increments the cached badge by the chosen quantity, so a cache of 3 plus 2 shows 5; the
        // next onResume replaces it with the server count.
        refreshShopCartNum(productBean.getSelectNum());
        //调用GrowingIO统计方法
        JSONObject shopCartAddJson = GIOAppDataUtil.getShopCartAddJson(mainSkuBean.getSkuCode(), productBean.getProSpuCode(), productBean.getProSpuName(), productBean.getSelectNum());
        GrowingIO.getInstance().track("shop_cart_add", shopCartAddJson);
        //StateDataHandel
        StateDataHandel.getInstance().track("shop_cart_add",shopCartAddJson);
    }

    @Override
    public void addGoodToMyShopCartError(String code, String errorMsg) {
        // Server code "20010" opens a stock dialog, and confirming re-queries the detail with the
        // SKU id. Any other code only shows the server message.
        if (!TextUtils.isEmpty(code) && code.equals("20010")) {
            String title = "温馨提示";
            String content = "您购买的商品已库存不足！";
            String confirmBtText = getResources().getString(R.string.product_know);
            showCommonSingleBtDialog(title, content, confirmBtText, new CommonDialogInterface() {
                @Override
                public void doRightOperation() {
                    if(mainSkuBean!=null){
                        mPresenter.queryGoodDetailById(mainSkuBean.getSkuId()+"");
                    }
                }

                @Override
                public void doLeftOperation() {

                }
            });
        } else {
            showNomalToastMessage(errorMsg);
        }
    }

    public void getDeliveryFeeByAddress() {
        if(productBean==null ||mainSkuBean==null){
            return;
        }
        // With no address, the presenter works out the fee from the SKU, the sale areas and the
        // quantity; the result arrives in getDeliveryFeeByAddressRes.
        mPresenter.getDeliveryFeeByAddress(null,mainSkuBean,productBean.getSaleAreaList(),productBean.getSelectNum());
    }

    public void getDeliveryFeeByAddress(ShopAddressBean addressBean) {
        if(productBean==null ||mainSkuBean==null ||addressBean==null){
            return;
        }
        // An address without a province code is treated as no address and uses the default lookup.
        // Otherwise the five-argument overload gets the address with null in its second slot.
        if(!TextUtils.isEmpty(addressBean.getProvinceCode())){
            mPresenter.getDeliveryFeeByAddress(addressBean,null,mainSkuBean,productBean.getSaleAreaList(),productBean.getSelectNum());
        }else{
            mPresenter.getDeliveryFeeByAddress(null,mainSkuBean,productBean.getSaleAreaList(),productBean.getSelectNum());
        }
    }

    @Override
    public void getDeliveryFeeByAddressRes(ShopAddressBean addressBean, float fee, boolean hasCaluteFee) {
        boolean isAbleArea=false;
        // The area counts as sellable when the fee was calculated and either the SKU has no id yet
        // or stock covers the minimum order quantity. An off-shelf status still wins over a
        // sellable area.
        if(hasCaluteFee && (mainSkuBean.getSkuId()==null ||( mainSkuBean.getStock()>0 && productBean.getMinimumOrderQuantity()<=mainSkuBean.getStock()))) {
            if (!TextUtils.isEmpty(mainSkuBean.getStatus()) && !mainSkuBean.getStatus().equals("1")) {
                ll_add_pay.setVisibility(View.GONE);
                btn_inform.setVisibility(View.VISIBLE);
                btn_inform.setText("已下架");
            } else {
                ll_add_pay.setVisibility(View.VISIBLE);
                btn_inform.setVisibility(View.GONE);
                isAbleArea=true;
                if (addressBean != null) {
                    // For a sellable area with an address, the exact fee is then asked for by
                    // province, city and county; calculateDeliveryFeeSuccess shows the buy row
                    // again.
                    calculateDeliveryFee(addressBean.getProvinceCode(), addressBean.getCityCode(), addressBean.getCountyCode());
                }
            }
        }else{
            ll_add_pay.setVisibility(View.GONE);
            btn_inform.setVisibility(View.VISIBLE);
            // In the unsellable branch, enough stock means the area is the cause. Stock 10 with a
            // minimum of 1 and no calculated fee shows "该区域暂不销售", while stock 0 shows "已售罄".
            if(mainSkuBean.getStock()>0 && productBean.getMinimumOrderQuantity()<=mainSkuBean.getStock()){
                btn_inform.setText("该区域暂不销售");
            }else{
                btn_inform.setText("已售罄");
            }
        }
        if (productDetailTopFragment != null) {
            // The fragment receives the address, the fee and the sellable flag; the flag is true
            // only in the on-sale branch.
            productDetailTopFragment.updateDeliveryFee(addressBean,fee,isAbleArea);
        }
    }

    public void collectGoodFromShopCart(String skuId) {
        // Adds the SKU to favorites; the result returns in collectGoodFromShopCartSuccess or
        // collectGoodFromShopCartError.
        mPresenter.collectGoodFromShopCart(skuId);
    }

    @Override
    public void collectGoodFromShopCartSuccess() {
        showConfirmToastMessage("收藏商品成功");
        // Marks the product collected and switches to the selected icon, then tracks the event
        // with flag "1" to GrowingIO and StateDataHandel.
        productBean.setHasCollect(true);
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.product_collect_sel), null, null);
        //调用GrowingIO统计方法
        JSONObject productCollectionJson = GIOAppDataUtil.getProductDetailCollectJson(mainSkuBean.getSkuCode(), productBean.getProSpuName(), productBean.getProSpuCode(), "1");
        GrowingIO.getInstance().track("product_add_collection", productCollectionJson);
        //StateDataHandel
        StateDataHandel.getInstance().track("product_add_collection",productCollectionJson);
    }

    @Override
    public void collectGoodFromShopCartError(String message) {
        // A failed add leaves the product marked not collected; the icon is not changed here.
        productBean.setHasCollect(false);
        showNomalToastMessage(message);
    }

    public void collectQueryProductItem(String proSkuId) {
        // The top fragment asks for this with a SKU code; the answer sets the collected flag and
        // the icon.
        mPresenter.collectQueryProductItem(proSkuId);
    }

    @Override
    public void collectQueryProductItemSuccess(String result) {
        // Only the exact string "1" means collected. Null, empty or any other value resets the
        // flag and shows the plain icon.
        if (!TextUtils.isEmpty(result) && result.equals("1")) {
            productBean.setHasCollect(true);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.product_collect_sel), null, null);
        } else {
            productBean.setHasCollect(false);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.product_collect), null, null);
        }
    }

    @Override
    public void collectQueryProductItemError(String message) {

    }

    /**
     * 删除收藏商品
     *
     * @param proSkuIds
     */
    public void collectDeleteProduct(String proSkuIds) {
        // Removes the favorite; the id passed in from the click handler is the SPU id.
        mPresenter.collectDeleteProduct(proSkuIds);

    }

    @Override
    public void collectDeleteProductSuccess() {
        showConfirmToastMessage("取消收藏");
        // Clears the flag and icon only after the server confirms the removal.
        productBean.setHasCollect(false);
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.product_collect), null, null);
    }

    @Override
    public void collectDeleteProductError(String message) {
        showNomalToastMessage(message);
    }

    private void refreshShopCartNum(int addNum) {
        // Reads the cached "cartProNum" string, adds addNum, shows it and posts IndexShopCartNum
        // on EventBus. A cache of "7" with addNum 2 shows 9. A missing value counts as 0, and a
        // non-numeric value throws inside the try, so the server count is requested instead.
        String cacheProNum = SharedPreferenceHandler.getInstance().getString("cartProNum");
        int cartProNum = 0;
        try {
            cartProNum = !TextUtils.isEmpty(cacheProNum) ? Integer.parseInt(cacheProNum) : 0;

            cartProNum = cartProNum + addNum;
            IndexShopCartNum mShopCartEvent = new IndexShopCartNum(cartProNum);
            setShopCartNum(cartProNum);
            EventBus.getDefault().post(mShopCartEvent);

        } catch (Exception e) {
            e.printStackTrace();
            queryMyShopCart();
        }
    }

    private void setShopCartNum(int shopCartNum) {
        // Zero or negative hides the badge, 1 to 99 shows the number, and 100 or more shows "99+".
        if (shopCartNum > 0) {
            if (shopCartNum >= 100) {
                imgv_shop_cart_num.setText("99+");
            } else {
                imgv_shop_cart_num.setText(String.valueOf(shopCartNum));
            }
            imgv_shop_cart_num.setVisibility(View.VISIBLE);
        } else {
            imgv_shop_cart_num.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2001 with data carries a ShopAddressBean. It is given to the top fragment,
        // and the onResume that follows recalculates the fee for it.
        if(data!=null&&resultCode== 2001){
            ShopAddressBean addressBean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
            if (productDetailTopFragment != null) {
                productDetailTopFragment.addShopAddressByHand(addressBean);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ntalker.getInstance().removeSDKListener(this);
        // Unregisters the delegate so the top fragment stops calling into this destroyed activity.
        if(productDetailTopFragment!=null){
            productDetailTopFragment.unRegisDelegate();
        }

    }


    /**
     * 打开客服
     */
    private void openCustomService() {
        if(mainSkuBean==null || productBean==null){
            return;
        }
        //调用GrowingIO统计方法
        JSONObject customServiceJson = GIOAppDataUtil.getCustomServiceJson(mainSkuBean.getSkuCode(), productBean.getProSpuName(), productBean.getProSpuCode(), "2");
        GrowingIO.getInstance().track("custom_service", customServiceJson);
        //StateDataHandel
        StateDataHandel.getInstance().track("custom_service",customServiceJson);
        //	接入客服，有参数的初始化，参数类型为ChatParamsBody
        ChatParamsBody chatparam = new ChatParamsBody();
        chatparam.itemparams.appgoodsinfo_type = 1;
        chatparam.itemparams.clientgoodsinfo_type = 1;
        // The chat carries the current SKU id as the goods id, with the item param set to "cn" and
        // the goods card type flags set to 1.
        chatparam.itemparams.goods_id = mainSkuBean.getSkuId()+"";//商品Id，取当前sku的skuId

        chatparam.itemparams.itemparam = "cn";
        chatparam.itemparams.clicktoshow_type = 1;
        // Opens the chat with the "在线客服" title and empty strings for the two following arguments.
        Ntalker.getInstance().startChat(this, "NTALKER_SETTING_ID", "在线客服", "", "", chatparam);
    }


    /**
     * 新人大礼包请求成功后弹窗，并继续请求隐藏宝藏红包
     *
     * @param data
     */
    @Override
    public void requestNewRedPacketSucess(ActiveBean data){
        // The dialog appears only when signTodayAmount is non-empty and parses above zero; this
        // kind is tagged active type 4. A tap on the dialog opens the red packet home.
        if(data!=null && !TextUtils.isEmpty(data.getSignTodayAmount()) && Float.parseFloat(data.getSignTodayAmount()) > 0){
            data.setActiveType(4);
            ActiveManager manager = new ActiveManager(GoodsDetailActivity.this,data);
            manager.showAdDialog(-11);
            manager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                @Override
                public void onClickWatchRed() {
                    startActivity(new Intent(GoodsDetailActivity.this, RedPacketHomeActivity.class));
                }
            });
        }

        // Whether or not a dialog was shown, the hidden-treasure request follows when both SPU
        // codes exist. This is how the two requests are chained.
        if(productBean!=null && !TextUtils.isEmpty(productBean.getProSpuCode())
                && mainSkuBean!=null && !TextUtils.isEmpty(mainSkuBean.getSpuId())){
            mPresenter.requestHideTreasureRedPacket(mainSkuBean.getSpuId(),productBean.getProSpuCode());
        }
    }
    @Override
    public void requestNewRedPacketFailed(String errorMsg){
        // A failed new-user request still moves on to the hidden-treasure request, so the chain
        // does not stop.
        if(productBean!=null && !TextUtils.isEmpty(productBean.getProSpuCode())
                && mainSkuBean!=null && !TextUtils.isEmpty(mainSkuBean.getSpuId())){
            mPresenter.requestHideTreasureRedPacket(mainSkuBean.getSpuId(),productBean.getProSpuCode());
        }
    }

    @Override
    public void requestHideTreasureRedPacketSucess(ActiveBean data){
        // Same rule as the new-user dialog, tagged active type 1. This is the end of the chain.
        if(data!=null && !TextUtils.isEmpty(data.getSignTodayAmount()) && Float.parseFloat(data.getSignTodayAmount()) > 0){
            data.setActiveType(1);
            ActiveManager manager = new ActiveManager(GoodsDetailActivity.this,data);
            manager.showAdDialog(-11);
            manager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                @Override
                public void onClickWatchRed() {
                    startActivity(new Intent(GoodsDetailActivity.this, RedPacketHomeActivity.class));
                }
            });
        }
    }
    @Override
    public void requestHideTreasureRedPacketFailed(String errorMsg){

    }
    @Override
    public void requestFindTreasureRedPacketSucess(ActiveBean data){
        // Same rule, tagged active type 5; this request starts from queryGoodDetailByIdSuccess
        // instead of a scroll.
        if(data!=null && !TextUtils.isEmpty(data.getSignTodayAmount()) && Float.parseFloat(data.getSignTodayAmount()) > 0){
            data.setActiveType(5);
            ActiveManager manager = new ActiveManager(GoodsDetailActivity.this,data);
            manager.showAdDialog(-11);
            manager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                @Override
                public void onClickWatchRed() {
                    startActivity(new Intent(GoodsDetailActivity.this, RedPacketHomeActivity.class));
                }
            });
        }
    }
    @Override
    public void requestFindTreasureRedPacketFailed(String errorMsg){

    }

    public void queryMyShopCart(){
        // Guests skip the server query, so their badge keeps the cached value.
        if(BaseApplication.getInstance().isUserLogin()){
            mPresenter.queryMyShopCart();
        }
    }

    @Override
    public void queryMyShopCartSuccess(LGShopCartBean myShopCart) {
        if (myShopCart == null) {
            return;
        }
        // The server's valid product count replaces the badge and is sent on EventBus for other
        // screens.
        setShopCartNum(myShopCart.getValidProductNum());
        IndexShopCartNum mShopCartEvent = new IndexShopCartNum(myShopCart.getValidProductNum());
        EventBus.getDefault().post(mShopCartEvent);
    }

    public void calculateDeliveryFee(String provinceCode,String cityCode,String countyCode) {
        // Does nothing until the SKU has an id. The fee depends on the SKU, the region codes and
        // the chosen quantity.
        if(mainSkuBean==null || TextUtils.isEmpty(mainSkuBean.getSkuId())){
            return;
        }
        mPresenter.calculateDeliveryFee(mainSkuBean.getSkuId(), provinceCode, cityCode, countyCode,productBean.getSelectNum());
    }

    @Override
    public void calculateDeliveryFeeSuccess(float promotionPrice) {
        // A fee result also means the product can be bought here, so the add/buy row is shown
        // again.
        ll_add_pay.setVisibility(View.VISIBLE);
        btn_inform.setVisibility(View.GONE);
        if(productDetailTopFragment!=null){
            productDetailTopFragment.updateDeliveryFee(promotionPrice,true);
        }
    }

    @Override
    public void calculateDeliveryFeeError(String errorMsg) {
        if(productDetailTopFragment!=null){
            // On error the fragment gets a fee of 0 with the flag false.
            productDetailTopFragment.updateDeliveryFee(0,false);
        }
    }

    public void getAllProvinceInfo() {
        mPresenter.getAllProvinceInfo();
    }

    @Override
    public void getAllProvinceInfoSuccess(List<ProvinceBean> provinceList) {
        if(productDetailTopFragment!=null){
            // Provinces go to the top fragment's region picker.
            productDetailTopFragment.initProvinceCityDialogData(provinceList);
        }
    }

    @Override
    public void getAllProvinceInfoError(String errorMsg) {

    }

    @Override
    public void onClickShowGoods(int cardPosition, int btnPostion, String goodTitle, String goodWords, String goodPrice, String goodCount, String btnText, String proCode) {
        // Reads the product id from btnText between the last "/" and the last ".": "x/55/123.jpg"
        // gives "123". It then re-queries the detail. A string without a dot after the last slash
        // throws, and the exception is caught, so nothing changes.
        if (!TextUtils.isEmpty(btnText)) {
            try {
                //链接样式 http://img.example/serviceAppLink/92/7228.jpg
                String proId = btnText.substring(btnText.lastIndexOf("/") + 1, btnText.lastIndexOf("."));
                productBean.setProId(proId);
                mPresenter.queryGoodDetailById(productBean.getProId() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChatMsg(boolean isFromSDK, String message, String time, String title, long date, boolean isPOPWindow) {

    }

    @Override
    public void onClickUrlorEmailorNumber(int type, String matchedStr) {

    }

    @Override
    public void onClickMatchedStr(String type, String matchedStr) {

    }

    @Override
    public void onUnReadMsg(String currentChatId, String from, String msgBody, int msgType) {

    }

    @Override
    public void onError(int errorCode) {

    }

    public void getProEvalData(String proid) {
        mPresenter.getProEvalData(proid);
    }

    @Override
    public void getProEvalDataSuccess(ProDetailEvalBean evalData) {
        if (productDetailTopFragment != null) {
            productDetailTopFragment.setProductUIEval(evalData);
        }

        if (productDetailEvaluateFragment != null) {
            productDetailEvaluateFragment.initProductEvalData(evalData);
        }
    }

    @Override
    public void getProEvalDataError(String errorMsg) {

    }



}
