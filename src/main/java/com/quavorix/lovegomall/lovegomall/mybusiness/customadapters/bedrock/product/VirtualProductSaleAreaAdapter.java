/*
 * Shows sale areas in an indexed list with sticky headers: header rows show their index text, and
 * content rows show an area name. A content row whose item is checked expands to show a tick, a
 * bottom divider and a flow of the area names in its sale area list. An unchecked row hides those
 * views and gets an empty tag adapter. Tapping the top part of a row only reports the item to the
 * registered delegate; this adapter never changes the checked flag, so expansion changes only
 * after the caller updates the data and rebinds.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.IndexItemBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class VirtualProductSaleAreaAdapter extends IndexStickyViewAdapter<IndexItemBean> {

    /**
     * Used to inflate both kinds of holder, so it must be a context able to inflate these layouts.
     */
    private Context mContext;
    private VirtualProductSaleAreaAdapterDelegate delegate;

    public void regisDelegate(VirtualProductSaleAreaAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    public VirtualProductSaleAreaAdapter(Context mContext, List<IndexItemBean> items) {
        super(items);
        this.mContext = mContext;
    }

    /**
     * 创建索引item的ViewHolder，可以使用IndexViewHolder<p>
     */
    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_bank_index_bar, parent, false);
        // Header rows use the holder's mTextView, which is looked up by the tv_index id.
        return new IndexViewHolder(view);
    }

    /**
     * 创建内容item的ViewHolder<p>
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_pro_salearea_index, parent, false);
        // Content rows reuse the same holder type, but their binding finds its views by id on each
        // bind and does not use mTextView.
        return new IndexViewHolder(view);
    }

    /**
     * 索引item的数据绑定，IndexViewHolder提供mTextView用于设置索引名称<p>
     *
     * @param holder   ViewHolder
     * @param position ViewHolder位置
     * @param data     ViewHolder对应的索引名称数据
     */
    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, int position,
                                         String data) {
        ((IndexViewHolder) holder).mTextView.setText(data);
    }

    /**
     * 内容item的数据绑定，自己从数据对象中取值进行数据绑定<p>
     *
     * @param holder   ViewHolder
     * @param position ViewHolder位置
     * @param itemData ViewHolder所对应的数据
     */
    @Override
    public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, int position,
                                           final IndexItemBean itemData) {
        // A null item returns before anything is set, so a recycled row keeps the text, visibility
        // and click listener from its previous bind.
        if (itemData == null){
            return;
        }

        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(itemData.getIndexName());

        final ImageView imgvSelect = (ImageView) holder.itemView.findViewById(R.id.imgv_select);
        final TagFlowLayout flowLayout = (TagFlowLayout) holder.itemView.findViewById(R.id.id_item_flowlayout);

        // The item's checked flag alone decides whether the row is expanded.
        if (itemData.isChecked()){
            imgvSelect.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.view_area_bottom).setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);

            // Each tag shows the area name of the sale area entry at its position.
            flowLayout.setAdapter(new TagAdapter(itemData.getSaleAreaItemList()) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    View flowView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_sale_area_label_tv,parent, false);
                    TextView tvTag = (TextView) flowView.findViewById(R.id.tv_tag);
                    if (itemData == null){return flowView;}

                    // The bounds check keeps a tag position outside the current sale area list
                    // from reading past its end; such a tag keeps the layout's default text.
                    if (position >= 0 && position < itemData.getSaleAreaItemList().size()) {
                        tvTag.setText(itemData.getSaleAreaItemList().get(position).getAreaName());
                    }

                    return flowView;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
            imgvSelect.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.view_area_bottom).setVisibility(View.GONE);

            //添加空达到收缩效果
            flowLayout.setAdapter(new TagAdapter(new ArrayList()) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    View flowView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_sale_area_label_tv,parent, false);
                    TextView tvTag = (TextView) flowView.findViewById(R.id.tv_tag);
                    if (itemData == null){return flowView;}

                    if (position >= 0 && position < itemData.getSaleAreaItemList().size()) {
                        tvTag.setText(itemData.getSaleAreaItemList().get(position).getAreaName());
                    }

                    return flowView;
                }
            });
        }

        // Set again on each bind so the listener reports the item now bound to this row, not one
        // from an earlier bind.
        holder.itemView.findViewById(R.id.rv_sale_area_top).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before the delegate is called.
                VdsAgent.onClick(this, v);
                if (delegate != null){
                    delegate.onItemClick(itemData);
                }
            }
        });
    }

    public interface VirtualProductSaleAreaAdapterDelegate{
        void onItemClick(IndexItemBean itemBean);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter instance.
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
