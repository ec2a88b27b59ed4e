/*
 * Shows one page-by-page list of orders filtered by the state given to newIntance, and turns the
 * adapter's tab taps into cancel, delete, pay, logistics, confirm-receipt, rebuy, voucher and
 * evaluation actions. Every network call goes through the presenter, which answers through the
 * IOrderStateFragmentView callbacks such as getOrderStateFragmentDatasSuccess or
 * getCancleOrderSuccess. Lists load when the tab becomes visible, on resume while visible, on
 * pull-to-refresh and load-more, and after a successful delete, cancel or receipt confirmation.
 * lgOrderStateFragmentList is the shared list that the adapter shows and that tab handlers index
 * by position, and mRealTimeDiff holds the server clock offset used for expiry checks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderStateAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateFragmentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderWareHouseDemo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderStateFragmentPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate.ReportEvaluateAvtivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.LookLogisticsActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderStateFragment extends BaseFragment<OrderStateFragmentPresenter> implements IOrderStateFragmentView {

    @BindView(R.id.sr_order_state_refresh)
    SmartRefreshLayout sr_order_state_refresh;
    @BindView(R.id.recy_order)
    RecyclerView recyOrder;
    @BindView(R.id.line_order_state_no_list)
    LinearLayout line_order_state_no_list;

    /**
     * Page numbers start at 1; every reload sets it back to 1 and load-more raises it.
     */
    private int mCurrentPage = 1;
    /**
     * Rows requested per page.
     */
    private int mPageSize = 10;
    /**
     * Order filter read from the arguments in onCreate and passed to the adapter and to every list
     * request; it stays 0 if no arguments were set.
     */
    private int state;

    private OrderStateAdapter mOrderStateAdapter;
    /**
     * Rows in display order; adapter positions index straight into this list, so it should change
     * only together with a setData or setInsertData call.
     */
    private List<LGOrderStateBean> lgOrderStateFragmentList = new ArrayList<>();
    /**
     * Cancel reasons and their labels are parallel lists: the picker shows list_reason, and the
     * chosen index is used to read the code from mOrderCancleResonBean.
     */
    private List<OrderCancleResonBean> mOrderCancleResonBean = new ArrayList<>();
    private ArrayList<String> list_reason = new ArrayList<>();
    private OptionsPickerView mOptionsPickerView;

    /**
     * Stores the state in the argument bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static OrderStateFragment newIntance(int state) {
        OrderStateFragment fragment = new OrderStateFragment();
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
    public OrderStateFragmentPresenter createPresenter() {
        return new OrderStateFragmentPresenter();
    }


    @Override
    protected void initView(View rootView) {
        recyOrder.setHasFixedSize(true);
        recyOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyOrder.addItemDecoration(new DividerItemDecoration(getActivity(), 0, getActivity().getResources().getDimensionPixelOffset(R.dimen.px7), ContextCompat.getColor(getActivity(), R.color.color_F6_F5_F6)));
        // The adapter receives the state when it is built, so initView must run after onCreate has
        // read the arguments.
        mOrderStateAdapter = new OrderStateAdapter(getActivity(), state);
        recyOrder.setAdapter(mOrderStateAdapter);

    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_order_state;
    }

    @Override
    protected void initData() {

    }

    /**
     * Last value passed to setUserVisibleHint; onResume uses it so that only the tab the user is
     * looking at reloads.
     */
    private boolean mIsVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        // getUserVisibleHint alone can be true before the view exists; isVisible also requires the
        // fragment to be added and shown, so no request is made before the views are bound.
        if (getUserVisibleHint() && isVisible()) {
            //网络请求数据
            mCurrentPage = 1;
            Log.e("mira", "---setUserVisibleHint----" + state);
            getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 when the user returns to a tab that was visible, so changes made on the
        // pay or detail screens appear.
        if (mIsVisible) {
            Log.e("mira", "---onResume----" + state);
            mCurrentPage = 1;
            getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
        }
    }

    /**
     * Time of the last accepted tap on the cancel, voucher and evaluation tabs; they share this
     * value, so a second tap on any of them within 2000 ms is ignored.
     */
    private long lastClickBackTime = 0;

    @Override
    protected void initListener() {
        mOrderStateAdapter.setOnItemClickListener(new OrderStateAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view, int position) {
                OrderDetailActivity.actionActivity(getActivity(), lgOrderStateFragmentList.get(position).getOrderNo());
            }

            @Override
            public void onClickItemTab(View view, final int position, int tab) {
                // Drops a tap that arrives for a row a reload has just removed.
                if (lgOrderStateFragmentList == null || position >= lgOrderStateFragmentList.size()) {
                    return;
                }
                switch (tab) {
                    case 1://取消订单
                        // For example, with lastClickBackTime at 10000 ms, a tap at 11500 ms is
                        // dropped, and a tap at 12100 ms passes and becomes the new mark.
                        if (lgOrderStateFragmentList.get(position) != null && (TimeUtils.date2Millis(new Date()) - lastClickBackTime) > 2000) {
                            lastClickBackTime = TimeUtils.date2Millis(new Date());
                            LGOrderStateBean mLGorderState = lgOrderStateFragmentList.get(position);
                            // This only fetches the reasons; the picker and the actual cancel
                            // follow in getOrderCancleDataSuccess and showReasonSelect.
                            getOrderCancleData(mLGorderState.getOrderType() + "", mLGorderState.getOrderNo());
                        }
                        break;
                    case 2://删除订单
                        showCommonContentDialog("", "确定要删除当前订单吗？", "取消", "确定", new BaseActivity.CommonDialogInterface() {
                            @Override
                            public void doRightOperation() {
                                // position is read again when the dialog button is pressed, so it
                                // refers to whatever row sits there at that moment.
                                getDelectOrderNo(lgOrderStateFragmentList.get(position).getOrderNo());
                            }

                            @Override
                            public void doLeftOperation() {

                            }
                        });
                        break;
                    case 3: {//立即支付
                        // Expiry is judged on server time, which is local now plus mRealTimeDiff.
                        // An expired order is not sent to payment; the list reloads from page 1
                        // instead.
                        if (new Date().getTime() + mRealTimeDiff > lgOrderStateFragmentList.get(position).getOrderExpirationTime()) {
                            showWarningToastMessage("该订单已过期，请重新下单！");
                            mCurrentPage = 1;
                            getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
                            break;
                        }
                        // Rows flagged as part of a suit are not paid for alone from here.
                        if (lgOrderStateFragmentList.get(position).getIsSuit() == 1) {
                            showWarningToastMessage("该商品为套装商品，需与套装内其它商品一起付款");
                            break;
                        }
                        // The pay screen receives the order numbers, expiry, amount and type, plus
                        // receiver details, product list, total amount, product category and, when
                        // present, the first SKU's main image.
                        OrderSubmitRes mOrderSubmitRes = new OrderSubmitRes();
                        mOrderSubmitRes.setOrderNO(lgOrderStateFragmentList.get(position).getOrderNo());
                        mOrderSubmitRes.setOrderNos(lgOrderStateFragmentList.get(position).getOrderNos());
                        mOrderSubmitRes.setOrderExpirationTime(lgOrderStateFragmentList.get(position).getOrderExpirationTime());
                        mOrderSubmitRes.setOrderAmount(lgOrderStateFragmentList.get(position).getRealpayAmount());
                        mOrderSubmitRes.setOrderType(lgOrderStateFragmentList.get(position).getOrderType());
                        Intent mIntent = new Intent(getActivity(), OrderPayActivity.class);
                        mIntent.putExtra("ComeFromOrder", true);
                        mIntent.putExtra("OrderSubmitRes", mOrderSubmitRes);
                        ShopAddressBean mShopAddressBean = new ShopAddressBean();
                        mShopAddressBean.setUserName(lgOrderStateFragmentList.get(position).getReceiverName());
                        mShopAddressBean.setUserPhone(lgOrderStateFragmentList.get(position).getReceiverMobile());
                        mShopAddressBean.setFullAddress(lgOrderStateFragmentList.get(position).getReceiveAddress());
                        mIntent.putExtra("ShopAddressBean", mShopAddressBean);
                        // The product list and total come from the presenter's calculation over
                        // the row, not from the real pay amount set above.
                        List<LGProductBean> mList = mPresenter.getAllProductList(lgOrderStateFragmentList.get(position));
                        float mOrderTotalAmount = mPresenter.getAllProductAmout(lgOrderStateFragmentList.get(position));
                        mIntent.putExtra("LGProductBeanList", (Serializable) mList);
                        mIntent.putExtra("OrderTotalAmount", mOrderTotalAmount);
                        mIntent.putExtra("VirtualProductCategory", "" + lgOrderStateFragmentList.get(position).getVirtualProductCategory());
                        // Only the first SKU's image is sent; a row without SKUs sends no image
                        // extra.
                        if (lgOrderStateFragmentList != null && lgOrderStateFragmentList.get(position) != null && lgOrderStateFragmentList.get(position).getPageOrderSkuDtos() != null && lgOrderStateFragmentList.get(position).getPageOrderSkuDtos().size() > 0) {
                            ArrayList<LGOrderWareHouseDemo> mLGOrderSkuDto = lgOrderStateFragmentList.get(position).getPageOrderSkuDtos();
                            if (mLGOrderSkuDto != null && mLGOrderSkuDto.size() > 0) {
                                mIntent.putExtra("ProSkuPic", mLGOrderSkuDto.get(0).getMainImg());
                            }
                        }
                        startActivity(mIntent);
                        break;
                    }
                    case 4://查看物流
                        LookLogisticsActivity.actionActivity(getActivity(), lgOrderStateFragmentList.get(position).getId(), "");
                        break;
                    case 6://确认收货
                        showCommonContentDialog("", "要确认收货吗？", "取消", "确定",
                                new BaseActivity.CommonDialogInterface() {
                                    @Override
                                    public void doRightOperation() {
                                        getOrderReceiveOrderData(lgOrderStateFragmentList.get(position).getOrderNo());
                                    }

                                    @Override
                                    public void doLeftOperation() {

                                    }
                                });
                        break;
                    case 7://再次购买
                    {
                        LGOrderStateBean mLGOrderState = lgOrderStateFragmentList.get(position);
                        if (mLGOrderState == null) {
                            return;
                        }
                        // The presenter builds the order-check parameters from the row; a missing
                        // or empty SKU list is treated as nothing left to buy again and shows a
                        // toast instead.
                        OrderCheckResPara mOrderCheckResPara = mPresenter.calculateOrderProductsParas(mLGOrderState);
                        if (mOrderCheckResPara != null && mOrderCheckResPara.getSkuList() != null && mOrderCheckResPara.getSkuList().size() != 0) {
                            mOrderCheckResPara.setOrderType(mLGOrderState.getOrderType());
                            Intent intent = new Intent(getActivity(), OrderSubmitActivity.class);
                            intent.putExtra("OrderCheckResPara", mOrderCheckResPara);
                            startActivity(intent);
                        } else {
                            ToastUtil.showMessage(getActivity(), "此订单商品已过期");
                        }
                        break;
                    }
                    case 11://查看电子券
                        // Same 2000 ms guard as cancel; the voucher screen gets this order's id
                        // and number.
                        if (lgOrderStateFragmentList.get(position) != null && (TimeUtils.date2Millis(new Date()) - lastClickBackTime) > 2000) {
                            lastClickBackTime = TimeUtils.date2Millis(new Date());
                            LGOrderStateBean mLGorderState = lgOrderStateFragmentList.get(position);
                            Intent mIntent = new Intent(getActivity(), MyVoucherActivity.class);
                            mIntent.putExtra("orderId", mLGorderState.getId());
                            mIntent.putExtra("orderNo", mLGorderState.getOrderNo());
                            startActivity(mIntent);
                        }
                        break;
                    // Behaves exactly like tab 11.
                    case 12:
                        if (lgOrderStateFragmentList.get(position) != null && (TimeUtils.date2Millis(new Date()) - lastClickBackTime) > 2000) {
                            lastClickBackTime = TimeUtils.date2Millis(new Date());
                            LGOrderStateBean mLGorderState = lgOrderStateFragmentList.get(position);
                            Intent mIntent = new Intent(getActivity(), MyVoucherActivity.class);
                            mIntent.putExtra("orderId", mLGorderState.getId());
                            mIntent.putExtra("orderNo", mLGorderState.getOrderNo());
                            startActivity(mIntent);
                        }
                        break;
                    case 13://评价晒单
                        // Same 2000 ms guard; the evaluation screen receives only the order id.
                        if (lgOrderStateFragmentList.get(position) != null && (TimeUtils.date2Millis(new Date()) - lastClickBackTime) > 2000) {
                            lastClickBackTime = TimeUtils.date2Millis(new Date());
                            LGOrderStateBean mLGorderState = lgOrderStateFragmentList.get(position);
                            Intent mIntent = new Intent(getActivity(), ReportEvaluateAvtivity.class);
                            mIntent.putExtra("orderId", mLGorderState.getId());
                            startActivity(mIntent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Pull-to-refresh always restarts from page 1; the spinner is stopped in the success or
        // error callback.
        sr_order_state_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
            }
        });
        sr_order_state_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number goes up before the request and is set back on error, so a
                // failed load-more asks for the same page on the next try.
                mCurrentPage++;
                getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
            }
        });

    }

    /**
     * Builds a new single-column picker from list_reason each time it is called, and does nothing
     * if that list is empty.
     */
    private void showReasonSelect(final String orderNo) {
        if (list_reason != null && list_reason.size() > 0) {
            mOptionsPickerView = new OptionsPickerView.Builder(getActivity(),
                    new OptionsPickerView.OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the index into list_reason, which lines up with the same
                            // index in mOrderCancleResonBean, so the code sent belongs to the
                            // label shown.
                            getCancleOrder(orderNo, mOrderCancleResonBean.get(options1).getCode());
                        }
                    }).setSubmitColor(getResources().getColor(R.color.color_F2_64_64))
                    .setCancelColor(getResources().getColor(R.color.color_F2_64_64))
                    .isCenterLabel(false).setLabels("", "", "").build();
            mOptionsPickerView.setPicker(list_reason);
            mOptionsPickerView.show();
        }
    }

    /**
     * Server time minus phone time in milliseconds, updated from the first row of each non-empty
     * response and handed to the adapter; it is 0 until such a response arrives.
     */
    private long mRealTimeDiff = 0;

    /**
     * 请求接口数据
     */
    public void getOrderStateFragmentDatas(int state, int currentPage, int pageSize) {
        mPresenter.getOrderStateFragmentDatas(state, currentPage, pageSize);
    }

    @Override
    public void getOrderStateFragmentDatasSuccess(int state, LGOrderStateFragmentBean bean) {
        if (bean != null && bean.getLGOrderStateBeanList() != null && bean.getLGOrderStateBeanList().size() > 0) {
            //计算误差，矫正本地手机时间和服务器时间的差
            if (bean.getLGOrderStateBeanList().get(0) != null && bean.getLGOrderStateBeanList().get(0).getCurrentTime() > 0) {
                long mCurrentTimeLocal = new Date().getTime();
                long mCurrentTimeServer = bean.getLGOrderStateBeanList().get(0).getCurrentTime();
                // For example, server time 1,700,000 and local time 1,695,000 give 5,000, so
                // expiry checks run 5 seconds ahead of the phone clock.
                mRealTimeDiff = mCurrentTimeServer - mCurrentTimeLocal;
            }
        }
        // The state parameter hides the field. When it is 1 the list is replaced and the adapter
        // reset; otherwise new rows are appended and the adapter is told where they start.
        if (state == 1) {
            lgOrderStateFragmentList.clear();
            if (bean != null) {
                lgOrderStateFragmentList.addAll(bean.getLGOrderStateBeanList());
            }
            mOrderStateAdapter.setData(state, lgOrderStateFragmentList, mRealTimeDiff);
        } else {
            // The size before appending is the index of the first new row; for example, 10 rows on
            // page 1 plus 10 more gives a start of 10.
            int itemCount = lgOrderStateFragmentList.size();
            if (bean != null) {
                lgOrderStateFragmentList.addAll(bean.getLGOrderStateBeanList());
            }
            mOrderStateAdapter.setInsertData(state, lgOrderStateFragmentList, itemCount, mRealTimeDiff);
        }
        //判断没有数据的情况
        if (lgOrderStateFragmentList == null || lgOrderStateFragmentList.size() < 1) {
            // The empty view shows only when the list has no rows after this merge.
            line_order_state_no_list.setVisibility(View.VISIBLE);
        } else {
            line_order_state_no_list.setVisibility(View.GONE);
        }
        // Both spinners are stopped with no delay, whichever gesture started the load.
        sr_order_state_refresh.finishRefresh(0);
        sr_order_state_refresh.finishLoadmore(0);
    }

    @Override
    public void getOrderStateFragmentDatasError(String message) {
        showNomalToastMessage(message);
        // Page 1 is never lowered, so a failed first load simply asks for page 1 again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The null check covers a reply that arrives after the views were unbound.
        if (sr_order_state_refresh != null) {
            sr_order_state_refresh.finishRefresh(0);
            sr_order_state_refresh.finishLoadmore(0);
        }
    }

    /**
     * 请求取消原因接口数据
     */
    public void getOrderCancleData(String orderType, final String orderNo) {
        mPresenter.getOrderCancleData(orderType, orderNo);
    }

    @Override
    public void getOrderCancleDataSuccess(String orderNo, List<OrderCancleResonBean> list) {

        // A null list keeps the previous reasons and shows no picker.
        if (list != null) {
            // Both lists are cleared together so their indexes stay aligned.
            list_reason.clear();
            mOrderCancleResonBean.clear();
            mOrderCancleResonBean.addAll(list);
            for (int i = 0; mOrderCancleResonBean != null && i < mOrderCancleResonBean.size(); i++) {
                list_reason.add(mOrderCancleResonBean.get(i).getDesc());
            }
            if (list_reason.size() > 0) {
                showReasonSelect(orderNo);
            }
        }
    }

    @Override
    public void getOrderCancleDataError(String error) {
        showNomalToastMessage(error);
    }

    /**
     * 请求订单确认收货接口数据
     */
    public void getOrderReceiveOrderData(String orderNo) {
        mPresenter.getOrderReceiveOrderData(orderNo);
    }

    @Override
    public void getOrderReceiveOrderDataSuccess(String msg) {
        // autoRefresh starts the layout's refresh animation, and page 1 is then requested
        // directly.
        sr_order_state_refresh.autoRefresh();
        mCurrentPage = 1;
        getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
    }

    @Override
    public void getOrderReceiveOrderDataError(String message) {
        showNomalToastMessage(message);
    }

    /**
     * 请求删除订单号数据
     */
    public void getDelectOrderNo(String orderNo) {
        mPresenter.getDelectOrderNo(orderNo);
    }

    @Override
    public void getDelectOrderNoSuccess(String msg) {
        // A delete reloads page 1 without the refresh animation or a toast.
        mCurrentPage = 1;
        getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
    }

    @Override
    public void getDelectOrderNoError(String message) {
        showNomalToastMessage(message);
    }


    /**
     * 确认取消订单号接口数据
     */
    public void getCancleOrder(String orderNo, int reason) {
        mPresenter.getCancleOrder(orderNo, reason);
    }

    @Override
    public void getCancleOrderSuccess(String msg) {
        // The server message is shown as it is; joining it to an empty string turns a null message
        // into the text "null" instead of failing.
        ToastUtil.showToastMessage(getActivity(), "" + msg);
        sr_order_state_refresh.autoRefresh();
        mCurrentPage = 1;
        getOrderStateFragmentDatas(state, mCurrentPage, mPageSize);
    }

    @Override
    public void getCancleOrderError(String message) {
        showNomalToastMessage(message);
    }


}
