/*
 * Shows each product of a list as one row with its SKU name and its quantity prefixed by "x". Rows
 * are inflated from the gift row layout in onCreateViewHolder and filled in onBindViewHolder.
 * setProductBeanList swaps the whole list and redraws every row, while the constructor keeps the
 * default empty list when it is given null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCartSkuActivityAdapater extends RecyclerView.Adapter<ShopCartSkuActivityAdapater.MyViewHolder> {
    private Context   mContext;

    /**
     * Starts as an empty list so getItemCount can return 0 before any data is supplied;
     * setProductBeanList stores the list it gets as is.
     */
    private List<LGProductBean> productBeanList = new ArrayList<>();//需要显示的产品数据(List)

    public void setProductBeanList(List<LGProductBean> list) {
        this.productBeanList = list;

        notifyDataSetChanged();
    }

    public ShopCartSkuActivityAdapater(Context context, List<LGProductBean> list) {
        this.mContext = context;
        if(list != null){
            this.productBeanList = list;
        }
    }

    @Override
    public int getItemCount() {
        return productBeanList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.listitem_shopcart_sku_gift, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bounds check skips binding for a position past the end of the current list, leaving
        // the holder's views as they were.
        if (productBeanList != null && position < productBeanList.size()) {
            LGProductBean proBean = productBeanList.get(position);
            // An empty or null SKU name leaves the TextView's current text untouched instead of
            // clearing it.
            if (!TextUtils.isEmpty(proBean.getSkuName())) {
                holder.tv_sku_gift_name.setText(proBean.getSkuName());
            }
            // The quantity is turned into text after the "x" prefix, so a quantity of 3 displays
            // as "x3".
            holder.tv_sku_gift_num.setText("x" + String.valueOf(proBean.getQuantity()));
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView   tv_sku_gift_name;
        TextView   tv_sku_gift_num;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_sku_gift_name = (TextView) itemView.findViewById(R.id.tv_sku_gift_name);
            tv_sku_gift_num = (TextView) itemView.findViewById(R.id.tv_sku_gift_num);
        }
    }
}
