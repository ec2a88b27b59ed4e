/*
 * Shows a product's review summary and a paged, filterable list of its reviews inside a
 * pull-to-refresh layout. The host supplies the product id through initProductEvalSpuId, the
 * summary counts through initProductEvalData and a filter level through setEvalScoreLevel, which
 * also fetches. Every fetch goes through getEvalData to the presenter with the current product id,
 * filter level, page and page size. The presenter answers through getEvalDataSuccess or
 * getEvalDataError, which update the list and page counter and end the refresh or load-more
 * animation. Back and share taps are passed to a registered delegate.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductEvaluateAfapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProEvalOneBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.FragDetailEvaluatePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.IFragDetailEvaluateView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 商品详情界面我的评价界面
 */

public class FragmentProductDetailEvaluate extends BaseFragment<FragDetailEvaluatePresenter> implements View.OnClickListener, IFragDetailEvaluateView {

    @BindView(R.id.tv_evaluate_back)
    TextView tv_evaluate_back;
    @BindView(R.id.tv_evaluate_share)
    TextView tv_evaluate_share;
    @BindView(R.id.tv_evaluate_total)
    TextView tv_evaluate_total;
    @BindView(R.id.tv_evaluate_percent_label)
    TextView tv_evaluate_percent_label;
    @BindView(R.id.tv_evaluate_percent)
    TextView tv_evaluate_percent;
    @BindView(R.id.imgv_evaluate_more_arrow)
    ImageView imgv_evaluate_more_arrow;
    @BindView(R.id.tv_evaluate_good)
    TextView tv_evaluate_good;
    @BindView(R.id.tv_evaluate_middle)
    TextView tv_evaluate_middle;
    @BindView(R.id.tv_evaluate_navigate)
    TextView tv_evaluate_navigate;
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.recy_goodlist)
    RecyclerView recy_goodlist;

    /**
     * Null until regisDelegate is called; back and share taps do nothing while it is null.
     */
    private FragmentDetailEvaluateDelegate delegate;
    /**
     * 1-based; reset to 1 on every filter change and pull-to-refresh, raised by load-more and
     * lowered again when that load fails.
     */
    private int mCurrentPage = 1;//当前页
    private int mPageSize = 10;//每页最大数量
    private String mSpuId = "";//商品id
    private int mScoreLevel = 0;//当前选择的分数级别  0 全部 1 好评 2 中评 3差评
    /**
     * After a first-page success this is the very list object held by the response, and later
     * pages are appended into it.
     */
    private ArrayList<ProEvalOneBean> mList = new ArrayList<>();
    private ProductEvaluateAfapter mAdapter;//用户适配

    @Override
    public FragDetailEvaluatePresenter createPresenter() {
        return new FragDetailEvaluatePresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_goods_detail_evaluate;
    }

    @Override
    protected void initView(View fragmentRootView) {
        // 获得状态栏高度
        int statusBarHeight = -1;
        // Same placeholder sizing as the web page fragment: a missing platform dimension leaves
        // the height at -1 and skips the resize, and on KitKat and older the placeholder is
        // hidden.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, statusBarHeight);
            View fake_status_bar_evaluate = fragmentRootView.findViewById(R.id.fake_status_bar_evaluate);
            fake_status_bar_evaluate.setLayoutParams(rlParams);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            View fake_status_bar_evaluate = fragmentRootView.findViewById(R.id.fake_status_bar_evaluate);
            fake_status_bar_evaluate.setVisibility(View.GONE);
        }
        imgv_evaluate_more_arrow.setVisibility(View.GONE);//不显示箭头按钮


        recy_goodlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_goodlist.addItemDecoration(new DividerItemDecoration(getActivity(),
                0,
                getActivity().getResources().getDimensionPixelOffset(R.dimen.px10),
                ContextCompat.getColor(getActivity(), R.color.color_F6_F5_F6)));

        mAdapter = new ProductEvaluateAfapter(getActivity());
        recy_goodlist.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Only resets the page; no request is made here, since fetching starts from
        // setEvalScoreLevel, a filter tap or a pull gesture.
        mCurrentPage = 1;
    }

    /**
     * 初始化商品id
     *
     * @param spuId
     */
    public void initProductEvalSpuId(String spuId) {
        // Needs to be set before any fetch, because getEvalData sends mSpuId as it stands and it
        // starts empty.
        this.mSpuId = spuId;
    }

    /**
     * 初始化评价数量及评价
     *
     * @param totalData
     */
    public void initProductEvalData(ProDetailEvalBean totalData) {
        // Without totals the view shows zero counts, a "--" rate and an invisible label that still
        // keeps its space. Example: a count of 120 and a rate of 98 display as "(120)" and "98%".
        if (totalData != null && totalData.getGoodsEvaluationTotal() != null) {
            tv_evaluate_total.setText("(" + totalData.getGoodsEvaluationTotal().getCount() + ")");
            tv_evaluate_percent_label.setVisibility(View.VISIBLE);
            tv_evaluate_percent.setText(totalData.getGoodsEvaluationTotal().getGoodEvaluationRate() + "%");

            tv_evaluate_good.setText("好评 " + totalData.getGoodsEvaluationTotal().getGoodEvaluationCount());
            tv_evaluate_middle.setText("中评 " + totalData.getGoodsEvaluationTotal().getMiddleEvaluationCount());
            tv_evaluate_navigate.setText("差评 " + totalData.getGoodsEvaluationTotal().getBadEvaluationCount());
        } else {
            tv_evaluate_total.setText("(0)");
            tv_evaluate_percent_label.setVisibility(View.INVISIBLE);
            tv_evaluate_percent.setText("--");
            tv_evaluate_good.setText("好评 0");
            tv_evaluate_middle.setText("中评 0");
            tv_evaluate_navigate.setText("差评 0");
        }
    }

    /**
     * 设置评价级别（0 全部 1 好评 2 中评 3 差评）
     */
    public void setEvalScoreLevel(int scoreLevel) {
        // The level is taken without a range check; any value other than 1 to 3 leaves all three
        // filters unhighlighted, just like 0.
        this.mScoreLevel = scoreLevel;
        setChangeState();
    }


    @Override
    public void initListener() {
        tv_evaluate_back.setOnClickListener(this);
        tv_evaluate_share.setOnClickListener(this);

        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts from page 1 with the current filter, and a successful
                // answer then replaces the list.
                mCurrentPage = 1;
                getEvalData();
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request; getEvalDataError steps it back if the request
                // fails.
                mCurrentPage++;
                getEvalData();
            }
        });

        tv_evaluate_good.setOnClickListener(this);
        tv_evaluate_middle.setOnClickListener(this);
        tv_evaluate_navigate.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_evaluate_back:
                if (this.delegate != null) {
                    this.delegate.hideEvaluate(true);
                }
                break;
            case R.id.tv_evaluate_share:
                if (this.delegate != null) {
                    this.delegate.onRightShare();
                }
                break;
            case R.id.tv_evaluate_good: //好评
                // Tapping the active filter clears it back to 0, tapping another one selects it.
                // Example: at level 1 a tap on good gives 0, while a tap on middle gives 2.
                if (mScoreLevel == 1) {
                    mScoreLevel = 0;
                } else {
                    mScoreLevel = 1;
                }
                setChangeState();
                break;
            case R.id.tv_evaluate_middle: //中评
                if (mScoreLevel == 2) {
                    mScoreLevel = 0;
                } else {
                    mScoreLevel = 2;
                }
                setChangeState();
                break;
            case R.id.tv_evaluate_navigate: //差评
                if (mScoreLevel == 3) {
                    mScoreLevel = 0;
                } else {
                    mScoreLevel = 3;
                }
                setChangeState();
                break;
            default:
                break;
        }
    }

    /**
     * 状态改变
     */
    public void setChangeState() {
        // All three buttons are first reset to the unselected look so only the current level ends
        // up highlighted; the page then returns to 1 and the list is fetched again.
        tv_evaluate_good.setBackgroundResource(R.drawable.red_round_evaluate_write_xian_bg);
        tv_evaluate_middle.setBackgroundResource(R.drawable.red_round_evaluate_write_xian_bg);
        tv_evaluate_navigate.setBackgroundResource(R.drawable.red_round_evaluate_write_xian_bg);
        tv_evaluate_good.setTextColor(getResources().getColor(R.color.color_2d_2d_2d));
        tv_evaluate_middle.setTextColor(getResources().getColor(R.color.color_2d_2d_2d));
        tv_evaluate_navigate.setTextColor(getResources().getColor(R.color.color_2d_2d_2d));
        mCurrentPage = 1;
        switch (mScoreLevel) {
            case 1:
                tv_evaluate_good.setBackgroundResource(R.drawable.red_round_evaluate_bg);
                tv_evaluate_good.setTextColor(getResources().getColor(R.color.color_f2_30_30));
                break;
            case 2:
                tv_evaluate_middle.setBackgroundResource(R.drawable.red_round_evaluate_bg);
                tv_evaluate_middle.setTextColor(getResources().getColor(R.color.color_f2_30_30));
                break;
            case 3:
                tv_evaluate_navigate.setBackgroundResource(R.drawable.red_round_evaluate_bg);
                tv_evaluate_navigate.setTextColor(getResources().getColor(R.color.color_f2_30_30));
                break;
            default:
                break;
        }

        getEvalData();
    }



    /**
     * 获取评价数据
     */
    public void getEvalData() {
        // Sends the fields' current values, so callers update mScoreLevel and mCurrentPage before
        // calling.
        mPresenter.getEvalData(mSpuId, mScoreLevel, mCurrentPage, mPageSize);
    }

    @Override
    public void getEvalDataSuccess(int currentPage, ProEvalData data) {
        if (data != null && data.getRecords() != null) {
            // Uses the page the presenter reports rather than mCurrentPage. Page 1 replaces the
            // list and later pages append; null data or records leave the list as it was.
            if (currentPage == 1) {
                mList = data.getRecords();
            } else {
                mList.addAll(data.getRecords());
            }
            mAdapter.setData(mList);
        }
        // Both are ended because the callback cannot tell whether a pull or a load-more started
        // the request.
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }

    @Override
    public void getEvalDataError(String err) {
        showConfirmToastMessage(err);
        // Keeps the counter from going below 1. Example: a failed load of page 3 sets it back to
        // 2, so the next load-more asks for page 3 again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }


    /**
     * 注册delegate
     *
     * @param delegate 实现类
     */
    public void regisDelegate(FragmentDetailEvaluateDelegate delegate) {
        // A later call replaces the previous delegate.
        this.delegate = delegate;
    }

    /**
     * 处理接口
     */
    public interface FragmentDetailEvaluateDelegate {
        /**
         * 隐藏评价界面
         *
         * @param updata 是否更新数据
         */
        void hideEvaluate(boolean updata);

        /**
         * 分享界面
         */
        void onRightShare();
    }
}
