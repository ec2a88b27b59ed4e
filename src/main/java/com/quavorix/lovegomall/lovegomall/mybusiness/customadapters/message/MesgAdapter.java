package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Outer list of message groups; each row hosts a nested RecyclerView that renders one group's
 * sub-rows through MesgItemAdapter.
 */
public class MesgAdapter extends RecyclerView.Adapter<MesgAdapter.MyHodle> {
    private ArrayList<MsgItemBean> mList = new ArrayList<>();
    private Context mContext;

    public MesgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // mList can become null after setData or setInsertData, so an empty count is reported
        // instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MesgAdapter.MyHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params from the item layout are not
        // applied.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_view, null);
        MyHodle hodle = new MyHodle(convertView);
        return hodle;
    }

    @Override
    public void onBindViewHolder(final MesgAdapter.MyHodle holder, int position) {
        // Guards against a bind request arriving for a position past the current list.
        if (position >= mList.size()) {
            return;
        }
        final MsgItemBean itemBean = mList.get(position);
        // A fresh layout manager and adapter are attached on every bind, so a recycled
        // row gets a new inner adapter each time; the divider is added once, in MyHodle.
        holder.recy_item.setLayoutManager(new LinearLayoutManager(mContext));

        MesgItemAdapter orderAdapter = new MesgItemAdapter(mContext,itemBean.getMsgSubList());
        holder.recy_item.setAdapter(orderAdapter);
    }

    /**
     * Replaces the list reference outright; later changes to the passed list show up here.
     */
    public void setData(ArrayList<MsgItemBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }
    /**
     * size is the index where new items start; list must already hold the old items followed by
     * the new ones. The count argument is the number of inserted items, list.size() - size.
     */
    public void setInsertData(ArrayList<MsgItemBean> list,int size){
        this.mList = list;
        notifyItemRangeInserted(size,list.size() - size);
    }
    /**
     * Holder for one group row; recy_item is filled by ButterKnife from R.id.recy_item.
     */
    class MyHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_item)
        RecyclerView recy_item;

        public MyHodle(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // 分割线
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(
                    mContext,
                    0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.px1),
                    ContextCompat.getColor(mContext, R.color.color_ef_ef_ef), false);
            recy_item.addItemDecoration(itemDecoration);
        }
    }

}
