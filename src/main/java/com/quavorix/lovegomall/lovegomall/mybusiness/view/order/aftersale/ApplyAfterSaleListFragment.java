/*
 * Shows the user's after-sale applications as a paged list with pull-to-refresh and load-more. The
 * fragment asks its presenter for a page, and the presenter answers through
 * requestApplyAfterSaleListSuccess or requestApplyAfterSaleListError with the page number it was
 * given. mCurrentPage and mList are the shared state: refresh resets the page to 1 and the success
 * callback rebuilds mList, while load-more advances the page and the success callback appends to
 * mList. Both callbacks close the refresh and load-more animations, and every success shows or
 * hides the empty-list placeholder from mList's size.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.ApplyAfterSaleListAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleListItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ApplyAfterSalePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ApplyAfterSaleListFragment extends BaseFragment<ApplyAfterSalePresenter> implements IApplyAfterSaleListView {


    private static int ACTION_REFRESH = 100;  //刷新
    private static int ACTION_LOADMORE = 200; //加载更多

    @BindView(R.id.sr_aftersale_record_refresh)
    SmartRefreshLayout sr_aftersale_record_refresh;
    @BindView(R.id.rcy_aftersale_record)
    RecyclerView rcy_aftersale_record;
    @BindView(R.id.line_apply_aftersale_list_no_list)
    LinearLayout line_apply_aftersale_list_no_list;


    /**
     * Created in initView and updated only from the success callback, which always hands it the
     * same mList instance.
     */
    private ApplyAfterSaleListAdapter applyAfterSaleListAdapter;

    //当前页数
    private int mCurrentPage = 1;
    /**
     * Fixed at 10 records per request, for the first load, refreshes and load-more alike.
     */
    private int mPageSize = 10;
    private int action = ACTION_LOADMORE;
    //已经是全部
    private boolean isAll = false;
    /**
     * Records from every loaded page in display order; only the success callback changes it, by
     * clearing or appending.
     */
    private ArrayList<LGApplyAfterSaleListItemBean> mList = new ArrayList<>();

    @Override
    public ApplyAfterSalePresenter createPresenter() {
        return new ApplyAfterSalePresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_aftersale_record_list;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcy_aftersale_record.setLayoutManager(linearLayoutManager);
        // Rows are separated by a divider whose thickness comes from the px7 dimension, converted
        // to whole pixels by getDimensionPixelOffset.
        rcy_aftersale_record.addItemDecoration(new DividerItemDecoration(getActivity(), 0,
                getActivity().getResources().getDimensionPixelOffset(R.dimen.px7),
                ContextCompat.getColor(getActivity(), R.color.color_ef_ef_ef)));
        applyAfterSaleListAdapter = new ApplyAfterSaleListAdapter(getActivity());
        rcy_aftersale_record.setAdapter(applyAfterSaleListAdapter);
    }

    /**
     * Loads the first page, since mCurrentPage still holds its starting value 1 here.
     */
    @Override
    protected void initData() {
        //申请售后列表
        requestApplyAfterSaleList(mCurrentPage, mPageSize);
    }

    @Override
    protected void initListener() {
        sr_aftersale_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                /**
                 * 刷新
                 */
                mCurrentPage = 1;
                // Resetting to 1 makes the success callback take its first-page branch, so the old
                // rows are replaced rather than appended to.
                requestApplyAfterSaleList(mCurrentPage, mPageSize);
            }
        });

        // The page number is incremented before the request is sent. If that request fails,
        // mCurrentPage is rolled back, so the next load-more asks for the same page again.
        sr_aftersale_record_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                /**
                 * 加载更多
                 */
                mCurrentPage++;
                requestApplyAfterSaleList(mCurrentPage, mPageSize);
            }
        });
    }

    /**
     * A pass-through; the result comes back through one of the two callbacks below, not as a
     * return value.
     */
    public void requestApplyAfterSaleList(int pageNo, int pageSize) {
        mPresenter.requestApplyAfterSaleList(pageNo, pageSize);
    }

    @Override
    public void requestApplyAfterSaleListSuccess(int pageNo, LGApplyAfterSaleListBean pageInfoLGPageInfoProductSaleRecord) {
        // The branch follows the pageNo reported back, not mCurrentPage, so a first-page reply
        // always replaces the list: with 3 old records and a reply of 2, mList ends with those 2,
        // and a null or empty reply leaves it empty.
        if (pageNo == 1) {
            mList.clear();
            if (pageInfoLGPageInfoProductSaleRecord != null && pageInfoLGPageInfoProductSaleRecord.getRecords() != null
                    && pageInfoLGPageInfoProductSaleRecord.getRecords().size() > 0) {
                mList.addAll(pageInfoLGPageInfoProductSaleRecord.getRecords());
            }
            applyAfterSaleListAdapter.setData(pageNo, mList);
        } else {
            // A later page that is null or empty changes nothing, and mCurrentPage keeps its
            // advanced value.
            if (pageInfoLGPageInfoProductSaleRecord != null && pageInfoLGPageInfoProductSaleRecord.getRecords() != null
                    && pageInfoLGPageInfoProductSaleRecord.getRecords().size() > 0) {
                // Index of the first new row, taken before appending: with 10 records shown and 10
                // more returned, positionStart is 10 and setInsertData receives the 20-item list.
                int positionStart = mList.size();
                mList.addAll(pageInfoLGPageInfoProductSaleRecord.getRecords());
                applyAfterSaleListAdapter.setInsertData(pageNo, mList, positionStart);
            }
        }

        // Checked after either branch, so the placeholder also appears when a first page comes
        // back empty.
        if (mList != null && mList.size() > 0) {
            line_apply_aftersale_list_no_list.setVisibility(View.GONE);
        } else {
            line_apply_aftersale_list_no_list.setVisibility(View.VISIBLE);
        }
        // Both finish calls run whichever gesture started the request, with no delay, so neither
        // indicator is left spinning.
        sr_aftersale_record_refresh.finishLoadmore(0);
        sr_aftersale_record_refresh.finishRefresh(0);
    }

    @Override
    public void requestApplyAfterSaleListError(int pageNo, String string) {
        showNomalToastMessage(string);
        // Only undoes a load-more increment; the first load and refreshes request page 1, which
        // this guard leaves untouched.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The binding's unbind sets this field to null, so this check lets an error that arrives
        // after unbinding skip the finish calls.
        if (sr_aftersale_record_refresh != null) {
            sr_aftersale_record_refresh.finishLoadmore(0);
            sr_aftersale_record_refresh.finishRefresh(0);
        }
    }

}
