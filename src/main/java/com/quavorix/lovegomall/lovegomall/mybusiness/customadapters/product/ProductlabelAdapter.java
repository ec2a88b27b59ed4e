/*
 * Shows each LGProductTag as one popup row, with the tag name in the introduce text view and its
 * instructions in the message text view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductTag;

import java.util.List;

public class ProductlabelAdapter extends BaseQuickAdapter<LGProductTag, BaseViewHolder> {
    public ProductlabelAdapter(List<LGProductTag> data) {
        super(R.layout.item_popupwindow_product_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LGProductTag item) {
        helper.setText(R.id.tv_item_label_introduce,item.getTagName())
                .setText(R.id.tv_item_label_msg,item.getTagInstructions());
    }
}
