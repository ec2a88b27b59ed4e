/*
 * Shows a subject's product list, using the banner, background colour, title and SKUs sent back by
 * the presenter, with pull-to-refresh and paged load-more. initData takes the subject id from the
 * intent and asks ThematicThirdPresent for page 1. The presenter answers through
 * setGoodsListDataSuccess or setGoodsListDataFail, which replace or extend mList and hand it to
 * ThematicThirdAdapter. A scroll listener updates PageTotalCountView and, once a scroll stops
 * after a short last page, asks for the red-packet popup once. Tapping an item opens one of two
 * product detail screens.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic.ThematicThirdAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThirldBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThrildSkusBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic.ThematicThirdPresent;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.ActiveManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * @describe 新人专享活动
 */
public class ThematicThirdActivity extends BaseActivity<ThematicThirdPresent> implements View.OnClickListener,
        IThematicThirdView {


    @BindView(R.id.coordinator_content)
    CoordinatorLayout coordinator_content;
    @BindView(R.id.imgv_banner)
    ImageView imgv_banner;
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.recy_goodlist)
    RecyclerView recy_goodlist;
    @BindView(R.id.line_list_no_list)
    LinearLayout line_list_no_list;
    @BindView(R.id.page_total_view)
    PageTotalCountView page_total_view;


    /**
     * Holds every SKU loaded so far across pages; the adapter and the click handlers index into
     * this same list.
     */
    private ArrayList<ThematicThrildSkusBean> mList = new ArrayList<>();
    private ThematicThirdAdapter mAdapter;

    /**
     * Latest non-null response; the banner, background and title are read from it.
     */
    private ThematicThirldBean mThirldBean;
    //专场id，默认新人专享福利4
    private String mSubjectId = "4";
    private int mCurrentPage = 1;
    private int mPageSize = 10;

    //加载更多是否显示“没有其他”
    private boolean isShowNoOther = false;
    /**
     * Reset to 0 by each list request and raised by each load-more that arrives after the last
     * page.
     */
    private int isSkipIndex = 0;

    //加载数据的条数-上拉加载的条数
    private int loadDataNum = 0;
    /**
     * Latches to true so the red-packet request is sent at most once per activity instance.
     */
    private boolean isGetRedPacket = false;

    @Override
    protected ThematicThirdPresent createPresenter() {
        return new ThematicThirdPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thematic_thrid;
    }

    @Override
    protected void initView() {
        setTitle("新人专享福利");
        recy_goodlist.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ThematicThirdAdapter(this);
        recy_goodlist.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Checked with hasExtra so that a missing extra keeps the default id instead of setting it
        // to null.
        if (getIntent().hasExtra("ThematicId")) {
            mSubjectId = getIntent().getStringExtra("ThematicId");
        }
        getGoodsListData();
    }

    /**
     * 最后查看一下自己是否获得了红包
     */
    private void requestActiveRedPacket() {
        mPresenter.requestActiveRedPacket(mSubjectId);
    }

    @Override
    protected void initLisenners() {
        imgv_banner.setOnClickListener(this);
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success callback clear mList rather than append
                // to it.
                mCurrentPage = 1;
                getGoodsListData();
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the check, so a failed request must step it back (see
                // setGoodsListDataFail).
                mCurrentPage++;
                // After a short page there is nothing more to fetch, so only the load-more spinner
                // is closed and no request is sent.
                if (isShowNoOther) {
                    isSkipIndex++;
                    sr_filter_refresh.finishLoadmore();
                } else {
                    getGoodsListData();
                }
            }
        });

        mAdapter.setOnItemClickListener(new ThematicThirdAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions beyond mList are ignored so that mList.get in gotoProDetailAct cannot
                // go out of range.
                if (position < mList.size()) {
                    gotoProDetailAct(position);
                }
            }
        });
        page_total_view.setOnScrollToListener(new PageTotalCountView.OnScrollToTopListener() {
            @Override
            public void scrollToTop() {
                recy_goodlist.smoothScrollToPosition(0);
            }
        });


        recy_goodlist.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                int i = layoutManager1.findFirstVisibleItemPosition();
                // loadDataNum below mPageSize means the last response was a short (final) page, so
                // the popup is tied to reaching the end of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && loadDataNum < mPageSize){
                    // 红包开关，没有滚动条之后，第一次滑动，弹出红包张条
                    if (!isGetRedPacket){
                        isGetRedPacket = true;
                        requestActiveRedPacket();
                    }
                }
                // The page counter is hidden while the first item is visible and shown once it has
                // scrolled away.
                if (i == 0) {
                    //如果是第一个，且焦点变了，就隐藏
                    if (page_total_view.getVisibility() != View.GONE) {
                        page_total_view.setVisibility(View.GONE);
                    }
                } else {
                    //如果不是第一个，且焦点变了，就显示
                    if (page_total_view.getVisibility() != View.VISIBLE) {
                        page_total_view.setVisibility(View.VISIBLE);
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //划动停止了，显示现在的页数
                    page_total_view.setShowSkipTop();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //拖拽的过程中
                    page_total_view.setShowPageCount();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //滑动惯性的过程中
                    page_total_view.setShowPageCount();
                } else {
                    //应该不会来到这里，如果来到这里显示返回顶部
                    page_total_view.setShowSkipTop();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = layoutManager1.findFirstVisibleItemPosition();
                    int completelyVisiableItemCount = layoutManager1.findLastVisibleItemPosition() - firstItemPosition;
                    layoutManager1.getItemCount();
                    // Estimates the current page from the visible rows, at 10 rows per page; e.g.
                    // first visible 12 and last visible 15 give (12 + 3 - 1) / 10 + 1 = 2.
                    page_total_view.setCurrPosition((firstItemPosition + completelyVisiableItemCount - 1)
                            / 10 + 1);
                }

            }
        });

    }


    public void getGoodsListData() {
        // Sends the current mCurrentPage; the result comes back through setGoodsListDataSuccess or
        // setGoodsListDataFail.
        isSkipIndex = 0;
        mPresenter.getGoodsListData(mCurrentPage, mPageSize, mSubjectId);
    }

    @Override
    public void setGoodsListDataSuccess(int currentPage, ThematicThirldBean thirldBean) {
        if (thirldBean != null){
            page_total_view.setTotalCount(thirldBean.getTotalPage());
            mThirldBean = thirldBean;
            //动态设置图片高度
            WindowManager manager = getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            int screenWid = outMetrics.widthPixels;
            int width = mThirldBean.getWidth();
            int height = mThirldBean.getHeight();
            int imgHeight = 0;
            if (width != 0 && height != 0) {
                // Keeps the banner's aspect ratio at full screen width; e.g. a 750×300 image on a
                // 1080-pixel-wide screen gives 300 * 1080 / 750 = 432. A zero dimension falls back
                // to the px400 resource, which avoids division by zero.
                imgHeight = height * screenWid / width;
            } else {
                imgHeight = (int) getResources().getDimension(R.dimen.px400);
            }
            ViewGroup.LayoutParams layoutParams = imgv_banner.getLayoutParams();
            layoutParams.height = imgHeight;
            imgv_banner.setLayoutParams(layoutParams);
            ImageManager.loadHomePageImg(mThirldBean.getBannerImage(), imgv_banner);
            if (!TextUtils.isEmpty(mThirldBean.getBackgroundImage())) {
                try {
                    // Color.parseColor throws IllegalArgumentException for unrecognised strings;
                    // the catch leaves the existing background in place.
                    int backClolor = Color.parseColor(mThirldBean.getBackgroundImage());
                    LinearLayout lv_thematic_third = (LinearLayout) findViewById(R.id.lv_thematic_third);
                    lv_thematic_third.setBackgroundColor(backClolor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setTitle(mThirldBean.getName());
            // A page with fewer than mPageSize items, or with no list at all, is taken as the last
            // one, so further load-more gestures stop fetching.
            if (mThirldBean.getListSku() == null || mThirldBean.getListSku().size() != mPageSize) {
                isShowNoOther = true;
            } else {
                isShowNoOther = false;
            }

            // 加载数据的条数
            if (mThirldBean != null && mThirldBean.getListSku() != null){
                loadDataNum = mThirldBean.getListSku().size();
            }
            // Uses the page number passed back from the presenter: page 1 replaces the list and
            // later pages append to it.
            if (currentPage == 1) {
                mList.clear();
                if (mThirldBean.getListSku() != null) {
                    mList.addAll(mThirldBean.getListSku());
                }
                mAdapter.setData(mList);
                mAdapter.setIsLastBotton(false, getFootCanHeight());
            } else {
                // The old size marks where the new items start, so the adapter can insert only
                // those rows.
                int curSize = mList.size();
                if (mThirldBean.getListSku() != null) {
                    mList.addAll(mThirldBean.getListSku());
                }
                mAdapter.setInsertData(mList, curSize);
                mAdapter.setIsLastBotton(false, getFootCanHeight());
            }
        }else {
            // With no response body the list is emptied and treated as finished.
            isShowNoOther = true;
            mList.clear();
            mAdapter.setData(mList);
            mAdapter.setIsLastBotton(false, getFootCanHeight());
        }


        // The empty-state layout shows exactly when mList has no items.
        if (mList != null && mList.size() > 0) {
            line_list_no_list.setVisibility(View.GONE);
        } else {
            line_list_no_list.setVisibility(View.VISIBLE);
        }
        page_total_view.setTotalCount(mList==null?0:mList.size());

        // Both spinners are closed, because this callback cannot tell whether a refresh or a
        // load-more started the request.
        sr_filter_refresh.finishLoadmore(0);
        sr_filter_refresh.finishRefresh(0);
    }

    @Override
    public void setGoodsListDataFail(String retCode, String retInfo) {
        // The fields are null once the view binding has been cleared, so a late callback must not
        // touch them.
        if (sr_filter_refresh != null){
            sr_filter_refresh.finishLoadmore(0);
            sr_filter_refresh.finishRefresh(0);
        }
        // Undoes the increment made by load-more, so the next attempt asks for the same page
        // again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }

        // Only retCode "440011" shows a blocking dialog whose confirm button closes the screen;
        // every other code, including an empty one, shows a toast.
        if (TextUtils.isEmpty(retCode) || !TextUtils.equals("440011", retCode)){
            ToastUtil.showToastMessage(getApplicationContext(),retInfo);

        }else {
            showCommonSingleBtDialog("", retInfo, "确定", new CommonDialogInterface() {
                @Override
                public void doRightOperation() {
                    finish();
                }
                @Override
                public void doLeftOperation() {

                }

            });
        }

    }

    /**
     * 到商品详情
     */
    private void gotoProDetailAct(int index) {
        // Fills only the fields a detail screen needs here; stock is 0 and the SPU code is left
        // empty.
        LGProductBean productBean = new LGProductBean();
        productBean.setProId(mList.get(index).getSkuId());
        productBean.setProCName(mList.get(index).getName());
        productBean.setProSpuCode("");
        productBean.setProPrice(mList.get(index).getSalePrice());
        productBean.setProStock(0);
        productBean.setProOldPrice(mList.get(index).getMarketPrice());
        productBean.setProPicUrl(mList.get(index).getMainImg());

        Intent intent;
        // An spuType of 1 opens BedRockGoodDetailActivity and any other value opens
        // GoodsDetailActivity; both receive the same extras.
        if(mList.get(index).getSpuType() == 1) {
            intent = new Intent(this, BedRockGoodDetailActivity.class);
        }else{
            intent = new Intent(this, GoodsDetailActivity.class);
        }
        intent.putExtra("ProductBean", productBean);
        intent.putExtra("source", "16");
        // Passes the list position as a string extra under "sort".
        intent.putExtra("sort", String.valueOf(index));
        startActivity(intent);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only hands the click to the GrowingIO agent; the banner has no other click behaviour.
        VdsAgent.onClick(this, v);
    }

    /**
     * 获取listview剩余可填充的高度
     */
    public int getFootCanHeight() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Screen height minus px90, minus px320 for each loaded row, clamped at 0. For example, if
        // those were 90 and 320 pixels on a 1920-pixel screen, 3 rows would leave 870 and 6 rows
        // would give 0.
        int heightVaile = outMetrics.heightPixels - (int) getResources().getDimension(R.dimen.px90);
        if (mList != null && mList.size() > 0) {
            heightVaile = heightVaile - (int) getResources().getDimension(R.dimen.px320) * mList.size();
        }
        return heightVaile > 0 ? heightVaile : 0;
    }

    /**
     * 获取红包弹框成功回调
     */
    @Override
    public void requestActiveRedPacketSucess(ActiveBean bean) {
        // The popup appears only when the bean has a today amount that parses to a positive
        // number; otherwise the response is ignored.
        if(bean != null && !TextUtils.isEmpty(bean.getSignTodayAmount()) && Float.parseFloat(bean.getSignTodayAmount()) > 0) {
            bean.setActiveType(2);
            ActiveManager activeManager = new ActiveManager(this, bean);
            activeManager.showAdDialog(-11);
            activeManager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                @Override
                public void onClickWatchRed() {
                    ThematicThirdActivity.this.startActivity(new Intent(ThematicThirdActivity.this, RedPacketHomeActivity.class));
                }
            });
        }
    }

    /**
     * 获取红包弹框失败回调
     */
    @Override
    public void requestActiveRedPacketFailed(String retInfo) {

    }
}
