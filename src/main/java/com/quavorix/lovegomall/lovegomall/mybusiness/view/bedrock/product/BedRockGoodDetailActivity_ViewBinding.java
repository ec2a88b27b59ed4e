/*
 * Binds the six @BindView fields of BedRockGoodDetailActivity to views looked up under a given
 * root view, and clears them again on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalSlideView;

public class BedRockGoodDetailActivity_ViewBinding implements Unbinder {
    private BedRockGoodDetailActivity target;

    /**
     * Each lookup goes through the required-view helper, which fails if the id is absent or the
     * view is of another type; the quoted field names are used in that failure message.
     */
    public BedRockGoodDetailActivity_ViewBinding(BedRockGoodDetailActivity target, View source) {
        this.target = target;

        target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
        target.slideview_product_detail = Utils.findRequiredViewAsType(source, R.id.slideview_product_detail, "field 'slideview_product_detail'", VerticalSlideView.class);
        target.imgv_scroll_to_top_img = Utils.findRequiredViewAsType(source, R.id.imgv_scroll_to_top_img, "field 'imgv_scroll_to_top_img'", ImageView.class);

        target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
        target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.btn_virsual_buy = Utils.findRequiredViewAsType(source, R.id.btn_virsual_buy, "field 'btn_virsual_buy'", Button.class);
    }

    @Override
    public void unbind() {
        BedRockGoodDetailActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binding no longer holds the
        // activity after unbinding.
        this.target = null;

        target.layout_main = null;
        target.slideview_product_detail = null;
        target.imgv_scroll_to_top_img = null;
        target.tv_customer = null;
        target.tv_collect = null;
        target.btn_virsual_buy = null;
    }
}
