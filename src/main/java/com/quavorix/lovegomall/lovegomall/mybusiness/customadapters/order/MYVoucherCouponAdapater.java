/*
 * Draws one coupon card per LGMyVouchCouponBean, showing the value, the quantity, the validity
 * range and how many coupons remain usable. The constructor takes the list, and MYVoucherAdapater
 * builds one instance per SKU row; nothing here replaces the list afterwards. Each bind picks dark
 * or grey colours and the use or no-use background images depending on whether any coupon remains
 * unused. It also sets a rotation on the quantity strip and wires the detail text so that a tap
 * passes the coupon's SKU id to the listener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGMyVouchCouponBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券
 */

public class MYVoucherCouponAdapater extends RecyclerView.Adapter<MYVoucherCouponAdapater.MyViewHolder> {
    /**
     * The constructor overwrites this with the caller's list, which can be null; getItemCount then
     * reports zero and nothing is bound.
     */
    private List<LGMyVouchCouponBean> mList = new ArrayList<>();
    private Context mContext;

    public MYVoucherCouponAdapater(Context context, List<LGMyVouchCouponBean> mCouponList) {
        this.mContext = context;
        mList = mCouponList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_coupon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (mList != null && position < mList.size()) {
            final LGMyVouchCouponBean itemCoupon = mList.get(position);
            Context context = holder.itemView.getContext();
            //代金券 面额value
            holder.tv_coupon_money.setText("" + ConvertUtils.parseFloatRemoveEndZero(itemCoupon.getVoucherValue()));
            //代金券 几张
            holder.tv_voucher_promote.setText(itemCoupon.getQuantity() + "张");
            //代金券 有效期
            holder.tv_voucher_usable_date.setText("有效期：" + TimeUtils.timeStampToyyMMDDPian(itemCoupon.getStartTime()) + "-" + TimeUtils.timeStampToyyMMDDPian(itemCoupon.getEndTime()));
            //可使用的张数
            holder.tv_voucher_usable_count.setText("可使用（" + itemCoupon.getUnwriteOff() + "张）");
            //判断代金券是否可使用
            if (itemCoupon.getUnwriteOff() > 0) {//可使用
                // 代金券 相关字体、背景 状态
                holder.tv_coupon_money.setTextColor(ContextCompat.getColor(context, R.color.color_2d_2d_2d));
                holder.tv_coupon_money_label.setTextColor(ContextCompat.getColor(context, R.color.color_2d_2d_2d));
                holder.tv_voucher_usable_count.setTextColor(ContextCompat.getColor(context, R.color.color_51_51_51));
                holder.rel_voucher_promote_bg.setBackgroundResource(R.mipmap.coupon_use_bg_prometo);
                holder.rel_voucher_top.setBackgroundResource(R.mipmap.coupon_use_bg_top);
                holder.line_voucher_botton.setBackgroundResource(R.mipmap.coupon_use_bg_botton);
            } else {
                // Both branches set the same six properties, so a recycled card never keeps the
                // look of the coupon it showed before.
                holder.tv_coupon_money.setTextColor(ContextCompat.getColor(context, R.color.color_85_85_85));
                holder.tv_coupon_money_label.setTextColor(ContextCompat.getColor(context, R.color.color_85_85_85));
                holder.tv_voucher_usable_count.setTextColor(ContextCompat.getColor(context, R.color.color_85_85_85));
                holder.rel_voucher_promote_bg.setBackgroundResource(R.mipmap.coupon_no_use_bg_prometo);
                holder.rel_voucher_top.setBackgroundResource(R.mipmap.coupon_no_use_bg_top);
                holder.line_voucher_botton.setBackgroundResource(R.mipmap.coupon_no_use_bg_botton);
            }
            //动画设置
            Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_text_right);
            // fillAfter keeps the strip at the animation's final transform once it ends, instead
            // of returning to its starting state.
            rotate.setFillAfter(true);
            // Replaces any animation the strip had from an earlier bind with the newly loaded one.
            holder.line_voucher_promote.setAnimation(rotate);

            //代金券使用详情 点击
            holder.tv_voucher_usable_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The value passed is itemCoupon.getSkuId(). mListener is read at tap time, so
                    // a listener set after binding still gets the tap.
                    if (mListener != null) {
                        mListener.onItemClick(itemCoupon.getSkuId());
                    }
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_voucher_top)
        RelativeLayout rel_voucher_top;
        @BindView(R.id.tv_coupon_money)
        TextView tv_coupon_money;
        @BindView(R.id.tv_coupon_money_label)
        TextView tv_coupon_money_label;
        @BindView(R.id.rel_voucher_promote_bg)
        RelativeLayout rel_voucher_promote_bg;
        @BindView(R.id.line_voucher_promote)
        LinearLayout line_voucher_promote;
        @BindView(R.id.tv_voucher_promote)
        TextView tv_voucher_promote;
        @BindView(R.id.line_voucher_botton)
        LinearLayout line_voucher_botton;
        @BindView(R.id.tv_voucher_usable_date)
        TextView tv_voucher_usable_date;
        @BindView(R.id.tv_voucher_usable_count)
        TextView tv_voucher_usable_count;
        @BindView(R.id.tv_voucher_usable_detail)
        TextView tv_voucher_usable_detail;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //定义回调接口
    public interface OnItemClickListener {
        void onItemClick(String mVoucherDetailId);
    }

    /**
     * Set by MYVoucherAdapater for each inner list it builds; while it is null, taps on the detail
     * text do nothing.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
