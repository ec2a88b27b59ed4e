/*
 * Lists sex options and marks one of them as chosen. convert shows imgv_select only on the row
 * whose adapter position equals select_position, and puts the string into tv_sex.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;

public class EditSexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {




    /**
     * Starts at 0, so the first row is marked. The setter does not refresh any rows, so callers
     * must notify the adapter to redraw.
     */
    private int select_position = 0;

    public EditSexAdapter() {
        super(R.layout.item_edit_sex);

    }

    public int getSelect_position() {
        return select_position;
    }

    public void setSelect_position(int select_position) {
        this.select_position = select_position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        if (baseViewHolder.getAdapterPosition() == select_position) {
            baseViewHolder.getView(R.id.imgv_select).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.imgv_select).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_sex, s);
    }
}
