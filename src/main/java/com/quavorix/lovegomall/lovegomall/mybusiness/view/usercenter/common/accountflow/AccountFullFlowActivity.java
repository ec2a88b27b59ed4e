/*
 * Shows the full history of one account kind, ten at a time, grouped under year headings in
 * descending order. initView reads the kind and sets the title. initData sends the first request
 * and attaches the adapter. Refresh and load-more change currentPage and request again. Each
 * successful page is merged into membershipBeanMap, which persists across pages, and the whole
 * grouped list is rebuilt from that map and handed to the adapter. A failure undoes the page step
 * and shows the no-data view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountflow.AccountFlowAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountFlowContentModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountFlowTitleModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountflow.AccountFullFlowPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AccountFullFlowActivity extends BaseActivity<AccountFullFlowPresenter> implements IAccountFullFlowView {
    @BindView(R.id.membership_list_public_topview)
    LGPublicTopView membership_list_public_topview;

    @BindView(R.id.recy_point_list)
    RecyclerView recy_point_list;

    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;

    @BindView(R.id.list_no_data)
    View list_no_data;

    AccountFlowAdapter accountFlowAdapter;

    @BindView(R.id.top_tip)
    LinearLayout top_tip;

    List<MembershipBean> membershipBeanList;

    /**
     * Maps a year string to that year's entries. It is kept across pages, so each rebuild includes
     * every page loaded so far.
     */
    Map<String,List<MembershipBean>> membershipBeanMap;

    @Override
    protected AccountFullFlowPresenter createPresenter() {
        return new AccountFullFlowPresenter();
    }

    /**
     * Comes from jumpType, and is 1 when the intent or the extra is missing. Kinds 1, 2, 3 and 5
     * get a title; any other value gets none.
     */
    int currentPageType;

    int currentPage=1;
    int pageSize =10;

    @Override
    protected void initView() {
        Intent intent=getIntent();
        if (intent!=null){
            currentPageType = intent.getIntExtra("jumpType",1);
        }else {
            currentPageType = 1;
        }



        /*标题*/
        if (currentPageType == 1){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.point_detail));
        }else if (currentPageType == 2){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.love_oil_detail));
        }else if (currentPageType == 3){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.commission_detail));
        }else if (currentPageType == 5){
            membership_list_public_topview.setViewTitle(getResources().getString(R.string.sales_detail));
            // Only kind 5 shows the tip bar, with its background alpha set to 30 out of 255.
            top_tip.setVisibility(View.VISIBLE);
            top_tip.getBackground().setAlpha(30);
        }
        /*顶部view*/
        membership_list_public_topview.setLeftButtonImage(R.mipmap.arrow_back);

        // This screen has no filter, so the right button is always hidden and its handler does
        // nothing.
        membership_list_public_topview.setRightVisible(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recy_point_list.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        /*数据请求*/
        requestMonthData();

        accountFlowAdapter = new AccountFlowAdapter(this,membershipBeanList,currentPageType);

        recy_point_list.addItemDecoration(new DividerItemDecoration(this,0,(int)getResources().getDimension(R.dimen.px10),getResources().getColor(R.color.color_F6_F5_F6)));
        recy_point_list.setAdapter(accountFlowAdapter);
    }

    /**
     * Only the kind and the page are sent: no period and no filter.
     */
    private void requestMonthData() {
        mPresenter.requestMonthFlowList(currentPageType, currentPage, pageSize);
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

            }

            @Override
            public void onSearchViewFocus() {

            }
        });

        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                requestMonthData();
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is stepped up before the request, and requestFullFlowFailed steps it
                // back for pages above 1.
                currentPage++;
                requestMonthData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_full_flow_list;
    }

    /**
     * The failure carries no message. The no-data view is shown whatever the page.
     */
    @Override
    public void requestFullFlowFailed() {
        if (currentPage>1){
            currentPage--;
        }
        sr_filter_refresh.finishRefresh(0);
        sr_filter_refresh.finishLoadmore(0);
        list_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Groups the records by getYear and drops records with a null year. The adapter gets the
     * complete list each time, not just the new page. Example: page 1 brings five records for year
     * A and five for a smaller year B, giving A heading, 5 rows, B heading, 5 rows, which is 12
     * items. A page 2 with three more B records gives 15 items.
     */
    @Override
    public void requestFullFlowSuccess(AccountMonthBean flowMonthBean) {
        if (flowMonthBean!=null){
            List<AccountFlowContentModel> mAccountMonthBean=flowMonthBean.getRecords();
            if (mAccountMonthBean!=null&&mAccountMonthBean.size()>0){
                list_no_data.setVisibility(View.GONE);

                if (currentPage == 1 || membershipBeanMap==null){
                    // The map is created on first use, whatever the page, and cleared on page 1.
                    if (membershipBeanMap==null){
                        // Reverses string order so the keys sort in descending order. For digit
                        // strings of equal length, the larger year comes first.
                        membershipBeanMap =new TreeMap<>(new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return o2.compareTo(o1);
                            }
                        });
                    }else {
                        membershipBeanMap.clear();
                    }
                }


                List<MembershipBean> finalList =new ArrayList<>();
                for (AccountFlowContentModel temp :mAccountMonthBean){
                    if (temp.getYear()!=null){
                        if (membershipBeanMap.containsKey(temp.getYear())){
                            List<MembershipBean> mList = membershipBeanMap.get(temp.getYear());
                            mList.add(temp);
                        }else {
                            List<MembershipBean> newList = new ArrayList<>();
                            newList.add(temp);
                            membershipBeanMap.put(temp.getYear(),newList);
                        }
                    }
                }

                // The TreeMap is iterated in comparator order. Each heading is followed by its
                // entries in the order they arrived.
                for (String key:membershipBeanMap.keySet()){
                    AccountFlowTitleModel accountFlowTitleModel=new AccountFlowTitleModel();
                    accountFlowTitleModel.setDate(key+"年");
                    finalList.add(accountFlowTitleModel);
                    finalList.addAll(membershipBeanMap.get(key));
                }

                accountFlowAdapter.refreshData(finalList);
            }else {
                /*页面无数据展示提示*/
                if (currentPage == 1){
                    // An empty page leaves the map and the adapter untouched. Only on page 1 does
                    // it show the no-data view.
                    list_no_data.setVisibility(View.VISIBLE);
                }else {
                    list_no_data.setVisibility(View.GONE);
                }
            }
        }

        // Runs for a null response too, so the indicators always stop.
        sr_filter_refresh.finishRefresh(0);
        sr_filter_refresh.finishLoadmore(0);
    }
}
