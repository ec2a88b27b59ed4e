/*
 * Shows one row per child SKU of an order. Each row gets a market price with a " 元" suffix, a sale
 * price, a quantity and an optional label image. The list is kept by reference from the
 * constructor, and getItemCount treats null as empty. Rows are inflated against the parent, so
 * their layout params come from the RecyclerView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailCouponSkuAdapater extends RecyclerView.Adapter<OrderDetailCouponSkuAdapater.MyViewHolder> {
    private Context mContext;
    private List<LGChildSkuDetailBean> mList = new ArrayList<>();

    public OrderDetailCouponSkuAdapater( Context mContext, List<LGChildSkuDetailBean> list) {
        this.mContext = mContext;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon_sku,
                viewGroup,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // This guard skips binding when the list is null or shorter than the index, for example
        // after the shared list shrank without a refresh.
        if (mList == null || mList.size() <= i)return;
        LGChildSkuDetailBean skuDetailBean = mList.get(i);
        // Despite the field name, tv_sku_name receives the market price. It passes through
        // ConvertUtils.parseFloatRemoveEndZero, and " 元" is appended.
        myViewHolder.tv_sku_name.setText(ConvertUtils.parseFloatRemoveEndZero(skuDetailBean.getMarketPrice())+" 元");
        // The sale price text is built by TempUtils with the px26 dimension in pixels as its size
        // argument.
        myViewHolder.tv_sku_price.setText(TempUtils.setDiffPriceRemoveZeroThrousSize(skuDetailBean.getSalePrice()
                ,mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
        // The quantity is prefixed with "x", so 2 displays as "x2".
        myViewHolder.tv_sku_count.setText("x"+ skuDetailBean.getQuantity());

        // Only preferentialType 5 shows the coupon label image; every other type hides it, which
        // also resets recycled rows.
        if(skuDetailBean.getPreferentialType() == 5){
            myViewHolder.imgv_sku_label.setVisibility(View.VISIBLE);
            myViewHolder.imgv_sku_label.setImageResource(R.mipmap.coupon_sku_label_img);
        }else {
            myViewHolder.imgv_sku_label.setVisibility(View.GONE);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sku_name)
        TextView tv_sku_name;
        @BindView(R.id.imgv_sku_label)
        ImageView imgv_sku_label;

        @BindView(R.id.tv_sku_price)
        TextView tv_sku_price;

        @BindView(R.id.tv_sku_count)
        TextView tv_sku_count;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
