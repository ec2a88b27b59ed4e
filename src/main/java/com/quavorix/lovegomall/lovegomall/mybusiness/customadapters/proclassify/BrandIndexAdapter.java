/*
 * Lists brand index entries, each with a name and a tick image that is shown only when the entry's
 * id is in the selected-id list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.IndexItemBean;

import java.util.ArrayList;
import java.util.List;

public class BrandIndexAdapter extends BaseQuickAdapter<IndexItemBean, BaseViewHolder> {

    /**
     * Ids of ticked entries. The getter creates the list lazily, and the setter may replace it
     * wholesale.
     */
    private List<String> productSelectedList;

    public BrandIndexAdapter(List<IndexItemBean> data) {
        super(R.layout.item_brand_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexItemBean item) {

        // Matching is by indexId. A null list from the setter is treated as empty through the
        // getter.
        if (getProductSelectedList().contains(item.getIndexId())) {
            helper.getView(R.id.imgv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imgv_select).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name,item.getIndexName());
    }

    public List<String> getProductSelectedList() {

        if (productSelectedList ==null) {
            productSelectedList = new ArrayList<>();
        }
        return productSelectedList;
    }

    public void setProductSelectedList(List<String> productSelectedList) {
        this.productSelectedList = productSelectedList;
    }

    /**
     * Empties the held list in place without redrawing, so ticks change only when rows are next
     * bound.
     */
    public void clearProductSelectedList() {

        if (productSelectedList != null) {
            productSelectedList.clear();
        }
    }
}
