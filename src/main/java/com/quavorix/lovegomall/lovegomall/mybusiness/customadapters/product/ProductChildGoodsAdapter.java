/*
 * Lists a product's child SKUs, each with an image and a name; tapping a row opens the detail
 * screen for that SKU. BaseQuickAdapter inflates item_child_product_good and calls convert for
 * each row. convert loads the image, sets the name and installs a click listener that builds a
 * product bean from that row's item.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProChildSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

public class ProductChildGoodsAdapter extends BaseQuickAdapter<LGProChildSkuBean, BaseViewHolder> {

    public ProductChildGoodsAdapter(List<LGProChildSkuBean> data) {
        super(R.layout.item_child_product_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LGProChildSkuBean item) {
        ImageView imageView = helper.getView(R.id.imgv_item_product_good_main);
        ImageManager.loadImg(item.getMainImg(), imageView);
        helper.setText(R.id.tv_item_product_good_name, item.getSkuName());

        // The listener captures this call's item, so a tap uses the bean most recently bound to
        // that row view.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // mContext is the field inherited from BaseQuickAdapter, since this class declares
                // none of its own.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The bean carries the child's name, picture URL and id as product id. Source "17"
                // and sort "0" are the same for every row, unlike the gift list, which sends the
                // row position.
                LGProductBean data = new LGProductBean();
                data.setProCName(item.getSkuName());
                data.setProPicUrl(item.getMainImg());
                data.setProId(item.getId());
                intent.putExtra("ProductBean", data);
                intent.putExtra("source", "17");
                intent.putExtra("sort", "0");
                mContext.startActivity(intent);
            }
        });
    }
}
