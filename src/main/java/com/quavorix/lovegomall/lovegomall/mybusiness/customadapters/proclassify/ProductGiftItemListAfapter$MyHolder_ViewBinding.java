/*
 * Binds and releases the three views of a gift SKU row holder. The constructor looks up each view
 * by id in the row view and stores it on the holder, and unbind clears the stored views again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ProductGiftItemListAfapter$MyHolder_ViewBinding implements Unbinder {
    private ProductGiftItemListAfapter.MyHolder target;

    public ProductGiftItemListAfapter$MyHolder_ViewBinding(ProductGiftItemListAfapter.MyHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class, and the quoted field name goes into that error message.
        target.imgv_gift_sku_pic = Utils.findRequiredViewAsType(source, R.id.imgv_gift_sku_pic, "field 'imgv_gift_sku_pic'", ImageView.class);
        target.tv_gift_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_sku_name, "field 'tv_gift_sku_name'", TextView.class);
        target.tv_gift_sku_status = Utils.findRequiredViewAsType(source, R.id.tv_gift_sku_status, "field 'tv_gift_sku_status'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductGiftItemListAfapter.MyHolder target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgv_gift_sku_pic = null;
        target.tv_gift_sku_name = null;
        target.tv_gift_sku_status = null;
    }
}
