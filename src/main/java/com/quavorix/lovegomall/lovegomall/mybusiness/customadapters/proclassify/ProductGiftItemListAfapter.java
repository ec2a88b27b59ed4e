/*
 * Shows a list of gift SKUs as RecyclerView rows, each with a picture, a name and an optional
 * status label; tapping a row opens the product detail screen for that SKU. Each row's holder
 * binds its views through ButterKnife when onCreateViewHolder inflates the row. onBindViewHolder
 * then fills the holder from the bean at that position and installs the click listener. The list
 * comes from the caller and is read directly on every bind and tap.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.content.Context;
import android.content.Intent;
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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class ProductGiftItemListAfapter extends RecyclerView.Adapter<ProductGiftItemListAfapter.MyHolder> {

    private Context mContext;
    private List<ActiveGiftSkuBean> mList = new ArrayList<>();

    public ProductGiftItemListAfapter(Context context, ArrayList<ActiveGiftSkuBean> list) {
        this.mContext = context;
        // The caller's list reference is kept, so the caller's later changes to it show up on the
        // next bind; null is allowed and gives zero items.
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The row is inflated with a null root, so no parent supplies layout params for the row's
        // root view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_gift_list, null);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (mList == null || position > mList.size()) {
            return;
        }
        ImageManager.loadImg(mList.get(position).getMainImg(), holder.imgv_gift_sku_pic);

        holder.tv_gift_sku_name.setText(mList.get(position).getSkuName());

        // The label is reset on every bind because a recycled holder keeps the visibility of the
        // row it showed last.
        holder.tv_gift_sku_status.setVisibility(View.GONE);
        // Any status other than 1 shows the label whatever the stock. With status 1 the label
        // shows only when inventory is 0 or less: status 1 with 5 in stock hides it, and status 1
        // with 0 shows it.
        if (mList.get(position).getStatus() != 1) {
            holder.tv_gift_sku_status.setVisibility(View.VISIBLE);
            holder.tv_gift_sku_status.setText("已赠完");
        } else {
            if (mList.get(position).getInventoryNum() > 0) {
                holder.tv_gift_sku_status.setVisibility(View.GONE);
            } else {
                holder.tv_gift_sku_status.setVisibility(View.VISIBLE);
                holder.tv_gift_sku_status.setText("已赠完");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The list is checked again at tap time. position is the value captured when the
                // row was bound, not the row's current adapter position.
                if (mList == null || position >= mList.size() || mList.get(position) == null) {
                    return;
                }
                // Builds a minimal product bean with the SKU id as product id, the SKU name and
                // spu type 0. The bean is sent with fixed source "12" and with sort set to the
                // bound position as text, so row 2 sends "2".
                LGProductBean data = new LGProductBean();
                data.setProId(mList.get(position).getSkuId());
                data.setProCName(mList.get(position).getSkuName());
                data.setSpuType(0);
                Intent goodDetail = new Intent(mContext, GoodsDetailActivity.class);
                goodDetail.putExtra("ProductBean", data);
                goodDetail.putExtra("source", "12");
                goodDetail.putExtra("sort", String.valueOf(position));

                mContext.startActivity(goodDetail);
            }
        });
    }

    /**
     * The three view fields are null until ButterKnife.bind runs in the constructor, and are
     * filled only after that call.
     */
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
        }
    }
}
