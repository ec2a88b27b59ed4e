/*
 * Shows a list of orders, one row per LGOrderStateBean. Binding a row sets the status label and
 * payment caption from the order status, fills a nested goods list, and builds a bar of action
 * buttons from getBottonDataList. Unpaid orders (status 1) get a pay button that counts down to
 * the order's expiry, timed from the device clock plus the offset passed to setData or
 * setInsertData. Running timers are kept in countDownCounters, keyed by the pay button's hashCode.
 * Taps on the row, its goods, the pay button and the action buttons all go to one
 * OnItemClickListener. The list stays empty until setData or setInsertData fills it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderDetailBottnBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.decoration.DividerNoBottonItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderStateAdapter extends RecyclerView.Adapter<OrderStateAdapter.MyViewHodle> {
    /**
     * Created in the constructor and only cleared and refilled afterwards, so it is never null
     * here.
     */
    private ArrayList<LGOrderStateBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Source of strings and dimensions, and passed on to both nested adapters.
     */
    private Activity mContext;
    /**
     * Countdown timers keyed by the hashCode of the pay button they write to, so a recycled row
     * can find and cancel the timer it started earlier.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Milliseconds added to the device clock before comparing with an order's expiry time; setData
     * and setInsertData overwrite it with their refTime.
     */
    private long mRealTimeDiff = 0;
    private int state;

    public OrderStateAdapter(Activity mContext, int state) {
        mList = new ArrayList<>();
        this.mContext = mContext;
        this.state = state;
        this.countDownCounters = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView (not attached), so the root layout params of
        // item_order_state are kept and the row fills the list's width.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_state, parent, false);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHodle holder, int position) {
        // Guards positions past the end of the list; the row is then left as it was.
        if (position >= mList.size()){
            return;
        }
        LGOrderStateBean orderStateBean = mList.get(position);
        holder.tv_order_number.setText(orderStateBean.getOrderNo());
        // Builds the item count caption, e.g. a count of 3 gives "共3件商品".
        holder.tv_total_count.setText("共" + orderStateBean.getCount() + "件商品");
        // Order type 7 hides the freight row; every other type shows the freight amount formatted
        // by ConvertUtils after a yuan sign.
        if (orderStateBean.getOrderType() == 7){
            holder.line_freight.setVisibility(View.GONE);
        }else{
            holder.line_freight.setVisibility(View.VISIBLE);
            holder.tv_freight.setText("¥ " + ConvertUtils.parsePointNumberByThousands(orderStateBean.getFreightAmount()));
        }
        // Each known status sets the label, the caption and the amount. The caption is "待付款:" for
        // 1, "应付款:" for 11 and "实付款:" for the rest. The amount is always realpayAmount, formatted
        // by TempUtils with the px30 dimension. The default branch sets none of these three views.
        switch (orderStateBean.getOrderStatus()) {
            case 1:
                //待付款
                holder.tv_order_state.setText("待付款");
                holder.tv_pay_text.setText("待付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 2:
                //待发货
                holder.tv_order_state.setText("待发货");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 3:
                //待收货
                holder.tv_order_state.setText("待收货");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 4:
                //交易成功
                holder.tv_order_state.setText("交易成功");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 5:
                //待使用
                holder.tv_order_state.setText("待使用");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 11:
                //订单已取消
                holder.tv_order_state.setText("订单已取消");
                holder.tv_pay_text.setText("应付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 21:
                //申请退款中
                holder.tv_order_state.setText("申请退款中");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 22:
                //售后进行中
                holder.tv_order_state.setText("售后进行中");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 23:
                //交易关闭
                holder.tv_order_state.setText("交易关闭");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 24:
                //交易完成
                holder.tv_order_state.setText("交易完成");
                holder.tv_pay_text.setText("实付款:");
                holder.tv_total_money.setText("¥ " + TempUtils.getDifferentSizePriceThrousStrLabel(orderStateBean.getRealpayAmount(), mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            default:
                break;
        }
        //设置商品列表适配器
        holder.recy_goods.setHasFixedSize(true);
        // Vertical scrolling is turned off so the nested goods list does not scroll inside the
        // outer list; a new manager and adapter are made on every bind.
        holder.recy_goods.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        OrderStateGoodsAdapter adapter = new OrderStateGoodsAdapter(mContext, orderStateBean.getPageOrderSkuDtos(), orderStateBean.getOrderStatus(),orderStateBean.getOrderType(),orderStateBean.getCutState());
        holder.recy_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderStateGoodsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                // Reports the position captured when this row was bound, not the holder's current
                // position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClick(view, position);
                }
            }
        });
        //设置底部btn适配器
        if (getBottonDataList(true, orderStateBean, orderStateBean.getOrderStatus()) != null &&
                getBottonDataList(true, orderStateBean, orderStateBean.getOrderStatus()).size() > 0) {
            // Reached only when the list built with isView true is non-empty. That happens for
            // status 1, for status 3 with a type other than 7, and for statuses 4, 5, 11, 23 and
            // 24. The button adapter instead gets the list built with isView false, which leaves
            // out the pay entry because btn_topay_botton shows it.
            holder.line_order_btn.setVisibility(View.VISIBLE);
            // Only unpaid orders show the pay button; its tap reports tab code 3, the same code as
            // the pay entry in getBottonDataList.
            if (orderStateBean.getOrderStatus() == 1) {
                holder.btn_topay_botton.setVisibility(View.VISIBLE);
                holder.btn_topay_botton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onClickItemTab(v, position, 3);
                        }
                    }
                });
                // Cancels any timer an earlier bind left on this same button, so two timers never
                // write to it at once.
                CountDownTimer orderTimer = countDownCounters.get(holder.btn_topay_botton.hashCode());
                if (orderTimer != null) {
                    orderTimer.cancel();
                }
                Date date = new Date();
                // Worked example: if the expiry is 90,500 ms after dateNow, leftTime is 90500. The
                // first tick gives min 1 and sec 30, so the button shows "(1:30)". Seconds are not
                // zero-padded: 65,000 ms shows "(1:5)".
                long dateNow = date.getTime() + mRealTimeDiff;
                // An order already past its expiry gets the plain pay label and no timer.
                if (dateNow > orderStateBean.getOrderExpirationTime()) {
                    holder.btn_topay_botton.setText(mContext.getString(R.string.order_detail_immed_pay));
                } else {
                    long leftTime = orderStateBean.getOrderExpirationTime() - dateNow;
                    CountDownTimer orderLeftTimeTimer = new CountDownTimer(leftTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long min = millisUntilFinished / 1000 / 60;
                            long sec = (millisUntilFinished / 1000) % 60;
                            holder.btn_topay_botton.setText(mContext.getString(R.string.order_detail_immed_pay) + "(" + min + ":" + sec + ")");
                        }

                        @Override
                        public void onFinish() {
                            holder.btn_topay_botton.setText(mContext.getString(R.string.order_detail_immed_pay));
                        }
                    }.start();
                    // Stored so the next bind of this button view can cancel the timer.
                    countDownCounters.put(holder.btn_topay_botton.hashCode(), orderLeftTimeTimer);
                }
            } else {
                // For any status other than 1 the pay button is hidden.
                holder.btn_topay_botton.setVisibility(View.GONE);
            }

            holder.recy_order_btn.setHasFixedSize(true);
            // Lays the action buttons out left to right in one line.
            holder.recy_order_btn.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            OrderDetailBottonBtnsAdapter mOrderDetailBottonBtnsAdapter = new OrderDetailBottonBtnsAdapter(mContext, getBottonDataList(false, orderStateBean, orderStateBean.getOrderStatus()));
            holder.recy_order_btn.setAdapter(mOrderDetailBottonBtnsAdapter);
            mOrderDetailBottonBtnsAdapter.setOnItemClickListener(new OrderDetailBottonBtnsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    if (mOnItemClickListener != null) {
                        // Forwards the bind-time row position together with the second value
                        // reported by the buttons adapter.
                        mOnItemClickListener.onClickItemTab(view, position, position1);
                    }
                }
            });
        } else {
            // Hides the whole bottom bar when the order has no actions.
            holder.line_order_btn.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the whole list and rebinds every row, which also restarts each visible countdown;
     * refTime becomes the clock offset.
     */
    public void setData(int start, List<LGOrderStateBean> data, long refTime) {
        mRealTimeDiff = refTime;
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Although it reports an insert, the list is fully replaced: position and the growth in size
     * describe the inserted range, and the caller must pass data holding the whole new list.
     */
    public void setInsertData(int start, List<LGOrderStateBean> data, int position, long refTime) {
        mRealTimeDiff = refTime;
        int oldSize = mList.size();
        mList.clear();
        mList.addAll(data);
        // Worked example: 10 old rows, data of 25 and position 10 report 15 rows inserted from
        // position 10.
        notifyItemRangeInserted(position, data.size() - oldSize);
    }

    /**
     * setOnItemClick handles taps on a row or its goods; onClickItemTab handles the pay button and
     * the action buttons.
     */
    public static interface OnItemClickListener {
        void setOnItemClick(View v, int position);

        void onClickItemTab(View view, int orderPosotion, int tabPosition);
    }

    /**
     * Only one listener is kept; null is allowed, because every call site checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * A non-static inner class, so its click handler can read the adapter's current listener.
     */
    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.recy_goods)
        RecyclerView recy_goods;
        @BindView(R.id.tv_total_count)
        TextView tv_total_count;
        @BindView(R.id.tv_pay_text)
        TextView tv_pay_text;
        @BindView(R.id.tv_total_money)
        TextView tv_total_money;
        @BindView(R.id.line_freight)
        LinearLayout line_freight;
        @BindView(R.id.tv_freight)
        TextView tv_freight;
        @BindView(R.id.line_order_btn)
        LinearLayout line_order_btn;
        @BindView(R.id.recy_order_btn)
        RecyclerView recy_order_btn;
        @BindView(R.id.btn_topay_botton)
        Button btn_topay_botton;

        public MyViewHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The decoration is added once per holder here; adding it in onBindViewHolder would
            // stack another divider on each rebind.
            recy_goods.addItemDecoration(new DividerNoBottonItemDecoration(view.getContext(), 0, R.color.color_ef_ef_ef));
            //设置点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        // Reads the position at tap time, unlike the other listeners, which keep
                        // the position from bind time.
                        mOnItemClickListener.setOnItemClick(view, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Builds the action entries for one order, each pairing a string resource with an int code. It
     * returns a new list on every call and never null. isView true adds the pay entry (code 3) for
     * status 1 only. Statuses 2, 21 and 22, status 3 with type 7, and any unknown status give an
     * empty list.
     */
    public ArrayList<OrderDetailBottnBean> getBottonDataList(boolean isView, LGOrderStateBean bean, int orderStatus) {
        ArrayList<OrderDetailBottnBean> beanArrayList = new ArrayList<>();
        beanArrayList.clear();
        switch (orderStatus) {
            case 1:
                //待付款
                beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_cancle_order), 1));
                if (isView) {
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_immed_pay), 3));
                }
                break;
            case 2:
                //待发货
                break;
            case 3:
                //待收货
                if (bean.getOrderType() != 7) {
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_look_logistics), 4));
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_confirm), 6));
                }
                break;
            case 4:
                //交易成功
                if (bean.getConfirmTime() > 0 && (bean.getConfirmTime() + 1000 * 60 * 60 * 24 * 7) < bean.getCurrentTime()) {
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_delect_order), 2));
                }
                // Type 7 gets the coupon entry (code 12); other types get the logistics and
                // buy-again entries.
                if (bean.getOrderType() == 7) {
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_my_coupon), 12));
                } else {
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_look_logistics), 4));
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_buy_again), 7));
                }
                // The evaluate entry appears only while isEvaluationed is 0.
                if ( bean.getIsEvaluationed() == 0){
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_to_eval), 13));
                }
                break;
            case 5:
                //待使用
                beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_my_coupon), 11));
                break;
            case 11:
                //订单已取消
                beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_delect_order), 2));
                if (bean.getOrderType() != 7){
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_buy_again), 7));
                }
                break;
            case 23:
                //交易关闭
                beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_delect_order), 2));
                if (bean.getOrderType() != 7) {
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_buy_again), 7));
                }
                break;
            case 24:
                //交易完成
                beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_delect_order), 2));
                if (bean.getOrderType() != 7) {
                    beanArrayList.add(new OrderDetailBottnBean(mContext.getString(R.string.order_detail_buy_again), 7));
                }
                break;
            default:
                break;
        }
        return beanArrayList;
    }
}
