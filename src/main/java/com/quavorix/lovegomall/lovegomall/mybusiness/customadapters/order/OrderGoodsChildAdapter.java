/*
 * Lists an order's SKUs as rows with a main image and a name, and reports row clicks to an
 * optional listener. The constructor uses its type argument to choose which items are shown. Each
 * holder's click handler reads the adapter's listener field when the click happens, so a listener
 * set after the rows exist still takes effect.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsChildAdapter extends RecyclerView.Adapter<OrderGoodsChildAdapter.MyChildViewHodle> {
    private List<LGChildSkuDetailBean> mList =new ArrayList<>();
    private Context mContext;

    public OrderGoodsChildAdapter(Context context, List<LGChildSkuDetailBean> list,int type) {
        // With type 1, or with a null or empty list, the caller's list reference itself is used; a
        // null list gives zero rows. Any other type keeps only gift entries (isGift equal to 1) in
        // the adapter's own list. Example: type 2 with items flagged 0, 1, 1 shows two rows.
        if(type ==1 || list==null || list.size() <=0){
            mList=list;
        }else {
            for(LGChildSkuDetailBean productBean : list){
                if(productBean.getIsGift() == 1){
                    mList.add(productBean);
                }
            }
        }
        mContext=context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyChildViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_goods_child, null);
        return new MyChildViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyChildViewHodle holder, int position) {
        LGChildSkuDetailBean skuBean=mList.get(position);
        // A null entry leaves the row with whatever it was bound to before.
        if(skuBean==null) return;
        ImageManager.loadImg(skuBean.getMainImg(), holder.imgvPro);
        holder.tvName.setText(skuBean.getSkuName());
    }

    class MyChildViewHodle extends RecyclerView.ViewHolder{
        @BindView(R.id.imgv_pro)
        ImageView imgvPro;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyChildViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each click goes first to the analytics agent and then to the listener when one is
            // set. The listener receives only the view, not the position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.setOnItemClick(v);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }
    public interface OnItemClickListener{
        void setOnItemClick(View v);
    }
    private OnItemClickListener mOnItemClickListener;
}
