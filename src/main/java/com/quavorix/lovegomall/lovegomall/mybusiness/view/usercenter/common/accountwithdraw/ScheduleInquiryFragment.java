/*
 * Shows a pull-to-refresh, load-more list of records of one presentType, fetched through
 * ScheduleInquiryPresenter. initData reads the type from the arguments, sends the first page
 * request and attaches the adapter. Results come back through the two IScheduleInquiryView
 * callbacks, which update the list and its placeholder and stop the refresh indicators. The state
 * these steps share is currentPage: the listeners move it before a request, and the callbacks read
 * it or roll it back afterwards.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.ScheduleInquiryAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.PresentRecordBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.PresentRecordModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.ScheduleInquiryPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ScheduleInquiryFragment extends BaseFragment<ScheduleInquiryPresenter> implements IScheduleInquiryView {

    @BindView(R.id.recy_schedule_list)
    RecyclerView recy_schedule_list;

    @BindView(R.id.sr_schedule_refresh)
    SmartRefreshLayout sr_schedule_refresh;

    @BindView(R.id.list_no_data)
    View list_no_data;

    private int presentType = 1;//提现类型

    ScheduleInquiryAdapter scheduleInquiryAdapter;
    List<PresentRecordModel> presentRecordModelList;
    /**
     * currentPage is the 1-based index of the last requested page. pageSize is the number of
     * records each request asks for.
     */
    int currentPage = 1;
    int pageSize = 10;

    @Override
    public ScheduleInquiryPresenter createPresenter() {
        return new ScheduleInquiryPresenter();
    }

    @Override
    protected void initView(View view) {
        recy_schedule_list.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected void initData() {
        if(getArguments() != null){
            // getInt keeps the current presentType if the bundle has no "jumpType", which happens
            // when the activity got no extra.
            presentType = getArguments().getInt("jumpType", presentType);
        }
        getPresentRecordModel();
        scheduleInquiryAdapter = new ScheduleInquiryAdapter(getActivity(), presentRecordModelList);
        recy_schedule_list.addItemDecoration(new DividerItemDecoration(getContext(), 0, (int) getResources().getDimension(R.dimen.px10), getResources().getColor(R.color.color_F6_F5_F6)));
        recy_schedule_list.setAdapter(scheduleInquiryAdapter);
    }


    private void getPresentRecordModel() {
        // Always requests the page at currentPage, so callers set currentPage first.
        mPresenter.requestPrescentRecordList(presentType, currentPage, pageSize);
    }

    @Override
    protected void initListener() {
        sr_schedule_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getPresentRecordModel();
            }
        });
        sr_schedule_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances the page before the request, for example from 1 to 2. If that
                // request fails, the failure callback steps it back to 1, so the next load-more
                // asks for page 2 again.
                currentPage++;
                getPresentRecordModel();
            }
        });
    }


    @Override
    protected int getResourceId() {
        return R.layout.fragment_schedule_inquiry;
    }

    @Override
    public void requestPrescentRecordListSucess(PresentRecordBean presentRecordBean) {
        if (null != presentRecordBean) {
            if (null != presentRecordBean.getRecords() && presentRecordBean.getRecords().size() > 0) {
                list_no_data.setVisibility(View.GONE);
                scheduleInquiryAdapter.setData(presentRecordBean.getRecords(), currentPage);
            } else {
                // An empty result shows the placeholder only on page 1. An empty later page leaves
                // the rows already loaded on screen.
                if (currentPage == 1)
                    list_no_data.setVisibility(View.VISIBLE);
                else {
                    list_no_data.setVisibility(View.GONE);
                }
            }
        }
        // Both indicators are stopped because either listener may have started this request. A
        // null bean skips the list update but still stops them.
        sr_schedule_refresh.finishRefresh();
        sr_schedule_refresh.finishLoadmore();
    }

    @Override
    public void requestPrescentRecordListFailed(String message) {
        // Page 1 is never decremented, so currentPage stays at 1 or above.
        if (currentPage > 1) {
            currentPage -= 1;
        }
        showNomalToastMessage(message);
        list_no_data.setVisibility(View.VISIBLE);
        sr_schedule_refresh.finishRefresh();
        sr_schedule_refresh.finishLoadmore();
    }

    /**
     * Re-requests the page at currentPage without changing it, through
     * requestPrescentRecordListSlience rather than requestPrescentRecordList.
     */
    public void refreshData(){
        mPresenter.requestPrescentRecordListSlience(presentType, currentPage, pageSize);
    }
}
