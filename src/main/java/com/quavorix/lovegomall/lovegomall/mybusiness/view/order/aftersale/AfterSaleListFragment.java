/*
 * Shows a paged list of order items and lets the user start a refund on one of them. Loading goes
 * through AfterSaleListPresenter, which calls back the IAfterSaleListView methods here. Page 1
 * replaces mList, and later pages append to it. mCurrentPage is advanced on load-more and rolled
 * back on error. Tapping a row stores it in mCheckedBean, opens a picker of reason descriptions
 * fetched earlier, then a confirm dialog; only the dialog's right button sends the refund request
 * with the chosen reason code. A successful request opens ApplyAfterSaleDetailActivity with the
 * returned string.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleListAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleListItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class AfterSaleListFragment extends BaseFragment<AfterSaleListPresenter> implements IAfterSaleListView {

    @BindView(R.id.recy_aftersale_list)
    RecyclerView           recy_aftersale_list;
    @BindView(R.id.sr_aftersale_list_refresh)
    SmartRefreshLayout     sr_aftersale_list_refresh;
    @BindView(R.id.line_aftersale_list_no_list)
    LinearLayout           line_aftersale_list_no_list;

    private AfterSaleListAdapter mAfterSaleListAdapter;

    /**
     * Backing list handed to the adapter on every update; it is cleared for page 1 and otherwise
     * only grows by appending.
     */
    private ArrayList<LGAfterSaleListItemBean> mList = new ArrayList<>();

    /**
     * Page to request, counted from 1; a reply for page 1 replaces the list, and any higher page
     * appends.
     */
    private int    mCurrentPage = 1;
    private int    mPageSize    = 10;

    /**
     * Kept parallel to mReasonList: picker entry i shows mReasonList[i] and maps to the code of
     * mReasonListBean[i].
     */
    private ArrayList<LGAfterSaleReasonBean> mReasonListBean = new ArrayList< >();
    private ArrayList< String >              mReasonList     = new ArrayList< >();

    private OptionsPickerView mReasonPickerView;
    /**
     * Row last tapped; the confirm dialog reads it when its right button is pressed, not when the
     * dialog opens.
     */
    LGAfterSaleListItemBean mCheckedBean;

    @Override
    public AfterSaleListPresenter createPresenter() {
        return new AfterSaleListPresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_aftersale_list;
    }

    @Override
    protected void initView(View view) {
        mAfterSaleListAdapter = new AfterSaleListAdapter(getActivity());
        recy_aftersale_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_aftersale_list.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recy_aftersale_list.addItemDecoration(new DividerItemDecoration(getActivity(), 0, getResources().getDimensionPixelOffset(R.dimen.px7), ContextCompat.getColor(getActivity(), R.color.color_ef_ef_ef)));
        recy_aftersale_list.setAdapter(mAfterSaleListAdapter);
    }

    @Override
    protected void initData() {
        // Reasons are fetched up front with type 0 so the picker can open on the first tap; the
        // list request runs independently of that fetch.
        getReasonData(0);
        getAfterSaleListData(mCurrentPage, mPageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1, so rows added by earlier load-more calls are replaced
        // by a fresh first page.
        mCurrentPage = 1;
        getAfterSaleListData(mCurrentPage, mPageSize);
    }

    @Override
    protected void initListener() {

        sr_aftersale_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentPage = 1;
                getAfterSaleListData(mCurrentPage, mPageSize);
            }
        });

        sr_aftersale_list_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page counter moves ahead before the reply; an error rolls it back so the
                // next try asks for the same page again.
                mCurrentPage++;
                getAfterSaleListData(mCurrentPage, mPageSize);
            }
        });

        mAfterSaleListAdapter.setOnItemClickListener(new AfterSaleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                mCheckedBean = mList.get(position);
               showReasonSelect();
            }
        });
    }

    public void getAfterSaleListData(int currentPage, int pageSize) {
        // The request uses the fields mCurrentPage and mPageSize, so callers set mCurrentPage
        // before calling.
        mPresenter.getAfterSaleListData(mCurrentPage, mPageSize);
    }

    @Override
    public void getAfterSaleListDataSuccess(int currentPage, LGAfterSaleListBean data) {

        // Page 1 clears the list even when the reply is null or empty, which leaves no rows and
        // shows the placeholder below.
        if (currentPage == 1) {
            mList.clear();

            if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                mList.addAll(data.getRecords());
            }

            mAfterSaleListAdapter.setData(currentPage, mList);
        } else {
            if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                // Example: with 10 rows shown, page 2 brings 10 more, so startIndex is 10, mList
                // grows to 20, and the adapter is told the inserts begin at 10. An empty later
                // page changes nothing.
                int startIndex = mList.size();
                mList.addAll(data.getRecords());
                mAfterSaleListAdapter.setInsertData(currentPage, mList, startIndex);
            }
        }

        // The placeholder shows only when there are no rows; the null checks cover replies that
        // arrive after the view binding has cleared these fields.
        if (mList != null && mList.size() > 0) {
            if (line_aftersale_list_no_list != null) {
                line_aftersale_list_no_list.setVisibility(View.GONE);
            }
        } else {
            if (line_aftersale_list_no_list != null) {
                line_aftersale_list_no_list.setVisibility(View.VISIBLE);
            }
        }

        if (sr_aftersale_list_refresh != null) {
            // Both are ended because the reply does not say whether a pull-refresh or a load-more
            // started it; a delay of 0 ends them at once.
            sr_aftersale_list_refresh.finishRefresh(0);
            sr_aftersale_list_refresh.finishLoadmore(0);
        }
    }

    @Override
    public void getAfterSaleListDataError(int currentPage, String msg) {
        showNomalToastMessage(msg);
        // Example: if mCurrentPage is 3 and page 3 fails, the counter drops to 2, and the next
        // load-more asks for page 3 again. A failure on page 1, or on a page that no longer
        // matches the counter because a refresh reset it, leaves the counter alone.
        if (currentPage > 1 && currentPage == mCurrentPage) {
            mCurrentPage--;
        }
        if (sr_aftersale_list_refresh != null) {
            sr_aftersale_list_refresh.finishRefresh(0);
            sr_aftersale_list_refresh.finishLoadmore(0);
        }
    }

    public void requestRefundMoney(String orderNo, String orderInfoId, int serviceReason) {
        Log.e("aftersale", "--orderNo---" + orderNo);
        Log.e("aftersale", "--orderId---" + orderInfoId);
        Log.e("aftersale", "--serviceReason---" + serviceReason);
        // The last two arguments are always sent as empty strings from this screen.
        mPresenter.requestRefundMoney(orderNo, orderInfoId, serviceReason, "", "");
    }

    @Override
    public void requestRefundMoneySuccess(String bean) {
        Log.e("aftersale", "--serviceId---" + bean);
        // The returned string is passed unchanged to the detail screen.
        ApplyAfterSaleDetailActivity.actionActivity(getActivity(), bean);
    }

    @Override
    public void requestRefundMoneyError(String msg) {
        // On failure, the list reloads from page 1 with the refresh animation, and the counter is
        // reset to match.
        sr_aftersale_list_refresh.autoRefresh();
        mCurrentPage = 1;
        showNomalToastMessage(msg);
    }

    public void getReasonData(int type) {
        mPresenter.getReasonData(type);
    }

    @Override
    public void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> bean) {
        // A null reply leaves mReasonListBean null and mReasonList empty, so the next row tap
        // triggers a refetch instead of opening the picker.
        mReasonListBean = bean;
        mReasonList.clear();
        if (mReasonListBean != null) {
            for (LGAfterSaleReasonBean item : mReasonListBean) {
                mReasonList.add(item.getDesc());
            }
        }
    }

    @Override
    public void getReasonDataError(String error) {
        showNomalToastMessage(error);
    }

    private void showReasonSelect() {
        // With no reasons loaded, a tap only starts a fetch and returns; the user has to tap again
        // once it succeeds.
        if (mReasonList.isEmpty()) {
            getReasonData(0);
            return;
        }
        //条件选择器
        mReasonPickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // options1 indexes mReasonList, which getReasonDataSuccess built in the same order
                // as mReasonListBean, so the code matches the shown description.
                int serviceReason = mReasonListBean.get(options1).getCode();
                requestRefundMoneyDialog(serviceReason);
            }
        }).setSubmitColor(getResources().getColor(R.color.color_F2_64_64))
                .setCancelColor(getResources().getColor(R.color.color_F2_64_64))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // A new picker is built on every tap, replacing the previous reference.
        mReasonPickerView.setPicker(mReasonList);
        OptionsPickerView pickerView = mReasonPickerView;
        // If the picker is a Dialog, it is shown through VdsAgent.showDialog; otherwise its own
        // show() is used.
        if (!((Object) pickerView instanceof Dialog)) {
            pickerView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) pickerView);
        }
    }

    public void requestRefundMoneyDialog(int serviceCode) {

        // The left button does nothing; only the right button sends the request, with the reason
        // code captured from the picker.
        showCommonContentDialog("温馨提示",
                getResources().getString(R.string.order_detail_refund_dialog_content_msg),
                "取消", "申请退款", new BaseActivity.CommonDialogInterface() {
                    @Override
                    public void doLeftOperation() {
                    }

                    @Override
                    public void doRightOperation() {
                        // mCheckedBean is read at press time, so it refers to the row most
                        // recently tapped.
                        Log.e("aftersale", "---orderNo----" + mCheckedBean.getOrderNo());
                        Log.e("aftersale", "---orderId----" + mCheckedBean.getOrderId());
                        Log.e("aftersale", "---serviceReason----" + serviceCode);
                        requestRefundMoney(mCheckedBean.getOrderNo(), mCheckedBean.getOrderId(), serviceCode);
                    }
                });

    }
}
