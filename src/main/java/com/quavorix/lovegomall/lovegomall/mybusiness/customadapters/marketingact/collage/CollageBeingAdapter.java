/*
 * Binds a list of LGCollageProBean items to RecyclerView rows, showing each row in either an
 * in-stock or a sold-out layout. Callers pass whole lists to setData, which refreshes every row,
 * or to setInsertData, which reports only a tail range as new. onBindViewHolder then reads the
 * item at the bound position and fills the holder's views, which ButterKnife has wired in the
 * holder constructor. A tap on a row is passed through the holder's click listener to the optional
 * OnItemClickListener, along with the holder's position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyElideTextView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class CollageBeingAdapter extends RecyclerView.Adapter<CollageBeingAdapter.MyViewHodle> {
    /**
     * Starts empty rather than null, so both counting and binding work before any data arrives.
     * Both setters later swap in the caller's own list object.
     */
    private ArrayList<LGCollageProBean> mList = new ArrayList<>();
    /**
     * Used only to resolve the colours of the name text.
     */
    private Context mContext;

    public CollageBeingAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list, for example one passed to setData, is counted as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder uses the same item_collage_being layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_collage_being, null);
        return new MyViewHodle(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, int position) {

        // A position past the end of the current list leaves the holder showing whatever it held
        // before.
        if (position >= mList.size()) {
            return;
        }

        LGCollageProBean bean = mList.get(position);


        ImageManager.loadImg(bean.getMainImg(), holder.imgv_collage_main);

        // Only the value 1 shows the marker. Both branches set the visibility because holders are
        // recycled, and a reused row would otherwise keep the previous item's marker.
        if (bean.getIsTakenIn() == 1) {
            holder.imgv_istokenin.setVisibility(View.VISIBLE);
        } else {
            holder.imgv_istokenin.setVisibility(View.GONE);
        }
        holder.tv_collage_name.setText(bean.getSkuName());

        // A stock of zero or less counts as sold out. That case greys the name, shows the sold-out
        // label and shows the second price block in place of the first.
        if (bean.getActivityStock() > 0) {//有库存
            holder.tv_collage_name.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
            holder.tv_saleout_label.setVisibility(View.GONE);

            holder.line_hot_fail.setVisibility(View.GONE);
            holder.line_hot.setVisibility(View.VISIBLE);
        } else {//无库存

            holder.tv_collage_name.setTextColor(mContext.getResources().getColor(R.color.color_85_85_85));
            holder.tv_saleout_label.setVisibility(View.VISIBLE);

            holder.line_hot_fail.setVisibility(View.VISIBLE);
            holder.line_hot.setVisibility(View.GONE);
        }
        // Both price blocks are filled whatever the stock, so the visible one always matches the
        // item. For example, a collage number of 3 shows "3人团".
        holder.tv_hot_price.setText("火拼价：¥" + ConvertUtils.parseFloatRemoveEndZero(bean.getEndPrice()));
        holder.tv_count.setText(bean.getCollageNumber() + "人团");

        holder.tv_fail_hot_price.setText("火拼价：¥" + ConvertUtils.parseFloatRemoveEndZero(bean.getEndPrice()));
        holder.tv_fail_count.setText(bean.getCollageNumber() + "人团");

        // The start price is shown in the custom MyElideTextView.
        holder.tv_sale_price.setText("原售价：¥" + ConvertUtils.parseFloatRemoveEndZero(bean.getStartPrice()));

    }

    /**
     * 第一次进入商品列表：刷新
     */
    public void setData(int page, ArrayList<LGCollageProBean> results) {
        mList = results;
        notifyDataSetChanged();
    }

    /**
     * 添加列表
     */
    public void setInsertData(int width, ArrayList<LGCollageProBean> results, int start) {
        // The list is replaced, not appended to: callers must pass the full list with the new
        // items already at start, and the items from start to the end are reported as inserted.
        mList = results;
        // Example: with a 30-item list and start 20, this reports 10 rows inserted at position 20.
        notifyItemRangeInserted(start, results.size() - start);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class.
     */
    class MyViewHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_collage_main)
        ImageView imgv_collage_main;
        @BindView(R.id.tv_saleout_label)
        TextView tv_saleout_label;
        @BindView(R.id.imgv_istokenin)
        ImageView imgv_istokenin;
        @BindView(R.id.tv_collage_name)
        TextView tv_collage_name;
        @BindView(R.id.line_hot)
        LinearLayout line_hot;
        @BindView(R.id.tv_hot_price)
        TextView tv_hot_price;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.line_hot_fail)
        LinearLayout line_hot_fail;
        @BindView(R.id.tv_fail_hot_price)
        TextView tv_fail_hot_price;
        @BindView(R.id.tv_fail_count)
        TextView tv_fail_count;
        @BindView(R.id.tv_sale_price)
        MyElideTextView tv_sale_price;

        public MyViewHodle(View itemView) {
            super(itemView);
            // Must run before any field is read, because the fields are null until this call binds
            // them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Reports the click to the GrowingIO agent before the item listener runs.
                    VdsAgent.onClick(this, view);
                    // The listener is read when the click happens, so one set later through
                    // setOnItemClickListener also applies to rows that already exist.
                    if (mListener != null) {
                        mListener.onItemClick(getPosition());
                    }
                }
            });
        }
    }

    private OnItemClickListener mListener;

    /**
     * Receives the position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
