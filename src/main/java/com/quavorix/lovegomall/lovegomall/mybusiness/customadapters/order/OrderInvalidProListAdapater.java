/*
 * Shows the invalid products of an order; each row has an image, name, status message, quantity
 * and a price split into integer and fraction parts. The list comes from the constructor or is
 * replaced through setProductSingleEntities, which also redraws all rows. Counting and binding
 * both read that same list reference.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGLinearGradientGrayTv;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

/**
 * @Description: 失效商品适配
 */
public class OrderInvalidProListAdapater extends RecyclerView.Adapter<OrderInvalidProListAdapater.MyViewHolder> {
    /**
     * Held by reference, so the caller's later changes to the list show on the next redraw.
     * getItemCount reads its size directly, so the list must be non-null before the RecyclerView
     * asks for a count.
     */
    private List<LGShopCartProBean> invalidProList;

    /**
     * 更新数据
     * @param list
     */
    public void setProductSingleEntities(List<LGShopCartProBean> list ){
        this.invalidProList = list;
        notifyDataSetChanged();
    }

    public OrderInvalidProListAdapater(Context context, List<LGShopCartProBean> mList) {
        mContext = context;
        this.invalidProList = mList;
    }

    @Override
    public int getItemCount() {
        return invalidProList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_invalid_product_item ,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Skips positions beyond the current list size.
        if(position >= invalidProList.size()) return;
        LGShopCartProBean proBean = invalidProList.get(position);
        //图片
        ImageManager.loadImg(proBean.getMainImg(),holder.imgv_order_invalid_pro_pic);
        //商品名
        holder.tv_order_invalid_product_name.setText(proBean.getSkuName());
        //商品规格
        if(!TextUtils.isEmpty(proBean.getSpecsValues())){
            holder.tv_order_invalid_product_discrption.setText(proBean.getSpecsValues());
        }else{
            holder.tv_order_invalid_product_discrption.setText(proBean.getSpecsValues());
        }
        //失效状态
        switch (proBean.getShopCarInvalidStatus()){
            case 0:
                holder.tv_order_invalid_product_discrption.setText("商品已下架");
                break;
            case 1:
                holder.tv_order_invalid_product_discrption.setText("商品已下架");
                break;
            case 2:
                holder.tv_order_invalid_product_discrption.setText("商品在当前收货地址不可售，请重新选择地址！");
                break;
            case 3:
                holder.tv_order_invalid_product_discrption.setText("商品已售罄");
                break;
            default:
                holder.tv_order_invalid_product_discrption.setText("商品已售罄");
                break;
        }
        //商品件数
        holder.tv_order_invalid_product_quanlity.setText("X "+proBean.getCount());
        //商品的价格
        holder.tv_order_invalid_product_price_integer.setText(String.valueOf((int)proBean.getPrice()));
        holder.tv_order_invalid_product_price_float.setText(ConvertUtils.getPriceFloat(proBean.getPrice()));
    }

    /**
     * Holds the row's views. They are looked up by id once, when the holder is created, so binding
     * does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //商品名称
        private TextView tv_order_invalid_product_name;
        //描述
        private TextView tv_order_invalid_product_discrption;
        //商品数量
        private TextView tv_order_invalid_product_quanlity;
        //整数部分
        private LGLinearGradientGrayTv tv_order_invalid_product_price_integer;
        //小数部分
        private LGLinearGradientGrayTv tv_order_invalid_product_price_float;
        //商品的图片
        private ImageView imgv_order_invalid_pro_pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_order_invalid_product_name = itemView.findViewById(R.id.tv_order_invalid_product_name);
            tv_order_invalid_product_discrption = itemView.findViewById(R.id.tv_order_invalid_product_discrption);
            tv_order_invalid_product_quanlity = itemView.findViewById(R.id.tv_order_invalid_product_quanlity);
            imgv_order_invalid_pro_pic = itemView.findViewById(R.id.imgv_order_invalid_pro_pic);
            tv_order_invalid_product_price_integer = itemView.findViewById(R.id.tv_order_invalid_product_price_integer);
            tv_order_invalid_product_price_float = itemView.findViewById(R.id.tv_order_invalid_product_price_float);
        }
    }
    private Context mContext;//环境
}
