/*
 * Shows the user's red packet account flow as a paged list grouped by year, with a total at the
 * top. The first load, a pull-to-refresh and a load-more each go through the presenter with the
 * same page type and size. The presenter answers through requestFullFlowSuccess or
 * requestFullFlowFailed. The fields currentPage, action and membershipBeanMap carry state between
 * these calls: a refresh resets the page to 1, a load-more advances it, and page 1 results clear
 * the year groups that later pages append to.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountflow.AccountFlowAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountFlowContentModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountFlowTitleModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.redpacket.RedPacketPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RedPacketHomeActivity extends BaseActivity<RedPacketPresenter> implements IRedPacketView {

    @BindView(R.id.membership_list_public_topview) LGPublicTopView membership_list_public_topview;
    @BindView(R.id.recy_point_list) RecyclerView recy_point_list;
    @BindView(R.id.sr_filter_refresh) SmartRefreshLayout sr_filter_refresh;//刷新加载控件
    // 调用flow接口必须要写的参数
    int currentPageType = 4;
    /**
     * One-based page index; set to 1 on refresh, raised by load-more and lowered again on failure.
     */
    int currentPage = 1;
    int pageSize = 10;
    @BindView(R.id.list_no_data) View list_no_data;
    AccountFlowAdapter accountFlowAdapter;

    List<MembershipBean> membershipBeanList;
    /**
     * Records grouped by year across all pages loaded since the last page 1 response; the adapter
     * list is rebuilt from it on each success.
     */
    Map<String, List<MembershipBean>> membershipBeanMap;

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    protected void initView() {
        membership_list_public_topview.setViewTitle(getResources().getString(R.string.red_packet_mine));
        membership_list_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        membership_list_public_topview.setRightVisible(false);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        recy_point_list.setLayoutManager(layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Results come back through requestFullFlowSuccess, which hands rows to the adapter
        // created below via refreshData.
        requestMonthData();
        accountFlowAdapter = new AccountFlowAdapter(this, membershipBeanList, currentPageType);
        recy_point_list.addItemDecoration(new DividerItemDecoration(this, 0));
        recy_point_list.setAdapter(accountFlowAdapter);
    }

    // 请求数据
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
            public void onSearchViewFocus() {

            }

            @Override
            public void onRightButtonClick() {

            }
        });

        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Marking the action as refresh lets an empty response reset the total to 0 and
                // show the empty view.
                action = ACTION_REFRESH;
                requestMonthData();
            }
        });

        // 加载监听器
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request; requestFullFlowFailed steps it back so the next
                // load-more asks for the same page again.
                currentPage++;
                action = ACTION_LOADMORE;
                requestMonthData();
            }
        });
    }

    private static int ACTION_REFRESH = 100;
    private static int ACTION_LOADMORE = 200;

    @BindView(R.id.tv_point_num) TextView tv_point_num;
    /**
     * Starts as load-more, so an empty answer to the first load from initData leaves the total
     * text and empty view untouched.
     */
    private int action = ACTION_LOADMORE;
    @Override
    public void requestFullFlowFailed() {
        currentPage --;
        // Both finish calls are made because this handler does not know which gesture started the
        // request; false marks the attempt as failed.
        sr_filter_refresh.finishRefresh(0, false);
        sr_filter_refresh.finishLoadmore(0, false);
        list_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFullFlowSuccess(AccountMonthBean accountMonthBean) {
        if (accountMonthBean != null) {
            List<AccountFlowContentModel> records = accountMonthBean.getRecords();

            if (records != null && records.size() > 0) {
                list_no_data.setVisibility(View.GONE);
                // A page 1 response replaces everything seen so far; later pages merge into the
                // existing year groups instead.
                if (currentPage == 1) {
                    if (membershipBeanMap == null) {
                        membershipBeanMap = new HashMap<>();
                    } else {
                        membershipBeanMap.clear();
                    }
                }
                List<MembershipBean> membershipBeanList = new ArrayList<>();


                // The total comes from the first record only, parsed with Float.parseFloat, which
                // throws NumberFormatException on non-numeric text; "12345.6" becomes 12345.6
                // before thousands formatting.
                if (records.get(0) != null && !TextUtils.isEmpty(records.get(0).getTotalAmount())) {
                    tv_point_num.setText(
                            ConvertUtils.parseNumberByThousands(Float.parseFloat(records.get(0).getTotalAmount()))
                    );
                }

                //按年份分组记录
                for (AccountFlowContentModel accountFlowContentModel : records) {
                    // Records with the same year append to one group, so a year split across two
                    // pages still forms one section.
                    if (membershipBeanMap.containsKey(accountFlowContentModel.getYear())) {
                        membershipBeanMap.get(accountFlowContentModel.getYear()).add(accountFlowContentModel);
                    } else {
                        List<MembershipBean> itemBeanList = new ArrayList<>();
                        itemBeanList.add(accountFlowContentModel);
                        membershipBeanMap.put(accountFlowContentModel.getYear(), itemBeanList);
                    }
                }

                // HashMap keys have no defined order, so sections are not sorted by year. Example:
                // r1 and r2 from 2019 and r3 from 2018 give a title "2019年" with r1, r2 and a
                // title "2018年" with r3, in the map's key order.
                Set<String> keySet = membershipBeanMap.keySet();
                for (String monthKey : keySet) {
                    AccountFlowTitleModel titleModel = new AccountFlowTitleModel();
                    titleModel.setDate(monthKey + "年");
                    membershipBeanList.add(titleModel);
                    membershipBeanList.addAll(membershipBeanMap.get(monthKey));
                }

                // The whole flattened list is passed each time, not just the new page.
                accountFlowAdapter.refreshData(membershipBeanList);
            } else {
                // An empty page after load-more keeps the rows already shown; only a refresh
                // clears the total and shows the empty view.
                if (action == ACTION_REFRESH) {
                    tv_point_num.setText("0");
                    list_no_data.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // A null response sets the total to 0 but leaves the list and empty view as they were.
            tv_point_num.setText("0");
        }

        // Called for both states for the same reason as in the failure path, this time reporting
        // success.
        sr_filter_refresh.finishRefresh(0, true);
        sr_filter_refresh.finishLoadmore(0, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_home;
    }
}
