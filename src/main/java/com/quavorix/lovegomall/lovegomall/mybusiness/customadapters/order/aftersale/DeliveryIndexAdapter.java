/*
 * Index-bar adapter that lists delivery companies under sticky letter headers, built on
 * IndexStickyViewAdapter. The base class is given the company list and calls back to create and
 * bind two kinds of holder. Index headers use a small layout with a single text view. Company rows
 * reuse the bank picker's layout and holder, filled with the company name and its logo URL.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw.BankIndexHolder;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

/**
 * 快递公司索引列表
 */

public class DeliveryIndexAdapter extends IndexStickyViewAdapter<DeliveryCompanyBean> {

    /**
     * Used only for the LayoutInflater in the two create methods.
     */
    private Context mContext;

    public DeliveryIndexAdapter(Context context, List<DeliveryCompanyBean> dataList) {
        // The list goes to the base class, which decides how entries are grouped under index
        // headers.
        super(dataList);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The view is inflated with the parent but not attached, so its XML layout params are
        // kept.
        View view = inflater.inflate(R.layout.item_bank_index_bar, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_bank_index, parent, false);
        // Company rows reuse the bank list layout and BankIndexHolder, so the name goes into the
        // bank text view and the logo into the bank image.
        return new BankIndexHolder(view);
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, int indexPosition, String indexString) {
        ((IndexViewHolder) holder).mTextView.setText(indexString);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int indexPosition, DeliveryCompanyBean bankDataBean) {
        // The cast relies on onCreateContentViewHolder always returning a BankIndexHolder.
        BankIndexHolder bankMsgHolder = (BankIndexHolder) holder;
        bankMsgHolder.getTv_bank().setText(bankDataBean.getDeliveryName());
        ImageManager.loadImg(bankDataBean.getDeliveryPicUrl(), bankMsgHolder.getImgv_bank_pic());
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        /**
         * tv_index is looked up once here. Each header bind then only sets its text.
         */
        public IndexViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
