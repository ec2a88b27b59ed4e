/*
 * Lists gift promotion rules one row each: a text line built from the rule's threshold and gift
 * count, and a horizontal inner list of that rule's gift SKUs shown by ProductGiftItemListAfapter.
 * Callers fill it through setData, which replaces the rules and the preferential type that chooses
 * the text form. Each bind then gives its row a new inner adapter over that rule's SKU list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftRuleBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;

import java.util.ArrayList;

/** 商品详情 --赠品适配器
 */
public class ProductGiftListAfapter extends RecyclerView.Adapter<ProductGiftListAfapter.MyHolder> {

    private Context mContext;
    /**
     * This list stays non-null and belongs to the adapter; setData copies the caller's items into
     * it rather than keeping the caller's list.
     */
    private ArrayList<ActiveGiftRuleBean> mList = new ArrayList<>();
    private ProductGiftItemListAfapter mGiftItemAdapter;

    /**
     * Chooses the rule text in onBindViewHolder. Only 3 and 4 set text, so any other value leaves
     * whatever text the view already had.
     */
    private int mPreferentialType;

    public ProductGiftListAfapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_gift_list, null);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Type 3 reads the threshold as an amount and type 4 as a piece count. For example, full
        // number 100 and activity number 1 give 满100元送1件 under type 3, and 满100件送1件 under type 4.
        if (mPreferentialType == 3) {
            holder.tv_item_product_gift.setText("满" + mList.get(position).getFullNum() + "元送" + mList.get(position).getActivityNum() + "件");
        } else if (mPreferentialType == 4) {
            holder.tv_item_product_gift.setText("满" + mList.get(position).getFullNum() + "件送" + mList.get(position).getActivityNum() + "件");
        }
        // The layout manager and divider are set once per holder, in MyHolder.
        // Each row gets a fresh inner adapter; the field keeps only the last one bound, not one
        // per row.
        mGiftItemAdapter = new ProductGiftItemListAfapter(mContext, mList.get(position).getActivityGiftSkus());
        holder.recy_item_product_gift.setAdapter(mGiftItemAdapter);
    }

    /**
     * list must not be null, since addAll throws on null. The type is set before
     * notifyDataSetChanged so every rebind uses the new text form.
     */
    public void setData(int preferentialType, ArrayList<ActiveGiftRuleBean> list) {
        mList.clear();
        mPreferentialType = preferentialType;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_product_gift)
        TextView tv_item_product_gift;
        @BindView(R.id.recy_item_product_gift)
        RecyclerView recy_item_product_gift;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set up once here rather than in onBindViewHolder, so rebinding a recycled holder
            // never stacks a second divider decoration. mContext comes from the enclosing adapter.
            recy_item_product_gift.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recy_item_product_gift.addItemDecoration(new MyItemDecoration(mContext, R.drawable.my_gift_divider_bg));
        }
    }
}
