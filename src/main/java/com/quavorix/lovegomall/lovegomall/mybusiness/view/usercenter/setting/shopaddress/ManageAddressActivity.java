/*
 * Shows the user's shipping addresses and lets them add, edit, delete or set a default address.
 * When it is opened from order submission, it also hands a chosen address back to the caller.
 * onResume asks the presenter for the list, and the presenter answers through the Success and
 * Error callbacks. The list callback replaces the held list, caches the default address as JSON in
 * shared preferences and refreshes the adapter. Delete and set-default pass the row position to
 * the presenter. needFeedBack and orderSelectAddId come from the launching intent, and row taps or
 * back navigation return an address with result code 2002.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.ManageAddressAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress.ManageAddressPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:地址管理；
 */
public class ManageAddressActivity extends BaseActivity<ManageAddressPresenter> implements View.OnClickListener, IManageAddressView {

    /**
     * Filled in by ManageAddressActivity_ViewBinding, so it is null until binding has run.
     */
    @BindView(R.id.recy_address)
    RecyclerView mRecyclerView;
    private ManageAddressAdapter mManageAddressAdapter;

    /**
     * Replaced by each list result from the presenter and may become null. The same list object is
     * handed to the adapter.
     */
    private List<ShopAddressBean> shopAddressBeanList = new ArrayList<>();

    private boolean needFeedBack = false;  //是否需要返回添加地址，默认不用
    /**
     * Id of the address already chosen on the order page. Stays empty when the intent lacks that
     * extra.
     */
    private String orderSelectAddId = "";

    @Override
    protected ManageAddressPresenter createPresenter() {
        return new ManageAddressPresenter();
    }

    @Override
    protected void initView() {
        setTitle("收货地址");
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address_list;
    }

    private void initRecyclerView() {
        //1.作为效率优化，在处理项目视图的集合时，它们的更改不会影响RecyclerView的总大小。这将RecyclerView#layout每帧的请求次数减少到只有几个 - 单个值将完全不需要重新排列
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(ManageAddressActivity.this, 1, 20, ContextCompat.getColor(this, R.color.color_56_56_56)));
        mManageAddressAdapter = new ManageAddressAdapter(ManageAddressActivity.this, R.layout.item_normal_shop_address);
        mRecyclerView.setAdapter(mManageAddressAdapter);

        //添加空view
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Shown by the adapter while it has no rows. Its button opens the add-address screen
        // through onClick.
        View emptyFooterView = layoutInflater.inflate(R.layout.empty_address, mRecyclerView, false);
        Button button = emptyFooterView.findViewById(R.id.btn_provider_address);
        button.setOnClickListener(this);
        mManageAddressAdapter.setEmptyView(emptyFooterView);
        //添加头部视图；
        View footerView = layoutInflater.inflate(R.layout.footer_submit_button, mRecyclerView, false);
        Button fBtnSubmit = footerView.findViewById(R.id.btn_submit);
        fBtnSubmit.setOnClickListener(this);
        mManageAddressAdapter.setHeaderView(footerView);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the presence of the extra matters. Its value is never read.
        if (getIntent().hasExtra("needFeedBack")) {
            needFeedBack = true;
        }
        // The extra shares its name with the bean extra used elsewhere, but here it is read as a
        // String id.
        if (getIntent().hasExtra("ShopAddressBean")) {
            orderSelectAddId = getIntent().getStringExtra("ShopAddressBean");
        }
    }

    @Override
    protected void initLisenners() {
        mManageAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position falls outside the current list, for example when
                // the list is null or a reload has shrunk it.
                if (shopAddressBeanList == null || position >= shopAddressBeanList.size()) {
                    return;
                }
                final ShopAddressBean shopAddressBean = mManageAddressAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_shipping_adddress_edit:
                        Intent intent = new Intent(ManageAddressActivity.this, AddAddressActivity.class);
                        intent.putExtra("ShopAddressBean", shopAddressBean);
                        startActivity(intent);
                        break;
                    case R.id.tv_shipping_adddress_detele:
                        // A uaIsDefault value of "2" marks the default address, and that address
                        // is refused before any confirmation dialog is shown.
                        if (shopAddressBean != null && !TextUtils.isEmpty(shopAddressBean.getUaIsDefault()) && shopAddressBean.getUaIsDefault().equals("2")) {
                            showWarningToastMessage("默认地址不能删除");
                            return;
                        } else {
                            showCommonContentDialog("", getString(R.string.addressDeleteNotice),
                                    getString(R.string.cancel), getString(R.string.confirm), new CommonDialogInterface() {
                                        @Override
                                        public void doRightOperation() {
                                            // The position goes along so that deleteAddressSuccess
                                            // can remove just that row without reloading.
                                            mPresenter.deleteAddress(String.valueOf(shopAddressBean.getId()), position);
                                        }

                                        @Override
                                        public void doLeftOperation() {

                                        }
                                    });
                        }
                        break;
                    case R.id.tv_shipping_default_address:
                        if (position >= 0 && position < shopAddressBeanList.size() && !TextUtils.isEmpty(shopAddressBeanList.get(position).getUaIsDefault())
                                && shopAddressBeanList.get(position).getUaIsDefault().equals("2")) {
                            ToastUtil.showMessage(getApplicationContext(), "已经是默认地址");
                            return;
                        } else {
                            mPresenter.setDefaultAddress(String.valueOf(shopAddressBean.getId()), position);
                        }
                        break;
                    case R.id.rv_address_top:  //地址详情部分布局
                        // A tap on the address body only returns a result when the screen was
                        // opened for selection and the address has isFull equal to 1. Otherwise it
                        // does nothing.
                        if (needFeedBack && shopAddressBean != null && shopAddressBean.getIsFull() == 1) {
                            Intent sIntent = new Intent(ManageAddressActivity.this, OrderSubmitActivity.class);
                            sIntent.putExtra("ShopAddressBean", shopAddressBean);
                            setResult(2002, sIntent);
                            finishSelfAct();
                        }
                        break;
                }
            }
        });
    }


    public void getUserAddressList() {
        mPresenter.getUserAddressList();
    }

    @Override
    public void getUserAddressListSuccess(List<ShopAddressBean> shopAddressBeanS) {
        // Only the first address flagged "2" is cached under "defaultAdd". If none is flagged, the
        // previously cached value is left as it was.
        shopAddressBeanList = shopAddressBeanS;
        if (shopAddressBeanList != null && shopAddressBeanList.size() > 0) {
            for (int i = 0; i < shopAddressBeanList.size(); i++) {
                if (!TextUtils.isEmpty(shopAddressBeanList.get(i).getUaIsDefault()) && shopAddressBeanList.get(i).getUaIsDefault().equals("2")) {
                    ShopAddressBean shopAddressBean = shopAddressBeanList.get(i);
                    String sJson = new Gson().toJson(shopAddressBean);
                    SharedPreferenceHandler.getInstance().setString("defaultAdd", sJson);
                    break;
                }
            }
        }
        //执行适配器的绑定操作，及Viedw缓存的绑定操作；
        mManageAddressAdapter.setNewData(shopAddressBeanList);
    }

    @Override
    public void getUserAddressListError(String messgae) {
        String msg = messgae;
        if (TextUtils.isEmpty(msg)) {
            msg = "获取地址失败";
        }
        showWarningToastMessage(msg);
    }

    @Override
    public void deleteAddressSuccess(int position) {
        showConfirmToastMessage("删除地址成功");
        // Removes the row in place. The list is not fetched again after a delete.
        mManageAddressAdapter.remove(position);
    }

    @Override
    public void deleteAddressError(String message) {
        String msg = message;
        if (TextUtils.isEmpty(msg)) {
            msg = "删除地址失败";
        }
        showNomalToastMessage(msg);
    }

    @Override
    public void setDefaultAddressSuccess(int position) {
        showConfirmToastMessage("设置默认成功");
        // Reloads the whole list so every row shows the new default flag and the cached default is
        // rewritten.
        getUserAddressList();
    }

    @Override
    public void setDefaultAddressError(String message) {
        String msg = message;
        if (TextUtils.isEmpty(msg)) {
            msg = "设置默认失败";
        }
        showNomalToastMessage(msg);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_provider_address:
            case R.id.btn_submit:
                Intent intent = new Intent(ManageAddressActivity.this, AddAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes additions and edits made in AddAddressActivity appear on
        // return.
        getUserAddressList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event is handled and consumed. The result is set before the screen
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按下的是手机上的“返回”键
            onActivityFinish();
            finishSelfAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses the address to return: the one whose id matches orderSelectAddId is preferred, and
     * the default address is used otherwise. Nothing is set when needFeedBack is false or the list
     * is empty.
     */
    private void onActivityFinish() {
        if (needFeedBack && shopAddressBeanList != null && shopAddressBeanList.size() > 0) {
            //需要在返回操作中直接传递数据；首先检索该地址是不是存在；
            ShopAddressBean shopAddressBeanPageResult = null;
            ShopAddressBean shopAddressBeanDefult = null;
            for (ShopAddressBean addressBean : shopAddressBeanList) {
                // The loop stops at the first match, so a default that comes later in the list is
                // never recorded, which does not matter because the match wins.
                if (orderSelectAddId.equals(addressBean.getId())) {
                    shopAddressBeanPageResult = addressBean;
                    break;
                } else if (!TextUtils.isEmpty(addressBean.getUaIsDefault()) && addressBean.getUaIsDefault().equals("2")) {
                    shopAddressBeanDefult = addressBean;
                }
            }
            //需要在返回操作中直接传递数据；
            if (shopAddressBeanPageResult != null) {
                Intent intent = new Intent(ManageAddressActivity.this, OrderSubmitActivity.class);
                intent.putExtra("ShopAddressBean", shopAddressBeanPageResult);
                setResult(2002, intent);
                finishSelfAct();
            } else if (shopAddressBeanDefult != null) {
                Intent intent = new Intent(ManageAddressActivity.this, OrderSubmitActivity.class);
                intent.putExtra("ShopAddressBean", shopAddressBeanDefult);
                setResult(2002, intent);
            }
        }
    }

    @Override
    public void onLeftArrow(View view) {
        // Runs before super so the result is already in place when the arrow closes the screen.
        onActivityFinish();
        super.onLeftArrow(view);
    }
}
