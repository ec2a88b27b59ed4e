/*
 * Shows the gift SKUs of an order in a RecyclerView, one row per gift with its name and quantity.
 * The constructor copies only the entries flagged as gifts into the adapter's own list, and
 * counting and binding both read that filtered list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailSkuActivityAdapater extends RecyclerView.Adapter<OrderDetailSkuActivityAdapater.MyViewHolder> {

    private Context mContext;

    /**
     * The adapter owns this filtered copy. It starts empty, so a null input or one without gifts
     * leaves zero rows.
     */
    private List<LGChildSkuDetailBean> productBeanList = new ArrayList<>();

    public OrderDetailSkuActivityAdapater(Context mContext, List<LGChildSkuDetailBean> productBeanList) {
        this.mContext = mContext;
        if(productBeanList != null)
        for(LGChildSkuDetailBean productBean : productBeanList){
            // Only beans whose isGift flag equals 1 are kept and any other value drops the entry,
            // so three inputs with one gift give one row.
            if(productBean.getIsGift() == 1){
                this.productBeanList.add(productBean);
            }
        }
    }
    @Override
    public int getItemCount() {

        return productBeanList == null ? 0 : productBeanList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_shopcart_sku_gift,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Guards against a position past the end of the filtered list.
        if(productBeanList == null || position >= productBeanList.size()) return;
        LGChildSkuDetailBean productBean = productBeanList.get(position);
        // The name is written only when it is non-empty; an empty or null name leaves the TextView
        // as it was.
        if(!TextUtils.isEmpty(productBean.getSkuName())){
            holder.tv_sku_gift_name.setText(productBean.getSkuName());
        }

        // The quantity is prefixed with x, so a quantity of 2 shows as x2.
        holder.tv_sku_gift_num.setText("x"+String.valueOf(productBean.getQuantity()));

    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tv_sku_gift_num,tv_sku_gift_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_sku_gift_name = itemView.findViewById(R.id.tv_sku_gift_name);
            tv_sku_gift_num = itemView.findViewById(R.id.tv_sku_gift_num);
        }
    }
}
