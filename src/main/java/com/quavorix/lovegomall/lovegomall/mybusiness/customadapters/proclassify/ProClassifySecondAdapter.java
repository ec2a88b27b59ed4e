/*
 * Shows second-level classes as sections: header rows carry only a title, and content rows show a
 * class name with its image.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassBase;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

public class ProClassifySecondAdapter  extends BaseSectionQuickAdapter<ProClassBase,BaseViewHolder> {

    @Override
    protected void convertHead(BaseViewHolder helper, ProClassBase item) {

        // Header text comes from the item's header field, not from its class name.
        helper.setText(R.id.tv_title,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProClassBase item) {
        // Content rows load the class image by URL into the row's image view.
        helper.setText(R.id.tv_pro_class_trd,item.getProClassName());
        ImageManager.loadImg(item.getProClassImg(),(ImageView)helper.getView(R.id.imgv_pro_class_trd));
    }
}
