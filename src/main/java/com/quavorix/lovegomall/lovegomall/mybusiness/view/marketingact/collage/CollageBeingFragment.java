/*
 * Shows a pull-to-refresh, load-more list of LGCollageProBean items that CollageBeingPresenter
 * fetches page by page. initView sets up the list and adapter, initData requests the current page,
 * and initListener attaches refresh, load-more and item-click handlers; initListener uses
 * mAdapter, so initView must run before it. The presenter answers through getDataSuccess or
 * getDataError. mCurrentPage is the shared state: refresh resets it to 1, load more advances it,
 * and a failure steps it back. Tapping an item with activity stock opens CollageDetailActivity,
 * otherwise GoodsDetailActivity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage.CollageBeingAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageBeingPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerNoBottomLineDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 进行中
 */

public class CollageBeingFragment extends BaseFragment<CollageBeingPresenter> implements ICollageBeingView{
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.recy_goodlist)
    RecyclerView recy_goodlist;
    @BindView(R.id.line_list_no_list)
    LinearLayout line_list_no_list;
    @BindView(R.id.btn_no_date_jump)
    Button btn_no_date_jump;

    private CollageBeingAdapter mAdapter;
    /**
     * Holds every item loaded so far across pages; the adapter gets this same list on each update,
     * and click positions index into it.
     */
    private ArrayList<LGCollageProBean> mList = new ArrayList<>();
    /**
     * Page to request next; page 1 is treated by getDataSuccess as a fresh load that replaces the
     * list.
     */
    private int mCurrentPage = 1;
    /**
     * Item count per page, sent with every request.
     */
    private int mPageSize = 10;

    @Override
    public CollageBeingPresenter createPresenter() {
        return new CollageBeingPresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_bargain_being;
    }

    @Override
    protected void initView(View rootView) {
        btn_no_date_jump.setVisibility(View.INVISIBLE);//取消跳转

        recy_goodlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_goodlist.addItemDecoration(new DividerNoBottomLineDecoration(getActivity(), 0,
                getResources().getDimensionPixelOffset(R.dimen.px1),getResources().getColor(R.color.color_F6_F5_F6)));

        mAdapter = new CollageBeingAdapter(getActivity());
        recy_goodlist.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so the response replaces the whole list instead of
                // appending.
                mCurrentPage = 1;
                getData();
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is rolled back in getDataError,
                // so the next load more asks again for the page that failed.
                mCurrentPage++;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new CollageBeingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a click position outside the loaded list.
                if(mList == null || position >= mList.size()){
                    return;
                }
                LGCollageProBean proBean = mList.get(position);
                // Items with stock above 0 open the detail screen, which gets the whole bean as an
                // extra.
                if(proBean != null && proBean.getActivityStock() > 0){
                    /* 跳到拼团详情 */
                    Intent detailIntent = new Intent(getActivity(), CollageDetailActivity.class);
                    detailIntent.putExtra("LGCollageProBean",proBean);
                    startActivity(detailIntent);
                }else {
                    // Items without stock open the goods detail screen instead, using an
                    // LGProductBean that copies the name, start price, main image and sku id; the
                    // "source" and "sort" extras are fixed strings.
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    LGProductBean productBean = new LGProductBean();
                    productBean.setProCName(proBean.getSkuName());
                    productBean.setProPrice(proBean.getStartPrice());
                    productBean.setProPicUrl(proBean.getMainImg());
                    productBean.setProId(proBean.getSkuId());
                    intent.putExtra("ProductBean",productBean);
                    intent.putExtra("source","10");
                    intent.putExtra("sort","0");
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Asks for mCurrentPage with mPageSize items; the presenter reports back through
     * getDataSuccess or getDataError.
     */
    public void getData() {
        mPresenter.getData(mCurrentPage, mPageSize);
    }

    @Override
    public void getDataSuccess(int page, LGCollageListBean bean) {
        // Page 1 replaces the list and gives it to the adapter whole; later pages append and pass
        // the old size as the insert position. Example: with 10 items shown and 10 more arriving
        // for page 2, pos is 10 and the adapter inserts from index 10 of a 20-item list.
        if(page == 1){
            mList.clear();
            // A null bean leaves the list empty after a page 1 load, so the no-data view appears.
            if(bean != null) {
                mList.addAll(bean.getListSku());
            }
            mAdapter.setData(page,mList);
        }else {
            int pos = mList.size();
            if(bean != null) {
                mList.addAll(bean.getListSku());
            }
            mAdapter.setInsertData(page,mList,pos);
        }

        // The empty view depends on the combined list, so a later page that returns nothing keeps
        // the earlier items visible.
        if(mList!=null && mList.size() > 0){
            line_list_no_list.setVisibility(View.GONE);
        }else {
            line_list_no_list.setVisibility(View.VISIBLE);
        }

        // Both indicators are stopped because this callback does not know whether refresh or load
        // more started the request.
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();

    }

    @Override
    public void getDataError(String msg) {
        ToastUtil.showToastMessage(getActivity(),msg);
        // Example: loading page 3 fails, mCurrentPage returns to 2, and the next load more asks
        // for page 3 again. Page 1 is never decremented, so a failed refresh stays at 1.
        if(mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The check covers a response that arrives after unbind has set this field to null.
        if(sr_filter_refresh != null) {
            sr_filter_refresh.finishRefresh();
            sr_filter_refresh.finishLoadmore();
        }
    }
}
