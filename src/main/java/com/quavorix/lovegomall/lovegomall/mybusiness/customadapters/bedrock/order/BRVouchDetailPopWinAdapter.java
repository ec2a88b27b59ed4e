/*
 * Lists a voucher's status records in a popup, one row per BRVouchDetailBean. Each row shows the
 * modify time as formatted by TimeUtils, the quantity with a count suffix, and a state label
 * picked from the write-off status. For status 2, the store name is also shown when it is known.
 * setData swaps in a new list and redraws all rows.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.BRVouchDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Describe：我的卡卷状态弹框adapter
 */

public class BRVouchDetailPopWinAdapter extends RecyclerView.Adapter<BRVouchDetailPopWinAdapter.MyViewHodler>
{
    private Context mContext;
    /**
     * Starts empty. setData may replace it with the caller's list or with null.
     */
    private ArrayList<BRVouchDetailBean> mList = new ArrayList<>();

    public BRVouchDetailPopWinAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 after setData(null), so binding never reads a null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_voucher_detail, null);
        return new MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position)
    {
        // A position beyond the current list leaves the holder unchanged.
        if (position >= mList.size())
        {
            return;
        }

        BRVouchDetailBean bean = mList.get(position);
        // Appending an empty string makes the formatted time a String argument.
        holder.tv_coupon_date.setText(TimeUtils.timeStampToyyMMDDPian(bean.getModifyTime()) + "");
        holder.tv_coupon_count.setText(bean.getQuantity() + "张");
        // Hidden first, so a recycled holder never keeps a store name from another row. Only
        // status 2 with a store name shows it again.
        holder.tv_coupon_user_address.setVisibility(View.GONE);
        // Statuses 1 to 4 map to the labels below. Any other value leaves tv_coupon_state with the
        // text from the row this holder showed before.
        switch (bean.getWriteOffStatus())
        {
            case 1://未核销
                holder.tv_coupon_state.setText("未使用");
                holder.tv_coupon_user_address.setVisibility(View.GONE);
                break;
            case 2://已核销
                holder.tv_coupon_state.setText("已使用");
                // For example, a store name X is shown as 【X】. A null or empty name keeps the line
                // hidden.
                if (!TextUtils.isEmpty(bean.getStoreName()))
                {
                    holder.tv_coupon_user_address.setVisibility(View.VISIBLE);
                    holder.tv_coupon_user_address.setText("【" + bean.getStoreName() + "】");
                } else
                {
                    holder.tv_coupon_user_address.setVisibility(View.GONE);
                }
                break;
            case 3://已过期
                holder.tv_coupon_state.setText("已失效");
                holder.tv_coupon_user_address.setVisibility(View.GONE);
                break;
            case 4://已售后
                holder.tv_coupon_state.setText("已售后");
                holder.tv_coupon_user_address.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Stores the caller's list itself, which may be null, in which case getItemCount reports zero.
     */
    public void setData(ArrayList<BRVouchDetailBean> list)
    {
        mList = list;
        notifyDataSetChanged();
    }


    /**
     * Holds the four text views that onBindViewHolder fills; ButterKnife binds them in the
     * constructor.
     */
    class MyViewHodler extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_coupon_date)
        TextView tv_coupon_date;
        @BindView(R.id.tv_coupon_state)
        TextView tv_coupon_state;
        @BindView(R.id.tv_coupon_count)
        TextView tv_coupon_count;
        @BindView(R.id.tv_coupon_user_address)
        TextView tv_coupon_user_address;

        public MyViewHodler(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
