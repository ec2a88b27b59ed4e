/*
 * Shows the gifts of a cart promotion as rows of picture, name and a status label, and reports row
 * taps to one listener. setData swaps in a list and redraws all rows. onCreateViewHolder inflates
 * a row whose holder binds its views through ButterKnife and installs its tap handler once.
 * onBindViewHolder then fills that row from the gift at the given position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftSkuBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class CartGiftListAfapter extends RecyclerView.Adapter<CartGiftListAfapter.MyHolder> {

    /**
     * Sole receiver of row taps; it stays null until setOnItemClickListener is called, and taps
     * are dropped until then.
     */
    private OnItemClickListener mListener;
    /**
     * Starts empty but may later hold the caller's list or null, which is why getItemCount and
     * onBindViewHolder both test for null.
     */
    private List<ActiveGiftSkuBean> mList = new ArrayList<>();
    private Context mContext;

    public CartGiftListAfapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_gift_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Returns without filling the row when the list is null or shorter than the requested
        // position.
        if (mList == null || position >= mList.size())
            return;

        ActiveGiftSkuBean data = mList.get(position);

        ImageManager.loadImg(data.getMainImg(), holder.imgv_gift_sku_pic);
        holder.tv_gift_sku_name.setText(data.getSkuName());

        holder.tv_gift_sku_status.setVisibility(View.GONE);

        // The same all-given-out label shows in two cases: a status other than 1, or status 1 with
        // no stock left. For example, status 1 with inventory 0 shows it, while status 1 with
        // inventory 3 hides it.
        if (data.getStatus() != 1) {//赠品异常无法领取
            holder.tv_gift_sku_status.setVisibility(View.VISIBLE);
            holder.tv_gift_sku_status.setText("已赠完");
        } else {
            if (data.getInventoryNum() > 0) {
                holder.tv_gift_sku_status.setVisibility(View.GONE);
            } else {
                holder.tv_gift_sku_status.setVisibility(View.VISIBLE);
                holder.tv_gift_sku_status.setText("已赠完");
            }
        }

    }

    public void setData(ArrayList<ActiveGiftSkuBean> list) {
        // Keeps the caller's list itself, not a copy, so later changes to that list appear after
        // the next redraw.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_gift_sku_pic)
        ImageView imgv_gift_sku_pic;
        @BindView(R.id.tv_gift_sku_name)
        TextView tv_gift_sku_name;
        @BindView(R.id.tv_gift_sku_status)
        TextView tv_gift_sku_status;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Reads the holder's position when the tap happens, not a value fixed when the
                    // row was bound.
                    if (mListener != null)
                        mListener.onItemClick(view, getPosition());
                }
            });

        }
    }
}
