/*
 * Lists the audit steps of one withdrawal as vertical rows, each with the step name, an optional
 * reason and a time. The adapter owns its list, which starts empty and is never reassigned, and
 * setData replaces the contents and redraws all rows. Holders get their three text views through
 * ButterKnife, using the binding class for MyVerticalViewHodle.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AccountWithDrawDetailItemBean;

import java.util.ArrayList;
import java.util.List;

public class AccountWithDrawDetailAdapter extends RecyclerView.Adapter<AccountWithDrawDetailAdapter.MyVerticalViewHodle> {

    private Context mContext;
    private List<AccountWithDrawDetailItemBean> mList = new ArrayList<>();

    public AccountWithDrawDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyVerticalViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, layout_width and layout_height on the layout's root are not
        // turned into layout params. The row's size then comes from the RecyclerView's defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_draw_detail_veritcal, null);
        return new MyVerticalViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyVerticalViewHodle holder, int position) {
        holder.tv_item_draw_detail_state.setText(mList.get(position).getAuditDeptTypeName());
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of an earlier item. An empty or null reason hides the line, and a set reason is shown
        // after the reason prefix.
        if (TextUtils.isEmpty(mList.get(position).getReason())) {
            holder.tv_item_draw_detail_reason.setVisibility(View.GONE);
        } else {
            holder.tv_item_draw_detail_reason.setText("原因：" + mList.get(position).getReason());
            holder.tv_item_draw_detail_reason.setVisibility(View.VISIBLE);
        }
        holder.tv_item_draw_detail_date.setText("时间：" + mList.get(position).getCreateTime());
    }

    /**
     * The adapter's own list is cleared and refilled from the given list, so a list that was
     * handed in is never emptied. The new items are copied, not used directly.
     */
    public void setData(List<AccountWithDrawDetailItemBean> mList) {
        this.mList.clear();
        if (mList != null) {
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }


    public class MyVerticalViewHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_draw_detail_state)
        TextView tv_item_draw_detail_state;
        @BindView(R.id.tv_item_draw_detail_reason)
        TextView tv_item_draw_detail_reason;
        @BindView(R.id.tv_item_draw_detail_date)
        TextView tv_item_draw_detail_date;

        public MyVerticalViewHodle(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView, and they stay null until this call
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
