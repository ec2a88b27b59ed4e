/*
 * Shows the detail page for one red-packet-mall product and lets the user share it, buy it, open
 * customer chat, view evaluations and check delivery fees. initView attaches three fragments: top
 * info, bottom detail and a hidden evaluation overlay. initData then hands the presenter's data
 * manager to the top fragment and asks the presenter for the product named by the productId extra.
 * Presenter results come back through the IRedpMallDetailView callbacks and fill productBean (SPU)
 * and mainSkuBean (chosen SKU), which the share, buy, chat and fee paths all read. Fee results
 * decide the buy button's text and state, and initLisenners dereferences the fragments, so
 * initView has to run first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.collection.GrowingIO;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.redpmall.RedpMallDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate.FragmentProductDetailEvaluate;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalSlideView;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpMD5Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * 红包商城 - 商品详情
 */
public class RedpMallDetailActivity extends BaseActivity<RedpMallDetailPresenter> implements IRedpMallDetailView {

    /**
     * Bound by RedpMallDetailActivity_ViewBinding; these stay null until binding and are set back
     * to null by its unbind.
     */
    @BindView(R.id.fview_product_evaluate)
    FrameLayout fview_product_evaluate;
    @BindView(R.id.layout_main)
    RelativeLayout layout_main;
    @BindView(R.id.slideview_product_detail)
    VerticalSlideView slideview_product_detail;
    @BindView(R.id.imgv_scroll_to_top_img)
    ImageView imgv_scroll_to_top_img;
    @BindView(R.id.btn_by)
    Button btn_by;

    /**
     * Start as empty beans rather than null, so share, buy and fee methods run against empty data
     * until queryGoodDetailByIdSuccess replaces them.
     */
    private LGProductDetailBean productBean = new LGProductDetailBean();
    private LGProSkuBean mainSkuBean = new LGProSkuBean();

    /**
     * Stays null when the intent has no productId extra, and is still sent to the presenter in
     * that case.
     */
    private String productId;

    FragmentRedpMallDetailTop fragmentRedpMallDetailTop;
    FragmentRedpMallDetailBottom fragmentRedpMallDetailBottom;
    FragmentProductDetailEvaluate productDetailEvaluateFragment;

    @Override
    protected RedpMallDetailPresenter createPresenter() {
        return new RedpMallDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_mall_detail;
    }

    @Override
    protected void initView() {
        // All three fragments are placed in one transaction; commit only schedules it, so the
        // fragment fields are set at once but their views are attached later.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        fragmentRedpMallDetailTop = new FragmentRedpMallDetailTop();
        ft.add(fragmentRedpMallDetailTop, "top");
        ft.replace(R.id.fview_product_top, fragmentRedpMallDetailTop);

        fragmentRedpMallDetailBottom = new FragmentRedpMallDetailBottom();
        ft.add(fragmentRedpMallDetailBottom, "bottom");
        ft.replace(R.id.fview_product_bottom, fragmentRedpMallDetailBottom);

        productDetailEvaluateFragment = new FragmentProductDetailEvaluate();
        ft.add(productDetailEvaluateFragment, "evaluate");
        ft.replace(R.id.fview_product_evaluate, productDetailEvaluateFragment);
        ft.commit();
        //首次进入时让评价框隐藏
        fview_product_evaluate.setVisibility(View.GONE);
        // Status bar goes translucent over the content with alpha 0 and no offset view;
        // onShowTopPage reapplies the same call when the upper page comes back.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("商品");
        setRight(R.mipmap.pro_detail_share, "", 0);
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
        }
        // The top fragment receives the root layout, the presenter's data manager and the bottom
        // fragment before the detail query is sent.
        fragmentRedpMallDetailTop.initProductTopData(layout_main, mPresenter.getProDetailDataManager(), fragmentRedpMallDetailBottom);
        queryGoodDetailById();
    }

    /**
     * 查询商品详情
     */
    public void queryGoodDetailById() {
        // The answer arrives in queryGoodDetailByIdSuccess or queryGoodDetailByIdFailed.
        mPresenter.queryGoodDetailById(productId);
    }

    @Override
    protected void initLisenners() {
        // Moving between the upper and lower page of the slide view toggles the scroll-to-top
        // button, the drag hint text and the top menu of the top fragment.
        slideview_product_detail.setOnShowNextPageListener(new VerticalSlideView.OnShowNextPageListener() {
            @Override
            public void onShowBottomPage() {
                imgv_scroll_to_top_img.setVisibility(View.VISIBLE);
                fragmentRedpMallDetailTop.setVerticalSlideDragText(false);
                fragmentRedpMallDetailTop.onShowTopMenu(false);

                //适配4.4的FakeStatusBar
                int statusBarHeight = -1;
                // Looks up the platform status_bar_height dimension; if it is missing the id is 0,
                // the height stays -1 and the fake bar keeps its layout height.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
                if (statusBarHeight > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                    findViewById(R.id.fake_status_bar_bed_detail).setLayoutParams(layoutParams);
                }
                // On API 19 and below the fake bar is hidden right after being sized.
                if (Build.VERSION.SDK_INT <= 19) {
                    findViewById(R.id.fake_status_bar_bed_detail).setVisibility(View.GONE);
                }
                LinearLayout mDetailToolbar = (LinearLayout) findViewById(R.id.lv_bed_rock_detail_top);
                // The toolbar's visibility works as a flag, so the fake status bar is hidden only
                // on the change from upper to lower page and repeated callbacks do nothing more.
                if (mDetailToolbar.getVisibility() == View.GONE) {
                    mDetailToolbar.setVisibility(View.VISIBLE);
                    StatusBarUtil.hideFakeStatusBarView(RedpMallDetailActivity.this);
                }
            }

            @Override
            public void onShowTopPage() {
                imgv_scroll_to_top_img.setVisibility(View.GONE);
                fragmentRedpMallDetailTop.setVerticalSlideDragText(true);
                fragmentRedpMallDetailTop.onShowTopMenu(true);
                // Also scrolls the top fragment back to its start, so the upper page is shown from
                // the beginning.
                fragmentRedpMallDetailTop.goTop();
                LinearLayout mDetailToolbar = (LinearLayout) findViewById(R.id.lv_bed_rock_detail_top);
                // Mirrors onShowBottomPage: the toolbar is hidden and the translucent bar restored
                // only if the toolbar was visible.
                if (mDetailToolbar.getVisibility() == View.VISIBLE) {
                    mDetailToolbar.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentForImageView(RedpMallDetailActivity.this, 0, null);
                }
            }
        });

        /*******************************************
         * 商品详情Top的事件回调
         ******************************************/
        fragmentRedpMallDetailTop.regisDelegate(new FragmentRedpMallDetailTop.FragmentProDetailTopDelegate() {
            @Override
            public void getDeliveryFeeByAddress() {
                RedpMallDetailActivity.this.getDeliveryFeeByAddress();
            }

            @Override
            public void getDeliveryFeeByAddress(ShopAddressBean mShopAddressBean) {
                RedpMallDetailActivity.this.getDeliveryFeeByAddress(mShopAddressBean);
            }

            @Override
            public void gotoOrderSubmit() {
                RedpMallDetailActivity.this.gotoOrderSubmit();
            }

            @Override
            public void onLeftBack() {
                RedpMallDetailActivity.this.finishSelfAct();
            }

            @Override
            public void onGetProvinceCityData() {
                RedpMallDetailActivity.this.getAllProvinceInfo();
            }

            @Override
            public void onGotoBottom() {
                if (slideview_product_detail != null) {
                    slideview_product_detail.goBottom();
                }
            }

            @Override
            public void collectQueryProductItem(String type) {
                //无需收藏
            }

            @Override
            public void addGoodToMyShopCart() {
                //无需加入购物车
            }


            /**
             * 显示评价框
             * @param isShow
             * @param scoreLevel 评价等级
             */
            @Override
            public void showEvaluate(boolean isShow, int scoreLevel) {
                // The score level is passed only when the evaluation fragment exists; if it is
                // null the else branch hides the overlay even when isShow is true.
                if (isShow && productDetailEvaluateFragment != null) {
                    productDetailEvaluateFragment.setEvalScoreLevel(scoreLevel);
                    fview_product_evaluate.setVisibility(View.VISIBLE);
                } else {
                    fview_product_evaluate.setVisibility(View.GONE);
                }
            }
        });

        /*******************************************
         * 评价框的事件回调
         ******************************************/
        productDetailEvaluateFragment.regisDelegate(new FragmentProductDetailEvaluate.FragmentDetailEvaluateDelegate() {
            @Override
            public void hideEvaluate(boolean isHide) {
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
     * 分享商品
     */
    private void shareProToFriends() {
        if (productBean != null && mainSkuBean != null) {
            // Share link is the mobile exchange base plus detail/?id=<skuId>, then &exchangeType=0
            // and &mobRefer=<stored phone, base64url-encoded>; e.g. SKU 42 gives base +
            // detail/?id=42&exchangeType=0&mobRefer=....
            String detailUrl = BaseApplication.getInstance().getMobileHttpExchangeConfig() + "detail/?id=" + mainSkuBean.getSkuId();
            String appendUrl ;
            //带兑换方式
            appendUrl = detailUrl + "&exchangeType=0";
            //带手机号
            appendUrl = appendUrl + "&mobRefer=" + HttpMD5Utils.encodeBase64URLData(SharedPreferenceHandler.getInstance().getString("phone"));
            productBean.setGoodShareUrl(appendUrl);

            // Share price is the SKU sale price, replaced by the activity special price only when
            // an activity exists, its price is above 0 and its type is 1 to 5; e.g. sale 99,
            // special 79, type 3 gives 79, while type 6 keeps 99.
            float proTipPrice = mainSkuBean.getSalePrice();
            if (mainSkuBean.getProductActList() != null && mainSkuBean.getProductActList().getSpecPrice() > 0 && mainSkuBean.getProductActList().getActivityType() >= 1 && mainSkuBean.getProductActList().getActivityType() <= 5) {
                proTipPrice = mainSkuBean.getProductActList().getSpecPrice();//活动价格
            }

            // An empty main image is passed as null; all other arguments match in both branches.
            if (!TextUtils.isEmpty(mainSkuBean.getMainImg())) {
                LGShareActivity.actionActivityShareIO(RedpMallDetailActivity.this, productBean.getProSpuName(), productBean.getSubtitle(),
                        productBean.getGoodShareUrl(), mainSkuBean.getMainImg(), mainSkuBean.getSkuId(), proTipPrice, 0, 0, productBean.getProSpuCode(), 1);
            } else {
                LGShareActivity.actionActivityShareIO(RedpMallDetailActivity.this, productBean.getProSpuName(), productBean.getSubtitle(),
                        productBean.getGoodShareUrl(), null, mainSkuBean.getSkuId(), proTipPrice, 0, 0, productBean.getProSpuCode(), 1);
            }
        }
    }

    @OnClick({R.id.btn_by, R.id.imgv_scroll_to_top_img, R.id.tv_title, R.id.tv_customer})
    public void onViewClick(View view) {
        // Tapping the title and the scroll-to-top button do the same thing: the top fragment and
        // the slide view go back to the top, and the button hides once the slide finishes.
        switch (view.getId()) {
            case R.id.btn_by:
                gotoOrderSubmit();
                break;
            case R.id.imgv_scroll_to_top_img:
                if (fragmentRedpMallDetailTop != null) {
                    fragmentRedpMallDetailTop.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_scroll_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            case R.id.tv_title:
                if (fragmentRedpMallDetailTop != null) {
                    fragmentRedpMallDetailTop.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_scroll_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            case R.id.tv_customer:
                openCustomService();
                break;
        }
    }

    private void gotoOrderSubmit() {

        // Buying needs both the ordinary stock and the red-packet stock above 0, otherwise a stock
        // warning is shown; the order flow continues only when the login check returns true.
        if (mainSkuBean != null && mainSkuBean.getStock() > 0 && mainSkuBean.getRedStock() > 0) {
            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(RedpMallDetailActivity.this, 9005)) {
                // The presenter builds check parameters from the SKU and the selected quantity; a
                // null result ends the method with no navigation, otherwise order type 3 is set
                // before the parameters go to OrderSubmitActivity.
                OrderCheckResPara skuCheckData = mPresenter.calculateSkuCheckParas(mainSkuBean, productBean.getSelectNum());
                if (skuCheckData != null) {
                    skuCheckData.setOrderType(3);
                    Intent intent = new Intent(RedpMallDetailActivity.this, OrderSubmitActivity.class);
                    intent.putExtra("OrderCheckResPara", skuCheckData);
                    // The selected address is sent only when one exists, so the order screen
                    // receives no address extra otherwise.
                    if (fragmentRedpMallDetailTop.getSelectShopAddress() != null) {
                        intent.putExtra("ShopAddressBean", fragmentRedpMallDetailTop.getSelectShopAddress());
                    }
                    startActivity(intent);
                }
            }
        } else {
            showWarningToastMessage("商品库存不足");
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first, when the beans may still be the empty
        // defaults: the fee is requested again for the selected address, or with no address, and
        // the top fragment's address display is refreshed.
        super.onResume();
        if (fragmentRedpMallDetailTop != null) {
            //刷新地址
            if (fragmentRedpMallDetailTop.getSelectShopAddress() != null) {
                getDeliveryFeeByAddress(fragmentRedpMallDetailTop.getSelectShopAddress());
                fragmentRedpMallDetailTop.refreshNewAddress(fragmentRedpMallDetailTop.getSelectShopAddress());
            } else {
                getDeliveryFeeByAddress();
                fragmentRedpMallDetailTop.refreshNewAddress(null);
            }
        }
    }

    /**
     * 打开客户端聊天窗口——初始化当前聊天商品信息
     */
    private void openCustomService() {
        // A custom_service event is logged to both analytics trackers before the chat opens with
        // the current SKU id as the goods id.
        if (mainSkuBean != null && productBean != null) {
            //跳转到客服前的统计
            JSONObject customServiceJson = GIOAppDataUtil.getCustomServiceJson(mainSkuBean.getSkuCode(), productBean.getProSpuName(), productBean.getProSpuCode(), "2");
            GrowingIO.getInstance().track("custom_service", customServiceJson);
            StateDataHandel.getInstance().track("custom_service", customServiceJson);

            ChatParamsBody itemParams = new ChatParamsBody();
            itemParams.itemparams.appgoodsinfo_type = 1;//商品类型
            itemParams.itemparams.clientgoodsinfo_type = 1;
            itemParams.itemparams.goods_id = String.valueOf(mainSkuBean.getSkuId());//商品id
            itemParams.itemparams.itemparam = "cn";//cn为国内电商
            itemParams.itemparams.clicktoshow_type = 1;//1为发送给访客
            // 调用客服接口启动会话
            Ntalker.getInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", itemParams);
        }
    }

    /*************************************************
     * 加载数据
     *************************************************/

    /**
     * 查询商品详情成功回调
     * @param proDetailBean
     * @param skuBean       为NULL时取第一个SKU
     */
    @Override
    public void queryGoodDetailByIdSuccess(LGProductDetailBean proDetailBean, LGProSkuBean skuBean) {
        // A null bean leaves productBean and mainSkuBean as they were.
        if (proDetailBean == null) {
            return;
        }
        //设置SPU
        productBean = proDetailBean;
        // Quantity starts at the minimum order quantity; this value is used by the fee, delivery
        // and order calculations.
        productBean.setSelectNum(productBean.getMinimumOrderQuantity());
        //设置SKU
        if (skuBean != null) {
            // A given SKU wins, otherwise the first SKU in the list is used; with an empty list
            // mainSkuBean keeps its previous value.
            mainSkuBean = skuBean;
        } else if (productBean.getProSkuBeanList().size() > 0) {
            mainSkuBean = productBean.getProSkuBeanList().get(0);
        }
        //加载详情页顶部数据
        if (fragmentRedpMallDetailTop != null) {
            fragmentRedpMallDetailTop.setProductUIByDetail(productBean, mainSkuBean);
        }
        //查询评价
        if (productDetailEvaluateFragment != null) {
            // The SPU id goes to the evaluation fragment and, as a string, into the evaluation
            // query, whose result arrives in getProEvalDataSuccess.
            productDetailEvaluateFragment.initProductEvalSpuId(productBean.getProId());
            getProEvalData(productBean.getProId() + "");
        }
    }

    @Override
    public void queryGoodDetailByIdFailed(String errorMsg) {
        // The failure only shows a toast; productBean and mainSkuBean keep their earlier values.
        showWarningToastMessage(errorMsg);
    }

    /**********************************************************
     * 获取配送费
     * ********************************************************/
    public void getDeliveryFeeByAddress() {
        //配送费信息
        if (productBean != null && mainSkuBean != null) {
            // This request carries no address bean; the answer comes back through
            // getDeliveryFeeByAddressRes.
            mPresenter.getDeliveryFeeByAddress(null, mainSkuBean, productBean.getSaleAreaList(), productBean.getSelectNum());
        }
    }

    public void getDeliveryFeeByAddress(final ShopAddressBean bean) {
        //配送费信息
        if (productBean != null && mainSkuBean != null && bean != null) {
            // An address with an empty id is handled like no address, using the overload without a
            // bean.
            if (!TextUtils.isEmpty(bean.getId())) {
                mPresenter.getDeliveryFeeByAddress(bean, null, mainSkuBean, productBean.getSaleAreaList(), productBean.getSelectNum());
            } else {
                mPresenter.getDeliveryFeeByAddress(null, mainSkuBean, productBean.getSaleAreaList(), productBean.getSelectNum());
            }
        }
    }

    @Override
    public void getDeliveryFeeByAddressRes(ShopAddressBean bean, float fee, boolean isSaleArea) {
        // saleStockEnable stays false on every disabled path and is passed to the top fragment at
        // the end.
        boolean saleStockEnable = false;
        // The buy button is enabled only in a sale area with both stocks above 0, or when the SKU
        // has no id, and a status of "1" or empty; e.g. sale area, stock 5, red stock 0 and a SKU
        // id falls to the else branch and shows sold out.
        if (isSaleArea && (mainSkuBean.getSkuId() == null || (mainSkuBean.getStock() > 0 && mainSkuBean.getRedStock() > 0))) {
            if (!TextUtils.isEmpty(mainSkuBean.getStatus()) && !mainSkuBean.getStatus().equals("1")) {
                btn_by.setText("已下架");
                btn_by.setEnabled(false);
                btn_by.setBackgroundColor(getResources().getColor(R.color.color_B8_B8_B8));
            } else {
                // A fee is calculated only when an address came back with the result; the
                // presenter's fee value itself still goes to the top fragment below.
                if (bean != null) {
                    //加载配送费
                    calculateDeliveryFee(bean.getProvinceCode(), bean.getCityCode(), bean.getCountyCode());
                }
                saleStockEnable = true;
                btn_by.setEnabled(true);
                btn_by.setBackgroundColor(getResources().getColor(R.color.color_F1_5E_5E));
            }
        } else {
            // With both stocks positive, the disabled button says the area is not served;
            // otherwise it says sold out.
            if (mainSkuBean.getStock() > 0 && mainSkuBean.getRedStock() > 0) {
                btn_by.setText("该区域暂不销售");
            } else {
                btn_by.setText("已售罄");
            }
            btn_by.setBackgroundColor(getResources().getColor(R.color.color_B8_B8_B8));
            btn_by.setEnabled(false);
        }
        if (fragmentRedpMallDetailTop != null) {
            fragmentRedpMallDetailTop.updateDeliveryFee(bean, fee, saleStockEnable);
        }
    }

    /*****************************************************************
     * 根据skuId和配送区域计算配送费
     ****************************************************************/
    public void calculateDeliveryFee(String provinceCode, String cityCode, String countyCode) {
        // Skipped when the SKU has no id, as with the empty default bean; the result comes back in
        // calculateDeliveryFeeSuccess or calculateDeliveryFeeError.
        if (mainSkuBean != null && !TextUtils.isEmpty(mainSkuBean.getSkuId())) {
            mPresenter.calculateDeliveryFee(mainSkuBean.getSkuId(), provinceCode, cityCode, countyCode, productBean.getSelectNum());
        }
    }

    @Override
    public void calculateDeliveryFeeSuccess(float fee) {
        if (fragmentRedpMallDetailTop != null) {
            // Success and error both update the top fragment; the error path shows a fee of 0 with
            // the flag false.
            fragmentRedpMallDetailTop.updateDeliveryFee(fee, true);
        }
    }

    @Override
    public void calculateDeliveryFeeError(String errorMsg) {
        if (fragmentRedpMallDetailTop != null) {
            fragmentRedpMallDetailTop.updateDeliveryFee(0, false);
        }
    }

    /******************************************************
     * 加载省市数据
     *****************************************************/
    public void getAllProvinceInfo() {
        // The province list goes to the top fragment's province and city dialog; errors are
        // ignored.
        mPresenter.getAllProvinceInfo();
    }

    @Override
    public void getAllProvinceInfoSuccess(List<ProvinceBean> provinceList) {
        if (fragmentRedpMallDetailTop != null) {
            fragmentRedpMallDetailTop.initProvinceCityDialogData(provinceList);
        }
    }

    @Override
    public void getAllProvinceInfoError(String errMsg) {
        //暂不提示任何错误
    }

    /**********************************************************
     * 评价的数据获取
     * ********************************************************/
    public void getProEvalData(String spuId) {
        // One result feeds both the evaluation summary in the top fragment and the evaluation
        // overlay; errors are ignored.
        mPresenter.getProEvalData(spuId);
    }

    @Override
    public void getProEvalDataSuccess(ProDetailEvalBean proDetailEvalBean) {
        if (fragmentRedpMallDetailTop != null) {
            fragmentRedpMallDetailTop.setProductUIEval(proDetailEvalBean);
        }
        if (productDetailEvaluateFragment != null) {
            productDetailEvaluateFragment.initProductEvalData(proDetailEvalBean);
        }
    }

    @Override
    public void getProEvalDataError(String errorMsg) {
        //不提示错误
    }

}
