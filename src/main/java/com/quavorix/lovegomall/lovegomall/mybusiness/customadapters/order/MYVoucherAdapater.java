/*
 * Lists the SKUs of the user's vouchers. Each row shows the SKU name, its specs value and a nested
 * vertical list of that SKU's coupons, drawn by MYVoucherCouponAdapater. Data arrives through
 * setData, and for each bound row a new inner adapter is built from that row's item. A tap on a
 * coupon's usage-detail text goes from the inner adapter's listener through this adapter to the
 * listener registered with setOnItemClickListener, carrying the string the inner adapter supplies.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGMyVoucSkuData;
import com.quavorix.lovegomall.lovegomall.mycore.utils.decoration.DividerNoBottonItemDecoration;

import java.util.ArrayList;

/**
 * 代金券SKU
 */
public class MYVoucherAdapater extends RecyclerView.Adapter<MYVoucherAdapater.MyViewHolder> {
    /**
     * setData replaces this with the caller's list, which may be null; getItemCount then reports
     * zero.
     */
    private ArrayList<LGMyVoucSkuData> mList = new ArrayList<>();
    private Context mContext;

    public MYVoucherAdapater(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_voucher, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // If the list is null, or the position is at or past its size, the row is not filled.
        if (mList != null && position < mList.size()) {
            LGMyVoucSkuData item_data = mList.get(position);

            //SKU名字
            holder.tv_coupon_name.setText(item_data.getSkuName());

            //SKU规格
            holder.tv_coupon_spec.setText(item_data.getSpecsValues());

            //代金券列表
            if (item_data.getRockOrderSkuDetailDtos() != null && item_data.getRockOrderSkuDetailDtos().size() > 0) {
                holder.recy_voucher_coupon.setVisibility(View.VISIBLE);
                // Each bind gives the nested list a new layout manager and adapter, so a recycled
                // row never keeps the coupons of the SKU it showed before.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                holder.recy_voucher_coupon.setLayoutManager(manager);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                MYVoucherCouponAdapater couponAdapater = new MYVoucherCouponAdapater(mContext, item_data.getRockOrderSkuDetailDtos());
                holder.recy_voucher_coupon.setAdapter(couponAdapater);
                //券的使用详情 点击回调
                couponAdapater.setOnItemClickListener(new MYVoucherCouponAdapater.OnItemClickListener() {
                    @Override
                    public void onItemClick(String mVoucherDetailId) {
                        if (mListener != null) {
                            mListener.onItemClick(mVoucherDetailId);
                        }
                    }
                });
            } else {
                holder.recy_voucher_coupon.setVisibility(View.GONE);
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_name)
        TextView tv_coupon_name;
        @BindView(R.id.tv_coupon_spec)
        TextView tv_coupon_spec;
        @BindView(R.id.recy_voucher_coupon)
        RecyclerView recy_voucher_coupon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder, so a recycled row keeps a single divider.
            recy_voucher_coupon.addItemDecoration(new DividerNoBottonItemDecoration(itemView.getContext(),
                    0, R.color.color_ef_ef_ef));
        }
    }

    //定义回调接口
    public interface OnItemClickListener {
        void onItemClick(String mVoucherDetailId);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setData(ArrayList<LGMyVoucSkuData> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
