/*
 * A BaseQuickAdapter over a plain string list that inflates item_select_dialog for each row and
 * puts that row's string, unchanged, into tv_name.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;

import java.util.List;

/**
 * Binds each string of SelectDialog into item_select_dialog's tv_name.
 */
public class SelectDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectDialogAdapter(List<String> data) {
        super(R.layout.item_select_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
