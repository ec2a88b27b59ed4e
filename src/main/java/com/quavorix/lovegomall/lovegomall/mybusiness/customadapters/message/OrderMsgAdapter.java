/*
 * Lists a string collection in a RecyclerView with one row layout: each row loads the same image
 * through ImageManager and shows its string as the title. Taps on a row go to an optional listener
 * with the row's position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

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
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class OrderMsgAdapter extends RecyclerView.Adapter<OrderMsgAdapter.MyHodle> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * then reports zero.
     */
    private ArrayList<String> mList = new ArrayList<>();

    public OrderMsgAdapter(Context mContext,ArrayList<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout, so viewType is ignored.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_msg, null);
        return new MyHodle(view);
    }

    @Override
    public void onBindViewHolder(MyHodle holder, int position) {
        // Returns before touching the views when the position lies beyond the list, so such a row
        // keeps its recycled content.
        if(position >= mList.size()){
            return;
        }
        ImageManager.loadImg("http://chuantu.biz/t6/240/1519886668x-1404793100.jpg",holder.imgv_mian_img);
        holder.tv_messge_title.setText(mList.get(position));
    }

    class MyHodle extends RecyclerView.ViewHolder{

        @BindView(R.id.imgv_mian_img)
        ImageView imgv_mian_img;
        @BindView(R.id.tv_messge_title)
        TextView tv_messge_title;

        public MyHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // VdsAgent sees each tap before the listener; the position passed is the one
                    // at click time, not at bind time.
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClick(view,getPosition());
                    }
                }
            });
        }
    }

    //item点击接口
    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);

    }
}
