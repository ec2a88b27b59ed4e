/*
 * Supplies rows to the cn.ittiger indexlist sticky index view: index headers and bank entries.
 * They are created and bound through the four callbacks that IndexStickyViewAdapter calls. Index
 * rows use IndexViewHolder with a single label, and content rows use BankIndexHolder with the bank
 * name and logo. Inflation uses the context given to the constructor, not the parent's context.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

public class BankIndexAdapter extends IndexStickyViewAdapter<BankInfo> {
    private Context mContext;
    private List<BankInfo> bankInfoList;


    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_index_bar, parent, false);
        IndexViewHolder holder = new IndexViewHolder(view);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_index, parent, false);
        BankIndexHolder holder = new BankIndexHolder(view);
        return holder;
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder viewHolder, int realPosition, String index) {
        // The cast relies on the library passing this method the holders made by
        // onCreateIndexViewHolder. onBindContentViewHolder casts to BankIndexHolder in the same
        // way.
        IndexViewHolder indexViewHolder = (IndexViewHolder)viewHolder;
        indexViewHolder.mTextView.setText(index);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int realPosition, BankInfo model) {
        BankIndexHolder holder = (BankIndexHolder)viewHolder;
        holder.getTv_bank().setText(model.getBankName());
        ImageManager.loadImg(model.getBankPicUrl(), holder.getImgv_bank_pic());
    }

    public BankIndexAdapter(Context context, List<BankInfo> list) {
        // The list goes to the superclass constructor first. mContext is only set after that call
        // returns.
        super(list);
        this.mContext = context;
        this.bankInfoList = list;
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView)itemView.findViewById(R.id.tv_index);
        }
    }

}
