/*
 * Shows a paged list of bargain items that supports pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. The page number lives in mCurrentPage. initData and
 * refresh reset it to 1, load-more increments it, and getData sends it to BargainBeingPresenter
 * with a fixed page size. The presenter calls back getDataSuccess with the page it served, which
 * either replaces mList (page 1) or appends to it and updates the adapter to match. On error,
 * getDataError moves the page back and ends both refresh and load-more animations.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainBeingAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainBeingPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerNoBottomLineDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 砍价中列表模块
 */
public class BargainBeingFragment extends BaseFragment<BargainBeingPresenter> implements IBargainBeingView {

    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.recy_goodlist)
    RecyclerView recy_goodlist;
    @BindView(R.id.line_list_no_list)
    LinearLayout line_list_no_list;
    @BindView(R.id.btn_no_date_jump)
    Button btn_no_date_jump;


    private BargainBeingAdapter mAdapter;

    /**
     * Holds every loaded row across pages, and item clicks index into it, so it must stay in step
     * with what the adapter shows.
     */
    private ArrayList<LGBargainProBean> mList = new ArrayList<>();
    private int mCurrentPage = 1;
    private int mPageSize = 10; //页面大小设置为10

    @Override
    public BargainBeingPresenter createPresenter() {
        return new BargainBeingPresenter();
    }

    @Override
    protected void initView(View view) {
        // INVISIBLE keeps the button's space in the empty-state layout while hiding it.
        btn_no_date_jump.setVisibility(View.INVISIBLE);
        recy_goodlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider between rows, sized by R.dimen.px1 and colored color_F6_F5_F6.
        recy_goodlist.addItemDecoration(new DividerNoBottomLineDecoration(getActivity(), 0,
                getResources().getDimensionPixelOffset(R.dimen.px1), getResources().getColor(R.color.color_F6_F5_F6)));

        // The adapter is created before initListener, which sets its click listener, so initView
        // must run first.
        mAdapter = new BargainBeingAdapter(getActivity());
        recy_goodlist.setAdapter(mAdapter);

    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_bargain_being;
    }

    @Override
    protected void initData() {
        mCurrentPage = 1;
        getData();
    }

    @Override
    protected void initListener() {
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so getDataSuccess clears mList and refills
                // it.
                mCurrentPage = 1;
                getData();
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is rolled back in getDataError, so
                // a failed load-more asks again for the same page.
                mCurrentPage++;
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new BargainBeingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bounds check skips taps whose position is past the current list, for example
                // a row from before a refresh that shrank the list.
                if (mList != null && position < mList.size()) {
                    Intent t_intent =new Intent(getActivity(),BargainDetailActivity.class);
                    // The bean is passed as a Serializable extra under "LGBargainProBean", the key
                    // BargainDetailActivity reads.
                    t_intent.putExtra("LGBargainProBean", (Serializable) mList.get(position));
                    startActivity(t_intent);
                }
            }
        });
    }

    public void getData() {
        //这里把页面大小写死为10
        mPresenter.getData(mCurrentPage, mPageSize);
    }

    @Override
    public void getDataSuccess(int page, LGBargainListBean p_bean) {

        // The branch uses the page from the callback, not mCurrentPage.
        if (page == 1) {
            //刷新的时候，清除之前的数据
            mList.clear();
            if (p_bean != null) {
                // A null bean leaves the list empty, which later shows the empty-state view.
                mList.addAll(p_bean.getListSku());
            }

            mAdapter.setData(page, mList);

        } else {
            // Size before appending is the insertion start; for example, 10 rows plus a page of 10
            // passes 10, and the list grows to 20.
            int size = mList.size();
            if (p_bean != null) {
                mList.addAll(p_bean.getListSku());
            }

            mAdapter.setInsertData(page, mList, size);
        }

        // The list is updated first, but the views may already be unbound when a late response
        // arrives, so the view work stops here.
        if (line_list_no_list == null || sr_filter_refresh == null) {
            return;
        }

        if (mList != null && mList.size() > 0) {
            line_list_no_list.setVisibility(View.GONE);
        } else {
            line_list_no_list.setVisibility(View.VISIBLE);
        }

        // Both calls are made whatever triggered the load, so either spinner that is running
        // stops.
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }

    @Override
    public void getDataError(String error) {
        ToastUtil.showToastMessage(getActivity(), error);
        // Never drops below 1, so an error on a first-page load leaves the page at 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (sr_filter_refresh != null) {
            sr_filter_refresh.finishRefresh();
            sr_filter_refresh.finishLoadmore();
        }
    }
}
