/*
 * Shows a two-column grid of SKUs for one subject, whose id comes from the "ThematicId" intent
 * extra, with a banner, a background colour, a title and a page counter on top. Each fetch goes
 * through getGoodsListData to the presenter. The presenter answers through setGoodsListDataSuccess
 * or setGoodsListDataFail. Those callbacks rebuild or extend mList and set isShowNoOther.
 * Pull-to-refresh and the three sort labels restart at page 1. Load-more advances mCurrentPage,
 * and may also ask for a red-packet popup. Tapping a cell opens one of two detail screens.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic.ThematicSecondAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondSkusBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic.ThematicSecondPresent;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.BedRockGoodDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.ActiveManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 活动专场二级页面
 */
public class ThematicSecondActivity extends BaseActivity<ThematicSecondPresent> implements View.OnClickListener, IThematicSecondView {

    @BindView(R.id.coordinator_content)
    CoordinatorLayout coordinator_content;

    @BindView(R.id.imgv_background)
    ImageView imgv_background;
    @BindView(R.id.imgv_banner)
    ImageView imgv_banner;
    @BindView(R.id.tv_colligate_sort)
    TextView tv_colligate_sort;
    @BindView(R.id.tv_sales_volume_sort)
    TextView tv_sales_volume_sort;
    @BindView(R.id.line_colligate_sort)
    LinearLayout line_colligate_sort;
    @BindView(R.id.tv_price_sort)
    TextView tv_price_sort;
    @BindView(R.id.imgv_price_filter)
    ImageView imgv_price_filter;

    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.recy_goodlist)
    RecyclerView recy_goodlist;
    @BindView(R.id.line_list_no_list)
    LinearLayout line_list_no_list;

    /**
     * Created in initView before the grid is set up, because the span lookup and initLisenners
     * both call into it.
     */
    private ThematicSecondAdapter mAdapter;

    /**
     * Rows backing the grid. They are cleared when page 1 arrives and appended for later pages, so
     * an index here matches the adapter position used by item clicks.
     */
    private ArrayList<ThematicSecondSkusBean> mList = new ArrayList<>();

    /**
     * The record from the latest successful response that carried one; its banner, colour, name
     * and SKU list drive the page.
     */
    private ThematicSecondGoodsBean mSecondGoodsBean;


    /**
     * 主题专题ID
     */
    private String mSubjectId = "";

    /**
     * One-based page to request next. Refresh and sort clicks set it to 1, load-more increments
     * it, and a failed later page decrements it again.
     */
    private int mCurrentPage = 1;
    /**
     * A page returning exactly this many SKUs is taken to mean another page may follow.
     */
    private int mPageSize = 10;
    /**
     * When true, load-more finishes at once without a request. Sort clicks clear it, and each
     * successful response sets it again.
     */
    private boolean isShowNoOther = false;
    /**
     * Incremented by load-more gestures that sent no request; getGoodsListData resets it to 0.
     */
    private int isSkipIndex = 0;
    @BindView(R.id.page_total_view)
    PageTotalCountView page_total_view;
    /**
     * 0 selects the overall label, 1 sales volume, 2 price with the up arrow and 3 price with the
     * down arrow; the value is passed straight to the presenter.
     */
    private int mSortTag = 0;

    @Override
    protected ThematicSecondPresent createPresenter() {
        return new ThematicSecondPresent();
    }

    /**
     * Size of the last non-null SKU list received; it stays 0 until one arrives.
     */
    private int loadDataNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thematic_second;
    }

    @Override
    protected void initView() {
        setTitle("活动专场");
        mAdapter = new ThematicSecondAdapter(this);
        GridLayoutManager lm = new GridLayoutManager(ThematicSecondActivity.this, 2);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer spans both columns, so it sits on its own row; every other cell takes
                // one column.
                return mAdapter.isFooter(position) ? lm.getSpanCount() : 1;
            }
        });
        recy_goodlist.setLayoutManager(lm);
        recy_goodlist.addItemDecoration(new MyItemDecoration(this, R.drawable.my_divider_translate_bg));
        recy_goodlist.setAdapter(mAdapter);
        // Paints the labels for the starting mSortTag of 0.
        setSortLabelMsg();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra, mSubjectId keeps its initial value and the request still goes out
        // with it.
        if (getIntent().hasExtra("ThematicId"))
            mSubjectId = getIntent().getStringExtra("ThematicId");
        // 获取商品列表
        getGoodsListData();
    }

    private void requestActiveRedPacket() {
        // The result comes back in requestActiveRedPacketSucess or requestActiveRedPacketFailed.
        mPresenter.requestActiveRedPacket(mSubjectId);
    }

    @Override
    protected void initLisenners() {
        // 点击图片
        imgv_banner.setOnClickListener(this);
        // 综合排序点击
        tv_colligate_sort.setOnClickListener(this);
        // 销量点击
        tv_sales_volume_sort.setOnClickListener(this);
        // 价格点击
        line_colligate_sort.setOnClickListener(this);
        // 下拉刷新
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps the current sort and reloads from page 1.
                mCurrentPage = 1;
                // 接口获取商品数据
                getGoodsListData();
            }
        });
        // 上拉加载更多
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A last page shorter than a full one, for example 7 of 10, or no list received
                // yet (0), triggers the red-packet request on each load-more gesture.
                if(loadDataNum<mPageSize){
                    requestActiveRedPacket();
                }
                // The counter advances even when no request is sent; only a refresh or a sort
                // click brings it back to 1.
                mCurrentPage++;
                if (isShowNoOther) {
                    // 没有更多数据，直接结束加载
                    isSkipIndex++;
                    sr_filter_refresh.finishLoadmore();
                } else {
                    // 接口获取商品数据
                    getGoodsListData();
                }

            }
        });

        // item 点击
        mAdapter.setOnItemClickListener(new ThematicSecondAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions past the data, such as the footer, open nothing.
                if (position < mList.size()) {

                    gotoProDetailAct(position);

                }
            }
        });

        page_total_view.setOnScrollToListener(new PageTotalCountView.OnScrollToTopListener() {
            @Override
            public void scrollToTop() {
                // Hides the counter first, then scrolls the grid back to its first cell.
                page_total_view.setALlGone();
                recy_goodlist.smoothScrollToPosition(0);
            }
        });

        recy_goodlist.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the grid
                // set in initView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The counter is hidden while the first cell is visible and shown once the grid
                // has scrolled past it.
                if (firstVisibleItem == 0) {
                    if (page_total_view.getVisibility() != View.GONE) {
                        page_total_view.setVisibility(View.GONE);
                    }
                } else {
                    if (page_total_view.getVisibility() != View.VISIBLE) {
                        page_total_view.setVisibility(View.VISIBLE);
                    }
                }
                // While the finger drags or the fling settles, the counter shows the page number;
                // at rest it offers the jump to top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    page_total_view.setShowSkipTop();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    page_total_view.setShowPageCount();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    page_total_view.setShowPageCount();
                } else {
                    page_total_view.setShowSkipTop();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int total = layoutManager.getItemCount();
                    // This reduces to lastPosition - 1. For example, a last visible position of 25
                    // gives 24 / 10 + 1 = page 3, so pages are counted in blocks of ten cells.
                    int positionCount = (lastPosition - firstPosition) + firstPosition - 1;
                    int currPage = (positionCount / 10) + 1;
                    page_total_view.setCurrPosition(currPage);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Lets the analytics SDK record the click before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The banner has a listener, but a tap on it does nothing.
            case R.id.imgv_banner:
                break;
            case R.id.tv_colligate_sort://综合排序
                // Each sort change clears the end-of-list flag and restarts at page 1, so the new
                // order is fetched from the beginning.
                mSortTag = 0;
                isShowNoOther = false;
                setSortLabelMsg();
                mCurrentPage = 1;
                getGoodsListData();
                break;
            case R.id.tv_sales_volume_sort://销量
                mSortTag = 1;
                isShowNoOther = false;
                setSortLabelMsg();
                mCurrentPage = 1;
                getGoodsListData();
                break;
            case R.id.line_colligate_sort:
                // Repeated taps on price alternate between 2 and 3, and a tap coming from 0 or 1
                // always starts at 2.
                if (mSortTag == 2) {
                    mSortTag = 3;
                } else {
                    mSortTag = 2;
                }
                isShowNoOther = false;
                setSortLabelMsg();
                mCurrentPage = 1;
                getGoodsListData();
                break;
        }
    }

    /**
     * Resets all three labels to the neutral colour and the price arrow to its neutral icon, then
     * highlights only the label for mSortTag; other values leave everything neutral.
     */
    public void setSortLabelMsg() {
        tv_colligate_sort.setTextColor(getResources().getColor(R.color.color_34_34_34));
        tv_sales_volume_sort.setTextColor(getResources().getColor(R.color.color_34_34_34));
        tv_price_sort.setTextColor(getResources().getColor(R.color.color_34_34_34));
        imgv_price_filter.setBackgroundResource(R.mipmap.proclassify_order);
        switch (mSortTag) {
            case 0:
                tv_colligate_sort.setTextColor(getResources().getColor(R.color.color_FF_36_5A));
                break;
            case 1:
                tv_sales_volume_sort.setTextColor(getResources().getColor(R.color.color_FF_36_5A));
                break;
            case 2:
                tv_price_sort.setTextColor(getResources().getColor(R.color.color_FF_36_5A));
                imgv_price_filter.setBackgroundResource(R.mipmap.proclassify_order_up);
                break;
            case 3:
                tv_price_sort.setTextColor(getResources().getColor(R.color.color_FF_36_5A));
                imgv_price_filter.setBackgroundResource(R.mipmap.proclassify_order_down);
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品列表
     */
    public void getGoodsListData() {
        isSkipIndex = 0;
        // Sends the current page, size, subject and sort; the presenter reports back through the
        // two setGoodsListData callbacks.
        mPresenter.getGoodsListData(mCurrentPage, mPageSize, mSubjectId, mSortTag);
    }

    /**
     * 商品列表数据获取成功
     *
     * @param isLoadMore 页码，1 表示第一页
     * @param record     商品数据
     */
    @Override
    public void setGoodsListDataSuccess(int isLoadMore, ThematicSecondBean record) {
        // A first argument of 1 means page 1, so the old rows are dropped before anything is
        // added.
        if (isLoadMore == 1) {
            mList.clear();
        }
        if (record != null) {
            // The counter is set here from the total page count, and again at the end of the
            // method from the size of mList.
            page_total_view.setTotalCount(record.getTotalPage());
            if (record.getRecord() != null) {
                mSecondGoodsBean = record.getRecord();
                //获取屏幕的像素值，在获取到屏幕的宽度值
                WindowManager wm = getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                //确定要显示的尺寸
                int resultHeight;
                // Sizes the banner to keep the image's aspect ratio at full screen width; 750x300
                // on a 1080-pixel screen gives 300 * 1080 / 750 = 432. A zero width or height
                // falls back to the px400 dimension.
                int imgWidth = mSecondGoodsBean.getWidth();
                int imgHeight = mSecondGoodsBean.getHeight();
                if (imgWidth != 0 && imgHeight != 0)
                    resultHeight = imgHeight * width / imgWidth;
                else {
                    resultHeight = (int) getResources().getDimension(R.dimen.px400);
                }
                ViewGroup.LayoutParams layoutParams = imgv_banner.getLayoutParams();
                layoutParams.height = resultHeight;
                imgv_banner.setLayoutParams(layoutParams);
                ImageManager.loadHomePageImg(mSecondGoodsBean.getBannerImage(), imgv_banner);
                // The background value is parsed as a colour string and applied only when it is
                // non-empty.
                if (!TextUtils.isEmpty(mSecondGoodsBean.getBackgroundImage()))
                    imgv_background.setBackgroundColor(Color.parseColor(mSecondGoodsBean.getBackgroundImage()));
                setTitle(mSecondGoodsBean.getName());
                // For example, 10 SKUs with a page size of 10 leave load-more active, while 7 SKUs
                // or a null list stop it.
                if (mSecondGoodsBean.getListSku() != null && mSecondGoodsBean.getListSku().size() == mPageSize) {
                    isShowNoOther = false;
                } else {
                    isShowNoOther = true;
                }

                if(mSecondGoodsBean!=null&& mSecondGoodsBean.getListSku()!=null){
                    loadDataNum=mSecondGoodsBean.getListSku().size();
                }
                if (isLoadMore == 1) {//加载第一页，刷新数据
                    mList.clear();
                    // A fresh first page also scrolls the grid back to the top.
                    recy_goodlist.smoothScrollToPosition(0);
                    if (mSecondGoodsBean.getListSku() != null) {
                        mList.addAll(mSecondGoodsBean.getListSku());
                    }
                    mAdapter.setData(mList);
                } else {
                    // The old size is where the new rows start, so the adapter can insert from
                    // there instead of redrawing.
                    int lastRow = mList.size();
                    if (mSecondGoodsBean.getListSku() != null) {
                        mList.addAll(mSecondGoodsBean.getListSku());
                    }
                    mAdapter.setInsertData(mList, lastRow);
                }
            } else {
                // A response without a record, or a null response, empties the list only when the
                // first page was asked for.
                isShowNoOther = true;
                if (isLoadMore == 1) {
                    mList.clear();
                    mAdapter.setData(mList);
                }
            }
        } else {
            isShowNoOther = true;
            if (isLoadMore == 1) {
                mList.clear();
                mAdapter.setData(mList);
            }
        }
        // The empty view shows whenever no rows remain, including after a failed-looking first
        // page that cleared the list.
        if (mList != null && mList.size() > 0) {
            line_list_no_list.setVisibility(View.GONE);
        } else {
            line_list_no_list.setVisibility(View.VISIBLE);
        }
        page_total_view.setTotalCount(mList == null ? 0 : mList.size());
        // Both gestures are finished with no delay, since either one may have started this
        // request.
        sr_filter_refresh.finishLoadmore(0); //结束上拉加载
        sr_filter_refresh.finishRefresh(0);  //结束下拉刷新
    }

    /**
     * 商品列表数据获取失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void setGoodsListDataFail(String code, String msg) {
        // Guards against the callback arriving after the bound views were cleared.
        if (sr_filter_refresh != null) {
            sr_filter_refresh.finishLoadmore(0);
            sr_filter_refresh.finishRefresh(0);
        }
        // A failed page is asked for again on the next load-more.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // Only this one error code shows a dialog, and its confirm button closes the screen; other
        // codes just stop the spinners.
        if (!TextUtils.isEmpty(code) && TextUtils.equals("440011", code)) {
            showCommonSingleBtDialog("", msg, "确定", new CommonDialogInterface() {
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
     * Copies the tapped SKU's id, name, prices and image into an LGProductBean with an empty SPU
     * code and zero stock.
     */
    private void gotoProDetailAct(int position) {
        // 跳转商品详情
        LGProductBean productBean = new LGProductBean();
        productBean.setProId(mList.get(position).getSkuId());
        productBean.setProCName(mList.get(position).getSkuName());
        productBean.setProSpuCode("");
        productBean.setProPrice(mList.get(position).getSalePrice());
        productBean.setProStock(0);
        productBean.setProOldPrice(mList.get(position).getMarketPrice());
        productBean.setProPicUrl(mList.get(position).getMainImg());

        Intent intent;
        // An spuType of 1 opens BedRockGoodDetailActivity; any other value opens
        // GoodsDetailActivity.
        if (mList.get(position).getSpuType() == 1) {
            intent = new Intent(ThematicSecondActivity.this, BedRockGoodDetailActivity.class);
        } else {
            intent = new Intent(ThematicSecondActivity.this, GoodsDetailActivity.class);
        }
        intent.putExtra("ProductBean", productBean);
        intent.putExtra("source", "15");
        // The grid position is sent as a string under "sort", alongside the fixed "source" value.
        intent.putExtra("sort", String.valueOf(position));
        startActivity(intent);
    }


    @Override
    public void requestActiveRedPacketSucess(ActiveBean bean) {
        // The popup appears only when today's amount is non-empty and parses to a number above
        // zero.
        if (bean != null && !TextUtils.isEmpty(bean.getSignTodayAmount()) && Float.parseFloat(bean.getSignTodayAmount()) > 0) {
            bean.setActiveType(2);
            ActiveManager activeManager = new ActiveManager(ThematicSecondActivity.this, bean);
            // Tapping the popup's watch action opens the red-packet home screen.
            activeManager.showAdDialog(-11);
            activeManager.setOnPopWindowListener(new ActiveManager.OnPopWindowListener() {
                @Override
                public void onClickWatchRed() {
                    //跳用户中心的红包页面
                    Intent intent = new Intent(ThematicSecondActivity.this, RedPacketHomeActivity.class);
                    startActivity(intent);
                }
            });


        }
    }

    @Override
    public void requestActiveRedPacketFailed(String errPrompt) {

    }

}
