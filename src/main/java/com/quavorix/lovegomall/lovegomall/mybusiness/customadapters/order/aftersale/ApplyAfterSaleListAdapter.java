/*
 * RecyclerView adapter for the list of after-sale service records. Each row shows an order number,
 * an order-status label, a status button and a nested RecyclerView of the record's goods. Rows are
 * created with one divider decoration. Each bind maps the bean's numeric codes to fixed labels and
 * gives the nested list a fresh goods adapter. A tap on a goods row, the button or the row itself
 * calls toJumpStart(position), which opens the detail screen for that record's service id. setData
 * replaces the whole list, and setInsertData replaces it while announcing only the appended range.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.V2_OrderStateGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleListItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ApplyAfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSaleListAdapter extends RecyclerView.Adapter<ApplyAfterSaleListAdapter.MyViewHolder> {

    /**
     * Owned by the adapter. Both setters clear and refill this list in place, so the reference
     * itself never changes.
     */
    private List<LGApplyAfterSaleListItemBean> mAfterSaleListBeans = new ArrayList<>();
    private Context mContext;

    public ApplyAfterSaleListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mAfterSaleListBeans == null ? 0 : mAfterSaleListBeans.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the parent with attachToRoot false, so the row keeps the
        // layout params from its XML root and the RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_order_aftersale_record_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The decoration is added here, once per holder, because onBindViewHolder runs again each
        // time the holder is recycled and would stack extra dividers. The divider is one px1
        // dimension thick and uses color_ef_ef_ef.
        holder.recy_aftersale_record_goods.addItemDecoration(new DividerItemDecoration(mContext, 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.px1),
                ContextCompat.getColor(mContext, R.color.color_ef_ef_ef)));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        // Returns without binding if the position is past the end of the list, so the holder keeps
        // whatever it last showed.
        if (position >= mAfterSaleListBeans.size()) {
            return;
        }
        LGApplyAfterSaleListItemBean bean = mAfterSaleListBeans.get(position);
        viewHolder.tv_aftersale_record_no.setText(bean.getOrderNo());

        //    订单状态：1待付款 2待发货 3待收货4交易成功 5待使用11订单已取消21申请退款中 22售后进行中23交易关闭 24交易完成
        int orderStatus = bean.getOrderStatus();
        // Maps the order status code to its label. A code not listed, for example 6, matches no
        // case, so the label keeps the text set by this holder's previous bind.
        switch (orderStatus) {
            case 1:
                viewHolder.tv_aftersale_record_status.setText("待付款");
                break;
            case 2:
                viewHolder.tv_aftersale_record_status.setText("待发货");
                break;
            case 3:
                viewHolder.tv_aftersale_record_status.setText("待收货");
                break;
            case 4:
                viewHolder.tv_aftersale_record_status.setText("交易成功");
                break;
            case 5:
                viewHolder.tv_aftersale_record_status.setText("待使用");
                break;
            case 21:
                viewHolder.tv_aftersale_record_status.setText("申请退款中");
                break;
            case 22:
                viewHolder.tv_aftersale_record_status.setText("售后进行中");
                break;
            case 23:
                viewHolder.tv_aftersale_record_status.setText("交易关闭");
                break;
            case 24:
                viewHolder.tv_aftersale_record_status.setText("交易完成");
                break;
            case 11:
                viewHolder.tv_aftersale_record_status.setText("订单已取消");
                break;
        }

        // The button is made visible before the switch because case 1 hides it. Without this
        // reset, a recycled holder that once showed a status-1 record would keep its button hidden
        // for every later record.
        viewHolder.btn_aftersale_status_btn.setVisibility(View.VISIBLE);
        /**
         * 1.填写申请
         * 2.待审核
         * 3.审核中
         * 4.售后关闭
         * 5.审核通过
         * 6.审核不通过
         * 7.等待仓库收货
         * 8.寄回商品
         * 9.等待质检
         * 10.仓库收货
         * 11.质检通过
         * 12.质检不通过
         * 13.已寄出
         * 14.退款中
         * 15.退款完成
         * 16.完成
         * 17.售后待发货
         */
        switch (bean.getServiceStatus()) {
            // Service status 1 sets the text but also hides the button, so for that status only
            // the row and goods taps open the detail screen. Codes outside 1 to 17 leave the
            // button visible with its earlier text.
            case 1:
                viewHolder.btn_aftersale_status_btn.setText("填写申请");
                viewHolder.btn_aftersale_status_btn.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.btn_aftersale_status_btn.setText("待审核");
                break;
            case 3:
                viewHolder.btn_aftersale_status_btn.setText("审核中");
                break;
            case 4:
                viewHolder.btn_aftersale_status_btn.setText("售后关闭");
                break;
            case 5:
                viewHolder.btn_aftersale_status_btn.setText("审核通过");
                break;
            case 6:
                viewHolder.btn_aftersale_status_btn.setText("审核不通过");
                break;
            case 7:
                viewHolder.btn_aftersale_status_btn.setText("等待仓库收货");
                break;
            case 8:
                viewHolder.btn_aftersale_status_btn.setText("寄回商品");
                break;
            case 9:
                viewHolder.btn_aftersale_status_btn.setText("等待质检");
                break;
            case 10:
                viewHolder.btn_aftersale_status_btn.setText("仓库收货");
                break;
            case 11:
                viewHolder.btn_aftersale_status_btn.setText("质检通过");
                break;
            case 12:
                viewHolder.btn_aftersale_status_btn.setText("质检不通过");
                break;
            case 13:
                viewHolder.btn_aftersale_status_btn.setText("已寄出");
                break;
            case 14:
                viewHolder.btn_aftersale_status_btn.setText("退款中");
                break;
            case 15:
                viewHolder.btn_aftersale_status_btn.setText("退款完成");
                break;
            case 16:
                viewHolder.btn_aftersale_status_btn.setText("完成");
                break;
            case 17:
                viewHolder.btn_aftersale_status_btn.setText("售后待发货");
                break;

        }

        // The divider decoration is added once when the holder is created; the layout manager and
        // goods adapter are replaced each time.
        viewHolder.recy_aftersale_record_goods.setHasFixedSize(true);
        viewHolder.recy_aftersale_record_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // A new goods adapter is built on every bind from the record's service SKUs and order
        // type. The decoration added at creation is kept when the adapter is swapped.
        V2_OrderStateGoodsAdapter orderStatusGoodsAdapter = new V2_OrderStateGoodsAdapter(mContext, bean.getServiceSkus(), bean.getOrderType());
        viewHolder.recy_aftersale_record_goods.setAdapter(orderStatusGoodsAdapter);
        orderStatusGoodsAdapter.setOnItemClickListener(new V2_OrderStateGoodsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                toJumpStart(position);
            }
        });

        // The goods rows, the button and the whole row open the same detail screen. The position
        // is captured at bind time, so it refers to the list as it was when this row was bound.
        viewHolder.btn_aftersale_status_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toJumpStart(position);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toJumpStart(position);
            }
        });
    }

    /**
     * 跳转到申请售后单详情
     */
    public void toJumpStart(int position) {
        // Reads the item at the given index from the current list, so the index must still lie
        // within mAfterSaleListBeans when the tap happens.
        ApplyAfterSaleDetailActivity.actionActivity(mContext, mAfterSaleListBeans.get(position).getServiceId());
    }


    /**
     * Its fields are filled by the generated binding class through ButterKnife.bind in the
     * constructor. They are non-null from then until that binding is unbound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_aftersale_record_no)
        TextView tv_aftersale_record_no;
        @BindView(R.id.tv_aftersale_record_status)
        TextView tv_aftersale_record_status;
        @BindView(R.id.recy_aftersale_record_goods)
        RecyclerView recy_aftersale_record_goods;
        @BindView(R.id.btn_aftersale_status_btn)
        Button btn_aftersale_status_btn;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * page is not used. The list is replaced by the given items, so a null list throws from addAll
     * after the old items have already been cleared.
     */
    public void setData(int page, List<LGApplyAfterSaleListItemBean> list) {
        mAfterSaleListBeans.clear();
        mAfterSaleListBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 增量添加数据
     *
     * @param list
     */
    public void setInsertData(int page, List<LGApplyAfterSaleListItemBean> list, int StartPotion) {
        // The caller passes the whole list, so it is replaced and a range insert is announced
        // for the items from StartPotion on. Rows that were already shown are not rebound.
        mAfterSaleListBeans.clear();
        mAfterSaleListBeans.addAll(list);
        // Example: with 20 rows shown and a new full list of 30 items, StartPotion 20 announces 10
        // rows inserted at index 20. StartPotion must not exceed list.size(), or the count turns
        // negative.
        notifyItemRangeInserted(StartPotion, list.size() - StartPotion);
    }

}
