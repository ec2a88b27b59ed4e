/*
 * Shows a paged list of the user's bargains for one state, chosen by the "state" argument set in
 * newIntance. The list reloads from page 1 whenever the fragment becomes visible, resumes while
 * visible, is unhidden or is pulled down, and load-more asks for the next page. The presenter
 * answers through getDataSuccess, which replaces or appends to mList and hands it to
 * BargainMyAdapter, or through getDataError, which rolls the page back. mCurrentPage and
 * mCurrentPageSize are shared between these callbacks and the refresh listeners.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainMyAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainMyPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class BargainMyFragment extends BaseFragment<BargainMyPresenter> implements IBargainMyView {


    @BindView(R.id.recy_goodlist)
    RecyclerView recy_goodlist;
    @BindView(R.id.btn_no_date_jump)
    Button btn_no_date_jump;
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.line_list_no_list)
    LinearLayout line_list_no_list;
    @BindView(R.id.tv_no_date_msg)
    TextView tv_no_date_msg;


    /**
     * Backing list handed to the adapter through setData and setInsertData; page 1 replaces it,
     * later pages append to it.
     */
    private ArrayList<LGBargainProBean> mList = new ArrayList<>();
    private BargainMyAdapter mAdapter;
    private int mCurrentPage = 1;
    /**
     * Page size sent with each request; a response of exactly this many items marks the page as
     * full.
     */
    private int mPageSize = 10;
    /**
     * Set by setUserVisibleHint and onHiddenChanged, and read by onResume so that only a page the
     * user is looking at reloads.
     */
    private boolean mIsVisible = false;
    private int state = 0;//状态  0 近30天 1 全部 2 进行中 3 成功 4 失败
    private boolean mCurrentPageSize = true;//当前页是否为满页


    /**
     * The state travels in the arguments and is read back in onCreate; without arguments state
     * stays 0.
     */
    public static BargainMyFragment newIntance(int type) {
        BargainMyFragment Instance = new BargainMyFragment();
        Bundle args = new Bundle();
        args.putInt("state", type);
        Instance.setArguments(args);
        return Instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            state = bundle.getInt("state");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        // Checks both the hint and isVisible, so a hint that arrives before the fragment is shown
        // does not start a request.
        if (this.getUserVisibleHint() && isVisible()) {
            mCurrentPage = 1;
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsVisible) {
            mCurrentPage = 1;
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mIsVisible = true;
            mCurrentPage = 1;
            getData();
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_bargain_being;
    }

    @Override
    public BargainMyPresenter createPresenter() {
        return new BargainMyPresenter();
    }

    @Override
    protected void initView(View view) {
        // Only state 0 has the recent-period empty message and the jump button to the full history
        // screen.
        if (state == 0) {
            tv_no_date_msg.setText("近30天内暂无砍价记录");
            btn_no_date_jump.setVisibility(View.VISIBLE);
        } else {
            tv_no_date_msg.setText("暂无砍价记录");
            btn_no_date_jump.setVisibility(View.GONE);
        }
        recy_goodlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_goodlist.addItemDecoration(new MyItemDecoration(getActivity(), R.drawable.my_divider_bg));
        mAdapter = new BargainMyAdapter(getActivity(), state);
        recy_goodlist.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mCurrentPage = 1;
    }

    @Override
    protected void initListener() {
        btn_no_date_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), BargainMyActivity.class));
            }
        });

        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentPage = 1;
                getData();
            }
        });


        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 最近30天状态且当前页不满一页时，不再加载更多
                if (state == 0 && !mCurrentPageSize) {
                    sr_filter_refresh.finishRefresh();
                    sr_filter_refresh.finishLoadmore();
                } else {
                    mCurrentPage = mCurrentPage + 1;
                    getData();
                }

            }
        });

        mAdapter.setOnItemTickEndListener(new BargainMyAdapter.OnItemTickEndListener() {
            @Override
            public void onTickEnd(int position, String skuid, String businessId) {
                // Only positions still inside mList are acted on, since a reload may have cleared
                // the list.
                if (position < mList.size()){
                    getDataPro(skuid, businessId);
                }

            }

            /**
             * 条目点击事件
             * @param position
             */
            @Override
            public void onItemClick(int position) {
                if (mList != null && position < mList.size()){
                    Intent intent  =new Intent(getActivity(), BargainDetailActivity.class);
                    // The bean is passed whole as a Serializable extra under the key
                    // LGBargainProBean for BargainDetailActivity to read.
                    intent.putExtra("LGBargainProBean", (Serializable) mList.get(position));
                    startActivity(intent);
                }

            }
        });


    }



    public void getData() {
        // Asynchronous; getDataSuccess receives a page number and uses it to choose between
        // replacing and appending.
        mPresenter.getData(state, mCurrentPage, mPageSize);
    }

    public void getDataPro(String skuid, String id) {


    }

    @Override
    public void getDataSuccess(int currentPage, LGBargainListBean mBean) {
        if (mBean != null && mBean.getListSku() != null) {
            // Exactly mPageSize (10) items means the page is full; 7 items, say, means it is the
            // last, and load-more for state 0 then stops.
            if (mBean.getListSku().size() == mPageSize) {
                mCurrentPageSize = true;
            } else {
                mCurrentPageSize = false;
            }

            if (mBean.getListSku() != null && mBean.getListSku().size() > 0 &&
                    mBean.getListSku().get(0) != null && mBean.getListSku().get(0).getCurrentTime() > 0) {

                long nowTime = new Date().getTime();

                long serverTime = mBean.getListSku().get(0).getCurrentTime();

                long diffTime = serverTime - nowTime;
            }


            if (currentPage == 1) {
                // A first page clears the adapter's CD state and the list before filling it, so a
                // reload never mixes in old rows.
                mAdapter.clearAllCD();
                mList.clear();
                mList.addAll(mBean.getListSku());
                mAdapter.setData(currentPage, mList, mCurrentPageSize);
            } else {
                // size is the old count and becomes the insertion start: with 10 rows and a second
                // page of 10, rows 10 to 19 are inserted and mList holds 20.
                int size = mList.size();
                mList.addAll(mBean.getListSku());
                mAdapter.setInsertData(currentPage, mList, size, mCurrentPageSize);
            }
        } else {
            //adapter 数据页码，判断加载更多还是没有刷新数据，当前页总数据量
            mCurrentPageSize = false;
            // A null response or null list empties the screen whatever the page number, and marks
            // the page as not full.
            mAdapter.clearAllCD();
            mList.clear();
            mAdapter.setData(currentPage, mList, mCurrentPageSize);
        }

        if (mList != null && mList.size() > 0) {
            line_list_no_list.setVisibility(View.GONE);
        } else {
            line_list_no_list.setVisibility(View.VISIBLE);
            // With the empty view shown, the jump button is shown only on the 30-day page.
            btn_no_date_jump.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        }

        // Both are finished whichever gesture started the request.
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();

    }

    @Override
    public void getDataError(String msg) {
        ToastUtil.showToastMessage(getActivity(), msg);
        // Undoes the increment made by load-more so the next attempt asks for the same page; page
        // 1 stays at 1.
        if (mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        if (sr_filter_refresh != null) {
            sr_filter_refresh.finishRefresh();
            sr_filter_refresh.finishLoadmore();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Clears the adapter's CD state when the fragment is destroyed, as is also done before
            // each first-page fill.
            mAdapter.clearAllCD();
        }
    }
}
