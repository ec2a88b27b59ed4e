/*
 * Shows a paged list of red-package mall products as either a two-column grid or a single-column
 * list, fed by the presenter's queryRedpMallData calls and its success and failure callbacks. The
 * paging state lives here: refresh and sort taps reset to page 1, load-more advances the page, and
 * the callbacks replace or extend one shared product list that backs both adapters. The top bar's
 * right button flips previewMode, and setCurrentPreviewMode decides which list or the empty view
 * is visible. Scroll listeners on both lists drive the page counter overlay, and tapping that
 * overlay scrolls both lists back to the top.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.redpmall.RedMallListAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.redpmall.RedpMallPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGFilterMenuView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RedpMallHomeActivity extends BaseActivity<RedpMallPresenter> implements IRedpMallHomeView {

    @BindView(R.id.proclass_public_topview) LGPublicTopView proclass_public_topview;
    @BindView(R.id.lg_filter_view) LGFilterMenuView lg_filter_view;

    @BindView(R.id.recy_proclassify_filter_vetical) RecyclerView recy_proclassify_filter_vetical;//默认的
    @BindView(R.id.recy_proclassify_filter_horizontal) RecyclerView recy_proclassify_filter_horizontal; //切换后的

    @BindView(R.id.rv_proclass_good_list) RelativeLayout rv_proclass_good_list;
    @BindView(R.id.sr_filter_refresh)  SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.list_no_data)  LinearLayout list_no_data;
    @BindView(R.id.page_total_view)  PageTotalCountView page_total_view;


    /**
     * 0 shows the grid; any other value shows the linear list. Only the top bar's right button
     * changes it.
     */
    private int previewMode = 0;
    /**
     * One list object is handed to both adapters, so both always hold the same products; the
     * success callback clears it or appends to it in place.
     */
    private List<RedpMallProductBean> productSingleEntities = new ArrayList<RedpMallProductBean>();

    /**
     * 1-based page sent to the presenter. Refresh and sort taps reset it to 1, load-more raises
     * it, and a failed query lowers it again.
     */
    private int currentPage = 1;
    /**
     * Also the divisor for the page counter and the full-page threshold in the success callback.
     */
    private int pageSize = 10;
    /**
     * Set when a page returns fewer than pageSize records. While it is set, load-more sends no
     * query, until a sort tap clears it or a later page comes back full.
     */
    private boolean isAll = false;
    /**
     * Sort code passed to the presenter: 0, 1, 2 or 3, depending on which filter menu option was
     * tapped.
     */
    int orderType = 0;
    /**
     * Set when the first page comes back empty or a query fails; only setCurrentPreviewMode reads
     * it, and only in list mode.
     */
    private boolean hasnoData = false;


    /**
     * Both adapters are created in initData after the first query is issued, and both receive
     * every new data set.
     */
    RedMallListAdapter redMallListVerticalAdapter;
    RedMallListAdapter redMallListHorizonalAdapter;

    @Override
    protected RedpMallPresenter createPresenter() {
        return new RedpMallPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_package_mall_home; }

    /**
     * The right button starts with the icon that onRightButtonClick restores when returning to
     * previewMode 0.
     */
    @Override
    protected void initView() {
        proclass_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        proclass_public_topview.setRightButtonImage(R.mipmap.proclassify_checktype_horizontal);
        proclass_public_topview.setViewTitle(getResources().getString(R.string.red_package_mall_home_title));
        lg_filter_view.setFilterVisible(false);
    }

    /**
     * Issues the first page query with the default sort, then applies the visible layout and
     * builds both lists over the shared product list.
     */
    @Override
    protected void initData(Bundle bundle) {
        queryMallData();
        setCurrentPreviewMode(); //设置有数据的时候的预览模式
        initVeticalPreviewMode();
        initHorizontalPreviewMode();

    }

    /**
     * Every query goes through here, so the orderType, currentPage and pageSize fields at call
     * time decide what is fetched.
     */
    private void queryMallData() {
        mPresenter.queryRedpMallData( orderType, currentPage, pageSize);
    }


    /**
     * Grid with two columns; the third adapter argument is true here and false for the linear
     * list.
     */
    private void initVeticalPreviewMode() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);// 布局管理器。

        recy_proclassify_filter_vetical.setLayoutManager(gridLayoutManager);
        recy_proclassify_filter_vetical.addItemDecoration(new MyItemDecoration(this, R.drawable.my_divider_bg));
        recy_proclassify_filter_vetical.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        redMallListVerticalAdapter = new RedMallListAdapter(this, productSingleEntities,true);
        recy_proclassify_filter_vetical.setAdapter(redMallListVerticalAdapter);
    }

    /**
     * Single-column list with a thin divider line between rows.
     */
    private void initHorizontalPreviewMode() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        recy_proclassify_filter_horizontal.setLayoutManager(gridLayoutManager);
        recy_proclassify_filter_horizontal.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDimensionPixelOffset(R.dimen.px2), getResources().getColor(R.color.color_F6_F5_F6)));
        redMallListHorizonalAdapter = new RedMallListAdapter(this, productSingleEntities,false);
        recy_proclassify_filter_horizontal.setAdapter(redMallListHorizonalAdapter);
    }

    /**
     * Mode 0 shows the grid and leaves the empty view as the callbacks last set it. Any other mode
     * hides both lists and shows the empty view when hasnoData is set, or else shows only the
     * linear list.
     */
    private void setCurrentPreviewMode() {
        if (previewMode == 0){
            recy_proclassify_filter_vetical.setVisibility(View.VISIBLE);
            recy_proclassify_filter_horizontal.setVisibility(View.GONE);
        }else {
            if (hasnoData) {
                list_no_data.setVisibility(View.VISIBLE);
                recy_proclassify_filter_vetical.setVisibility(View.GONE);
                recy_proclassify_filter_horizontal.setVisibility(View.GONE);
            }else {
                list_no_data.setVisibility(View.GONE);
                recy_proclassify_filter_vetical.setVisibility(View.GONE);
                recy_proclassify_filter_horizontal.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initLisenners() {
        proclass_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onSearchViewFocus() {
                Intent intent = new Intent(RedpMallHomeActivity.this,SearchActivity.class);
                startActivity(intent);
            }
            @Override
            public void onLeftButtonClick() {
                finishSelfAct();
            }
            @Override
            public void onRightButtonClick() {
                // Each tap alternates previewMode between 0 and 1, swaps the icon to the other
                // layout, then reapplies visibility.
                if(previewMode == 0){
                    previewMode = 1;
                    proclass_public_topview.setRightButtonImage(R.mipmap.proclassify_checktype_vetical);
                }else {
                    previewMode = 0;
                    proclass_public_topview.setRightButtonImage(R.mipmap.proclassify_checktype_horizontal);
                }
                setCurrentPreviewMode();
            }
        });

        //刷新 控制
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh refetches page 1, and the success callback clears the list before
                // adding, so the old items are replaced.
                currentPage = 1;
                queryMallData();
            }
        });

        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the isAll check. When everything is already loaded, no
                // query is sent; the footer closes at once and a toast is shown.
                currentPage++;
                if(isAll){
                    showNomalToastBottomMessage("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    sr_filter_refresh.finishLoadmore(true);
                }else {
                    queryMallData();
                }
            }
        });

        lg_filter_view.regisDelegate(new LGFilterMenuView.LGFilterMenuViewDelegate() {
            @Override
            public void onFilterZongheClick() {
                // Each sort option sets its own orderType, restarts at page 1 and clears isAll, so
                // load-more works again for the new order.
                orderType = 0;
                currentPage = 1;
                isAll = false;
                queryMallData();
            }

            @Override
            public void onFilterXiaoshouliangClick() {
                orderType = 1;
                currentPage = 1;
                isAll = false;
                queryMallData();
            }

            @Override
            public void onFilterPriceUpClick() {
                orderType = 2;
                currentPage = 1;
                isAll = false;
                queryMallData();
            }

            @Override
            public void onFilterPriceDownClick() {
                orderType = 3;
                currentPage = 1;
                isAll = false;
                queryMallData();
            }

            // Left empty, so tapping this option does nothing.
            @Override
            public void onFilterShaixuanClick() {

            }
        });

        //列表太长 计算当前第几页
        recy_proclassify_filter_vetical.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The grid's GridLayoutManager is a LinearLayoutManager subclass, so this cast
                // works for both lists.
                LinearLayoutManager layoutManagers = (LinearLayoutManager) recyclerView.getLayoutManager();
                //第一个可见的view的位置
                int firstItemPosition = layoutManagers.findFirstVisibleItemPosition();
                // The page counter is hidden while the first item is the first visible one, and
                // shown once the list has scrolled past it.
                if (firstItemPosition == 0) {
                    if (page_total_view.getVisibility() != View.GONE) {
                        page_total_view.setVisibility(View.GONE);
                    }
                } else {
                    if (page_total_view.getVisibility() != View.VISIBLE) {
                        page_total_view.setVisibility(View.VISIBLE);

                    }
                }

                // While dragging or settling, the counter shows the page number; when idle, or in
                // any other state, it switches to the setShowSkipTop display.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){

                    page_total_view.setShowSkipTop();
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){

                    page_total_view.setShowPageCount();
                }else if (newState == RecyclerView.SCROLL_STATE_SETTLING){
                    page_total_view.setShowPageCount();
                }else {
                    page_total_view.setShowSkipTop(); }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    // Because this is last minus first, it is one less than the number of visible
                    // rows.
                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition;
                    int totalItemCount = linearLayoutManager.getItemCount();

                    // Maps a list position to a 1-based page. With first visible 12, last 15 and
                    // pageSize 10, visibleItemCount is 3, and (12 + 3 - 1) / 10 + 1 gives page 2.
                    int currentPosition = (firstVisibleItemPosition + visibleItemCount - 1) / pageSize + 1;
                    page_total_view.setCurrPosition(currentPosition);
                }
            }
        });


        // Same counter logic as the grid listener, applied to the linear list.
        recy_proclassify_filter_horizontal.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManagers = (LinearLayoutManager) recyclerView.getLayoutManager();
                //第一个可见的view的位置
                int firstItemPosition = layoutManagers.findFirstVisibleItemPosition();
                if (firstItemPosition == 0) {
                    if (page_total_view.getVisibility() != View.GONE) {
                        page_total_view.setVisibility(View.GONE);
                    }
                } else {
                    if (page_total_view.getVisibility() != View.VISIBLE) {
                        page_total_view.setVisibility(View.VISIBLE);

                    }
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE){

                    page_total_view.setShowSkipTop();
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){

                    page_total_view.setShowPageCount();
                }else if (newState == RecyclerView.SCROLL_STATE_SETTLING){
                    page_total_view.setShowPageCount();
                }else {
                    page_total_view.setShowSkipTop(); }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition;
                    int totalItemCount = linearLayoutManager.getItemCount();

                    int currentPosition = (firstVisibleItemPosition + visibleItemCount - 1) / pageSize + 1;
                    page_total_view.setCurrPosition(currentPosition);
                }
            }
        });

        page_total_view.setOnScrollToListener(new PageTotalCountView.OnScrollToTopListener() {
            @Override
            public void scrollToTop() {
                // Scrolls both lists, so whichever one is visible returns to the top.
                recy_proclassify_filter_horizontal.smoothScrollToPosition(0);
                recy_proclassify_filter_vetical.smoothScrollToPosition(0);
            }
        });
    }

    /******************* 数据回调**********************/

    @Override
    public void queryRedpMallDataSucess(RedpMallSearchBean bean) {

        // hasnoData is cleared first, so a page 1 with records undoes an earlier empty or failed
        // state.
        hasnoData = false;
        list_no_data.setVisibility(View.GONE);

        List<RedpMallProductBean> records = bean.getRecords();
        // The counter gets the server's page total from every response, including empty ones.
        page_total_view.setTotalCount(bean.getTotalPage());
        // Page 1 replaces the list; later pages append to it.
        if (currentPage == 1) productSingleEntities.clear();
        // An empty page 1 marks no data. An empty later page only closes the load-more footer and
        // leaves isAll unchanged.
        if (records == null || records.size() == 0){
            if(currentPage == 1){
                hasnoData = true;
                list_no_data.setVisibility(View.VISIBLE);
            }
            sr_filter_refresh.finishLoadmore(true);
        }else {
            productSingleEntities.addAll(records);
            // A short page marks the end: with pageSize 10, 7 records set isAll, while 10 records
            // clear it.
            if (records.size() < pageSize) {
                isAll = true;
            } else {
                isAll = false;
            }
            sr_filter_refresh.finishLoadmore(true);
        }
        // Visibility is reapplied after hasnoData may have changed; then both adapters get the
        // shared list and the refresh header is closed.
        setCurrentPreviewMode();
        redMallListVerticalAdapter.setNewData(productSingleEntities);
        redMallListHorizonalAdapter.setNewData(productSingleEntities);
        sr_filter_refresh.finishRefresh(true);
    }

    /**
     * On failure, the page raised by load-more is taken back, so the next load-more asks for the
     * same page again; page 1 is never lowered.
     */
    @Override
    public void queryRedpMallDataFailed(String message) {
        // Shows the empty view on any failure, including a failed load-more when items are already
        // listed.
        if (currentPage > 1) currentPage--;
        sr_filter_refresh.finishRefresh(false);
        sr_filter_refresh.finishLoadmore(false);
        // hasnoData makes setCurrentPreviewMode show the empty view instead of the linear list on
        // the next layout switch.
        hasnoData = true;
        list_no_data.setVisibility(View.VISIBLE);
        showWarningToastMessage(message);
    }

}
