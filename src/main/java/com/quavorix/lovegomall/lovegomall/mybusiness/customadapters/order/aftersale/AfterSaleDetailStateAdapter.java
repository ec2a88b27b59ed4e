/*
 * Lists the steps of an after-sale process as status texts. Steps up to the current index are
 * drawn in the highlight color and the remaining steps in the default color. setData copies the
 * steps, stores the index and rebinds every row.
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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGServiceStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：售后进度状态列表，已到达的步骤高亮显示
 */
public class AfterSaleDetailStateAdapter extends RecyclerView.Adapter<AfterSaleDetailStateAdapter.MyViewHodle> {
    private List<LGServiceStatusBean> mList = new ArrayList<>();
    private int mIndex = 0;
    private Context mContext;
    /**
     * Both colors are resolved once in the constructor and reused on every bind.
     */
    private int mCheckColor;
    private int mDefaultColor;

    public AfterSaleDetailStateAdapter(Context context) {
        this.mContext = context;
        this.mCheckColor = this.mContext.getResources().getColor(R.color.color_f2_64_64);
        this.mDefaultColor = this.mContext.getResources().getColor(R.color.color_d8_d8_d8);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_account_draw_detail_horizonal, null);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodle myViewHodle, int i) {
        myViewHodle.tv_item_draw_detail_state.setText(mList.get(i).getServiceStatusDes());
        // For example, index 2 highlights positions 0, 1 and 2. A negative index highlights none,
        // and an index at or past the last position highlights all.
        if (i <= mIndex) {
            myViewHodle.tv_item_draw_detail_state.setTextColor(mCheckColor);
        } else {
            myViewHodle.tv_item_draw_detail_state.setTextColor(mDefaultColor);
        }
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to arrayList have no
     * effect until setData is called again.
     */
    public void setData(ArrayList<LGServiceStatusBean> arrayList, int index) { //index 代表第几步
        mList.clear();
        mList.addAll(arrayList);
        this.mIndex = index;
        notifyDataSetChanged();
    }


    public class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_draw_detail_state)
        TextView tv_item_draw_detail_state;

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
