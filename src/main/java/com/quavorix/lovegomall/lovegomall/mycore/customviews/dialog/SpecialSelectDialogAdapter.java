/*
 * Binds each SpecialDialogBean to one special_item_select row, copying its content into tv_name
 * and its tip into tv_tip.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;

import java.util.List;

public class SpecialSelectDialogAdapter extends BaseQuickAdapter<SpecialDialogBean, BaseViewHolder> {


    public SpecialSelectDialogAdapter(List<SpecialDialogBean> data) {
        // The list is handed to the base adapter, and the dialog later replaces it with
        // setNewData.
        super(R.layout.special_item_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDialogBean bean) {
        helper.setText(R.id.tv_name, bean.getDialogContent());
        helper.setText(R.id.tv_tip, bean.getDialogTip());
    }
}
