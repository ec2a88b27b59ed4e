/*
 * Shows card vouchers, one row each with the face value in yuan, the formatted price and the
 * chosen count. The label image is always hidden. Rows come from mList, and none are shown while
 * it is null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGVirtualCardVoucher;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.List;

/**
 * 一卡  乐汇  适配器
 */
public class VirtualSuiteCouponAdapater extends RecyclerView.Adapter<VirtualSuiteCouponAdapater.MyViewHolder> {
    private Context mContext;
    /**
     * While this is null, getItemCount returns 0.
     */
    private List<LGVirtualCardVoucher> mList;

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_sku, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Skips binding when the list is missing or has no entry at this position, leaving the
        // row's old views.
        if (mList == null || position >= mList.size()) {
            return;
        }

        final LGVirtualCardVoucher item = mList.get(position);
        // The face value is formatted by ConvertUtils and followed by a space and 元.
        holder.tv_sku_name.setText(ConvertUtils.parseFloatRemoveEndZero(item.getVirCardValue()) + " 元");
        holder.tv_sku_price.setText(TempUtils.setDiffPriceRemoveZeroThrousSize(item.getVirCardPrice(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        // A selected number of 2 shows "x2".
        holder.tv_sku_count.setText("x" + item.getSelectedNum());

        holder.imgv_sku_label.setVisibility(View.GONE);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sku_name)
        TextView tv_sku_name;
        @BindView(R.id.imgv_sku_label)
        ImageView imgv_sku_label;
        @BindView(R.id.tv_sku_price)
        TextView tv_sku_price;
        @BindView(R.id.tv_sku_count)
        TextView tv_sku_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
