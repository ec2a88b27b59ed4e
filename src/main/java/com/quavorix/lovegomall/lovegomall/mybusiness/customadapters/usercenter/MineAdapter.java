/*
 * Fills each row of the item_mine_business layout: convert writes the bean's title into tv_title
 * and sets its image resource id on imgv_business.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.MineItemBean;

public class MineAdapter extends BaseQuickAdapter<MineItemBean, BaseViewHolder> {


    public MineAdapter() {
        super(R.layout.item_mine_business);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineItemBean s) {
        baseViewHolder.setText(R.id.tv_title, s.getTitle())
                .setImageResource(R.id.imgv_business, s.getImg());
    }
}
