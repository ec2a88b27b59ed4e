/*
 * Shows the products of one marketing activity in a two-column grid, with pull-to-refresh, paged
 * load-more and a popup of gift products. initData reads the activity from a serialized intent
 * extra, picks the title and header block by activity type, and asks the presenter for page 1. The
 * presenter answers through the success and error callbacks. These merge results into the record
 * list of productActBean, which is also handed to the adapter. The fields currentPage, action and
 * isAll are shared between the refresh and load-more listeners and those callbacks. A scroll
 * listener keeps the page indicator in step with the grid.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProclassifyGoodsListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.ActivityDisCountPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PageTotalCountView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.GiftProductPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:营销活动
 */
public class ActivityDisCountActivity extends BaseActivity<ActivityDisCountPresenter> implements IActivityDisCountView {
    @BindView(R.id.rel_dis_count_main)
    RelativeLayout rel_dis_count_main;
    @BindView(R.id.sr_activity_refresh)
    SmartRefreshLayout sr_activity_refresh;
    @BindView(R.id.rv_activity_no_result)
    RelativeLayout rv_activity_no_result;
    @BindView(R.id.recy_activity_discount)
    RecyclerView recy_activity_discount;
    private GiftProductPopWindow giftProductPopWindow;
    @BindView(R.id.rv_activity_title_manzeng)
    RelativeLayout rv_activity_title_manzeng;
    @BindView(R.id.rv_activity_title_manjian)
    RelativeLayout rv_activity_title_manjian;
    @BindView(R.id.page_total_view)
    PageTotalCountView page_total_view;
    /**
     * Accumulates the records of every loaded page. Its list is given to the adapter when it is
     * built and again through setNewData after each response.
     */
    private LGActivityProBean productActBean;
    private ProclassifyGoodsListAdapater goodsListAdapater;
    private String activityName;
    private int isTop;
    private String activityId;
    /**
     * Starts at 1. A refresh resets it to 1, each load-more increments it first, and a failed
     * load-more decrements it again.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Plain tags compared against action. Their values carry no meaning beyond being distinct.
     */
    private static int ACTION_REFRESH = 100;
    private static int ACTION_LOADMORE = 200;
    /**
     * Decides whether a successful response replaces the list (refresh) or appends to it. Because
     * it starts as load-more, the first request from initData appends to the empty list.
     */
    private int action = ACTION_LOADMORE;
    /**
     * Set true once a non-empty page comes back shorter than pageSize. After that, load-more only
     * shows a toast and sends no request until a refresh clears it.
     */
    private boolean isAll = false;

    @Override
    protected ActivityDisCountPresenter createPresenter() {
        return new ActivityDisCountPresenter();
    }

    @Override
    protected void initView() {
        initVeticalPreviewMode();
    }

    /**
     * Builds the empty record list, the popup and the grid before any data arrives. The success
     * callback relies on productActBean and goodsListAdapater existing.
     */
    private void initVeticalPreviewMode() {
        giftProductPopWindow = new GiftProductPopWindow(this);
        productActBean = new LGActivityProBean();
        productActBean.setRecords(new ArrayList<LGProductBean>());
        // GridLayoutManager is a LinearLayoutManager subclass, which is why the scroll listener's
        // casts to LinearLayoutManager hold.
        recy_activity_discount.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recy_activity_discount.addItemDecoration(new MyItemDecoration(this, R.drawable.my_divider_bg));
        recy_activity_discount.setHasFixedSize(true);
        // The adapter receives the same list that later responses clear and fill.
        goodsListAdapater = new ProclassifyGoodsListAdapater(this, productActBean.getRecords(), true);
        recy_activity_discount.setAdapter(goodsListAdapater);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra, an empty bean is used so the getters below still have an object to
        // read. activityName then stays null and no name is shown.
        LGProductActBean productActBean = new LGProductActBean();
        if (getIntent().hasExtra("LGProductActBean")) {
            productActBean = (LGProductActBean) getIntent().getSerializableExtra("LGProductActBean");
            activityName = productActBean.getActName();
        }

        // An isNoTop value of 1 later makes the "no top" image visible in whichever header block
        // is shown.
        isTop = productActBean.getIsNoTop();
        String actTitleByTypeRule = productActBean.getActTitleByTypeRule();
        // Types 1 and 2 show the reduction header and types 3 and 4 show the gift header. Type 5
        // hides both headers. Any other value only sets a generic title and leaves the headers as
        // the layout defines them.
        switch (productActBean.getActivityType()) {
            case 1://满减直降
                setTitle("满额直降");
                updateActivityUI(true, actTitleByTypeRule);

                break;
            case 2://满折打折
                setTitle("满件打折");
                updateActivityUI(true, actTitleByTypeRule);

                break;
            case 3://满额赠送
                setTitle("满额赠送");
                updateActivityUI(false, actTitleByTypeRule);
                break;
            case 4://满件赠送
                setTitle("满件赠送");
                updateActivityUI(false, actTitleByTypeRule);
                break;
            case 5://限时特价
                setTitle("限时特价");
                rv_activity_title_manzeng.setVisibility(View.GONE);
                rv_activity_title_manjian.setVisibility(View.GONE);
                break;
            default:
                setTitle("营销活动");
                break;
        }

        // The same id is used for the paged product requests and for the gift-product lookup.
        activityId = productActBean.getId();


        requestActivityProducts();
    }


    /**
     * isReduction chooses between the two header blocks. True shows the reduction block with rule
     * text, the no-top image and the name. False shows the gift block with its own no-top image
     * and the name, but no rule text.
     */
    private void updateActivityUI(boolean isReduction, String actTitleByTypeRule) {
        if (productActBean == null) {
            // Returns without changes when the record holder from initVeticalPreviewMode is not
            // yet built.
            return;
        }

        if (isReduction) {
            rv_activity_title_manzeng.setVisibility(View.GONE);
            rv_activity_title_manjian.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(actTitleByTypeRule)) {
                ((TextView) findViewById(R.id.tv_activity_rule)).setText(actTitleByTypeRule);
            }
            if (isTop == 1) {
                ((ImageView) findViewById(R.id.imgv_activity_notop)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) findViewById(R.id.imgv_activity_notop)).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(activityName)) {
                // A name of five or more characters is split after the fifth, for example
                // "ABCDEFG" becomes "ABCDE\nFG". A name of exactly five characters gets a trailing
                // line break. The field itself is overwritten.
                if (activityName.length() >= 5) {
                    activityName = activityName.substring(0, 5) + "\n" + activityName.substring(5, activityName.length());
                }
                ((TextView) findViewById(R.id.tv_activity_top_title)).setText(activityName);
            }
        } else {
            rv_activity_title_manzeng.setVisibility(View.VISIBLE);
            rv_activity_title_manjian.setVisibility(View.GONE);

            if (isTop == 1) {
                ((ImageView) findViewById(R.id.imgv_activity_notop_2)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) findViewById(R.id.imgv_activity_notop_2)).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(activityName)) {
                if (activityName.length() >= 5) {
                    activityName = activityName.substring(0, 5) + "\n" + activityName.substring(5, activityName.length());
                }
                ((TextView) findViewById(R.id.tv_activity_manzeng_title)).setText(activityName);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_dis_count;
    }

    @Override
    protected void initLisenners() {

        sr_activity_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 1 and marks the response as a replacement.
                currentPage = 1;
                action = ACTION_REFRESH;

                requestActivityProducts();
            }
        });
        sr_activity_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the isAll check. When everything is loaded,
                // only the load-more indicator is closed and a toast is shown.
                currentPage++;
                if (isAll) {
                    showNomalToastBottomMessage("没有更多数据了");
                    sr_activity_refresh.finishLoadmore(true);
                } else {
                    action = ACTION_LOADMORE;
                    requestActivityProducts();
                }
            }
        });
        /**查看赠品*/
        ((TextView) findViewById(R.id.tv_activity_see_gift)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the gift data is requested.
                VdsAgent.onClick(this, v);
                getGiftProductData(activityId);
            }
        });

        page_total_view.setOnScrollToListener(new PageTotalCountView.OnScrollToTopListener() {
            @Override
            public void scrollToTop() {
                // Tapping the indicator hides its content and scrolls the grid back to the first
                // item.
                page_total_view.setALlGone();
                recy_activity_discount.smoothScrollToPosition(0);
            }
        });
        recy_activity_discount.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast holds because the grid uses a GridLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // At rest, the indicator is hidden when the first item is visible and shown
                // otherwise.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (findFirstVisibleItemPosition == 0) {
                        page_total_view.setVisibility(View.GONE);
                    } else {
                        page_total_view.setVisibility(View.VISIBLE);
                    }
                }

                // While dragging or settling, the indicator shows the page count. At rest, it
                // switches to the jump-to-top display.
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
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    //获取可见view的总数
                    int totalItemCount = lastItemPosition - firstItemPosition;
                    //获取item总数
                    linearLayoutManager.getItemCount();

                    // Page number = (first + (last - first) - 1) / 10 + 1, which reduces to (last
                    // - 1) / 10 + 1. For example, first 4 and last 13 give 12 / 10 + 1 = 2. The
                    // divisor 10 matches pageSize.
                    page_total_view.setCurrPosition((firstItemPosition + totalItemCount - 1) / 10 + 1);
                }
            }
        });

    }

    /**
     * 请求营销活动商品
     */
    public void requestActivityProducts() {
        // Sends the activity id, the current page and the page size. The result arrives in
        // requestActivityProductsSuccess or requestActivityProductsError.
        mPresenter.requestActivityProducts(activityId, currentPage, pageSize);
    }

    @Override
    public void requestActivityProductsSuccess(LGActivityProBean bean) {

        // A null response returns here, before the list or the indicators are touched.
        if (bean == null) {
            return;
        }

        // Feeds the total page count to the indicator so it can show the current page out of the
        // total.
        page_total_view.setTotalCount(bean.getTotalPage());

        List<LGProductBean> records = bean.getRecords();
        if (productActBean == null) {
            productActBean = new LGActivityProBean();
        }
        if (bean == null) {
            return;
        }

        // A refresh scrolls to the top, empties the list and fills it with this page. A load-more
        // appends this page to what is already loaded.
        if (ACTION_REFRESH == action) {
            recy_activity_discount.smoothScrollToPosition(0);
            sr_activity_refresh.finishRefresh(0);
            productActBean.getRecords().clear();
            if (records != null && records.size() != 0) {
                productActBean.getRecords().addAll(records);
                // With a pageSize of 10, a page of 7 records sets isAll to true and a page of 10
                // sets it to false. An empty page leaves isAll unchanged.
                if (records.size() < pageSize) {//没有更多了
                    isAll = true;
                } else {
                    isAll = false;
                }
            }
            goodsListAdapater.setNewData(productActBean.getRecords());

            // The no-result view follows the list, visible only when nothing is loaded.
            if (productActBean == null || productActBean.getRecords() == null || productActBean.getRecords().size() == 0) {
                rv_activity_no_result.setVisibility(View.VISIBLE);
            } else {
                rv_activity_no_result.setVisibility(View.GONE);
            }
        } else {
            if (records != null && records.size() != 0) {
                productActBean.getRecords().addAll(records);
                if (records.size() < pageSize) {//没有更多了
                    isAll = true;
                } else {
                    isAll = false;
                }
            }
            goodsListAdapater.setNewData(productActBean.getRecords());
            if (productActBean == null || productActBean.getRecords() == null || productActBean.getRecords().size() == 0) {
                rv_activity_no_result.setVisibility(View.VISIBLE);
            } else {
                rv_activity_no_result.setVisibility(View.GONE);
            }
        }
        // Both indicators are closed whatever the action, so whichever one is running stops.
        sr_activity_refresh.finishRefresh(true);
        sr_activity_refresh.finishLoadmore(true);
    }

    @Override
    public void requestActivityProductsError(String errorMsg) {
        if (sr_activity_refresh != null) {
            // A failed refresh closes the refresh as failed. A failed load-more closes and rolls
            // currentPage back, so the next load-more asks for the same page again.
            if (ACTION_REFRESH == action) {
                sr_activity_refresh.finishRefresh(0, false);
            } else {
                sr_activity_refresh.finishLoadmore(0, false);
                currentPage--;
            }
        }

        // The no-result view is shown only when the list is still empty. Items already loaded stay
        // visible after a failure.
        if (productActBean != null && productActBean.getRecords() != null && productActBean.getRecords().size() == 0) {
            rv_activity_no_result.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The presenter answers through getGiftProductDataSuccess or getGiftProductDataError.
     */
    public void getGiftProductData(String activityId) {
        mPresenter.getGiftProductData(activityId);
    }


    @Override
    public void getGiftProductDataSuccess(ActiveGiftProBean bean) {
        if (bean != null) {
            giftProductPopWindow.setUpdateData(bean);
            // Both branches show the popup anchored to the bottom of the root layout. When the
            // popup is a PopupWindow, the call goes through VdsAgent so the analytics agent
            // records it.
            if (!(giftProductPopWindow instanceof PopupWindow)) {
                giftProductPopWindow.showAtLocation(rel_dis_count_main, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) giftProductPopWindow, rel_dis_count_main, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * A failed gift lookup is ignored, so no popup appears.
     */
    @Override
    public void getGiftProductDataError(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the gift popup if it is still open when the activity is destroyed.
        if (giftProductPopWindow != null && giftProductPopWindow.isShowing()) {
            giftProductPopWindow.dismiss();
        }
    }
}
