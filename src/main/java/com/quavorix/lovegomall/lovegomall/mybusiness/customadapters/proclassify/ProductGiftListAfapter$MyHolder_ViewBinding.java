/*
 * Binds and releases the two views of a gift rule row holder: the rule text view and the inner
 * gift list. The constructor stores both views on the holder, and unbind sets them back to null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ProductGiftListAfapter$MyHolder_ViewBinding implements Unbinder {
    private ProductGiftListAfapter.MyHolder target;

    public ProductGiftListAfapter$MyHolder_ViewBinding(ProductGiftListAfapter.MyHolder target, View source) {
        this.target = target;

        target.tv_item_product_gift = Utils.findRequiredViewAsType(source, R.id.tv_item_product_gift, "field 'tv_item_product_gift'", TextView.class);
        // Binding fails here with an exception if the row layout has no view with this id or if
        // that view is not a RecyclerView.
        target.recy_item_product_gift = Utils.findRequiredViewAsType(source, R.id.recy_item_product_gift, "field 'recy_item_product_gift'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductGiftListAfapter.MyHolder target = this.target;
        // A second unbind call fails here because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_item_product_gift = null;
        target.recy_item_product_gift = null;
    }
}
