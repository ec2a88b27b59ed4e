/*
 * Shows the user's saved travellers in a list, with a header button and an empty-state button that
 * both open AddTravellerActivity, plus edit and delete actions on each row. The list is fetched
 * through the presenter on every resume, so returning from the add or edit screen reloads it, and
 * the presenter answers through the getTravellerList and deleteTraveller callbacks. Delete asks
 * for confirmation first and removes the row from the adapter only when the presenter reports
 * success, using the position captured at click time. The adapter is created in initView and must
 * exist before initListener attaches its child click listener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.commonusage.ManageTravellerAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commonusage.ManageTravellerPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：选择常用联系人
 */
public class ManageTravellerFragment extends BaseFragment<ManageTravellerPresenter> implements View.OnClickListener,IManageTravellerView {
    @BindView(R.id.recy_address)
    RecyclerView mRecyclerView;
    private ManageTravellerAdapter mManageAddressAdapter;
    /**
     * Holds the same list instance that getTravellerListSuccess hands to the adapter, so the click
     * listener checks positions against the rows actually shown.
     */
    private List<TravellerBean> travellerBeanList = new ArrayList<>();
    private boolean needFeedBack = false;
    private String orderSelectAddId = "";


    @Override
    protected void initView(View mRoot) {
            initRecyclerView();
    }

    @Override
    protected void initData() {
        // Both values are read only when arguments were supplied; otherwise the fields keep false
        // and the empty string.
        if (getArguments() != null) {
            needFeedBack = getArguments().getBoolean("needFeedBack");
            orderSelectAddId = getArguments().getString("ShopAddressBean");
        }
    }

    @Override
    protected void initListener() {
        // Uses the adapter built in initRecyclerView, so initView must already have run or this
        // throws a NullPointerException.
        mManageAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops clicks whose position falls outside the current list, for example position
                // 3 when the list holds 3 items, or any click while the list is null.
                if (travellerBeanList == null || position >= travellerBeanList.size()) {
                    return;
                }
                // The bean and position are captured here and reused inside the dialog callback,
                // so the delete targets the row that was tapped.
                final TravellerBean data = mManageAddressAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_shipping_adddress_edit:
                        Intent intent = new Intent(getContext(), AddTravellerActivity.class);
                        // Passing the selected bean marks this launch as an edit; the add buttons
                        // in onClick start the same activity without this extra.
                        intent.putExtra("TravellerBean", data);
                        startActivity(intent);
                        break;
                    case R.id.tv_shipping_adddress_detele:
                        showCommonContentDialog("", getString(R.string.addressDeleteNotice),
                                getString(R.string.cancel), getString(R.string.confirm), new BaseActivity.CommonDialogInterface() {
                                    @Override
                                    public void doRightOperation() {
                                        // Runs only on the confirm button; the cancel callback
                                        // below does nothing and leaves the list untouched.
                                        mPresenter.deleteTraveller(String.valueOf(data.getId()),position);
                                    }

                                    @Override
                                    public void doLeftOperation() {
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public ManageTravellerPresenter createPresenter() {
        return new ManageTravellerPresenter();
    }

    /**
     * 初始化recycleview
     */
    private void initRecyclerView() {

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 20, ContextCompat.getColor(getContext(), R.color.color_56_56_56)));
        // The adapter starts empty and is filled only when setNewData receives the presenter's
        // list.
        mManageAddressAdapter = new ManageTravellerAdapter(getContext(), R.layout.item_normal_traveller);
        mRecyclerView.setAdapter(mManageAddressAdapter);
        //空视图
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against the RecyclerView for its layout params but not attached, so the adapter
        // can show it in place of rows when there is no data.
        View connectEmptyView = inflater.inflate(R.layout.empty_traveller, mRecyclerView, false);
        Button btnProviderAddress = (Button) connectEmptyView.findViewById(R.id.btn_provider_address);
        btnProviderAddress.setOnClickListener(this);
        mManageAddressAdapter.setEmptyView(connectEmptyView);
        //头部视图
        View connecHeaderView = inflater.inflate(R.layout.footer_submit_button, mRecyclerView, false);
        Button btnAddConnect = (Button) connecHeaderView.findViewById(R.id.btn_submit);
        btnAddConnect.setText(getResources().getString(R.string.add_traveller));
        btnAddConnect.setOnClickListener(this);
        mManageAddressAdapter.setHeaderView(connecHeaderView);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the fragment handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_provider_address:
            // The empty-state button and the header button fall through to the same action,
            // opening the add screen with no traveller attached.
            case R.id.btn_submit:
                Intent intent = new Intent(getContext(), AddTravellerActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the fragment comes back into view, including
        // after the add or edit activity finishes.
        getTravellerList();
    }



    @Override
    protected int getResourceId() {
        return R.layout.fragment_manage_traveller;
    }

    public void getTravellerList() {
        mPresenter.getTravellerList();
    }

    @Override
    public void getTravellerListSuccess(List<TravellerBean> travellerBeanList) {
        // Replaces the list reference before handing it to the adapter, keeping the listener's
        // bounds check and the displayed rows in step.
        this.travellerBeanList=travellerBeanList;
        mManageAddressAdapter.setNewData(this.travellerBeanList);
    }

    @Override
    public void getTravellerListError(String errorMessage) {
        // Falls back to a fixed message when the presenter passes a null or empty error text.
        showWarningToastMessage(TextUtils.isEmpty(errorMessage)?"获取常用联系人列表失败":errorMessage);
    }

    @Override
    public void deleteTravellerSuccess(int adapterPosition) {
        showConfirmToastMessage("删除出行人成功");
        // Removes only the row at the given position; the list is not fetched again here.
        mManageAddressAdapter.remove(adapterPosition);
    }

    @Override
    public void deleteTravellerError(String errorMessage) {
        // Same fallback rule as the list error, but shown as a normal toast.
        showNomalToastMessage(TextUtils.isEmpty(errorMessage)?"删除出行人失败":errorMessage);
    }
}
