/*
 * Shows a paged, pull-to-refresh member list through two request paths: the plain list grouped
 * under date headers, and a searched or filtered list shown flat under one total header. On each
 * refresh or load-more, currentPage, filterMap and the search text pick the presenter call. The
 * matching success callback rebuilds the adapter's whole list from state kept across pages. A
 * failed later page steps currentPage back. Conditions returned by the filter screen restart the
 * filtered path at page 1, and onDestroy resets the static filter fields in CommonConstant.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.ownermember.OwnerMemberListAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.CommonFilterBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberListContentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberListTitleBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember.MemberListPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter.PopClassifyWindowActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 企业会员列表
 */

public class MemberListActivity extends BaseActivity<MemberListPresenter> implements IMemberListView {
    @BindView(R.id.mysearch_member_top)
    MySearchView mysearch_member_top;
    @BindView(R.id.member_list_public_topview)
    LGPublicTopView member_list_public_topview;
    @BindView(R.id.recy_member_list)
    RecyclerView recy_member_list;
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.tv_search_cancle)
    TextView tv_search_cancle;
    @BindView(R.id.ll_root_layout)
    LinearLayout ll_root_layout;
    @BindView(R.id.list_no_data)
    View list_no_data;//内容没有数据
    @BindView(R.id.list_member_no_data)
    View list_member_no_data;//没有会员时显示

    @BindView(R.id.bt_quickly_find)
    Button bt_quickly_find;//点击快速发展成为消费者会员

    /**
     * 1-based page sent with every request. Refresh, a new search and a new filter reset it to 1,
     * load-more adds 1, and a failure on a page above 1 subtracts 1 so the next load-more asks for
     * the same page again.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Filter conditions returned by the filter screen, null until the first result. While it is
     * non-empty, refresh and load-more take the filtered path even with an empty search box.
     */
    Map<String, String> filterMap;

    //tree map 按照日期倒序排序
    Map<String, List<MembershipBean>> membershipListMap;
    /**
     * Only used as the adapter's starting list; later results reach the adapter through
     * refreshData.
     */
    List<MembershipBean> membershipBeanList = new ArrayList<>();
    OwnerMemberListAdapter ownerMemberListAdapter;
    /**
     * Holds the first key of membershipListMap, which is the greatest date string under its
     * reverse order, and is passed to the filter screen.
     */
    String flowDate;//流水日期
    /**
     * Set only by the plain-list success callback, since the filtered callback's parameter shadows
     * it; its filter conditions seed the filter screen, which gets an empty list until a response
     * arrives.
     */
    MemberBean mMemberBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }

    @Override
    protected MemberListPresenter createPresenter() {
        return new MemberListPresenter();
    }

    @Override
    protected void initView() {
        member_list_public_topview.setLeftButtonImage(R.mipmap.arrow_back);
        member_list_public_topview.setRightButtonImage(R.mipmap.point_classify);
        member_list_public_topview.setViewTitle(getResources().getString(R.string.member_list));
        mysearch_member_top.setSearchHint(getResources().getString(R.string.member_search_tip));
        //设置会员列表样式为 LinearLayout
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_member_list.setLayoutManager(manager);
    }

    @Override
    protected void initData(Bundle bundle) {
        // filterMap is still null on the first load, so an empty map is sent; refresh and
        // load-more on the plain path pass null instead.
        requestMemberListData("", filterMap == null ? new HashMap<String, String>() : filterMap);
        ownerMemberListAdapter = new OwnerMemberListAdapter(this, membershipBeanList);
        //recy_member_list设置分割线
        recy_member_list.addItemDecoration(new DividerItemDecoration(this, 0));
        recy_member_list.setAdapter(ownerMemberListAdapter);
    }

    @Override
    protected void initLisenners() {
        member_list_public_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                MemberListActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                // Sends the filter conditions of the latest plain-list response and the newest
                // date; the screen is started for a result so onActivityResult can pick up the
                // chosen conditions.
                Intent intent = new Intent(getApplicationContext(), PopClassifyWindowActivity.class);
                intent.putExtra("classify", new CommonFilterBean(mMemberBean == null ? new ArrayList<>() : mMemberBean.getFilterConditionList()));
                intent.putExtra("flowDate", flowDate);
                MemberListActivity.this.startActivityForResult(intent, 0);
            }

            @Override
            public void onSearchViewFocus() {

            }
        });
        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and stays on the filtered path while there is search
                // text or a non-empty filter; otherwise it reloads the plain list with a null
                // filter map.
                currentPage = 1;
                if (!TextUtils.isEmpty(mysearch_member_top.getMySearchText()) || (filterMap != null && filterMap.size() > 0)) {
                    requestClassifyData(mysearch_member_top.getMySearchText());
                } else {
                    requestMemberListData("", null);
                }
            }
        });
        sr_filter_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage += 1;
                if (!TextUtils.isEmpty(mysearch_member_top.getMySearchText()) || (filterMap != null && filterMap.size() > 0)) {
                    requestClassifyData(mysearch_member_top.getMySearchText());
                } else {
                    requestMemberListData("", null);
                }
            }
        });
        mysearch_member_top.regisSearchViewDelegate(new MySearchView.MySearchViewDelegate() {
            @Override
            public void onFinishTextChange(String finishText) {
                // Whitespace-only text only warns; any other text starts a filtered search from
                // page 1 that also carries the current filterMap.
                if (TextUtils.isEmpty(finishText.trim())) {//没有文字则给出警告
                    showWarningToastMessage("请输入搜索关键词");
                } else {
                    currentPage = 1;
                    requestClassifyData(finishText);
                }
            }

            @Override
            public void onFocusBeginEdit() {

            }
        });
    }

    @OnClick({R.id.bt_quickly_find, R.id.tv_search_cancle})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancle:
                // The cancel view also submits: empty text warns, otherwise the current text is
                // searched from page 1 on the filtered path.
                if (TextUtils.isEmpty(mysearch_member_top.getMySearchText())) {
                    showWarningToastMessage("请输入搜索关键词");
                } else {
                    currentPage = 1;
                    requestClassifyData(mysearch_member_top.getMySearchText());
                }
                break;
            case R.id.bt_quickly_find:
                // The invite URL is the configured mobile base address plus
                // "action/invite?mobRefer=" and the stored phone; it opens in the in-app web page
                // with sharing enabled.
                String phone = SharedPreferenceHandler.getInstance().getString("phone");
                String url = BaseApplication.getInstance()
                        .getMobileHttpExchangeConfig() + "action/invite?mobRefer=" + phone;
                Intent intent = new Intent(this, LGWebPageActivity.class);
                intent.putExtra("WebUrl", url);
                intent.putExtra("WebTitle", getResources().getString(R.string.mine_business_invite_friend));
                intent.putExtra("WebShare", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * @param serachKey 搜索关键字
     * @param map       筛选条件
     */
    private void requestMemberListData(String serachKey, Map<String, String> map) {
        // Sends the key and map with the current page and pageSize; callers here always pass an
        // empty key, and the map may be null.
        mPresenter.requestMemberList(serachKey, currentPage, pageSize, map);
    }


    @Override
    public void requestMemberListFailed(String msg) {
        if (currentPage > 1) {//请求无数据，相当于请求失败，检查请求页码，不加载了
            currentPage -= 1;
        }
        showNomalToastMessage(msg);
        // The no-data view is shown on every failure, including a later page whose earlier rows
        // stay in the adapter.
        list_no_data.setVisibility(View.VISIBLE);
        // Both finish calls run because either a refresh or a load-more may be in progress.
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }

    @Override
    public void requestMemberListSuccess(MemberBean mMemberBean) {
        if (mMemberBean != null) {
            this.mMemberBean = mMemberBean;
            // getMemberFlowBean() is assumed non-null here; content may be null, which is treated
            // as an empty page before the loop below.
            List<MemberListContentBean> content = mMemberBean.getMemberFlowBean().getRecords();
            list_no_data.setVisibility(View.GONE);
            // The empty-member placeholder replaces the list only when page 1 returns a non-null,
            // empty record list; a null list on page 1 keeps the list visible and shows no rows.
            if (content != null && content.size() == 0 && currentPage == 1) {
                list_member_no_data.setVisibility(View.VISIBLE);
                sr_filter_refresh.setVisibility(View.GONE);
            } else {
                sr_filter_refresh.setVisibility(View.VISIBLE);
                list_member_no_data.setVisibility(View.GONE);
            }
            if (currentPage == 1) {//第一次加载，清空一切数据
                if (membershipListMap == null) {
                    // compare(s, t1) returns t1.compareTo(s), reversing string order, so keys "B"
                    // and "A" iterate as "B" then "A". The map is created or cleared only on page
                    // 1, so later pages add to the groups already held.
                    membershipListMap = new TreeMap<>(new Comparator<String>() {
                        @Override
                        public int compare(String s, String t1) {
                            return t1.compareTo(s);
                        }
                    });
                } else {
                    membershipListMap.clear();
                }
            }
            //转换List数据
            if (content == null) {
                content = new ArrayList<>();
            }
            // copyList is rebuilt from the whole map, so the adapter receives every page loaded
            // since the last page 1, not just this one.
            List<MembershipBean> copyList = new ArrayList<>();
            for (MemberListContentBean memberListContentBean : content) {
                // Records with a null date are dropped; records sharing a date, even from
                // different pages, join one group in arrival order.
                if (memberListContentBean.getDate() != null) {
                    if (membershipListMap.containsKey(memberListContentBean.getDate())) {
                        membershipListMap.get(memberListContentBean.getDate()).add(memberListContentBean);
                    } else {
                        List<MembershipBean> mTempMember = new ArrayList<>();
                        mTempMember.add(memberListContentBean);
                        membershipListMap.put(memberListContentBean.getDate(), mTempMember);
                    }
                }
            }
            // i only marks the first key in iteration order, which becomes flowDate.
            int i = 0;
            for (String key : membershipListMap.keySet()) {
                if (i == 0) {
                    flowDate = key;
                }
                i++;
                //添加title
                MemberListTitleBean memberListTitleBean = new MemberListTitleBean();
                memberListTitleBean.setDate(key);
                // The header total is getMonthCount of the group's first record; the cast holds
                // because only MemberListContentBean records are put into the map above. An empty
                // or missing group would leave the total unset.
                if (membershipListMap.get(key) != null && membershipListMap.get(key).size() > 0) {
                    memberListTitleBean.setTotal("" + ((MemberListContentBean) membershipListMap.get(key).get(0)).getMonthCount());
                }
                //添加title和content
                copyList.add(memberListTitleBean);
                copyList.addAll(membershipListMap.get(key));
            }
            ownerMemberListAdapter.refreshData(copyList);
        } else {
            // A null response only changes visibility; the adapter keeps its rows.
            if (currentPage == 1) {
                list_member_no_data.setVisibility(View.VISIBLE);
                sr_filter_refresh.setVisibility(View.GONE);
            } else {
                list_member_no_data.setVisibility(View.GONE);
                sr_filter_refresh.setVisibility(View.VISIBLE);
            }
        }
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 with data applies a new filter; any other result leaves the list and
        // filterMap as they were. The filtered request then sends empty search text, whatever the
        // search box holds.
        if (resultCode == 11 && data != null) {
            filterMap = (HashMap<String, String>) data.getSerializableExtra("filterCondition");
            currentPage = 1;
            requestClassifyData("");
        }
    }

    /**
     * 筛选列表数据
     */
    private void requestClassifyData(String searchText) {
        // Search text and filterMap, which may be null, always go together on this path.
        mPresenter.requestClassifyMemberList(searchText, currentPage, pageSize, filterMap);
    }

    /**
     * Filtered results across pages: one classify title row, then the records of every page loaded
     * since the last page 1, which clears it.
     */
    List<MembershipBean> tempMembershipBeanList = new ArrayList<>();

    @Override
    public void requestClassifyMemberListFailed(String msg) {
        // Unlike the plain-list failure, the no-data view is left as it is.
        if (currentPage > 1) {
            currentPage -= 1;
        }
        showNomalToastMessage(msg);
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }

    @Override
    public void requestClassifyMemberListSucess(MemberBean mMemberBean) {
        // Every filtered response, null ones included, hides the empty-member placeholder and
        // shows the list.
        list_member_no_data.setVisibility(View.GONE);
        sr_filter_refresh.setVisibility(View.VISIBLE);
        if (mMemberBean != null) {
            if (currentPage == 1) {
                // Page 1 starts over with one classify header whose total is the server's
                // totalCount, or "0" with no records; for example, totalCount 23 with 10 records
                // on this page puts 23 in the header.
                MemberListTitleBean memberListTitleBean = new MemberListTitleBean();
                memberListTitleBean.setClassify(true);
                tempMembershipBeanList.clear();//清除上次数据
                if (mMemberBean.getMemberFlowBean().getRecords() != null && mMemberBean.getMemberFlowBean().getRecords().size() > 0) {
                    list_no_data.setVisibility(View.GONE);
                    memberListTitleBean.setTotal(mMemberBean.getMemberFlowBean().getTotalCount() + "");
                } else {
                    memberListTitleBean.setTotal("0");
                    list_no_data.setVisibility(View.VISIBLE);
                }
                tempMembershipBeanList.add(memberListTitleBean);
            } else {
                // Pages above 1 hide the no-data view even when they add no records.
                list_no_data.setVisibility(View.GONE);
            }
            if (mMemberBean.getMemberFlowBean().getRecords() != null && mMemberBean.getMemberFlowBean().getRecords().size() > 0) {
                tempMembershipBeanList.addAll(mMemberBean.getMemberFlowBean().getRecords());
            }
            // The same list instance goes to the adapter each time, holding the header and all
            // pages so far.
            ownerMemberListAdapter.refreshData(tempMembershipBeanList);
        } else {
            if (currentPage == 1) {
                list_no_data.setVisibility(View.VISIBLE);
            } else {
                list_no_data.setVisibility(View.GONE);
            }
        }
        sr_filter_refresh.finishRefresh();
        sr_filter_refresh.finishLoadmore();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static filter state in CommonConstant to null, new empty maps and empty start
        // and end times when this screen is destroyed.
        CommonConstant.saveInstanceClassifyItemMap = null;
        CommonConstant.selectMap = new HashMap<>();
        CommonConstant.isNoParamsMap = new HashMap<>();
        CommonConstant.startTime = "";
        CommonConstant.endTime = "";
    }
}
