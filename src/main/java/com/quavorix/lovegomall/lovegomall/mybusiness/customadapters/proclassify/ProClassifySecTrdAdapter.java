/*
 * Builds the second and third levels of the product class screen: each outer row is a second-level
 * class with a title and a nested grid of its third-level classes. The outer adapter binds the
 * title and passes the third-level list to its holder. The holder creates an inner
 * ProClassifyThirdAdapter on first use and afterwards only swaps its data, so recycled rows reuse
 * one nested adapter and layout manager.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassBase;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassSecondBean;

import java.util.ArrayList;
import java.util.List;

public class ProClassifySecTrdAdapter extends RecyclerView.Adapter<ProClassifySecTrdAdapter.MyViewHolder> {

    /**
     * Never null after the constructor or the setter, since both turn null into an empty list.
     */
    private List<ProClassSecondBean> secondBeanList;

    public void setSecondBeanList(List<ProClassSecondBean> secondBeanList) {
        this.secondBeanList = secondBeanList;
        if (this.secondBeanList== null) {
            this.secondBeanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    private Context mContext;
    public ProClassifySecTrdAdapter(Context context, List<ProClassSecondBean> beanList) {
        mContext = context;
        this.secondBeanList = beanList;
        if (this.secondBeanList== null) {
            this.secondBeanList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return secondBeanList == null ? 0 : secondBeanList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_class_second_third, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position){

        // Out-of-range positions return early and leave the row as it was.
        if (position < 0 || secondBeanList == null || position >= secondBeanList.size()) {

            return;
        }

        ProClassSecondBean secondBean = secondBeanList.get(position);
        holder.tv_sec_title.setText(secondBean.getProClassName());

        // With a null third-level list the nested grid is not touched, so a recycled holder keeps
        // the list it showed before.
        if (secondBean.getThirdClassList() != null ) {

            holder.bindItemData(secondBean.getThirdClassList());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sec_title;
        RecyclerView rcy_class_third;

        /**
         * Created once per holder and kept for the holder's lifetime.
         */
        ProClassifyThirdAdapter classifyThirdAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_sec_title = (TextView) itemView.findViewById(R.id.tv_sec_title);
            rcy_class_third = (RecyclerView)itemView.findViewById(R.id.rcy_class_third);
        }

        public void bindItemData(List<ProClassBase> thirdBeanList) {

            if (thirdBeanList == null) {
                return;
            }

            if (classifyThirdAdapter == null) {

                classifyThirdAdapter = new ProClassifyThirdAdapter(mContext,thirdBeanList);
                // Three columns, laid out vertically: seven third-level classes fill rows of 3, 3
                // and 1.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false);
                rcy_class_third.setLayoutManager(layoutManager);
                rcy_class_third.setHasFixedSize(true);

                rcy_class_third.setAdapter(classifyThirdAdapter);
            } else {

                // Later binds of this holder only replace the inner data, keeping the layout
                // manager set above.
                classifyThirdAdapter.setThirdBeanList(thirdBeanList);
            }
        }
    }
}
