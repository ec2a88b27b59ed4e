/*
 * Shows a list of strings, writing each one into the tv_item_update_version text view of its row
 * through BaseQuickAdapter's convert callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;

public class UpdateVersionApater extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_update_version, item);
    }

    protected UpdateVersionApater() {
        super(0);
    }
}
