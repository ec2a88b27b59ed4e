/*
 * Shows a list of TravellerBean entries as rows, each with the traveller's name, an ID-number line
 * and a phone line, and reports which traveller was tapped. The list comes from the constructor or
 * from setNewData, which replaces it and redraws every row. onCreateViewHolder inflates a row and
 * MyViewHolder binds its views, then onBindViewHolder fills them for one position. A tap on a
 * row's select area goes to the listener set through setOnItemClickListener, if one is set.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加出行人 联系人
 */
public class AddTravPeosonAdapater extends RecyclerView.Adapter<AddTravPeosonAdapater.MyViewHolder> {
    /**
     * The constructor overwrites this with its argument, so it can be null; getItemCount treats
     * null as an empty list.
     */
    private List<TravellerBean> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Keeps a reference to the caller's list rather than a copy, then redraws all rows.
     */
    public void setNewData(List<TravellerBean> man_list) {
        mList = man_list;
        notifyDataSetChanged();
    }

    public AddTravPeosonAdapater(List<TravellerBean> data) {
        mList = data;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_trav_people, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A position outside the current list skips binding and leaves the row's views as they
        // were.
        if (position >= 0 && position < mList.size()) {
            final TravellerBean travellerBean = mList.get(position);
            holder.tv_trav_name.setText(travellerBean.getUserName());
            holder.tv_trav_idnum.setText("身份证号  " + travellerBean.getIdNum());
            holder.tv_trav_phone.setText("手机号码  " + travellerBean.getMobile());

            //点击item 回调
            holder.ll_select_contract.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onItemClick(travellerBean);
                    }
                }
            });
        }
    }

    //定义回调接口
    public interface OnItemClickListener {
        void onItemClick(TravellerBean travellerBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_trav_name)
        TextView tv_trav_name;
        @BindView(R.id.tv_trav_idnum)
        TextView tv_trav_idnum;
        @BindView(R.id.tv_trav_phone)
        TextView tv_trav_phone;
        @BindView(R.id.ll_select_contract)
        LinearLayout ll_select_contract;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
