/*
 * Shows SKU rows for after-sale requests in a RecyclerView, each with a price label, a quantity
 * and an apply button. The constructor takes the list, an open type and a listener.
 * onBindViewHolder reads one LGChildSkuDetailBean per row and decides from the open type whether
 * the apply button shows. A tap on the button hands the row's SKU id to the listener. The list
 * reference is kept as given, so later changes to it appear only after a notify call on the
 * adapter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class AFSCardListAdapater extends RecyclerView.Adapter<AFSCardListAdapater.MyViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null; both
     * getItemCount and onBindViewHolder treat null as an empty list.
     */
    private List<LGChildSkuDetailBean> mList = new ArrayList<>();

    private int mOpenType = 0;
    private OnItemClickListener mListener;

    public AFSCardListAdapater(Context context, List<LGChildSkuDetailBean> skuList, int openType, OnItemClickListener listener) {
        this.mContext = context;
        this.mList = skuList;
        this.mOpenType = openType;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_afs_card_apply, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // An unbindable position returns early, and the recycled holder keeps whatever it showed
        // before.
        if(null == mList || position >= mList.size()){
            return ;
        }

        final LGChildSkuDetailBean productBean = mList.get(position);
        // 商品SKU名称
        holder.tv_sku_name.setText(ConvertUtils.parseFloatRemoveEndZero(productBean.getMarketPrice()) + " 元");
        holder.tv_sku_count.setText("x" + productBean.getQuantity());


        // With open type 1, a row with status 3 and unwriteOff 2 shows the button, while status 2
        // or unwriteOff 0 hides it. Both branches set the visibility, so a recycled holder never
        // keeps a stale state.
        if(mOpenType == 1){
            if ((productBean.getAftersalesStatus() == 1 || productBean.getAftersalesStatus() == 3)
                    && productBean.getUnwriteOff() > 0) { // 可申请售后
                holder.tv_afs_apply.setVisibility(View.VISIBLE);
            } else {
                holder.tv_afs_apply.setVisibility(View.GONE);
            }
        }else {
            // 其他打开方式始终显示申请售后按钮
            holder.tv_afs_apply.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the holder's old one on each bind and captures this row's final
        // productBean, so a tap reports the SKU of the row now shown, not one bound earlier.
        holder.tv_afs_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the adapter's own handling.
                VdsAgent.onClick(this, v);
                // 售后申请
                if (null != mListener) {
                    // The SKU id is passed into the parameter named skuCode; with no listener, the
                    // tap does nothing.
                    mListener.cardCouponAFS(productBean.getSkuId());
                }
            }
        });

        // Only the first row gets a top offset from the px20 dimension, despite the variable name.
        // Other rows are reset to zero because holders are reused across positions.
        if (position == 0) {
            int rightPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.px20);
            holder.itemView.setPadding(0, rightPadding, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * 售后申请回调
     */
    public interface OnItemClickListener {
        void cardCouponAFS(String skuCode);
    }

    /**
     * Fields are package-private so the generated binding class can assign them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sku_name)
        TextView tv_sku_name;//SKU名称
        @BindView(R.id.tv_sku_count)
        TextView tv_sku_count;//SKu数量
        @BindView(R.id.tv_afs_apply)
        TextView tv_afs_apply; // 售后申请

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
