/*
 * Shows after-sale orders as rows of a RecyclerView. Each row shows status text mapped from a
 * numeric status, the order number, the item count, the amount paid, a freight line and a nested
 * list of the order's goods. The caller fills the backing list through setData or setInsertData.
 * Taps on goods in the nested list open the after-sale detail screen for that order. Taps on the
 * row button go to the listener registered with setOnItemClickListener, together with the row
 * position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.V2_OrderDetailGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleListItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.V2_AfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.decoration.DividerNoBottonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListAdapter extends RecyclerView.Adapter<AfterSaleListAdapter.MyViewHodler> {

    /**
     * Used for resources, for the nested goods adapter and as the context that starts the detail
     * screen.
     */
    private Context mContext;
    /**
     * Starts empty and is never reassigned; setData and setInsertData only clear and refill this
     * one list.
     */
    private List<LGAfterSaleListItemBean> mList = new ArrayList<>();

    public AfterSaleListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list is never null in the shown code, so this returns its size.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's layout parameters from
        // the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aftersale_list, parent, false);
        MyViewHodler holder = new MyViewHodler(view);
        // The divider decoration of the nested list is added once, when the row is created.
        holder.recy_item_aftersale_goods.addItemDecoration(new DividerNoBottonItemDecoration(parent.getContext(),
                0, R.dimen.px1, R.color.color_ea_ea_ea));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHodler hodler, final int position) {
        // A null entry returns before any view is set.
        final LGAfterSaleListItemBean itemBean = mList.get(position);
        if (itemBean == null)
            return;
        // Status codes not listed here leave the state text as it was.
        switch (itemBean.getOrderStatus()) {
            case 1:
                hodler.tv_aftersale_order_state.setText("待付款");
                break;
            case 2:
                hodler.tv_aftersale_order_state.setText("待发货");
                break;
            case 3:
                hodler.tv_aftersale_order_state.setText("待收货");
                break;
            case 4:
                hodler.tv_aftersale_order_state.setText("交易成功");
                break;
            case 5:
                hodler.tv_aftersale_order_state.setText("待使用");
                break;
            case 11:
                hodler.tv_aftersale_order_state.setText("订单已取消");
                break;
            case 21:
                hodler.tv_aftersale_order_state.setText("申请退款中");
                break;
            case 22:
                hodler.tv_aftersale_order_state.setText("售后进行中");
                break;
            case 23:
                hodler.tv_aftersale_order_state.setText("交易关闭");
                break;
            case 24:
                hodler.tv_aftersale_order_state.setText("交易完成");
                break;
        }
        // Appending an empty string turns whatever the order number getter returns into text.
        hodler.tv_aftersale_order_no.setText(itemBean.getOrderNo() + "");
        // A count of 3 gives "共3件商品".
        hodler.tv_aftersale_order_count.setText("共" + itemBean.getCount() + "件商品");
        // The paid amount is formatted by TempUtils with the px30 dimension as a pixel size.
        hodler.tv_aftersale_order_total_money.setText(TempUtils.getDifferentSizePriceStrLabel(itemBean.getRealpayAmount()
                , mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
        // 订单类型 7 不显示运费栏
        if (itemBean.getOrderType() == 7 ) {
            hodler.line_freight.setVisibility(View.GONE);
        } else {
            hodler.line_freight.setVisibility(View.VISIBLE);
            // The freight value is concatenated into a string. It is set only when the freight
            // line is visible.
            hodler.tv_ftersale_order_freight.setText("" + itemBean.getFreightAmount());
        }
        // The layout manager and adapter of the nested list are replaced on every bind.
        hodler.recy_item_aftersale_goods.setHasFixedSize(true);
        hodler.recy_item_aftersale_goods.setLayoutManager(new LinearLayoutManager(hodler.itemView.getContext()));
        V2_OrderDetailGoodsAdapter orderDetailGoodsAdapter;
        // The nested adapter receives the order's SKUs together with its status, type and cut
        // state, which it needs for its own rows.
        orderDetailGoodsAdapter = new V2_OrderDetailGoodsAdapter(mContext, itemBean.getOrderSkus()
                , itemBean.getOrderStatus(), itemBean.getOrderType(),itemBean.getCutState());
        hodler.recy_item_aftersale_goods.setAdapter(orderDetailGoodsAdapter);
        orderDetailGoodsAdapter.setOnItemClickListener(new V2_OrderDetailGoodsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view, String orderSkuId, String lgOrderSkuId) {
                // Opens the detail screen with the order id, the tapped SKU id and the order
                // number.
                V2_AfterSaleDetailActivity.actionStartActivity(mContext, itemBean.getOrderId(), "" + orderSkuId, lgOrderSkuId, itemBean.getOrderNo(), false);
            }

            @Override
            public void cardCouponAFS(String orderSkuId, String lgOrderSkuId, String cardCouponOid) {
                // For card coupons, the coupon id is passed in the slot that otherwise holds the
                // SKU id.
                V2_AfterSaleDetailActivity.actionStartActivity(mContext, itemBean.getOrderId(), "" + cardCouponOid,
                        lgOrderSkuId, itemBean.getOrderNo(), false);
            }
        });
        // The click reports the position captured at this bind, not the holder's position at click
        // time.
        hodler.tv_ftersale_order_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        // Status 2 with type 1 shows the button. Status 2 with type 7, or any other status, hides
        // it.
        if(itemBean.getOrderStatus() == 2 && itemBean.getOrderType() !=7){
            hodler.tv_ftersale_order_botton.setVisibility(View.VISIBLE);
        }else{
            hodler.tv_ftersale_order_botton.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are filled by ButterKnife through the generated binding class, using the ids in the
     * annotations.
     */
    public class MyViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_aftersale_order_no)
        TextView tv_aftersale_order_no;
        @BindView(R.id.tv_aftersale_order_state)
        TextView tv_aftersale_order_state;
        @BindView(R.id.tv_aftersale_order_count)
        TextView tv_aftersale_order_count;
        @BindView(R.id.tv_aftersale_order_pay)
        TextView tv_aftersale_order_pay;
        @BindView(R.id.tv_aftersale_order_total_money)
        TextView tv_aftersale_order_total_money;
        @BindView(R.id.tv_ftersale_order_freight)
        TextView tv_ftersale_order_freight;
        @BindView(R.id.line_freight)
        LinearLayout line_freight;
        @BindView(R.id.recy_item_aftersale_goods)
        RecyclerView recy_item_aftersale_goods;
        @BindView(R.id.tv_ftersale_order_botton)
        TextView tv_ftersale_order_botton;

        public MyViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies every element of the given list into mList, then redraws all rows.
     */
    public void setData(int position, ArrayList<LGAfterSaleListItemBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * @param insertPosition 插入位置
     */
    public void setInsertData(int position, ArrayList<LGAfterSaleListItemBean> list, int insertPosition) {
        // The list is replaced, not appended, yet only a range insert is announced: the items
        // from insertPosition to the end of the list.
        mList.clear();
        mList.addAll(list);
        // With 15 items and insertPosition 10, this announces 5 new items starting at position 10.
        notifyItemRangeInserted(insertPosition, list.size() - insertPosition);
    }

    /**
     * 设置监听
     */
    private OnItemClickListener mListener = null;

    /**
     * 监听点击事件的接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the row button view and the row position.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Passing null turns off button click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
