/*
 * Drives the shopping-cart screen: it asks the presenter for the cart and draws the in-stock
 * warehouse groups, the invalid-item list, the totals, the checkout button, a recommendation grid
 * and an advertisement. Each row action (delete, collect, quantity change, checking, gifts) goes
 * to the presenter, and most success callbacks lead back to responseForRefreshCart, which replaces
 * myShopCartBean and redraws everything from it. The cart bean is taken from LGShopCartDataManager
 * in initData and written back in onPause. The cart is refetched when the fragment is shown again,
 * on pull-to-refresh, and on the first resume after returning from order submission.
 * isShopcartEmpty, set on every render path, decides which advertisement slot is filled.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart;

import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProclassifyGoodsListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart.ShopCartOverdueProListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart.ShopCartStorageListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexTabChange;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProCheckBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.shopcart.ShopCartPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ShopCartGiftPopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 购物车Fragment
 */

public class ShopCartFragment extends BaseFragment<ShopCartPresenter> implements View.OnClickListener, IShopCartView {

    /**
     * Returns the bean this fragment is working on. Before initData runs it is the default empty
     * bean; afterwards it is the shared manager bean or the last non-empty server response.
     */
    public LGShopCartBean getMyShopCartBean() {
        return myShopCartBean;
    }

    //首页的购物车控制显示隐藏
    public void setHomeShopCart(boolean isHomeShopCart) {
        // Only initView reads this flag, so it must be set before the view is created to have any
        // effect. True hides both back buttons.
        this.isHomeShopCart = isHomeShopCart;
    }

    //购物车中的数据分成两个部分 有库存和无库存
    @BindView(R.id.tv_cart_clear_all_invalid)
    TextView tv_cart_clear_all_invalid;
    @BindView(R.id.rcy_cart_product_invalid_list)
    RecyclerView rcy_cart_product_invalid_list;          //无库存商品的列表
    @BindView(R.id.rcy_cart_storage_product_list)
    RecyclerView rcy_cart_storage_product_list;          //有库存的商品列表
    @BindView(R.id.rv_shopcart_container_full)
    RelativeLayout rv_shopcart_container_full;            //购物车包含商品的容器
    @BindView(R.id.rv_shopcart_container_empty)
    RelativeLayout rv_shopcart_container_empty;           //为空状态下的容器
    @BindView(R.id.tv_shopcart_title_edit)
    TextView tv_shopcart_title_edit;                       //编辑按钮
    @BindView(R.id.imgv_shopcart_all_sel)
    ImageView imgv_shopcart_all_sel;                      //全选按钮
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;                           //总价格
    @BindView(R.id.tv_shopcart_allmount_dis)
    TextView tv_shopcart_allmount_dis;                    //总额和立减金额
    /**
     * Checkout button; responseForRefreshCart sets its text to the selected count with two font
     * sizes.
     */
    @BindView(R.id.filter_confirm_choice)
    TextView filter_confirm_choice;
    @BindView(R.id.tv_shopcart_goshopping)
    TextView tv_shopcart_goshopping;
    /**
     * Tapping this hides rv_shopcart_storage, but the next cart render shows that banner again
     * when there are two or more warehouse groups.
     */
    @BindView(R.id.imgv_shopcart_storage_tip)
    ImageView imgv_shopcart_storage_tip;
    @BindView(R.id.rv_shopcart_storage)
    RelativeLayout rv_shopcart_storage;
    @BindView(R.id.tv_cart_empty_left)
    TextView tv_cart_empty_left;
    @BindView(R.id.tv_cart_full_left)
    TextView tv_cart_full_left;
    /**
     * Bottom checkout bar, hidden when the cart has no warehouse groups, for example when it holds
     * only invalid items.
     */
    @BindView(R.id.rv_cart_bottom_jiesuan)
    RelativeLayout rv_cart_bottom_jiesuan;
    /**
     * The empty-state and full-state recommendation grids are both bound to the one
     * goodsListAdapater instance.
     */
    @BindView(R.id.rcy_cart_empty_pro_like)
    RecyclerView rcy_cart_empty_pro_like;               //为空的时候的列表
    @BindView(R.id.rcy_cart_full_pro_like)
    RecyclerView rcy_cart_full_pro_like;                //购物车有内容时展示点什么吧的列表显示
    @BindView(R.id.lv_cart_empty_like)
    LinearLayout lv_cart_empty_like;
    @BindView(R.id.lv_cart_full_like)
    LinearLayout lv_cart_full_like;
    @BindView(R.id.rv_main_view)
    RelativeLayout rv_main_view;
    /**
     * There are two refresh layouts, one per container, and refreshShopCartByData finishes both so
     * that whichever one started the refresh stops spinning.
     */
    @BindView(R.id.sr_shopcart_refresh)
    SmartRefreshLayout sr_shopcart_refresh;
    @BindView(R.id.sr_shopcart_empty_refresh)
    SmartRefreshLayout sr_shopcart_empty_refresh;
    //广告
    @BindView(R.id.imgv_advertise_opertaion)
    ImageView imgv_advertise_opertaion;
    /**
     * Exactly one of the two ad slots is shown when an ad arrives, chosen by isShopcartEmpty at
     * that moment.
     */
    @BindView(R.id.imgv_empty_advertise_opertaion)
    ImageView imgv_empty_advertise_opertaion;
    @BindView(R.id.ll_empty_advertise_opertaion)
    LinearLayout ll_empty_advertise_opertaion;
    @BindView(R.id.ll_advertise_opertaion)
    LinearLayout ll_advertise_opertaion;
    //推荐商品列表
    private ProclassifyGoodsListAdapater goodsListAdapater;

    //分别适配器为有库存和无库存准备的适配器
    private ShopCartStorageListAdapater storageListAdapater;        //有库存的商品列表
    private ShopCartOverdueProListAdapater overdueProListAdapater;  //无库存的商品列表

    //当前处于编辑状态的商品sku和名字
    String mCurrentDeleteSkuId;
    String mCurrentDeleteSkuName;

    /**
     * Replaced by initData with the manager's shared bean, and later by each non-empty server
     * response. An empty or failed response leaves the previous contents in place.
     */
    private LGShopCartBean myShopCartBean = new LGShopCartBean();   //购物车的商品数据
    /**
     * Set just before launching the order page, and consumed and cleared by the next onResume so
     * that only that one resume triggers a refetch.
     */
    private boolean isComingFromOrderSubmit = false;               //是否是从订单填写页面过来的
    private boolean isHomeShopCart = true;                        //首页的购物车隐藏返回按钮
    /**
     * The all-select click toggles this before sending the request; every successful render then
     * overwrites it with the presenter's check of the returned cart.
     */
    private boolean mIsCheckedALL = false;                        //是否已经全部选中了
    /**
     * Every render path sets this before requestAdvertise, so the ad callback puts the ad in the
     * slot that matches the current container.
     */
    private boolean isShopcartEmpty = true;   //购物车是否是空的

    @Override
    public ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    protected void initView(View view) {
        //修改状态栏位置/高度
        int statusBarHeight = -1;
        // getIdentifier returns 0 when the platform dimen is not found. In that case
        // statusBarHeight stays -1 and the fake bar keeps its height from the layout.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if (statusBarHeight>0){
            // Gives the placeholder view the exact status-bar height so content starts below the
            // status bar, which onHiddenChanged makes transparent.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);

            view.findViewById(R.id.fake_status_bar_shopcart).setLayoutParams(param);

        }

        // On KitKat and lower the placeholder is removed entirely, whatever height was applied
        // above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            view.findViewById(R.id.fake_status_bar_shopcart).setVisibility(View.GONE);
        }

        //初始化数据分别是有库存的商品列表和无库存的商品列表
        LinearLayoutManager stormanager = new LinearLayoutManager(getActivity());
        rcy_cart_storage_product_list.setLayoutManager(stormanager);
        stormanager.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcy_cart_product_invalid_list.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);

        // This reads isHomeShopCart, so setHomeShopCart must be called before the view is created.
        if (isHomeShopCart) {
            tv_cart_empty_left.setVisibility(View.GONE);
            tv_cart_full_left.setVisibility(View.GONE);
        } else {
            tv_cart_empty_left.setVisibility(View.VISIBLE);
            tv_cart_full_left.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The same instance is stored back in onPause, so edits made while on this screen remain
        // in the manager.
        myShopCartBean = LGShopCartDataManager.getInstance().getMyShopCartBean();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refetch happens only when returning from order submission. The flag is cleared first
        // so later resumes, for example after the app is backgrounded, do not refetch.
        if (BaseApplication.getInstance().isUserLogin() && isComingFromOrderSubmit) {         //订单填写页面过来刷新
            isComingFromOrderSubmit = false;
            showDataLoadingProcess("获取购物车信息中...");
            mPresenter.queryMyShopCart();
            getRecommendationPro();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the current bean back into the manager so other screens see the latest cart.
        LGShopCartDataManager.getInstance().setMyShopCartBean(myShopCartBean);      //页面离开保存改变过的购物车数据
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, the status bar is made transparent and, for a
        // logged-in user, the cart and recommendations are refetched with a loading dialog.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.transparent),0);
            if (BaseApplication.getInstance().isUserLogin()) {                         //页面显示时刷新
                showDataLoadingProcess("获取购物车信息中...");
                mPresenter.queryMyShopCart();
                getRecommendationPro();
            }
        }
    }

    @Override
    protected void initListener() {
        tv_shopcart_title_edit.setOnClickListener(this);                                                    //编辑按钮
        imgv_shopcart_storage_tip.setOnClickListener(this);
        tv_cart_clear_all_invalid.setOnClickListener(this);
        tv_shopcart_goshopping.setOnClickListener(this);
        // The flag holds the desired state, so it is toggled first and then sent. The icon is not
        // changed here; it is updated in responseForRefreshCart after the server answers.
        imgv_shopcart_all_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCheckedALL = !mIsCheckedALL;
                userGoodsChecked();
            }
        });
        filter_confirm_choice.setOnClickListener(this);
        tv_cart_empty_left.setOnClickListener(this);
        tv_cart_full_left.setOnClickListener(this);
        // Pull-to-refresh goes through queryMyShopCart, which checks login and shows no loading
        // dialog, unlike onHiddenChanged.
        sr_shopcart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryMyShopCart();
                getRecommendationPro();
            }
        });

        sr_shopcart_empty_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryMyShopCart();
                getRecommendationPro();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shopcart_goshopping:
                if (getActivity() == null) {
                    return;
                }

                // Opens the main screen and then posts IndexTabChange(0) on the EventBus so the
                // main screen switches to its first tab.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                // 向首页发送 switch tab 的消息
                IndexTabChange  tabChange = new IndexTabChange(0);
                EventBus.getDefault().post(tabChange);
                break;
            case R.id.tv_cart_clear_all_invalid:                    //清空无库存商品
                clearAllInvalidProduct();
                break;
            case R.id.filter_confirm_choice:                        //结算商品
                toSubmitConfirmChoice(myShopCartBean);
                break;
            // Both back buttons are visible only when the screen is not the home-tab cart, and
            // they close the host activity.
            case R.id.tv_cart_empty_left:
                getActivity().finish();
                break;
            case R.id.tv_cart_full_left:
                getActivity().finish();
                break;
            case R.id.imgv_shopcart_storage_tip:
                rv_shopcart_storage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Switches between the full and empty containers and finishes both refresh layouts with
     * isFailed as the outcome. The null checks cover calls made while views are not bound. For
     * example, (false, true) shows the empty container and ends both refreshes as failed.
     */
    private void refreshShopCartByData(boolean isHaveGoods, boolean isFailed) {      //改变界面的显示
        if (isHaveGoods) {
            if (rv_shopcart_container_full != null) {
                rv_shopcart_container_full.setVisibility(View.VISIBLE);
            }
            if (rv_shopcart_container_empty != null) {
                rv_shopcart_container_empty.setVisibility(View.GONE);
            }

            if (lv_cart_empty_like != null) {
                lv_cart_empty_like.setVisibility(View.GONE);
            }

            // If the adapter is missing or has no items, the recommendation section keeps its
            // current visibility. getRecommendationProSuccess and getRecommendationProError are
            // what hide it.
            if (lv_cart_full_like != null && null != goodsListAdapater && goodsListAdapater.getItemCount() > 0) {
                lv_cart_full_like.setVisibility(View.VISIBLE);
            }

        } else {
            if (rv_shopcart_container_full != null) {
                rv_shopcart_container_full.setVisibility(View.GONE);
            }
            if (rv_shopcart_container_empty != null) {
                rv_shopcart_container_empty.setVisibility(View.VISIBLE);
            }
            if (lv_cart_empty_like != null && null != goodsListAdapater && goodsListAdapater.getItemCount() > 0) {
                lv_cart_empty_like.setVisibility(View.VISIBLE);
            }
            if (lv_cart_full_like != null ) {
                lv_cart_full_like.setVisibility(View.GONE);
            }
        }

        // Both layouts are finished together because either one may have started the refresh.
        if (sr_shopcart_refresh != null && sr_shopcart_empty_refresh != null) {
            if (isFailed) {
                sr_shopcart_refresh.finishRefresh(0,false);
                sr_shopcart_empty_refresh.finishRefresh(0,false);
            } else {
                sr_shopcart_refresh.finishRefresh(0,true);
                sr_shopcart_empty_refresh.finishRefresh(0,true);
            }
        }
    }

    /**
     * 去后台查询购物车的数据
     */
    public void queryMyShopCart() {
        // A logged-out user gets the empty state with a successful refresh finish and no network
        // request.
        if (BaseApplication.getInstance().isUserLogin()) {
            mPresenter.queryMyShopCart();
        } else {
            refreshShopCartByData(false, false);
        }
    }

    @Override
    public void queryMyShopCartSuccess(LGShopCartBean mShopCartBean) {
        responseForRefreshCart(mShopCartBean);
    }

    /**
     * This is the central render path for every cart-changing success callback. A null bean is
     * treated as a query error. A bean counts as non-empty if either the warehouse list or the
     * invalid list has at least one entry.
     */
    private void responseForRefreshCart(LGShopCartBean mShopCartBean) {    //将从网络请求中获取的数据进行实例化
        // queryMyShopCartError, called with an empty message, already shows the empty state, posts
        // a badge count of 0 and requests the advertisement. The lines after it then set the same
        // empty state again.
        if (mShopCartBean == null) {
            queryMyShopCartError("");
            //后台返回数据为空时清空购物车
            refreshShopCartByData(false, true);
            isShopcartEmpty = true;

            requestAdvertise();
        } else {
            if ((null != mShopCartBean.getWareHourseList() && mShopCartBean.getWareHourseList().size() != 0)
                    || (null != mShopCartBean.getInvalidShoppingCarList() && mShopCartBean.getInvalidShoppingCarList().size() != 0)
                    ) {
                isShopcartEmpty = false;
                refreshShopCartByData(true, false);
            } else {
                // In the empty branch the method returns before replacing myShopCartBean, so the
                // fragment keeps the previous bean and onPause saves it.
                refreshShopCartByData(false, false);

                IndexShopCartNum shopCartNum  = new IndexShopCartNum(0);
                EventBus.getDefault().post(shopCartNum);
                //购物车没商品时清空购物车
                isShopcartEmpty = true;

                requestAdvertise();
                return;
            }

            // From here on this.myShopCartBean and mShopCartBean are the same object, so the
            // null-guarded lists below are the same ones the adapters receive.
            this.myShopCartBean = mShopCartBean;
            // With a select count of 3 the text is "去结算(3)". Characters 0 to 3 ("去结算") get the
            // px36 size and the rest, "(3)", gets px28.
            String selectCount = "去结算" + "(" + this.myShopCartBean.getSelectCount() + ")";
            SpannableString sb = new SpannableString(selectCount);
            sb.setSpan(new AbsoluteSizeSpan(getActivity().getResources().getDimensionPixelSize(R.dimen.px36)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前3位设置成大字体
            sb.setSpan(new AbsoluteSizeSpan(getActivity().getResources().getDimensionPixelSize(R.dimen.px28)), 3, selectCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//3到最后设置成小字体
            filter_confirm_choice.setText(sb);

            // Guards against a null list so the adapter and the size() check below always get a
            // list.
            if (this.myShopCartBean.getWareHourseList() == null) {
                this.myShopCartBean.setWareHourseList(new ArrayList<>());
            }
            // The adapter and its delegate are created once. Later renders only swap the list. The
            // delegate reads the myShopCartBean field when it is called, so it always sees the
            // latest bean.
            if (null == storageListAdapater) {
                storageListAdapater = new ShopCartStorageListAdapater(getActivity(), mShopCartBean.getWareHourseList());
                storageListAdapater.regisDelegate(new ShopCartStorageListAdapater.ShopCartStorageListAdapaterDelegate() {

                    @Override
                    public void itemDeleteClick(String skuId, int urgenType, int positionOfList, int positionOfChild, String skuName) {
                        mCurrentDeleteSkuId = skuId;
                        mCurrentDeleteSkuName = skuName;
                        deleteGoodFromShopCart(skuId);
                    }

                    @Override
                    public void itemCollectClick(String skuId, String skuName) {
                        mCurrentDeleteSkuId = skuId;
                        mCurrentDeleteSkuName = skuName;
                        collectGoodFromShopCart(skuId);
                    }

                    @Override
                    public void itemNumChangeClick(String skuId, int positionOfStorage, int positionOfList, int postionOfChild, int newNum, int oldNum, String skuName) {
                        goodNumChangeFromShopCart(skuId, newNum, oldNum, skuName);
                    }

                    @Override
                    public void itemNumToMinClick(String skuId, int newNum, int positionOfList, int postionOfChild, int oldNum) {

                    }

                    @Override
                    public void itemStorageProductChecked(List<LGShopCartProCheckBean> checkParas) {        //用户勾选商品
                        mPresenter.userGoodsChecked(checkParas);
                    }

                    @Override
                    public void itemStorageChecked() {
                        List<LGShopCartProCheckBean> list = mPresenter.calShopCartCheckParas(myShopCartBean);
                        mPresenter.userGoodsChecked(list);
                    }

                    @Override
                    public void giftPopWindowClick(String cartShopId, LGShopCartActInfo currentGiftInfo) {
                        // A row with no gift activity info opens no popup.
                        if (null == currentGiftInfo) {
                            return;
                        }
                        getGiftProductData(cartShopId, currentGiftInfo);
                    }
                });
                rcy_cart_storage_product_list.setAdapter(storageListAdapater);
            } else {
                storageListAdapater.setProWareHoursesList(mShopCartBean.getWareHourseList());
            }

            // The checkout bar is hidden when there are no warehouse groups, even if invalid items
            // exist.
            if (this.myShopCartBean.getWareHourseList().size() == 0) {
                rv_cart_bottom_jiesuan.setVisibility(View.GONE);
            } else {
                rv_cart_bottom_jiesuan.setVisibility(View.VISIBLE);
            }

            tv_product_price.setText(TempUtils.getDifferentSizePriceStrLabel(this.myShopCartBean.getLastCalPrice(), getResources().getDimensionPixelOffset(R.dimen.px32)));        //优惠信息
            // When there is no discount the label still shows the 立减 part, with 0.0 formatted the
            // same way as the other amounts.
            if (this.myShopCartBean.getAllDownMoney() > 0) {
                String downLabel = "总额 " + TempUtils.getDifferentSizePriceStrLabel(this.myShopCartBean.getAllAmout(), getResources().getDimensionPixelOffset(R.dimen.px32)) + "  立减 " + TempUtils.getDifferentSizePriceStrLabel(this.myShopCartBean.getAllDownMoney(), getResources().getDimensionPixelOffset(R.dimen.px32));
                tv_shopcart_allmount_dis.setText(downLabel);
            } else {
                String downLabel = "总额 " + TempUtils.getDifferentSizePriceStrLabel(this.myShopCartBean.getAllAmout(), getResources().getDimensionPixelOffset(R.dimen.px32)) + "  立减 " + TempUtils.getDifferentSizePriceStrLabel(0.0F, getResources().getDimensionPixelOffset(R.dimen.px32));
                tv_shopcart_allmount_dis.setText(downLabel);
            }

            // The valid product count is posted on the EventBus for the cart badge. Empty and
            // error paths post 0 instead.
            IndexShopCartNum shopCartNum  = new IndexShopCartNum(this.myShopCartBean.getValidProductNum());
            EventBus.getDefault().post(shopCartNum);

            // The same null guard as for the warehouse list, so the overdue adapter and the header
            // check get a list.
            if (this.myShopCartBean.getInvalidShoppingCarList() == null) {
                this.myShopCartBean.setInvalidShoppingCarList(new ArrayList<>());
            }
            if (null == overdueProListAdapater) {
                overdueProListAdapater = new ShopCartOverdueProListAdapater(getActivity(), mShopCartBean.getInvalidShoppingCarList());     //第一次初始化无效数据
                overdueProListAdapater.regisDelegate(new ShopCartOverdueProListAdapater.ShopCartOverdueProListAdapaterDelegate() {
                    @Override
                    public void itemCollectClick(String skuId) {
                        collectOverDueGoodFromShopCart(skuId);
                    }
                });
                rcy_cart_product_invalid_list.setAdapter(overdueProListAdapater);
            } else {
                overdueProListAdapater.setShopCartProBeanList(mShopCartBean.getInvalidShoppingCarList());            //刷新无效数据
            }

            // The invalid-items header is looked up through the activity's view tree. It is shown
            // only when at least one invalid item exists.
            if (this.myShopCartBean.getInvalidShoppingCarList() == null || this.myShopCartBean.getInvalidShoppingCarList().size() == 0) {
                ((RelativeLayout) getActivity().findViewById(R.id.lv_shopcart_invalid_top)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) getActivity().findViewById(R.id.lv_shopcart_invalid_top)).setVisibility(View.VISIBLE);
            }

            // The select-all icon and mIsCheckedALL follow the presenter's check of the returned
            // cart, which replaces whatever the user toggled.
            if (mPresenter.checkAllProductStatus(this.myShopCartBean)) {
                mIsCheckedALL = true;
                imgv_shopcart_all_sel.setImageResource(R.mipmap.shopcart_select_confirm);
            } else {
                mIsCheckedALL = false;
                imgv_shopcart_all_sel.setImageResource(R.mipmap.shopcart_select_none);
            }

            // The warehouse tip banner appears only with two or more warehouse groups. For
            // example, one group hides it and three show it.
            if (this.myShopCartBean.getWareHourseList() == null || this.myShopCartBean.getWareHourseList().size() < 2) {
                rv_shopcart_storage.setVisibility(View.GONE);
            } else {
                rv_shopcart_storage.setVisibility(View.VISIBLE);
            }

            // Resets the refresh layout's scroll so the cart is shown from the top after each
            // render.
            sr_shopcart_refresh.scrollBy(0, 0);
            sr_shopcart_refresh.scrollTo(0, 0);


            // A non-empty activity-price message from the server is shown in a one-button dialog.
            // Both callbacks are empty, so the button only closes the dialog.
            if (!TextUtils.isEmpty(mShopCartBean.getIsActivityPrice())) {
                showCommonSingleBtDialog("温馨提示", mShopCartBean.getIsActivityPrice(), getResources().getString(R.string.product_know), new BaseActivity.CommonDialogInterface() {
                    @Override
                    public void doLeftOperation() {

                    }

                    @Override
                    public void doRightOperation() {

                    }
                });
            }
            //请求广告
            requestAdvertise();
        }
    }

    /**
     * Shows msg as a toast even when it is empty, switches to the empty state with a failed
     * refresh finish, zeroes the badge and requests the ad for the empty slot. myShopCartBean
     * itself is not cleared.
     */
    @Override
    public void queryMyShopCartError(String msg) {                   //购物车查询失败
        showNomalToastMessage(msg);
        refreshShopCartByData(false, true);
        //清空购物车
        IndexShopCartNum shopCartNum  = new IndexShopCartNum(0);
        EventBus.getDefault().post(shopCartNum);

        isShopcartEmpty = true;

        requestAdvertise();
    }

    public void deleteGoodFromShopCart(String skuId) {            //从购物车中删除商品
        mPresenter.deleteGoodFromShopCart(skuId);
    }

    @Override
    public void deleteGoodFromShopCartSuccess(LGShopCartBean mShopCartBean) {
        // Re-renders from the returned cart. The analytics event uses the SKU and name remembered
        // by the delete callback, and the new selected count.
        showConfirmToastMessage("删除商品成功");
        responseForRefreshCart(mShopCartBean);

        if (mShopCartBean != null) {
            JSONObject jsonObject = GIOAppDataUtil.getShopCartAddJson(mCurrentDeleteSkuId, "", mCurrentDeleteSkuName, mShopCartBean.getSelectCount());
            GrowingIO.getInstance().track("shop_cart_remove", jsonObject);
        }
    }

    @Override
    public void deleteGoodFromShopCartError(String msg) {
        showNomalToastMessage(msg);
    }

    public void collectGoodFromShopCart(String skuId) {             //收藏商品的逻辑
        mPresenter.collectGoodFromShopCart(skuId);
    }

    @Override
    public void collectGoodFromShopCartSuccess() {
        showConfirmToastMessage("成功加入收藏夹");
        // The collect event goes to both GrowingIO and StateDataHandel with the same JSON, built
        // from the remembered SKU and name and a fixed "2" argument.
        JSONObject jsonObject = GIOAppDataUtil.getProductDetailCollectJson(mCurrentDeleteSkuId, mCurrentDeleteSkuName, "", "2");
        GrowingIO.getInstance().track("product_add_collection", jsonObject);
        StateDataHandel.getInstance().track("product_add_collection", jsonObject);
    }

    @Override
    public void collectGoodFromShopCartError(String msg) {
        showNomalToastMessage(msg);
    }

    public void collectOverDueGoodFromShopCart(String skuId) {       //收藏失效商品
        mPresenter.collectOverDueGoodFromShopCart(skuId);
    }

    @Override
    public void collectOverDueGoodFromShopCartSuccess() {
        // Collecting an invalid item shows a toast only; it sends no analytics event and does not
        // refresh the cart.
        showConfirmToastMessage("成功加入收藏夹");
    }

    @Override
    public void collectOverDueGoodFromShopCartError(String msg) {
        showNomalToastMessage(msg);
    }

    public void goodNumChangeFromShopCart(String skuId, int newNum, int oldNnum, String odlSkuName) {                                                  //修改商品数量
        mPresenter.goodNumChangeFromShopCart(skuId, newNum, oldNnum, odlSkuName);
    }

    @Override
    public void goodNumChangeFromShopCartSuccess(LGShopCartBean mShopCartBean) {                                                                           //修改商品数量成功
        // Re-renders from the returned cart. On error only a toast is shown and no refetch is
        // made.
        responseForRefreshCart(mShopCartBean);
    }

    @Override
    public void goodNumChangeFromShopCartError(String msg) {
        showNomalToastMessage(msg);
    }

    public void toSubmitConfirmChoice(LGShopCartBean mXDShopCart) {                                                                                         //结算商品 所有的都从界面数据中获取然后就跳转到填写订单的界面
        // The order parameters are built from the myShopCartBean field by the presenter. The order
        // page opens only when at least one SKU is selected, and the flag makes the next onResume
        // refetch the cart.
        OrderCheckResPara orderParas = mPresenter.calculateShopCartCheckParas(this.myShopCartBean);
        if (orderParas != null && orderParas.getSkuList() != null && orderParas.getSkuList().size() != 0) {
            isComingFromOrderSubmit = true;
            Intent intent = new Intent(getActivity(), OrderSubmitActivity.class);
            intent.putExtra("OrderCheckResPara", orderParas);
            startActivity(intent);

        } else {
            showWarningToastMessage("您还未选中任何商品");
        }
    }

    public void clearAllInvalidProduct() {                                                                                                                  //清空失效商品
        mPresenter.clearAllInvalidProduct();
    }

    @Override
    public void clearAllInvalidProductSuccess() {
        // The invalid list is cleared through the adapter instead of by refetching the cart.
        if (null != myShopCartBean && null != myShopCartBean.getInvalidShoppingCarList()) {
            overdueProListAdapater.clearAllOverdueProList();
        }

        // If both lists are now empty, the empty state is shown and the refresh is finished as
        // failed.
        if ((null == myShopCartBean.getWareHourseList() || myShopCartBean.getWareHourseList().size() == 0)
                && (null == myShopCartBean.getInvalidShoppingCarList() || myShopCartBean.getInvalidShoppingCarList().size() == 0)
                ) {
            refreshShopCartByData(false, true);
        }

        // The header check reads the bean's invalid list after the adapter clear. Hiding the
        // header therefore depends on that list being empty at this point.
        if (this.myShopCartBean.getInvalidShoppingCarList() == null || this.myShopCartBean.getInvalidShoppingCarList().size() == 0) {
            ((RelativeLayout) getActivity().findViewById(R.id.lv_shopcart_invalid_top)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) getActivity().findViewById(R.id.lv_shopcart_invalid_top)).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void clearAllInvalidProductError(String msg) {
        // An empty server message is replaced with a default text before it is shown.
        msg = TextUtils.isEmpty(msg) ? "清空失效商品失败" : msg;
        showNomalToastMessage(msg);
    }

    public void userGoodsChecked() {                                                                                                                     //用户勾选商品
        // mIsCheckedALL has already been toggled by the click, so the presenter builds parameters
        // that set every item to that new state.
        List<LGShopCartProCheckBean> list = mPresenter.calShopCartCheckParas(this.myShopCartBean, mIsCheckedALL);
        mPresenter.userGoodsChecked(list);
    }

    @Override
    public void userGoodsCheckedSuccess(LGShopCartBean mShopCartBean) {
        responseForRefreshCart(mShopCartBean);
    }

    @Override
    public void userGoodsCheckedError(String msg) {
        msg = TextUtils.isEmpty(msg) ? "请求商品数据失败" : msg;
        showNomalToastMessage(msg);
    }

    /**
     * Where the result is shown is decided when the callback arrives, based on isShopcartEmpty at
     * that time.
     */
    public void  requestAdvertise(){
        mPresenter.requestAdvertise();
    }
    @Override
    public void requestAdvertiseSucess(AdvertiseBean advertiseBean) {
        // A null ad changes nothing, so the slots keep their current visibility. Each call sets a
        // new click listener that captures this ad.
        if(advertiseBean != null){
            if(isShopcartEmpty){
                ll_empty_advertise_opertaion.setVisibility(View.VISIBLE);
                ll_advertise_opertaion.setVisibility(View.GONE);

                ImageManager.loadImg(advertiseBean.getAdPic(),imgv_empty_advertise_opertaion);
                imgv_empty_advertise_opertaion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null business type becomes 0 and a numeric string such as "3"
                            // becomes 3. A non-numeric value throws NumberFormatException, which
                            // is caught here together with any error from the jump and printed.
                            JumpUtil.jumpToTargetPage(getContext(), advertiseBean.getUrlType(), advertiseBean.getUrl(), advertiseBean.getSkipTargetName(),advertiseBean.getBusinessType()==null?0: Integer.parseInt(advertiseBean.getBusinessType()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                ll_empty_advertise_opertaion.setVisibility(View.GONE);
                ll_advertise_opertaion.setVisibility(View.VISIBLE);
                ImageManager.loadImg(advertiseBean.getAdPic(),imgv_advertise_opertaion);
                imgv_advertise_opertaion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            JumpUtil.jumpToTargetPage(getContext(), advertiseBean.getUrlType(), advertiseBean.getUrl(), advertiseBean.getSkipTargetName(),advertiseBean.getBusinessType()==null?0: Integer.parseInt(advertiseBean.getBusinessType()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    //加购物车赠品数据获取
    public void getGiftProductData(final String skuId, final LGShopCartActInfo currentGiftInfo) {
        // Sends the cart SKU, the activity id from the gift info and the gift info itself, which
        // comes back in the success callback.
        mPresenter.getGiftProductData(skuId, currentGiftInfo.getActId(), currentGiftInfo);
    }

    @Override
    public void getGiftProductDataSuccess(final String skuId, ActiveGiftProBean activeGiftProBeas, final LGShopCartActInfo currentGiftInfo) {
        // isRules stays 0 unless a returned rule has the same id as the cart's current rule
        // (giving 1) or its next rule (giving 2) and also has at least one gift SKU. The next rule
        // is checked only when the current rule found nothing. For example, current rule id absent
        // and next rule present with 2 gift SKUs gives 2.
        int isRules = 0;   //是否有actRule
        //进行前端规则判断
        if (null != activeGiftProBeas && null != activeGiftProBeas.getActivityRuleDtos()) {
            // Each loop condition also checks that the rule info is non-null, so a missing current
            // or next rule skips its loop without iterating.
            for (int i = 0; currentGiftInfo.getCurrentRuleInfo() != null && i < activeGiftProBeas.getActivityRuleDtos().size() ; i++) {
                if (activeGiftProBeas.getActivityRuleDtos().get(i).getId().equals(currentGiftInfo.getCurrentRuleInfo().getRuleId())
                        && activeGiftProBeas.getActivityRuleDtos().get(i).getActivityGiftSkus().size() > 0) {
                    isRules = 1;    //1表示为第一个规则
                }
            }
            if (0 == isRules) {
                for (int i = 0; currentGiftInfo.getNextRuleInfo() != null && i < activeGiftProBeas.getActivityRuleDtos().size() ; i++) {
                    if (activeGiftProBeas.getActivityRuleDtos().get(i).getId().equals(currentGiftInfo.getNextRuleInfo().getRuleId())
                            && activeGiftProBeas.getActivityRuleDtos().get(i).getActivityGiftSkus().size() > 0) {
                        isRules = 2;    //2表示为第二个规则
                    }
                }
            }
        }

        // The popup is anchored at the bottom of the root layout. The host activity must be an
        // AppCompatActivity for this cast to succeed.
        if (isRules > 0) {
            ShopCartGiftPopWindow giftPopWindow = new ShopCartGiftPopWindow((AppCompatActivity) getActivity());
            giftPopWindow.setUpdateData(skuId, activeGiftProBeas, currentGiftInfo);
            giftPopWindow.setOnGiftClickListenet(new ShopCartGiftPopWindow.OnGiftClickListenet() {
                @Override
                public void onSubmitClick(View view, String odfgiftId, ArrayList<ActiveGiftSkuBean> odfactivityGiftSkus) {
                    // The gifts chosen in the popup are forwarded with the cart SKU the popup was
                    // opened for.
                    addGiftSkus(skuId, odfgiftId, odfactivityGiftSkus);
                }
            });
            giftPopWindow.showAtLocation(rv_main_view, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtil.showToastMessage(getActivity(), "暂无可领取的赠品～");
        }

    }

    /**
     * Gift-loading failures are ignored without any message.
     */
    @Override
    public void getGiftProductDataError(String msg) {
    }

    //添加购物车赠品数据
    public void addGiftSkus(String skuId, String productId,  ArrayList<ActiveGiftSkuBean> activityGiftSkus) {
        mPresenter.addGiftSkus(skuId, productId, activityGiftSkus);

    }

    @Override
    public void addGiftSkusSuccess(String cartShopId) {
        // After gifts are added the cart is refetched with a loading dialog. Recommendations are
        // not reloaded.
        showDataLoadingProcess("获取购物车信息中...");
        mPresenter.queryMyShopCart();
    }

    @Override
    public void addGiftSkusError(String msg) {
        showNomalToastMessage(msg);
    }
/**************************************** 商品列表 ******************************************/

    /**
     * 商品推荐
     */
    public void getRecommendationPro() {
        mPresenter.getRecommendationPro();
    }


    @Override
    public void getRecommendationProSuccess(List<LGProductBean> lgProductBeas) {
        // A null or empty list hides both recommendation sections and clears the adapter if it
        // exists, so refreshShopCartByData will not show them again.
        if(lgProductBeas==null||lgProductBeas.size()==0){
            lv_cart_empty_like.setVisibility(View.GONE);
            lv_cart_full_like.setVisibility(View.GONE);
            if (goodsListAdapater != null) {
                goodsListAdapater.setNewData(new ArrayList<LGProductBean>());
            }

            return;
        }
        // The first non-empty result creates one adapter and binds it to both grids; later results
        // only replace its data. Section visibility is not set here; it changes on the next cart
        // render.
        if (goodsListAdapater == null) {
            goodsListAdapater = new ProclassifyGoodsListAdapater(getContext(), lgProductBeas, true);
            initEmptyVeticalPreviewMode();
            initFullVeticalPreviewMode();
        } else {
            goodsListAdapater.setNewData(lgProductBeas);
        }
    }

    @Override
    public void getRecommendationProError(String msg) {
        // Null checks because this callback may arrive when views are not bound. It hides both
        // sections and empties the adapter, like an empty result.
        if (lv_cart_empty_like != null) {
            lv_cart_empty_like.setVisibility(View.GONE);
        }
        if (lv_cart_full_like != null) {
            lv_cart_full_like.setVisibility(View.GONE);
        }
        if (goodsListAdapater!=null){
            goodsListAdapater.setNewData(new ArrayList<LGProductBean>());
        }
    }


    //为空时的模式的推荐商品
    private void initEmptyVeticalPreviewMode() {
        // Two columns, where the adapter's footer takes the whole row and every product takes one
        // cell. With a span count of 2 the footer gets 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        rcy_cart_empty_pro_like.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off so the grid scrolls with its outer container instead of on its
        // own.
        rcy_cart_empty_pro_like.setNestedScrollingEnabled(false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return goodsListAdapater.isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        rcy_cart_empty_pro_like.addItemDecoration(new MyItemDecoration(getContext(), R.drawable.my_divider_f6f5f6_bg));
        rcy_cart_empty_pro_like.setHasFixedSize(true);
        rcy_cart_empty_pro_like.setAdapter(goodsListAdapater);
        ((SimpleItemAnimator) rcy_cart_empty_pro_like.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    //不为空时的模式的推荐商品
    private void initFullVeticalPreviewMode() {
        // This is the same grid setup as the empty-state one. Both recycler views show the one
        // shared goodsListAdapater, so a data change updates both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        rcy_cart_full_pro_like.setLayoutManager(gridLayoutManager);
        rcy_cart_full_pro_like.setNestedScrollingEnabled(false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return goodsListAdapater.isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        rcy_cart_full_pro_like.addItemDecoration(new MyItemDecoration(getContext(), R.drawable.my_divider_f6f5f6_bg));
        rcy_cart_full_pro_like.setHasFixedSize(true);
        rcy_cart_full_pro_like.setAdapter(goodsListAdapater);
        ((SimpleItemAnimator) rcy_cart_full_pro_like.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
