/*
 * RecyclerView adapter for a parcel's tracking steps. Each row shows a step's description and
 * time. The row at index 0 is drawn in color_f2_64_64 and all other rows in color_34_34_34.
 * setData replaces the list and redraws every row.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LogisticItemBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticListAdater extends RecyclerView.Adapter<LogisticListAdater.MyHodle> {

    private List<LogisticItemBean> mList = new ArrayList<>();
    private Context mContext;

    public LogisticListAdater(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHodle onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row's XML root layout params are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_logistic_list, null);
        return new MyHodle(view);
    }

    @Override
    public void onBindViewHolder(MyHodle myHodle, int i) {
        LogisticItemBean logisticItemBean = mList.get(i);
        // The color is set on both branches so that a recycled holder that was once row 0 does not
        // carry that color to another row.
        if (i == 0) {
            myHodle.tv_logistic_desc.setTextColor(mContext.getResources().getColor(R.color.color_f2_64_64));
            myHodle.tv_logistic_date.setTextColor(mContext.getResources().getColor(R.color.color_f2_64_64));
        } else {
            myHodle.tv_logistic_desc.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
            myHodle.tv_logistic_date.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
        }
        myHodle.tv_logistic_desc.setText(logisticItemBean.getContext());
        // Appending an empty string turns the value returned by getFtime() into text.
        myHodle.tv_logistic_date.setText(logisticItemBean.getFtime() + "");

    }


    public class MyHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_logistic_desc)
        TextView tv_logistic_desc;
        @BindView(R.id.tv_logistic_date)
        TextView tv_logistic_date;

        public MyHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * clear() empties the list held before, and after an earlier setData that is the caller's
     * previous list. The new list is then kept by reference, not copied.
     */
    public void setData(ArrayList<LogisticItemBean> list) {
        mList.clear();
        mList = list;
        notifyDataSetChanged();
    }
}
