/*
 * Lists self-pickup stores for an order and marks the one whose address id equals the selected id.
 * setData replaces the rows and setCheckedIndex changes the selection, and both redraw every row.
 * Row clicks go to an optional listener along with the view and the holder's position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.InviteAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单：选择线下自提点 Adapter
 */
public class OrderShipMethodAdapter extends RecyclerView.Adapter<OrderShipMethodAdapter.MyHodler> {

    private Context mContext;

    /**
     * The adapter owns this list. setData clears and refills it, so the elements of the caller's
     * list are copied in and the caller's list itself is not kept.
     */
    private ArrayList<InviteAddressBean> mList= new ArrayList<>();
    /**
     * The selected store address id, compared with each row's storeAddrId during binding.
     */
    private String mIndexId = "";

    public OrderShipMethodAdapter(Context context, String id) {
        mContext = context;
        this.mIndexId = id;
    }

    //更新选中
    public void setCheckedIndex(String index){
        this.mIndexId = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ship_method, null);
        return new MyHodler(view);
    }

    @Override
    public void onBindViewHolder(MyHodler holder, int position) {
        holder.tv_item_order_ship_name.setText(mList.get(position).getStoreName());
        holder.tv_item_order_ship_phone.setText(mList.get(position).getStorePhone());
        holder.tv_item_order_ship_address.setText(mList.get(position).getStoreAddress());
        // The unselected icon is set first on every bind because holders are reused; otherwise a
        // recycled row could keep an earlier row's check mark. With selected id A, only the row
        // whose storeAddrId is A gets the confirm icon. TextUtils.equals also treats two nulls as
        // equal.
        holder.imgv_item_order_ship_checked.setImageResource(R.mipmap.shopcart_select_none);
        if(TextUtils.equals(mIndexId, mList.get(position).getStoreAddrId())){
            holder.imgv_item_order_ship_checked.setImageResource(R.mipmap.shopcart_select_confirm);
        }
    }

    class MyHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_order_ship_name)
        TextView tv_item_order_ship_name;
        @BindView(R.id.tv_item_order_ship_phone)
        TextView tv_item_order_ship_phone;
        @BindView(R.id.tv_item_order_ship_address)
        TextView tv_item_order_ship_address;
        @BindView(R.id.imgv_item_order_ship_checked)
        ImageView imgv_item_order_ship_checked;

        public MyHodler(View v) {
            super(v);
            ButterKnife.bind(this,v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(mListener != null){
                        // Passes the holder's current position to the listener as the clicked
                        // position.
                        mListener.onItmeClick(v,getPosition());
                    }
                }
            });
        }
    }
    /**
     * The list must not be null, because addAll would throw on it.
     */
    public void setData(List<InviteAddressBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    private OnItemClickListener mListener;
    public interface OnItemClickListener{
        void onItmeClick(View v,int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
