/*
 * Shows one paged list of LGCollageProBean items for the state given in its arguments, with
 * pull-to-refresh, load-more and an empty view. The first load and each refresh reset mCurrentPage
 * to 1 and call getData, which passes the state, page and page size to the presenter.
 * getDataSuccess replaces or appends to mList depending on the type it receives, and getDataError
 * rolls back a failed page. mCurrentPageSize records whether the last page was full and steers
 * both the adapter and load-more. The adapter must exist before initListener runs, because
 * listeners are registered on it there.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage.CollageMyAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageMyPresenter;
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

public class CollageMyFragment extends BaseFragment<CollageMyPresenter> implements ICollageMyView{
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.recy_goodlist)
    RecyclerView recy_goodlist;
    @BindView(R.id.line_list_no_list)
    LinearLayout line_list_no_list;
    @BindView(R.id.tv_no_date_msg)
    TextView tv_no_date_msg;
    @BindView(R.id.btn_no_date_jump)
    Button btn_no_date_jump;

    /**
     * The one list shared with the adapter through setData and setInsertData; item clicks and tick
     * callbacks index into it.
     */
    private ArrayList<LGCollageProBean> mList = new ArrayList<>();
    private CollageMyAdapter mAdapter;

    /**
     * 1-based page number; mPageSize is also the threshold used to decide whether more pages may
     * exist.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Set from the arguments in onCreate and 0 when none are given; it selects the list requested,
     * the empty-view button and the load-more behaviour.
     */
    private int state = 0;

    /**
     * True when the last page returned exactly mPageSize items, so more may follow; false after a
     * short, null or empty page.
     */
    private boolean mCurrentPageSize= true;

    public CollageMyFragment() {
    }

    /**
     * Puts state into the arguments bundle, which is kept with the fragment when it is recreated,
     * unlike a constructor argument.
     */
    public static CollageMyFragment newIntance(int state){
        CollageMyFragment fragment = new CollageMyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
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
    protected int getResourceId() {
        return R.layout.layout_bargain_being;
    }

    @Override
    public CollageMyPresenter createPresenter() {
        return new CollageMyPresenter();
    }

    @Override
    protected void initView(View view) {

        // Only the jump button differs by state: it is visible for state 0 and hidden otherwise.
        if(state==0){
            tv_no_date_msg.setText("暂无拼团记录");
            btn_no_date_jump.setVisibility(View.VISIBLE);
        }else{
            tv_no_date_msg.setText("暂无拼团记录");
            btn_no_date_jump.setVisibility(View.GONE);
        }

        recy_goodlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_goodlist.addItemDecoration(new MyItemDecoration(getActivity(), R.drawable.my_divider_bg));
        mAdapter = new CollageMyAdapter(getActivity(),state);
        recy_goodlist.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        mCurrentPage = 1;
        getData();
    }

    @Override
    protected void initListener() {
        btn_no_date_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                startActivity(new Intent(getActivity(),CollageMyActivity.class));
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
                // For state 0, once a short page has shown the end of the list, pulling up opens
                // CollageMyActivity instead of fetching; otherwise the next page is requested, for
                // example page 2 becomes page 3.
                if(state == 0 && !mCurrentPageSize){//全部jump
                    startActivity(new Intent(getActivity(),CollageMyActivity.class));
                }else{
                    mCurrentPage += 1;
                    getData();
                }
            }
        });

        mAdapter.setOnItemTickEndListener(new CollageMyAdapter.OnItemTickEndListener() {
            @Override
            public void onTickEnd(int position, String miaoshaId, String skuId) {
                // Ignores ticks for positions outside mList.
                if (position < mList.size()) {
                    getDataPro(miaoshaId, skuId);
                }
            }

            @Override
            public void onItemClick(int position) {
                if (mList != null && position < mList.size()) {
                    Intent intent = new Intent(getActivity(),CollageDetailActivity.class);
                    // The cast requires LGCollageProBean to be Serializable.
                    intent.putExtra("LGCollageProBean", (Serializable) mList.get(position));
                    startActivity(intent);
                }
            }
        });

    }

    public void getData(){
        mPresenter.getData(state,mCurrentPage,mPageSize);
    }

    @Override
    public void getDataSuccess(int type, LGCollageListBean bean) {
        // With mPageSize 10, a page of 10 items keeps mCurrentPageSize true, and a page of 4 sets
        // it to false.
        if(bean!= null&& bean.getListSku()!=null){
            if(bean.getListSku().size()==mPageSize){
                mCurrentPageSize=true;
            }else{
                mCurrentPageSize = false;
            }
            long nowTimeLong = new Date().getTime();
            long serviceTimeLong = 0;
            if (bean != null && bean.getListSku() != null && bean.getListSku().size() > 0 && bean.getListSku().get(0) != null) {//当前服务器时间
                serviceTimeLong = bean.getListSku().get(0).getCurrentTime();
            }

            // Type 1 replaces mList and any other type appends. Appending 4 items to a list of 10
            // passes startIndex 10, so the adapter inserts from there and ends up with 14 items.
            if (type == 1) {//数据更新
                mAdapter.clearAllCD();
                mList.clear();
                mList.addAll(bean.getListSku());
                mAdapter.setData(type, mList,mCurrentPageSize);
            } else {//数据追加
                int startIndex = mList.size();
                mList.addAll(bean.getListSku());
                mAdapter.setInsertData(type, mList, startIndex,mCurrentPageSize);
            }
        }else{
            // A null bean or a null list is treated as an empty result: the list is cleared
            // whatever the type, even during load-more.
            mCurrentPageSize=false;
            mAdapter.clearAllCD();
            mList.clear();
            mAdapter.setData(type, mList,mCurrentPageSize);
        }
        // The empty view follows the final contents of mList, so an append that adds nothing
        // leaves the existing items visible.
        if (mList != null && mList.size() > 0) {
            line_list_no_list.setVisibility(View.GONE);
        } else {
            line_list_no_list.setVisibility(View.VISIBLE);
            // With the empty view shown, the jump button is shown only in state 0.
            btn_no_date_jump.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        }
        // Both indicators are stopped because the reply does not say whether it came from a
        // refresh or a load-more.
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }

    @Override
    public void getDataError(String error) {
        // On error the list is left as it was; the indicators stop and a failed load-more page
        // is not counted.
        if (mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
        ToastUtil.showToastMessage(getActivity(), error);
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdapter is null if the fragment is destroyed before initView has run; clearAllCD is
        // also called before each list replacement.
        if (mAdapter != null) {
            mAdapter.clearAllCD();
        }
    }

    public void getDataPro(final String miaoshaId, final String skuId) {

    }
}
