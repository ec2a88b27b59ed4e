/*
 * Lists logistics state strings, one text row each, reusing the item_account_draw_detail_horizonal
 * layout. setData replaces the backing list and redraws, and each row shows its string as is.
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

import java.util.ArrayList;
import java.util.List;

public class LogisticsStateAdater extends RecyclerView.Adapter<LogisticsStateAdater.MyHorizontalViewHodle> {

    private List<String> mList = new ArrayList<>();
    private Context mContext;

    public LogisticsStateAdater(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // Zero rows when setData was handed null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHorizontalViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_draw_detail_horizonal, null);
        return new  MyHorizontalViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyHorizontalViewHodle holder, int position) {

        String state = mList.get(position);

        // No formatting is applied, so an empty string gives an empty row.
        holder.tv_item_draw_detail_state.setText(state);
    }

    /**
     * 添加数据
     * @param list
     */
    public void setData(ArrayList<String> list) {

        // The old list is emptied before the field is pointed at the new one, so whatever list was
        // held before, including one passed in an earlier call, ends up empty. The new list is
        // stored by reference.
        this.mList.clear();
        this.mList = list;
        notifyDataSetChanged();
    }



    public class MyHorizontalViewHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_draw_detail_state)
        TextView tv_item_draw_detail_state;

        public MyHorizontalViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
