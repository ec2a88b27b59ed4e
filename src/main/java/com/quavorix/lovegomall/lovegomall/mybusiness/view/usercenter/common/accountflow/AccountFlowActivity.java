/*
 * Shows one month of account entries for one account kind, ten at a time, with an optional
 * category filter. The jumpType, year and month extras fix the kind and the period. Refresh and
 * load-more ask the presenter for the plain list, or for the filtered list once
 * AccountClassifyActivity has returned a non-empty filter. The presenter answers through the
 * IAccountFlowView callbacks. Each success callback builds a list, headed on page 1 by a total
 * row, passes it to the adapter and stops the refresh indicators. currentPage and filterMap are
 * read by every request and every callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountdetail.AccountDetailAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.CommonFilterBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.FlowMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipPointTotalModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountflow.AccountFlowPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter.AccountClassifyActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountFlowActivity extends BaseActivity<AccountFlowPresenter> implements IAccountFlowView {
    @BindView(R.id.membership_list_public_topview)
    LGPublicTopView membership_list_public_topview;

    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;

    @BindView(R.id.recy_point_list)
    RecyclerView recy_point_list;

    /*用于显示当前列表无数据提示*/
    @BindView(R.id.list_no_data)
    View list_no_data;

    /**
     * Both success callbacks write to this adapter, so they rely on initData having built it
     * before any response is handled.
     */
    AccountDetailAdapter membershipPointDetailAdapter;

    List<MembershipBean> membershipBeanList;

    /**
     * Holds the last unfiltered response. Only requestMonthFlowListSucess sets it, so the filter
     * screen always gets its condition list from an unfiltered result.
     */
    FlowMonthBean mFlowMonthBean;

    /**
     * Null until the filter screen returns a result. While it is non-empty, refresh and load-more
     * use the filtered request.
     */
    Map<String,String> filterMap;

    /**
     * Row height passed once to the adapter constructor, so calculateItemHeigh must run before the
     * adapter is built.
     */
    int contentHeight;

    @Override
    protected AccountFlowPresenter createPresenter() {
        return new AccountFlowPresenter();
    }

    /**
     * Account kind from the jumpType extra, normally 1 to 5. It picks the title, decides whether
     * the filter button shows, and is sent with every request.
     */
    private int currentPageType;
    /**
     * One-based page index. Page 1 is the only page that gets a total row, and it is set again by
     * refresh and by a new filter.
     */
    int currentPage=1;
    int pageSize =10;

    /**
     * The period sent with every request and passed on to the filter screen. Each stays 0 when its
     * extra is absent.
     */
    int year;
    int month;

    @Override
    protected void initView() {
        Intent intent=getIntent();
        if (intent!=null){
            // A missing jumpType extra also falls back to kind 1.
            currentPageType = intent.getIntExtra("jumpType",1);
        }else {
            currentPageType = 1;
        }
        if (getIntent()!=null&&getIntent().hasExtra("year")){
            year=getIntent().getIntExtra("year",0);
        }
        if (getIntent()!=null&&getIntent().hasExtra("month")){
            month=getIntent().getIntExtra("month",0);
        }

        /*顶部view*/
        membership_list_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_list_public_topview.setRightButtonImage(R.mipmap.point_classify);

        /*标题*/
        if (currentPageType == 1){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.point_detail));
        }else if (currentPageType == 2){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.love_oil_detail));
        }else if (currentPageType == 3){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.commission_detail));
        }else if (currentPageType ==4){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.red_packet_detail));
        }else if (currentPageType == 5){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.sales_detail));
        }


        // Kind 4 hides the filter button, so on that kind filterMap can never be set. Every other
        // value keeps the button, including a value outside 1 to 5 that got no title above.
        if (currentPageType == 4){
            membership_list_public_topview.setRightVisible(false);
        }else {
            membership_list_public_topview.setRightVisible(true);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recy_point_list.setLayoutManager(linearLayoutManager);

    }

    /**
     * Sends the first page request before the adapter exists, then sizes the rows and attaches the
     * adapter with a thin divider.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        /*数据请求*/
        requestAccountFlowData();

        calculateItemHeigh();

        membershipPointDetailAdapter = new AccountDetailAdapter(this,membershipBeanList,currentPageType,contentHeight);

        recy_point_list.addItemDecoration(new DividerItemDecoration(this,0,(int)getResources().getDimension(R.dimen.px2),getResources().getColor(R.color.color_F6_F5_F6)));
        recy_point_list.setAdapter(membershipPointDetailAdapter);
    }

    /**
     * Row height is a tenth of the screen height left after subtracting the px100 and px92
     * dimensions, but never less than px115. Example: on a 1920-pixel screen where those
     * dimensions are 100, 92 and 115 pixels, (1920 - 100 - 92) / 10 = 172, which beats 115. On an
     * 1100-pixel screen, integer division gives 90, so px115 is used instead.
     */
    private void calculateItemHeigh(){
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int heigh = dm.heightPixels;
        int itemHeigh =  (heigh - getResources().getDimensionPixelOffset(R.dimen.px100) - getResources().getDimensionPixelOffset(R.dimen.px92))/10;
        if (itemHeigh > getResources().getDimensionPixelOffset(R.dimen.px115)){
            contentHeight = itemHeigh;
        }else {
            contentHeight = getResources().getDimensionPixelOffset(R.dimen.px115);
        }
    }

    /**
     * Unfiltered request. An empty map is sent when no filter is set, so the presenter never
     * receives null.
     */
    public void requestAccountFlowData() {

        mPresenter.requestMonthFlowList(currentPageType,year,month,currentPage, pageSize,filterMap !=null?filterMap:new HashMap<>());
    }

    @Override
    protected void initLisenners() {
        membership_list_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // The filter screen gets the condition list from the last unfiltered response, or
                // an empty list before any response has come, plus the current period. Request
                // code 0 is not checked when the result comes back.
                Intent intent =new Intent(getApplicationContext(), AccountClassifyActivity.class);
                intent.putExtra("classify", new CommonFilterBean(mFlowMonthBean ==null?new ArrayList<>(): mFlowMonthBean.getFilterConditionList()));
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                startActivityForResult(intent,0);
            }

            @Override
            public void onSearchViewFocus() {

            }
        });

        // Refresh restarts at page 1 and keeps using the filtered request while a non-empty filter
        // is set.
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                if (filterMap!=null&&filterMap.size()>0){
                    requestClassifyData();
                }else {
                    requestAccountFlowData();
                }
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request. Each failure path undoes this, so a failed
                // load-more does not skip a page.
                currentPage++;
                // Uses the same branch as refresh, so later pages come from the same request type
                // as page 1.
                if (filterMap!=null&&filterMap.size()>0){
                    requestClassifyData();
                }else {
                    requestAccountFlowData();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_flow_list;
    }

    /**
     * Result code 11 with data means the filter screen returned a selection. It replaces any
     * earlier filter and reloads page 1 through the filtered request, even when the map is empty.
     * After an empty map, later refreshes go back to the unfiltered request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==11&&data!=null){
            // If the extra is absent, filterMap becomes null and requestClassifyData then sends an
            // empty map.
            filterMap= (HashMap<String, String>) data.getSerializableExtra("filterCondition");
            currentPage=1;
            requestClassifyData();
        }
    }

    /**
     * Filtered request. It pages the same way as requestAccountFlowData but uses a separate
     * presenter call and callback pair.
     */
    private void requestClassifyData(){
        mPresenter.requestMonthFlowClassifyList(currentPageType,year,month,currentPage,pageSize,filterMap ==null?new HashMap<>():filterMap);
    }

    /**
     * Shows the message and the no-data view whatever the page, then stops both indicators.
     */
    @Override
    public void requestMonthFlowListFailed(String msg) {
        if (currentPage>1){
            currentPage--;
        }
        showNomalToastMessage(msg);
        list_no_data.setVisibility(View.VISIBLE);
        // Stops whichever indicator is active, with no delay. Calling both means the callback does
        // not need to know which gesture started the request.
        sr_filter_refresh.finishRefresh(0);
        sr_filter_refresh.finishLoadmore(0);
    }

    /**
     * On page 1 the list starts with a total row holding the response's group date and month
     * total, followed by the records. For example, a first page with 10 records gives 11 items and
     * a second page gives 10. currentPage is passed along with the list.
     */
    @Override
    public void requestMonthFlowListSucess(FlowMonthBean flowMonthBean) {
        if (flowMonthBean!=null){
            /*隐藏无数据提示*/
            list_no_data.setVisibility(View.GONE);

            mFlowMonthBean =flowMonthBean;
            List<MembershipBean> finalList =new ArrayList<>();
            if (currentPage==1){
                MembershipPointTotalModel mTotalModel=new MembershipPointTotalModel();
                mTotalModel.setDate(flowMonthBean.getGroupDate());
                mTotalModel.setTotalMoney(flowMonthBean.getMonthTotal());
                finalList.add(mTotalModel);
            }

            if (flowMonthBean.getPageList()!=null&&flowMonthBean.getPageList().getRecords()!=null&&flowMonthBean.getPageList().getRecords().size()>0){
                finalList.addAll(flowMonthBean.getPageList().getRecords());
            }

            membershipPointDetailAdapter.refreshData(finalList,currentPage);
        }else {
            /*页面无数据展示提示*/
            if (currentPage == 1){
                // A null response shows the no-data view on page 1 and hides it on later pages.
                list_no_data.setVisibility(View.VISIBLE);
            }else {
                list_no_data.setVisibility(View.GONE);
            }
        }
        sr_filter_refresh.finishRefresh(0);
        sr_filter_refresh.finishLoadmore(0);
    }

    /**
     * Unlike the unfiltered failure, this leaves the no-data view as it was.
     */
    @Override
    public void requestMonthFlowClassifyFailed(String msg) {
        if (currentPage>1){
            currentPage--;
        }
        showNomalToastMessage(msg);
        sr_filter_refresh.finishRefresh(0);
        sr_filter_refresh.finishLoadmore(0);
    }

    /**
     * The filtered total row carries no date and is flagged as a filter result. The no-data view
     * is decided only on page 1, by whether records came back, so an empty later page leaves it
     * alone. mFlowMonthBean is not updated here, and a null response changes nothing but the
     * indicators.
     */
    @Override
    public void requestMonthFlowClassifySucess(FlowMonthBean flowMonthBean) {
        if (flowMonthBean!=null){
            List<MembershipBean> finalList =new ArrayList<>();
            if (currentPage==1){
                MembershipPointTotalModel mTotalModel=new MembershipPointTotalModel();
                mTotalModel.setClassifyFilter(true);
                mTotalModel.setTotalMoney(flowMonthBean.getMonthTotal());
                finalList.add(mTotalModel);

                if (flowMonthBean.getPageList()!=null&&flowMonthBean.getPageList().getRecords()!=null&&flowMonthBean.getPageList().getRecords().size()>0){
                    /*隐藏无数据提示*/
                    list_no_data.setVisibility(View.GONE);
                }else {
                    list_no_data.setVisibility(View.VISIBLE);
                }
            }
            if (flowMonthBean.getPageList()!=null&&flowMonthBean.getPageList().getRecords()!=null&&flowMonthBean.getPageList().getRecords().size() > 0){
                finalList.addAll(flowMonthBean.getPageList().getRecords());
            }

            // A missing page list counts as no records.
            membershipPointDetailAdapter.refreshClassifyData(finalList,flowMonthBean.getPageList()!=null?flowMonthBean.getPageList().getTotalCount():0,currentPage);
        }
        sr_filter_refresh.finishRefresh(0);
        sr_filter_refresh.finishLoadmore(0);
    }

    /**
     * The CommonConstant filter fields are static and outlive this screen, so they are reset here.
     * A later visit then starts with no selection, no saved item map and empty start and end
     * times.
     */
    @Override
    protected void onDestroy() {
        /*用于清空内存中的筛选数据*/
        super.onDestroy();
        CommonConstant.saveInstanceClassifyItemMap   = null;
        CommonConstant.selectMap = new HashMap<>();
        CommonConstant.isNoParamsMap  =  new HashMap<>();
        CommonConstant.startTime = "";
        CommonConstant.endTime = "";
    }
}
