/*
 * Hosts a ShopCartFragment as the whole screen and keeps it in step with the lifecycle. initView
 * creates the fragment, onResume asks it to query the cart again, and onPause stores its current
 * cart bean in the shared LGShopCartDataManager instance. The activity has no presenter of its
 * own.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart;

import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartDataManager;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 * Describle:  购物车Activity
 */

public class ShopCartActivity extends BaseActivity {

    private ShopCartFragment shopCartFragment;

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment field is null until initView has run, so the query is skipped before that.
        if(shopCartFragment!=null){
            shopCartFragment.queryMyShopCart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The cart bean is handed to the manager's single instance, where it outlives this
        // activity.
        if(shopCartFragment!=null){
            //暂存购物车数据
            LGShopCartDataManager.getInstance().setMyShopCartBean(shopCartFragment.getMyShopCartBean());
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; cart requests in this class go only through the fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        //初始化SupportFragment
        shopCartFragment = new ShopCartFragment();
        shopCartFragment.setHomeShopCart(false);
        // Loads the fragment as the root of the shopcart_container view.
        loadMultipleRootFragment(R.id.shopcart_container, 0, shopCartFragment);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initLisenners() {

    }


}
