/*
 * Shows message rows in a RecyclerView using three row kinds chosen purely by position: text-only,
 * order with an image, and activity with an optional nested list. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back by asking getItemViewType again, so these three must stay in step. Each holder
 * forwards row taps to the listener from setOnItemClickListener, read at click time, so it can be
 * set after holders exist.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class MsgAdapter extends RecyclerView.Adapter {

    /**
     * Used for the nested list's layout manager, divider and adapter; row layouts are inflated
     * from the parent's context instead.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null counts as zero rows in getItemCount, so binding happens only once it holds items.
     */
    private ArrayList<MsgItemBean> mList;

    public MsgAdapter(Context mContext,ArrayList<MsgItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Cycles the kinds by position modulo 3: positions 0, 3, 6 give 0 (text-only), 1, 4, 7 give 1
     * (order), 2, 5, 8 give 2 (activity). The item itself does not affect the type.
     */
    @Override
    public int getItemViewType(int position) {
        int index = position%3;
        if (index == 0){
            return 0;
        }else if(index == 1){
            return 1;
        }else {
            return 2;
        }

    }

    /**
     * Type 0 gives OnlyTextHodle, 1 gives OrderSkuHodle, and any other value gives
     * MyActivityHodle.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_date_msg, null);
            return new OnlyTextHodle(view);
        }else if(viewType == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_date_msg, null);
            return new OrderSkuHodle(view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_date_msg, null);
            return new MyActivityHodle(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns without touching the views for positions beyond the list, so such a row keeps
        // what its recycled holder last showed.
        if(position >= mList.size()){
            return;
        }
        MsgItemBean itemBean = mList.get(position);
        //onlytext
        if(getItemViewType(position) == 0){
            // The cast holds because onCreateViewHolder built this holder for the same type
            // getItemViewType returns here.
            OnlyTextHodle myHodle = (OnlyTextHodle) holder;
            myHodle.tv_date.setText("昨天 18：23");
            myHodle.tv_messge_title.setText("88888888888");
        }else if(getItemViewType(position) == 1){
            OrderSkuHodle myHodle = (OrderSkuHodle) holder;
            myHodle.tv_date.setText("昨天 18：23");
            ImageManager.loadImg("http://chuantu.biz/t6/240/1519886668x-1404793100.jpg",myHodle.imgv_mian_img);
            myHodle.tv_messge_title.setText("88888888888");
        }else {
            MyActivityHodle myHodle = (MyActivityHodle) holder;
            myHodle.tv_date.setText("昨天 18：23");
            myHodle.tv_messge_title.setText("88888888888");
            myHodle.tv_messge_desc.setText("88888888888");

            // Only even activity positions show the nested list: activity rows sit at 2, 5, 8, 11,
            // 14, so 2, 8, 14 show it while 5 and 11 hide it.
            if (position%2 == 0) {
                myHodle.line_activity_sku.setVisibility(View.VISIBLE);
                // mContext is the context given to the constructor.
                myHodle.recy_activity_sku.setLayoutManager(new LinearLayoutManager(mContext));
                //添加分割线
                if (!myHodle.skuDecorated) {
                    // Holders are recycled, so the flag keeps each holder to one divider; without
                    // it every rebind would stack another decoration on the same list.
                    myHodle.recy_activity_sku.addItemDecoration(new DividerItemDecoration(mContext, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.px1), ContextCompat.getColor(mContext, R.color.color_ef_ef_ef), false));
                    myHodle.skuDecorated = true;
                }
                // A new nested adapter is built on every bind, replacing the previous one.
                ArrayList<String> skulist = new ArrayList<>();
                skulist.add("用于实现生产者消费者的例子，你会发现wait/notify很好使，直觉上就是你可以等直到你要的条件满足。");
                skulist.add("用于实现生产者消费者的例子，你会发现wait/notify很好使，直觉上就是你可以等直到你要的条件满足。");
                skulist.add("用于实现生产者消费者的例子，你会发现wait/notify很好使，直觉上就是你可以等直到你要的条件满足。");
                OrderMsgAdapter orderMsgAdapter = new OrderMsgAdapter(mContext,skulist);
                myHodle.recy_activity_sku.setAdapter(orderMsgAdapter);
            }else {
                // GONE collapses the container; any nested adapter from an earlier bind stays
                // attached.
                myHodle.line_activity_sku.setVisibility(View.GONE);
            }
        }


    }

    class OnlyTextHodle extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_messge_title)
        TextView tv_messge_title;

        public OnlyTextHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The click is reported to VdsAgent first; the listener, if set, then gets the
                    // row's position as of the click.
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClick(view,getPosition());
                    }
                }
            });
        }
    }

    class OrderSkuHodle extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.imgv_mian_img)
        ImageView imgv_mian_img;

        @BindView(R.id.tv_messge_title)
        TextView tv_messge_title;

        public OrderSkuHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClick(view,getPosition());
                    }
                }
            });
        }
    }

    class MyActivityHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.imgv_mian_img)
        ImageView imgv_mian_img;
        @BindView(R.id.tv_messge_title)
        TextView tv_messge_title;
        @BindView(R.id.tv_messge_desc)
        TextView tv_messge_desc;

        @BindView(R.id.line_activity_sku)
        LinearLayout line_activity_sku;
        @BindView(R.id.recy_activity_sku)
        RecyclerView recy_activity_sku;
        /**
         * Starts false and stays with the holder across rebinds, marking that its nested list
         * already has a divider.
         */
        boolean skuDecorated;


        public MyActivityHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClick(view,getPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; null turns forwarding off, since each holder checks before
     * calling.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //item点击接口
    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);

    }
}
