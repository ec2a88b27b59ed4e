/*
 * Shows bargain products in a RecyclerView, each row with a main image, name, end and start prices
 * in yuan, a sold-out marker and a taken-part marker. The adapter holds one list reference.
 * setData replaces it and redraws every row, while setInsertData replaces it and announces only
 * the rows added at its end. Row taps go from the holder's click listener to the single
 * OnItemClickListener registered through setOnItemClickListener, which receives the row position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainProBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class BargainBeingAdapter extends RecyclerView.Adapter<BargainBeingAdapter.MyViewHodle> {

    private ArrayList<LGBargainProBean> mList;
    private Context mContext;

    public BargainBeingAdapter(Context mContext) {
        // Starts with an empty list, so the adapter shows no rows before data arrives.
        this.mList = new ArrayList<>();
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }


    @Override
    public MyViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the RecyclerView supplies the item's layout
        // parameters instead of the root attributes in the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bargain_being, null);
        MyViewHodle myViewHolder = new MyViewHodle(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHodle holder, int position) {
        // Positions past the end of the current list are skipped instead of bound.
        if (position >= mList.size())
            return;
        ImageManager.loadImg(mList.get(position).getMainImg(), holder.imgv_bargain_main);
        holder.tv_bargain_name.setText(mList.get(position).getSkuName());
        holder.tv_end_price.setText("¥" + ConvertUtils.getPriceFloatFormat(mList.get(position).getEndPrice()));
        holder.tv_start_price.setText("¥" + ConvertUtils.getPriceFloatFormat(mList.get(position).getStartPrice()));
        // Both branches set the label visibility and the vs background, because holders are reused
        // and would otherwise keep the previous row's state. An isSaleOut of 1 means sold out, and
        // any other value counts as available.
        if (mList.get(position).getIsSaleOut() == 1) {
            holder.tv_saleout_label.setVisibility(View.VISIBLE);
            holder.imgv_bargain_being_vs.setBackgroundResource(R.mipmap.bargain_vs_img_gray);
        } else {
            holder.tv_saleout_label.setVisibility(View.GONE);
            holder.imgv_bargain_being_vs.setBackgroundResource(R.mipmap.bargain_vs_img);
        }
        // Likewise, an isTakenIn of 1 shows the taken-part marker and any other value hides it.
        if (mList.get(position).getIsTakenIn() == 1) {
            holder.imgv_involed.setVisibility(View.VISIBLE);
        } else {
            holder.imgv_involed.setVisibility(View.GONE);
        }

    }


    public void setData(int pagerSize, ArrayList<LGBargainProBean> list) {
        // The given list replaces the current one by reference, and every row is redrawn.
        this.mList = list;
        this.notifyDataSetChanged();
    }


    /**
     * The list passed in becomes the adapter's list. The range starts at pagerSize and runs to
     * the end of the new list, so the caller picks pagerSize to match the number of rows
     * already shown. Currentpage is not used.
     */
    public void setInsertData(int Currentpage, ArrayList<LGBargainProBean> list, int pagerSize) {
        this.mList = list;
        // For example, with 10 rows shown and a new list of 25 items, a pagerSize of 10 announces
        // 15 rows inserted at positions 10 to 24.
        this.notifyItemRangeInserted(pagerSize, list.size() - pagerSize);
    }


    class MyViewHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_bargain_main)
        ImageView imgv_bargain_main;
        @BindView(R.id.tv_saleout_label)
        TextView tv_saleout_label;
        @BindView(R.id.imgv_involed)
        ImageView imgv_involed;
        @BindView(R.id.tv_bargain_name)
        TextView tv_bargain_name;
        @BindView(R.id.tv_end_price)
        TextView tv_end_price;
        @BindView(R.id.tv_start_price)
        TextView tv_start_price;
        @BindView(R.id.imgv_bargain_being_vs)
        ImageView imgv_bargain_being_vs;


        public MyViewHodle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder, and the position is read at click time, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onItemClick(getPosition());
                    }
                }
            });
        }

    }


    /**
     * Only one listener is kept. Each call to setOnItemClickListener replaces the previous one,
     * and null stops click reporting.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * 监听事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
