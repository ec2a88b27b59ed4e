/*
 * Shows the user's shipping addresses in a list where each row can be made the default, deleted or
 * edited, and new addresses can be added. In selection mode it also returns a tapped address to
 * the calling screen. Every resume asks the presenter for the list, and the results arrive through
 * the IManageAddressView callbacks. Those callbacks put the default first, cache it as JSON under
 * "defaultAdd" and hand the list to the adapter. Row clicks become presenter calls, and their
 * success callbacks update the adapter by the same position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.shopaddress;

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
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.ManageAddressAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress.ManageAddressPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.AddAddressActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.IManageAddressView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageAddressFragment extends BaseFragment<ManageAddressPresenter> implements View.OnClickListener, IManageAddressView {

    @BindView(R.id.recy_address)
    RecyclerView mRecyclerView;
    private ManageAddressAdapter mManageAddressAdapter;
    /**
     * Replaced by the list given to each successful load and then reordered in place; row click
     * positions index into it. It starts empty, so the click guard works before the first load.
     */
    private List<ShopAddressBean> shopAddressBeanList = new ArrayList<>();
    /**
     * Selection-mode flag; only when it is true does tapping a row's top area return that address.
     */
    private boolean needFeedBack = false;
    private String orderSelectAddId = "";

    @Override
    protected int getResourceId() {
        return R.layout.fragment_manage_address;
    }

    @Override
    protected void initView(View rootView) {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // getBoolean yields false when "needFeedBack" was not put in the arguments.
            needFeedBack = getArguments().getBoolean("needFeedBack");
            orderSelectAddId = getArguments().getString("ShopAddressBean");
        }
    }

    @Override
    protected void initListener() {
        // Uses the adapter created in initRecyclerView, so initView must run before initListener
        // or this line throws. The position is final so the confirm callback below can still use
        // it.
        mManageAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Ignores clicks whose position is past the end of the current list.
                if (shopAddressBeanList == null || position >= shopAddressBeanList.size()) {
                    return;
                }
                final ShopAddressBean shopAddressBean = mManageAddressAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_shipping_default_address:
                        // A uaIsDefault of "2" marks the current default, so only a toast is shown
                        // and no request is sent; any other value, empty included, goes to the
                        // presenter.
                        if (position >= 0 && position < shopAddressBeanList.size()
                                && !TextUtils.isEmpty(shopAddressBeanList.get(position).getUaIsDefault()) && shopAddressBeanList.get(position).getUaIsDefault().equals("2")) {
                            ToastUtil.showMessage(getContext(), "已经是默认地址");
                            return;
                        }
                        mPresenter.setDefaultAddress(String.valueOf(shopAddressBean.getId()), position);
                        break;
                    case R.id.tv_shipping_adddress_detele:
                        // The default address is refused with a warning; any other address must be
                        // confirmed in a dialog first.
                        if (shopAddressBean != null && !TextUtils.isEmpty(shopAddressBean.getUaIsDefault()) && shopAddressBean.getUaIsDefault().equals("2")) {
                            showWarningToastMessage("默认地址不能删除");
                            return;
                        }
                        // Only the right-hand button sends the delete request; the left-hand
                        // handler is empty.
                        showCommonContentDialog("", getString(R.string.addressDeleteNotice), getString(R.string.cancel), getString(R.string.confirm), new BaseActivity.CommonDialogInterface() {
                            @Override
                            public void doRightOperation() {
                                mPresenter.deleteAddress(String.valueOf(shopAddressBean.getId()), position);
                            }

                            @Override
                            public void doLeftOperation() {

                            }
                        });
                        break;
                    case R.id.tv_shipping_adddress_edit:
                        // Passes the tapped bean under "ShopAddressBean"; onResume reloads the
                        // list when the user comes back.
                        Intent intent = new Intent(getContext(), AddAddressActivity.class);
                        intent.putExtra("ShopAddressBean", shopAddressBean);
                        startActivity(intent);
                        break;
                    case R.id.rv_address_top:
                        // Only acts when the fragment was opened with needFeedBack and the address
                        // is complete (isFull 1); the selected address is returned as the
                        // result and the screen closes.
                        if (needFeedBack && shopAddressBean != null) {
                            if(shopAddressBean.getIsFull()==1){
                                // The intent is used only as result data for setResult, so
                                // OrderSubmitActivity is not started from here.
                                Intent intentList = new Intent(getContext(), OrderSubmitActivity.class);
                                intentList.putExtra("ShopAddressBean", shopAddressBean);
                                getActivity().setResult(2002, intentList);
                                getActivity().finish();
                            }
                        }
                        break;
                }

            }
        });
    }

    @Override
    public ManageAddressPresenter createPresenter() {
        return new ManageAddressPresenter();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        // 这里用线性显示 类似于listview
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1, 20, ContextCompat.getColor(getContext(), R.color.color_56_56_56)));
        //创建Adapter，并指定数据集
        mManageAddressAdapter = new ManageAddressAdapter(getContext(), R.layout.item_normal_shop_address);
        // 设置Adapter
        mRecyclerView.setAdapter(mManageAddressAdapter);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The adapter shows this view when its data is empty, and its button reaches onClick.
        View headView = inflater.inflate(R.layout.empty_address, mRecyclerView, false);
        Button btn_provider_address = (Button) headView.findViewById(R.id.btn_provider_address);
        btn_provider_address.setOnClickListener(this);
        mManageAddressAdapter.setEmptyView(headView);
        // The footer_submit_button layout is registered as the adapter's header, so its button
        // appears above the rows; it also routes to onClick.
        View footerView = inflater.inflate(R.layout.footer_submit_button, mRecyclerView, false);
        Button btnSubmit = (Button) footerView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        mManageAddressAdapter.setHeaderView(footerView);
    }

    public void getUserAddressList() {
        mPresenter.getUserAddressList();
    }

    /**
     * Moves the item flagged "2" to the front and keeps the rest in received order, e.g. [A "1", B
     * "2", C "1"] becomes [B, A, C]. If several items are flagged, each one overwrites
     * "defaultAdd" in turn and only the last is placed at index 0. A null or empty list goes to
     * setNewData unchanged.
     */
    @Override
    public void getUserAddressListSuccess(List<ShopAddressBean> shopAddressBeanListGets) {
        List<ShopAddressBean> shopAddressBeanListNew=new ArrayList<>();
        ShopAddressBean shopAddressBeanDefault = null;
        this.shopAddressBeanList = shopAddressBeanListGets;
        if (shopAddressBeanList != null && shopAddressBeanList.size() > 0) {
            for (int i = 0; i < shopAddressBeanList.size(); i++) {
                if (!TextUtils.isEmpty(shopAddressBeanList.get(i).getUaIsDefault()) && shopAddressBeanList.get(i).getUaIsDefault().equals("2")) {
                    shopAddressBeanDefault = shopAddressBeanList.get(i);
                    // setDefault writes the same preference key in the same Gson JSON form.
                    String add = new Gson().toJson(shopAddressBeanDefault);
                    SharedPreferenceHandler.getInstance().setString("defaultAdd", add);
                } else {
                    shopAddressBeanListNew.add(shopAddressBeanList.get(i));
                }
            }
            // 默认地址始终放在第一位
            if (shopAddressBeanDefault != null) {
                shopAddressBeanListNew.add(0,shopAddressBeanDefault);
            }
            // Refilling in place, instead of reassigning, keeps the field and the received list
            // the same object.
            shopAddressBeanList.clear();
            shopAddressBeanList.addAll(shopAddressBeanListNew);
        }
        mManageAddressAdapter.setNewData(shopAddressBeanList);
    }

    @Override
    public void getUserAddressListError(String error) {
        // This and the other error callbacks fall back to a fixed message when the error text is
        // null or empty.
        showWarningToastMessage(TextUtils.isEmpty(error) ? "获取地址失败" : error);
    }

    @Override
    public void deleteAddressSuccess(int position) {
        showConfirmToastMessage("删除地址成功");
        mManageAddressAdapter.remove(position);
    }

    @Override
    public void deleteAddressError(String error) {
        showNomalToastMessage(TextUtils.isEmpty(error) ? "删除地址失败" : error);
    }

    @Override
    public void setDefaultAddressSuccess(int position) {
        showConfirmToastMessage("设置默认成功");
        setDefault(position);
    }

    /**
     * Flags the row "2" and caches its JSON only when the position is in range. The adapter call
     * runs either way, with the same list.
     */
    private void setDefault(int position) {
        if (position >= 0 && position < shopAddressBeanList.size()) {
            ShopAddressBean shopAddressBeanDefault = shopAddressBeanList.get(position);
            shopAddressBeanDefault.setUaIsDefault("2");
            String add = new Gson().toJson(shopAddressBeanDefault);
            SharedPreferenceHandler.getInstance().setString("defaultAdd", add);
        }
        mManageAddressAdapter.setDefalutAddress(position, shopAddressBeanList);
    }

    @Override
    public void setDefaultAddressError(String error) {
        showNomalToastMessage(TextUtils.isEmpty(error) ? "设置默认失败" : error);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Both the empty-view button and the header button open AddAddressActivity with no
            // extra, unlike the edit path, which passes the bean.
            case R.id.btn_provider_address:
            case R.id.btn_submit:
                Intent intent = new Intent(getContext(), AddAddressActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Reloading here picks up whatever AddAddressActivity changed once the user returns to this
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserAddressList();
    }
}
