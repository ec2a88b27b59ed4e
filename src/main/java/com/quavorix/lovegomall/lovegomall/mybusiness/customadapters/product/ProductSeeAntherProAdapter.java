/*
 * Fills each row with a fixed product-name text and a fixed price formatted by
 * TempUtils.getDifferentSizePriceStrNone at the px30 size; the String item is not shown. The
 * constructor is protected, so only subclasses or same-package code can create it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

public class ProductSeeAntherProAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,"产品名称")
                .setText(R.id.tv_pro_money, TempUtils.getDifferentSizePriceStrNone(8888f,mContext.getResources().getDimensionPixelOffset(R.dimen.px30)));
    }

    protected ProductSeeAntherProAdapter() {
        super(0);
    }
}
