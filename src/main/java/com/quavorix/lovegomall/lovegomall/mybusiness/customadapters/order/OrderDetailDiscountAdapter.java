/*
 * Lists discount rows from plain strings using item_order_detail_discount. Each string fills the
 * name field, and every row's money field gets the same constant text, whatever the item.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;

public class OrderDetailDiscountAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    @Override
    protected void convert(BaseViewHolder holder,String info) {
        holder.
                setText(R.id.tv_discount_name,info).
                setText(R.id.tv_discount_money,"¥ 210.00");

    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected OrderDetailDiscountAdapter() {
        super(R.layout.item_order_detail_discount);
    }
}
