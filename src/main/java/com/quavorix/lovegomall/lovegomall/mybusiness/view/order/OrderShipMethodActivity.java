/*
 * Lets the user choose how an order is fulfilled: plain delivery, or an invite address picked from
 * a paged list of stores. The intent may carry a preselected StoreID, a StorageIndex and a
 * ShopAddressBean that the presenter uses to look up stores. Pages are fetched through the
 * presenter, and their results arrive in getStoreListSuccess or getStoreListError, which fill
 * mList and close the refresh spinners. Choosing delivery, or tapping a store row, returns
 * RESULT_OK with an InviteAddressBean extra and the same StorageIndex, then finishes the activity.
 * The bean is null for delivery and the tapped store for an invite.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderShipMethodAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.InviteAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderShipMethodBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderShipMethodPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderShipMethodActivity extends BaseActivity <OrderShipMethodPresenter> implements View.OnClickListener , IOrderShipMethodView {

    @BindView(R.id.tv_deliver)
    TextView tv_deliver;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.sr_order_ship_refresh)
    SmartRefreshLayout sr_order_ship_refresh;
    @BindView(R.id.recy_ship_method)
    RecyclerView recy_ship_method;
    /**
     * One list instance holds all loaded pages and is handed to the adapter on every load.
     */
    private ArrayList<InviteAddressBean> mList = new ArrayList<>();
    private OrderShipMethodAdapter mAdater;

    /**
     * An empty id means no invite store is chosen, and initData highlights the delivery option in
     * that case.
     */
    private String mStoreAddrId = "";
    /**
     * Stays -1 unless the caller sends one, and it goes back unchanged in every result so the
     * caller can match the choice to its own entry.
     */
    private int storageIndex = -1;
    /**
     * Pages are 1-based: refresh resets the page to 1, and load-more advances it before fetching.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private ShopAddressBean shopAddressBean;
    @Override
    protected OrderShipMethodPresenter createPresenter() {
        return new OrderShipMethodPresenter();
    }

    @Override
    protected void initView() {
        setTitle("选择配送方式");
        if (getIntent().hasExtra("StoreID")){
            mStoreAddrId = getIntent().getStringExtra("StoreID");
        }
        if (getIntent().hasExtra("StorageIndex")){
            storageIndex = getIntent().getIntExtra("StorageIndex",-1);
        }
        if (getIntent().hasExtra("ShopAddressBean")){
            shopAddressBean = (ShopAddressBean) getIntent().getSerializableExtra("ShopAddressBean");
        }
        recy_ship_method.setLayoutManager(new LinearLayoutManager(this));
        recy_ship_method.addItemDecoration(new DividerItemDecoration(this,
                0,
                getResources().getDimensionPixelOffset(R.dimen.px1),
                ContextCompat.getColor(this,R.color.color_ef_ef_ef)));
        // The adapter gets the current store id, so a preselected store shows as checked when the
        // rows load.
        mAdater = new OrderShipMethodAdapter(this,mStoreAddrId);
        recy_ship_method.setAdapter(mAdater);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 获取数据与初始化是否选择的是邀请配送
        if (TextUtils.isEmpty(mStoreAddrId)) {
            tv_deliver.setBackgroundResource(R.drawable.shape_solid_write_xian_red);
            tv_invite.setBackgroundResource(R.drawable.shape_solid_write_xian_666666);
        }else {
            tv_deliver.setBackgroundResource(R.drawable.shape_solid_write_xian_666666);
            tv_invite.setBackgroundResource(R.drawable.shape_solid_write_xian_red);
        }
        // The first page is fetched here with mCurrentPage still at 1, so getStoreListSuccess
        // clears mList before it adds rows.
        getStoreList();
    }

    @Override
    protected void initLisenners() {
        tv_deliver.setOnClickListener(this);
        tv_invite.setOnClickListener(this);
        // Depends on mAdater having been created in initView, so this method must run after
        // initView.
        mAdater.setOnItemClickListener(new OrderShipMethodAdapter.OnItemClickListener() {
            @Override
            public void onItmeClick(View view, int position) {
                // Guards against a click on a position outside the loaded rows, which would
                // otherwise throw.
                if (mList ==null || position >=mList.size())return;
                mStoreAddrId = mList.get(position).getStoreAddrId();
                mAdater.setCheckedIndex(mStoreAddrId);
                Intent intent = new Intent();
                // The cast picks the Serializable overload of putExtra, so the bean must be
                // Serializable or the cast fails at runtime.
                intent.putExtra("InviteAddressBean",(Serializable) mList.get(position));
                intent.putExtra("StorageIndex",storageIndex);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        sr_order_ship_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentPage = 1;
                getStoreList();
            }
        });

        sr_order_ship_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mCurrentPage ++;
                getStoreList();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.tv_deliver: //选择配送
                tv_deliver.setBackgroundResource(R.drawable.shape_solid_write_xian_red);
                tv_invite.setBackgroundResource(R.drawable.shape_solid_write_xian_666666);
                Intent intent = new Intent();
                // A null bean tells the caller that delivery was chosen and no invite address
                // applies.
                intent.putExtra("InviteAddressBean",(Serializable)null);
                intent.putExtra("StorageIndex",storageIndex);
                setResult(RESULT_OK,intent);
                finish();
                break;
            // Choosing invite only moves the highlight and leaves the screen open, because the
            // store itself is picked by tapping a list row.
            case R.id.tv_invite: //选择邀请
                tv_deliver.setBackgroundResource(R.drawable.shape_solid_write_xian_666666);
                tv_invite.setBackgroundResource(R.drawable.shape_solid_write_xian_red);
                break;

        }
    }

    public void getStoreList (){
        // The store lookup uses the ShopAddressBean from the intent, which stays null when the
        // caller sent none.
        mPresenter.getStoreList(shopAddressBean,mCurrentPage,mPageSize);
    }

    @Override
    public void getStoreListSuccess(OrderShipMethodBean bean) {
        // The list is replaced on the first page and appended on load-more, so later pages add
        // to the earlier rows.
        if (mCurrentPage == 1) mList.clear();
        if (bean!=null && bean.getRecords() !=null) {
            mList.addAll(bean.getRecords());
        }
        mAdater.setData(mList);
        // Both spinners are closed because the call may have come from either a refresh or a
        // load-more, and the 0 closes them at once.
        sr_order_ship_refresh.finishRefresh(0);
        sr_order_ship_refresh.finishLoadmore(0);
    }

    @Override
    public void getStoreListError(String msg) {
        showNomalToastMessage(msg);
        // Rolls back a failed load-more so the next attempt asks for the same page again. For
        // example, if page 3 fails, mCurrentPage drops back to 2 and the next load-more requests 3
        // again. Page 1 is never rolled back.
        if (mCurrentPage > 1) mCurrentPage--;
        // The null check allows this callback to arrive after the views have been unbound.
        if (sr_order_ship_refresh!=null) {
            sr_order_ship_refresh.finishRefresh(0);
            sr_order_ship_refresh.finishLoadmore(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_ship_method;
    }

}
