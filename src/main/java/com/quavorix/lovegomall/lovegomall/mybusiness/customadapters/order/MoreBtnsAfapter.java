/*
 * Shows a list of OrderDetailBottnBean entries as text buttons, each labelled with the bean's
 * label name. setData swaps in the caller's list and redraws everything. On a tap, the registered
 * listener gets the tapped view and that entry's label tag, so the caller tells which action was
 * picked by its tag rather than by its position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderDetailBottnBean;

import java.util.ArrayList;
import java.util.List;

public class MoreBtnsAfapter extends RecyclerView.Adapter<MoreBtnsAfapter.MyHolder> {
    private List<OrderDetailBottnBean> mList = new ArrayList<>();
    private Context mContext;

    public MoreBtnsAfapter(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the RecyclerView is not used when the root's
        // layout parameters are read from the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_btns, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (mList != null && position <= mList.size()) {
            holder.tv_more_item.setText(mList.get(position).getmLabelName());

            holder.tv_more_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        // The entry is looked up again at tap time using the position captured at
                        // bind, and mListener is read at that moment too.
                        mListener.onClick(v, mList.get(position).getmLabelTag());
                    }
                }
            });

        }
    }

    public void setData(List<OrderDetailBottnBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more_item)
        TextView tv_more_item;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int _statue);
    }

    /**
     * While no listener is set, taps on the buttons are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
