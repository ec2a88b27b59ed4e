/*
 * Lists discount suites. Each row shows a 1-based title, the suite price and its SKUs, either
 * expanded as a linear list with a buy button or collapsed as a three-column image grid. setData
 * stores the list and expands the first suite, and every bind takes its state only from each
 * bean's isSpread flag. Toggle and buy taps are reported through OnItemClickListener with the row
 * position. The adapter never changes isSpread after setData, so a toggle shows only once the
 * listener updates the bean and refreshes.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;

/**
 * 虚拟商品 适配
 */
public class VirtualSuiteAdapter extends RecyclerView.Adapter<VirtualSuiteAdapter.MyViewHodle> {
    private ArrayList<LGVirtualSuiteHouseBean> mList = new ArrayList<>();
    private Context mContext;

    public VirtualSuiteAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suite_house, parent, false);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, final int position) {
        final LGVirtualSuiteHouseBean toBean = mList.get(position);

        // Position 0 shows "优惠套装1:" and position 2 shows "优惠套装3:".
        holder.tv_suite_house_name.setText("优惠套装" + (position + 1) + ":");
        holder.tv_suite_house_price.setText("¥" + ConvertUtils.parseFloatRemoveEndZero(toBean.getSuitPrice()));

        if (toBean.isSpread()) {
            //展开
            holder.tv_suite_house_price.setVisibility(View.VISIBLE);
            holder.imgv_suite_house_spread.setImageResource(R.mipmap.suite_up_img);
            holder.tv_suite_pay.setVisibility(View.VISIBLE);

            holder.recy_suite_house.setHasFixedSize(true);
            // The layout manager and child adapter are rebuilt on every bind because a recycled
            // holder may last have shown the other state.
            holder.recy_suite_house.setLayoutManager(new LinearLayoutManager(mContext));
            // Each bind removes the decoration added by the previous bind before adding a new one,
            // so rebinding a row does not stack them.
            if (holder.divider != null) holder.recy_suite_house.removeItemDecoration(holder.divider);
            // The expanded list uses a grey divider of the px1 dimension, and the collapsed grid
            // uses a white one.
            holder.divider = new DividerItemDecoration(mContext,
                    LinearLayoutManager.HORIZONTAL, mContext.getResources().getDimensionPixelOffset(R.dimen.px1)
                    , ContextCompat.getColor(mContext, R.color.color_F6_F5_F6));
            holder.recy_suite_house.addItemDecoration(holder.divider);
            // Expanded rows use the text SKU adapter and collapsed rows the image adapter, both
            // over the same activity SKUs.
            VirtualSuiteSkuAdapter suiteSkuAdapter = new VirtualSuiteSkuAdapter(mContext, toBean.getActivitySkus());
            holder.recy_suite_house.setAdapter(suiteSkuAdapter);
        } else {
            //收起
            holder.tv_suite_house_price.setVisibility(View.VISIBLE);
            holder.imgv_suite_house_spread.setImageResource(R.mipmap.suite_down_img);
            holder.tv_suite_pay.setVisibility(View.GONE);

            holder.recy_suite_house.setHasFixedSize(true);
            // Three columns laid out vertically and not reversed.
            holder.recy_suite_house.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
            if (holder.divider != null) holder.recy_suite_house.removeItemDecoration(holder.divider);
            holder.divider = new DividerItemDecoration(mContext,
                    LinearLayoutManager.HORIZONTAL, mContext.getResources().getDimensionPixelOffset(R.dimen.px1)
                    , ContextCompat.getColor(mContext, R.color.color_ff_ff_ff));
            holder.recy_suite_house.addItemDecoration(holder.divider);
            VirtualSuiteSkuImgAdapter suiteSkuImgAdapter = new VirtualSuiteSkuImgAdapter(mContext, toBean.getActivitySkus());
            holder.recy_suite_house.setAdapter(suiteSkuImgAdapter);
        }

        //点击收起、展开
        holder.rel_suite_house_spread.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemSpreadChange(position, !toBean.isSpread());
                }
            }
        });


        // Sale status 1 means on sale, and every other value gets the sold-out text and grey
        // style.
        if (toBean.getSaleStatus() == 1) {
            holder.tv_suite_pay.setText("立即购买");
            holder.tv_suite_pay.setTextColor(mContext.getResources().getColor(R.color.color_ff_ff_ff));
            holder.tv_suite_pay.setBackgroundResource(R.drawable.shape_recy_circle_red_bg);
        } else {
            holder.tv_suite_pay.setText("已售罄");
            holder.tv_suite_pay.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
            holder.tv_suite_pay.setBackgroundResource(R.drawable.shape_recy_circle_gray_bg);
        }
        //立即购买
        holder.tv_suite_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The buy callback fires only for status 1, so tapping a sold-out button does
                // nothing.
                if (toBean.getSaleStatus() == 1) {
                    if (mListener != null) {
                        mListener.onItemToPay(position);
                    }
                }
            }
        });
    }


    /**
     * 设置数据，默认展开第一个套装
     */

    public void setData(ArrayList<LGVirtualSuiteHouseBean> list) {
        // Keeps the caller's list object and sets the first bean's flag on it, so the caller's
        // data changes too. Other beans keep their own flags.
        mList = list;
        if (mList != null && mList.size() > 0) {
            mList.get(0).setSpread(true);
        }
        notifyDataSetChanged();
    }


    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_suite_house_name)
        TextView tv_suite_house_name;
        @BindView(R.id.tv_suite_house_price)
        TextView tv_suite_house_price;
        @BindView(R.id.rel_suite_house_spread)
        RelativeLayout rel_suite_house_spread;
        @BindView(R.id.imgv_suite_house_spread)
        ImageView imgv_suite_house_spread;
        @BindView(R.id.recy_suite_house)
        RecyclerView recy_suite_house;
        @BindView(R.id.tv_suite_pay)
        TextView tv_suite_pay;
        /**
         * The decoration this holder last added, kept so the next bind can remove it.
         */
        RecyclerView.ItemDecoration divider;

        public MyViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Both callbacks receive the row position, and the adapter does not act on them itself.
     */
    public interface OnItemClickListener {
        void onItemSpreadChange(int position, boolean isOpen);//展开

        void onItemToPay(int position);//立即购买
    }

    /**
     * Null until set. Every click checks it, so taps are ignored when no listener is set.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
