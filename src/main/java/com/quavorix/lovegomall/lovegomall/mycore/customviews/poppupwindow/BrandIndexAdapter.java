/*
 * Feeds a sticky index list of brands: the base adapter from the index library asks for header
 * rows, which show an index text, and for content rows, which show a brand name and a check mark.
 * The selection is a list of brand ids kept here. It is created lazily, toggled by
 * setItemSelected, and read back by the popup windows on confirm. Each row's check mark depends
 * only on whether that row's id is in this list, so callers must refresh the adapter after
 * changing it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import com.quavorix.lovegomall.R;

import java.util.ArrayList;
import java.util.List;

public class BrandIndexAdapter extends IndexStickyViewAdapter<BrandItemBean> {
    private Context mContext;
    /**
     * Selected brand ids; null means none yet, and getProductSelectedList replaces null with a new
     * empty list.
     */
    private List<String> productSelectedList;//产品id集合
    private List<BrandItemBean> bankInfoList;
    //创建索引View Holder, 这里包装为IndexViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_index_bar, parent, false);
        return new IndexViewHolder(view);
    }
    //创建内容View Holder，这里包装为BrandIndexHolder
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_index, parent, false);
        return new BrandIndexHolder(view);
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, int position, String indexField) {
        // The cast holds because onCreateIndexViewHolder always builds an IndexViewHolder.
        IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
        indexViewHolder.mTextView.setText(indexField);
    }
    public BrandIndexAdapter(Context context, List<BrandItemBean> beans) {
        super(beans);
        mContext = context;
        bankInfoList = beans;
    }
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position, BrandItemBean indexEntity) {
        BrandIndexHolder contentViewHolder = (BrandIndexHolder) holder;
        contentViewHolder.getTv_brand().setText(indexEntity.getIndexName());
        // Row state is recomputed on every bind, so a recycled row never keeps the check mark of
        // the brand it showed before.
        if(getProductSelectedList().contains(indexEntity.getIndexId()))
        {
            contentViewHolder.getImage_check_out().setVisibility(View.VISIBLE);
        }
        else
        {
            contentViewHolder.getImage_check_out().setVisibility(View.GONE);
        }

    }

    /**
     * 自定义索引Holder
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        public IndexViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    public List<String> getProductSelectedList()
    {
        if(productSelectedList==null)
        {
            productSelectedList=new ArrayList<String>();
        }
        return productSelectedList;
    }
    public void setProductSelectedList(List<String> list)
    {
        // Passing null drops the old list without clearing it, so a caller that still holds that
        // list keeps its contents.
        productSelectedList=list;
    }
    public void clearProductSelectedList()
    {
        // Empties the current list in place, so anyone holding a reference to it sees it empty
        // too.
        if(productSelectedList!=null)
            productSelectedList.clear();
    }
    /**
     * Toggles the brand's id: with selection [a], item b gives [a, b], then item a gives [b].
     * Views are not refreshed here.
     */
    public void setItemSelected(BrandItemBean item)
    {
        //已选中则移除，未选中则添加到list中
        if(getProductSelectedList().contains(item.getIndexId()))
        {
            getProductSelectedList().remove(item.getIndexId());
        }
        else
        {
            getProductSelectedList().add(item.getIndexId());
        }
    }
}
