/*
 * Shows shipping addresses as rows through BaseQuickAdapter, which inflates item_product_address
 * for each row and calls convert with that row's bean. A checked address shows the select icon on
 * the color_F5_F5_F5 background, and an unchecked one hides the icon and uses color_ff_ff_ff.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.util.List;

public class ProductAddressAdapter extends BaseQuickAdapter<ShopAddressBean, BaseViewHolder> {

    private Context mContext;

    public ProductAddressAdapter(Context context, List<ShopAddressBean> data) {
        super(R.layout.item_product_address, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAddressBean item) {
        helper.setText(R.id.tv_address, item.getFullAddress());
        ImageView imageView = helper.getView(R.id.imgv_select);
        // Both branches set the icon and the background, because a recycled row otherwise keeps
        // the last row's selection look.
        if (item.isChecked()) {
            imageView.setVisibility(View.VISIBLE);
            helper.setBackgroundColor(R.id.lv_product_address, mContext.getResources().getColor(R.color.color_F5_F5_F5));
        } else {
            imageView.setVisibility(View.GONE);
            helper.setBackgroundColor(R.id.lv_product_address, mContext.getResources().getColor(R.color.color_ff_ff_ff));
        }
    }
}
