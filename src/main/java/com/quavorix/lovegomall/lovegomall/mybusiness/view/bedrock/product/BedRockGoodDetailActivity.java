/*
 * Shows one product's detail screen, split into a top and a bottom fragment inside a vertical
 * slide view, and handles buying, sharing, favouriting and customer chat for it. initData builds a
 * product bean from the launching intent, hands it to the top fragment and asks the presenter for
 * the full detail. The presenter answers through the IBedRockGoodDetailView callbacks, which store
 * productDetailBean and mainSkuBean, refresh the buy button and start the favourite-status query.
 * The top fragment reports SKU changes, order pre-submission, share and back presses through a
 * delegate registered in initLisenners. Sharing, favouriting and chat check that the detail and
 * SKU are present before acting. A pre-submission result either opens the order submission screen
 * or, when the presenter's stock check returns true, lets the top fragment show its warning.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.product.BedRockGoodDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.order.BRSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalSlideView;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpMD5Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情主界面
 */
public class BedRockGoodDetailActivity extends BaseActivity<BedRockGoodDetailPresenter> implements View.OnClickListener, XNSDKListener,
        FragmentBRProDetailTop.FragmentBroTopListener, IBedRockGoodDetailView {

    @BindView(R.id.layout_main)
    RelativeLayout layout_main;
    @BindView(R.id.slideview_product_detail)
    VerticalSlideView slideview_product_detail;
    @BindView(R.id.imgv_scroll_to_top_img)
    ImageView imgv_scroll_to_top_img;

    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.btn_virsual_buy)
    Button btn_virsual_buy;

    private FragmentBRProDetailTop fragmentBRProDetailTop;
    private FragmentBRProDetailBottom fragmentBRProDetailBottom;

    /**
     * Set by the detail query result and by the top fragment's exchangeSku callback; sharing,
     * favouriting and the buy button state all read it.
     */
    private LGProSkuBean mainSkuBean;//当前的规格SKU
    /**
     * Starts as a bean built from the intent (or an empty one) and is replaced by the presenter's
     * full detail once the query succeeds.
     */
    private LGProductDetailBean productDetailBean;
    /**
     * Defaults to an empty string so the analytics JSON built after the detail loads gets a value
     * even when the caller passed no "source" extra.
     */
    private String sourceBI = "";       //上级页面传入的来源信息
    private String sortBI = "";//上级页面传入的排序信息

    @Override
    protected int getLayoutId() {
        // The platform only accepts window feature requests before content is added to the window,
        // so the no-title request is made here rather than later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_bed_rock_good_detail;
    }

    @Override
    protected BedRockGoodDetailPresenter createPresenter() {
        return new BedRockGoodDetailPresenter();
    }

    @Override
    protected void initView() {
        setTitle("商品");
        setRight(R.mipmap.pro_detail_share,"",0);

        // Both fragments are added and placed in their containers in a single transaction; commit
        // runs asynchronously, which is why the top fragment later reports readiness through
        // initTopFragmentSuccess.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragmentBRProDetailTop = new FragmentBRProDetailTop();
        ft.add(fragmentBRProDetailTop, "top");
        ft.replace(R.id.fview_product_top, fragmentBRProDetailTop);

        fragmentBRProDetailBottom = new FragmentBRProDetailBottom();
        ft.add(fragmentBRProDetailBottom, "bottom");
        ft.replace(R.id.fview_product_bottom, fragmentBRProDetailBottom);
        ft.commit();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The "ProductBean" extra is expected to be a serialized LGProductBean; without it an
        // empty detail bean is used, and the detail query then runs with that bean's product id.
        if (getIntent().hasExtra("ProductBean")) {
            productDetailBean = new LGProductDetailBean((LGProductBean) getIntent().getSerializableExtra("ProductBean"));
        } else {
            productDetailBean = new LGProductDetailBean();
        }

        if(getIntent().hasExtra("source")){
            sourceBI = getIntent().getStringExtra("source");
        }

        if(getIntent().hasExtra("sort")){
            sortBI = getIntent().getStringExtra("sort");
        }

        //刷新商品信息
        fragmentBRProDetailTop.refreshGoodDetailData(this,layout_main,mPresenter.getProDetailDataManager(),fragmentBRProDetailBottom,productDetailBean);
        //拉取详情;
        queryGoodDetailById();
    }

    @Override
    protected void initLisenners() {
        imgv_scroll_to_top_img.setOnClickListener(this);
        tv_customer.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        btn_virsual_buy.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setOnClickListener(this);
        // Keeps the header, the scroll-to-top button and the status bar in step with which page of
        // the slide view is showing.
        slideview_product_detail.setOnShowNextPageListener(new VerticalSlideView.OnShowNextPageListener() {
            @Override
            public void onShowBottomPage() {
                imgv_scroll_to_top_img.setVisibility(View.VISIBLE);
                fragmentBRProDetailTop.setVerticalSlideDragText(false);
                fragmentBRProDetailTop.onShowTopMenu(false);

                // Reads the system status_bar_height dimension so the fake status bar view can be
                // sized to match; if the resource is missing the height stays -1 and the view
                // keeps its layout size.
                int statusHeight = -1;
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusHeight = getResources().getDimensionPixelSize(resourceId);
                }
                if (statusHeight > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
                    findViewById(R.id.fake_status_bar_bed_detail).setLayoutParams(layoutParams);
                }

                // On API 19 and below the fake status bar view is hidden instead.
                if (Build.VERSION.SDK_INT <= 19) {
                    findViewById(R.id.fake_status_bar_bed_detail).setVisibility(View.GONE);
                }

                LinearLayout lv_bed_rock_detail_top = (LinearLayout) findViewById(R.id.lv_bed_rock_detail_top);
                // The visibility check makes the status bar switch happen only on an actual
                // transition, so repeated callbacks on the same page do nothing.
                if (lv_bed_rock_detail_top.getVisibility() == View.GONE) {
                    lv_bed_rock_detail_top.setVisibility(View.VISIBLE);
                    StatusBarUtil.hideFakeStatusBarView(BedRockGoodDetailActivity.this);
                }
            }

            @Override
            public void onShowTopPage() {
                imgv_scroll_to_top_img.setVisibility(View.GONE);
                fragmentBRProDetailTop.setVerticalSlideDragText(true);
                fragmentBRProDetailTop.onShowTopMenu(true);
                // Returning to the top page also scrolls the top fragment back to its start.
                fragmentBRProDetailTop.goTop();

                LinearLayout lv_bed_rock_detail_top = (LinearLayout) findViewById(R.id.lv_bed_rock_detail_top);
                if (lv_bed_rock_detail_top.getVisibility() == View.VISIBLE) {
                    lv_bed_rock_detail_top.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentForImageView(BedRockGoodDetailActivity.this, 0, null);
                }
            }
        });
        // Delegate through which the top fragment calls back into this activity; it is removed
        // again in onDestroy.
        fragmentBRProDetailTop.regisDelegate(new FragmentBRProDetailTop.FragmentBRProDetailTopDelegate() {

            // Paired with the isInitSuccess check in queryGoodDetailByIdSuccess: whichever of
            // fragment start-up and detail loading finishes last pushes the detail into the
            // fragment's UI.
            @Override
            public void initTopFragmentSuccess() {
                //刷新规格选择的UI
                fragmentBRProDetailTop.setProductUIByDetail(productDetailBean, mainSkuBean);
            }

            @Override
            public void preSubmitOrder(List<BRSubmitGoodsBean> goodsBeans) {
                //预提交处理
                BedRockGoodDetailActivity.this.preSubmitOrder(goodsBeans);
            }

            @Override
            public void onLeftBack() {
                finishSelfAct();
            }

            @Override
            public void onRightShare() {
                shareProToFriends();
            }

            // Called when the user picks a different specification; the new SKU drives the buy
            // button text and colour and is used by later share and favourite actions.
            @Override
            public void exchangeSku(LGProSkuBean proSkuBean) {
                mainSkuBean = proSkuBean;
                //选中的产品规格发生变化
                updateSkuStatus();
            }

            @Override
            public void onGotoBottom() {
                if(slideview_product_detail != null)
                    slideview_product_detail.goBottom();
            }
        });
    }

    @Override
    public void onRightText(View v) {
        shareProToFriends();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The title and the scroll-to-top image both scroll the top fragment, the bottom
            // fragment and the slide view back to the top, and hide the scroll button once the
            // slide view reports it got there.
            case R.id.tv_title: {
                if (fragmentBRProDetailTop != null) {
                    fragmentBRProDetailTop.goTop();
                    fragmentBRProDetailBottom.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_scroll_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
            }

            break;
            case R.id.tv_customer://客服
                openCustomService();

                break;
            case R.id.tv_collect://收藏 or 取消收藏
                // Nothing happens until both the detail and a SKU are loaded, and the login check
                // returns early when the user is not logged in.
                if(productDetailBean == null || mainSkuBean == null)return;

                if(!BaseApplication.getInstance().isUserLoginAndGotoLogin(this,-1))return;

                // Toggles the favourite: removal is keyed by the SPU id, while adding is keyed by
                // the SKU id.
                if(productDetailBean.isHasCollect())
                    collectDeleteProduct(mainSkuBean.getSpuId());
                else {
                    collectGoodFromShopCart(mainSkuBean.getSkuId());
                }
                break;
            case R.id.btn_virsual_buy:
                //提交订单
                fragmentBRProDetailTop.onOrderSubmitInstant();
                break;
            case R.id.imgv_scroll_to_top_img: {
                if (fragmentBRProDetailTop != null) {
                    fragmentBRProDetailTop.goTop();
                    fragmentBRProDetailBottom.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_scroll_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
            }

            break;
        }
    }

    /**
     * 分享商品给好友
     */
    private void shareProToFriends() {
        if (productDetailBean != null && mainSkuBean != null) {

            // Builds the share link from the configured exchange base URL; for SKU id 88 it
            // becomes base + "detail/?id=88&exchangeType=2&mobRefer=" followed by the URL-safe
            // Base64 form of the stored "phone" preference.
            String shareUrl = ((BaseApplication.getInstance().getMobileHttpExchangeConfig()) + "detail/?id=" + mainSkuBean.getSkuId());
            shareUrl = shareUrl+ "&exchangeType=2";
            //以用户手机号码作为推荐标识
            String mobRefer = HttpMD5Utils.encodeBase64URLData(SharedPreferenceHandler.getInstance().getString("phone"));
            shareUrl = shareUrl+ "&mobRefer="+mobRefer;
            productDetailBean.setGoodShareUrl(shareUrl);

            // Both calls pass the same arguments except the image, which is the SKU's main image
            // when it is non-empty and null otherwise.
            if (!TextUtils.isEmpty(mainSkuBean.getMainImg())) {
                LGShareActivity.actionActivityShareIO(BedRockGoodDetailActivity.this, productDetailBean.getProSpuName()
                        , productDetailBean.getSubtitle(), productDetailBean.getGoodShareUrl()
                        , mainSkuBean.getMainImg(), mainSkuBean.getSkuId()
                        , mainSkuBean.getSalePrice(), 1, 0,productDetailBean.getProSpuCode(),1);
            } else {
                LGShareActivity.actionActivityShareIO(BedRockGoodDetailActivity.this, productDetailBean.getProSpuName()
                        , productDetailBean.getSubtitle(), productDetailBean.getGoodShareUrl()
                        , null, mainSkuBean.getSkuId()
                        , mainSkuBean.getSalePrice(), 1, 0,productDetailBean.getProSpuCode(),1);
            }

        }
    }

    //商品详情接口请求
    public void queryGoodDetailById(){
        // Uses whatever product id the current detail bean holds, which is the intent's product at
        // start-up or an id set from the chat callback.
        mPresenter.queryGoodDetailById(productDetailBean.getProId());
    }

    @Override
    public void queryGoodDetailByIdSuccess(LGProductDetailBean productDetailBean, LGProSkuBean mainSkuBean) {
        // A null result is ignored, and so is a result arriving when the top fragment has not been
        // created, leaving the previous bean in place.
        if (productDetailBean == null || fragmentBRProDetailTop == null) return;
        this.productDetailBean = productDetailBean;
        this.mainSkuBean = mainSkuBean;
        //选中的产品规格发生变化
        updateSkuStatus();

        // If the top fragment is not ready yet, its initTopFragmentSuccess callback applies the
        // same detail later.
        if (fragmentBRProDetailTop.isInitSuccess()) {
            fragmentBRProDetailTop.setProductUIByDetail(this.productDetailBean, this.mainSkuBean);
        }

        //商品详情统计
        GrowingIO instance = GrowingIO.getInstance();
        instance.setPageName(this, "商品详情");
        instance.setPageVariable(this, "商品Sku", mainSkuBean.getSkuId());
        instance.setPageVariable(this, "商品名称", this.productDetailBean.getProSpuName());

        if (this.mainSkuBean != null && this.productDetailBean != null) {
            // The source and sort values passed in by the launching page are sent along with the
            // SKU and SPU identifiers.
            JSONObject json = GIOAppDataUtil.getProductDetailJson(this.mainSkuBean.getSkuCode(), this.productDetailBean.getProSpuCode(), this.productDetailBean.getProSpuName(),sourceBI,sortBI);
            GrowingIO.getInstance().track("product_sku_detail_source", json);
        }

        //查询关注状态
        collectQueryProductItem(mainSkuBean.getSpuId());
    }

    /**
     * Sets the buy button from the current SKU: status "1" with stock above zero shows buy-now in
     * red, status "1" with stock zero or below shows sold out in grey, and any other status shows
     * off-shelf in grey. With no SKU or an empty status the button keeps its current look.
     */
    private void updateSkuStatus() {
        if (null != mainSkuBean && !TextUtils.isEmpty(mainSkuBean.getStatus())) {
            if (mainSkuBean.getStatus().equals("1")) {
                if (mainSkuBean.getStock() <= 0) {
                    btn_virsual_buy.setText("已售罄");
                    btn_virsual_buy.setBackgroundColor(getResources().getColor(R.color.color_B8_B8_B8));
                } else {
                    btn_virsual_buy.setText("立即购买");
                    btn_virsual_buy.setBackgroundColor(getResources().getColor(R.color.color_F1_5E_5E));
                }
            } else {
                btn_virsual_buy.setText("已下架");
                btn_virsual_buy.setBackgroundColor(getResources().getColor(R.color.color_B8_B8_B8));
            }
        }
    }

    @Override
    public void queryGoodDetailByIdError(String errorMsg) {
        showNomalToastMessage(TextUtils.isEmpty(errorMsg)?"获取商品详情失败":errorMsg);
    }

    public void preSubmitOrder(List<BRSubmitGoodsBean> proList) {
        mPresenter.preSubmitOrder(proList);
    }

    /**
     * When the presenter's stock check returns true for the pre-submitted data, the top fragment
     * gets the order SKU list to warn and refresh; otherwise the submit screen opens with that
     * data as the "LGBRSubmitData" extra.
     */
    @Override
    public void preSubmitOrderSuccess(LGBRSubmitData brSubmitData) {

        //对规格的可用库存做二次判断
        if(brSubmitData != null && mPresenter.isAllSkuVoucherStockValid(brSubmitData)){
            //弹窗提示并刷新UI
            fragmentBRProDetailTop.onOrderSubmitSubVoucherLess(brSubmitData.getRockOrderSkuDtos());
        }else{
            Intent intent = new Intent(this, BRSubmitActivity.class);
            intent.putExtra("LGBRSubmitData", brSubmitData);
            startActivity(intent);
        }

    }

    @Override
    public void preSubmitOrderError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    /**
     * 收藏商品
     */
    public void collectGoodFromShopCart(String skuId){
        mPresenter.collectGoodFromShopCart(skuId);
    }

    @Override
    public void collectGoodFromShopCartSuccess() {
        showConfirmToastMessage("收藏商品成功");
        // The local flag decides whether the next tap on the favourite button adds or removes, so
        // it is updated together with the icon.
        productDetailBean.setHasCollect(true);

        Drawable recomActDrawable = getResources().getDrawable(R.mipmap.product_collect_sel);
        tv_collect.setCompoundDrawablesWithIntrinsicBounds(null,recomActDrawable,null,null);

        JSONObject json = GIOAppDataUtil.getProductDetailCollectJson(mainSkuBean.getSkuCode(), productDetailBean.getProSpuName(), productDetailBean
                .getProSpuCode(), "1");
        GrowingIO.getInstance().track("product_add_collection", json);
        StateDataHandel.getInstance().track("product_add_collection", json);
    }

    @Override
    public void collectGoodFromShopCartError(String errorMsg) {
        // A failed add leaves the product marked as not favourited, so the next tap tries to add
        // again.
        productDetailBean.setHasCollect(false);
        showNomalToastMessage(errorMsg);
    }

    /**
     * 查询该商品是否被收藏
     */
    public void collectQueryProductItem(String spuId){
        // An empty SPU id skips the query, leaving the favourite icon and flag as they were.
        if(TextUtils.isEmpty(spuId))return;

        mPresenter.collectQueryProductItem(spuId);
    }


    @Override
    public void collectQueryProductItemSuccess(String flag) {
        // Only the flag "1" counts as favourited; null, empty or any other value marks the product
        // as not favourited and shows the plain icon.
        if(!TextUtils.isEmpty(flag) && flag.equals("1")){//1 : 已收藏
            productDetailBean.setHasCollect(true);
            //标记当前产品为收藏状态
            Drawable recomActDrawable = getResources().getDrawable(R.mipmap.product_collect_sel);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null,recomActDrawable,null,null);
        }else{
            productDetailBean.setHasCollect(false);
            //标记当前产品为未收藏状态
            Drawable remcmDrawable = getResources().getDrawable(R.mipmap.product_collect);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null,remcmDrawable,null,null);
        }
    }

    @Override
    public void collectQueryProductItemError(String errorMsg) {
    }

    /**
     * 取消收藏
     */
    public void collectDeleteProduct(String queryProSpuId){
        mPresenter.collectDeleteProduct(queryProSpuId);
    }

    @Override
    public void collectDeleteProductSuccess() {
        showConfirmToastMessage("取消收藏");
        productDetailBean.setHasCollect(false);

        //标记当前产品为未收藏状态
        Drawable remcmDrawable = getResources().getDrawable(R.mipmap.product_collect);
        tv_collect.setCompoundDrawablesWithIntrinsicBounds(null,remcmDrawable,null,null);
    }

    @Override
    public void collectDeleteProductError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }




    /**
     * 打开客户服务
     */
    private void openCustomService() {
        // Chat only opens when the top fragment has a current SKU and the detail is present; the
        // customer-service event is tracked before the chat starts.
        if (fragmentBRProDetailTop != null && fragmentBRProDetailTop.getMainSkuBean() != null && productDetailBean != null) {
            //客服操作统计
            JSONObject json = GIOAppDataUtil.getCustomServiceJson(fragmentBRProDetailTop.getMainSkuBean().getSkuCode(), productDetailBean.getProSpuName(), productDetailBean
                    .getProSpuCode(), "2");
            GrowingIO.getInstance().track("custom_service", json);
            StateDataHandel.getInstance().track("custom_service", json);
        } else {
            return;
        }

         ChatParamsBody clientInfo = new ChatParamsBody();
        /***
         * 此处添加需展示的商品信息
         */
        clientInfo.itemparams.appgoodsinfo_type = 1;
        clientInfo.itemparams.clientgoodsinfo_type = 1;
        clientInfo.itemparams.goods_id = String.valueOf(fragmentBRProDetailTop.getMainSkuBean().getSkuId());
        clientInfo.itemparams.itemparam = "cn";
        clientInfo.itemparams.clicktoshow_type = 1;

        Ntalker.getInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", clientInfo);
    }


    /**
     * Chat SDK callback for a product shown in the conversation: the product id is taken from the
     * image URL's file name and the detail is reloaded for it.
     */
    @Override
    public void onClickShowGoods(int i, int i1, String s, String s1, String s2, String s3, String goodsImgUrl, String s4) {
        //解析url
        if (!TextUtils.isEmpty(goodsImgUrl) && productDetailBean != null){
            //根据后缀截取商品ＩＤ,获取对应详情;
            try{
                // Takes the text between the last slash and the last dot, so "img/1024.png" gives
                // "1024"; a URL with no dot makes substring throw, which is caught and only
                // printed.
                String proId = goodsImgUrl.substring(goodsImgUrl.lastIndexOf("/")+1,goodsImgUrl.lastIndexOf("."));
                productDetailBean.setProId(proId);
                mPresenter.queryGoodDetailById(String.valueOf(productDetailBean.getProId()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChatMsg(boolean b, String s, String s1, String s2, long l, boolean b1) {

    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onUnReadMsg(String s, String s1, String s2, int i) {

    }

    @Override
    public void onClickUrlorEmailorNumber(int i, String s) {
    }

    @Override
    public void onClickMatchedStr(String s, String s1) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat listener is attached only while the screen is in the foreground and removed in
        // onPause and again in onDestroy.
        Ntalker.getInstance().setSDKListener(this);

        //隐藏属性筛选等弹窗
        if(fragmentBRProDetailTop != null)
            fragmentBRProDetailTop.dismissAllPopWindows();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ntalker.getInstance().removeSDKListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ntalker.getInstance().removeSDKListener(this);

        //资源销毁
        if(fragmentBRProDetailTop != null){
            // Releases the top fragment's resources and drops the delegate set in initLisenners.
            fragmentBRProDetailTop.destroyAllResources();
            fragmentBRProDetailTop.unRegisDelegate();
        }

    }


    @Override
    public void onGetSuiteGoodsList(String proSpuId) {
        mPresenter.querySuiteGoodsList(proSpuId);
    }

    @Override
    public void querySuiteGoodsListSuccess(ArrayList<LGVirtualSuiteHouseBean> versionBeans) {
        fragmentBRProDetailTop.setSuiteActivityWindowInfo(versionBeans);
    }

    @Override
    public void querySuiteGoodsListError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    @Override
    public void onProSuiteHouse(LGVirtualSuiteHouseBean suiteHouseBean) {

        // Users who are not logged in are sent to login and nothing is ordered.
        if (!BaseApplication.getInstance().isUserLoginAndGotoLogin(this,-1)) return;

        //套餐选中后的下单操作
        mPresenter.onProSuiteHouse(suiteHouseBean);
    }

    @Override
    public void onProSuiteHouseSuccess(LGBRSubmitData brSubmitData) {
        // Unlike preSubmitOrderSuccess, a true stock check or a null result here shows nothing;
        // only a non-null result that passes opens the submit screen.
        if(brSubmitData != null && !mPresenter.isAllSkuVoucherStockValid(brSubmitData)){
            Intent intent = new Intent(this, BRSubmitActivity.class);
            intent.putExtra("LGBRSubmitData", brSubmitData);
            startActivity(intent);
        }
    }

    @Override
    public void onProSuiteHouseError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }


}
