/*
 * Lists the SKUs of an after-sale record in a RecyclerView, with row content chosen by a user type
 * fixed at construction. Type 0 shows the market price and the service quantity. Type 1 shows the
 * market price and a sale price, taking the preferential price when it is positive. Type 2 shows
 * both prices, the bought count and up to three count rows for written-off, not-written-off and
 * invalid quantities. Any other type value sets no text and only hides the three count rows.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class AFSCardRecodAdapater extends RecyclerView.Adapter<AFSCardRecodAdapater.MyViewHolder> {
    private Context mContext;
    private List<LGChildSkuDetailBean> mList = new ArrayList<>();

    private int mUserType = 0;//显示模式：0、1、2
    /**
     * Shared by every row alike; it is read only in type 1 and only when above zero.
     */
    private float mPreferPrice = 0;//优惠价

    public AFSCardRecodAdapater(Context context, List<LGChildSkuDetailBean> skuList, int userType, float preferPrice) {
        this.mContext = context;
        this.mList = skuList;
        this.mUserType = userType;
        this.mPreferPrice = preferPrice;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_afs_card_recod, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // An out-of-range or null-list bind returns before any view is touched.
        if(null == mList || position >= mList.size()){
            return ;
        }

        LGChildSkuDetailBean productBean = mList.get(position);

        // Hiding the three count rows first means types 0 and 1 never show counts. Type 2 then
        // reopens only the rows with positive values, so a reused holder drops counts from its
        // previous item.
        holder.line_writeOff.setVisibility(View.GONE);
        holder.line_unwriteOff.setVisibility(View.GONE);
        holder.line_invalid.setVisibility(View.GONE);

        if(0 == mUserType){
            holder.line_sku_name.setVisibility(View.VISIBLE);
            holder.tv_sku_name.setText(ConvertUtils.parseFloatRemoveEndZero(productBean.getMarketPrice())+" 元");
            holder.tv_sale_price.setText("");
            holder.tv_sku_count.setText("售后数量："+productBean.getServiceQuantity());
        }else if(1 == mUserType){
            holder.line_sku_name.setVisibility(View.VISIBLE);
            holder.tv_sku_name.setText(ConvertUtils.parseFloatRemoveEndZero(productBean.getMarketPrice())+" 元");

            // With mPreferPrice 9.9, every row shows ¥ plus 9.9 kept to two decimals whatever its
            // own sale price is; with 0 or below, each row falls back to its getSalePrice.
            if(mPreferPrice > 0){
                holder.tv_sale_price.setText("¥" + ConvertUtils.parseFloatKeepTwoDecimal(mPreferPrice));
            }else {
                holder.tv_sale_price.setText("¥" + ConvertUtils.parseFloatKeepTwoDecimal(productBean.getSalePrice()));
            }

            holder.tv_sku_count.setText("");
        }else if(2 == mUserType){
            holder.line_sku_name.setVisibility(View.VISIBLE);
            holder.tv_sku_name.setText(ConvertUtils.parseFloatRemoveEndZero(productBean.getMarketPrice())+" 元");
            holder.tv_sale_price.setText("¥" + ConvertUtils.parseFloatKeepTwoDecimal(productBean.getSalePrice()));
            holder.tv_sku_count.setText("购买数量："+productBean.getBugNumber());

            // For writeOff 2, unwriteOff 0 and invalid 1, the written-off row shows "2", the
            // not-written-off row stays hidden and the invalid row shows "1". The ""+ turns each
            // count into a String so setText takes it as text, not as a resource id.
            if(productBean.getWriteOff() > 0){//已核销
                holder.line_writeOff.setVisibility(View.VISIBLE);
                holder.tv_writeOff.setText(""+productBean.getWriteOff());
            }else {
                holder.line_writeOff.setVisibility(View.GONE);
            }

            if(productBean.getUnwriteOff() > 0){//未核销
                holder.line_unwriteOff.setVisibility(View.VISIBLE);
                holder.tv_unwriteOff.setText(""+productBean.getUnwriteOff());
            }else {
                holder.line_unwriteOff.setVisibility(View.GONE);
            }

            if(productBean.getInvalid() > 0){//已失效
                holder.line_invalid.setVisibility(View.VISIBLE);
                holder.tv_invalid.setText(""+productBean.getInvalid());
            }else {
                holder.line_invalid.setVisibility(View.GONE);
            }
        }

        // The first row is offset from the top by the px20 dimension, and every other row is reset
        // to zero, because holders move between positions.
        if (position == 0) {
            int rightPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.px20);
            holder.itemView.setPadding(0, rightPadding, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Fields are package-private so the generated binding class can fill them when
     * ButterKnife.bind runs in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_sku_name)
        LinearLayout line_sku_name;
        @BindView(R.id.tv_sku_name)
        TextView tv_sku_name;//SKU名称
        @BindView(R.id.tv_sale_price)
        TextView tv_sale_price;//销售价
        @BindView(R.id.tv_sku_count)
        TextView tv_sku_count;//数量

        @BindView(R.id.line_writeOff)
        LinearLayout line_writeOff;
        @BindView(R.id.tv_writeOff)
        TextView tv_writeOff;//已核销
        @BindView(R.id.line_unwriteOff)
        LinearLayout line_unwriteOff;
        @BindView(R.id.tv_unwriteOff)
        TextView tv_unwriteOff;//未核销
        @BindView(R.id.line_invalid)
        LinearLayout line_invalid;
        @BindView(R.id.tv_invalid)
        TextView tv_invalid;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
