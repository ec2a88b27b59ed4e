/*
 * Connects each view field of OrderDetailGoodsAdapter.MyViewHodle to its view in an inflated row,
 * and can later clear those fields again. The constructor does every lookup at once, so a holder
 * is completely filled before the adapter binds any data to it. unbind nulls the same eighteen
 * fields and drops the holder reference.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderDetailGoodsAdapter$MyViewHodle_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private OrderDetailGoodsAdapter.MyViewHodle target;

    public OrderDetailGoodsAdapter$MyViewHodle_ViewBinding(OrderDetailGoodsAdapter.MyViewHodle target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source and the view to be of the given class, or
        // ButterKnife throws; the quoted field name goes into that error message. For example, a
        // layout without tv_price fails here, before any data is shown.
        target.imgvPro = Utils.findRequiredViewAsType(source, R.id.imgv_pro, "field 'imgvPro'", ImageView.class);
        target.imgv_prometo_img = Utils.findRequiredViewAsType(source, R.id.imgv_prometo_img, "field 'imgv_prometo_img'", ImageView.class);
        target.imgv_prometo_img_1 = Utils.findRequiredViewAsType(source, R.id.imgv_prometo_img_1, "field 'imgv_prometo_img_1'", ImageView.class);
        target.imgv_prometo_img_2 = Utils.findRequiredViewAsType(source, R.id.imgv_prometo_img_2, "field 'imgv_prometo_img_2'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tv_order_botton = Utils.findRequiredViewAsType(source, R.id.tv_order_botton, "field 'tv_order_botton'", TextView.class);
        target.recy_order_good_child = Utils.findRequiredViewAsType(source, R.id.recy_order_good_child, "field 'recy_order_good_child'", RecyclerView.class);
        target.imgv_order_sku_tag = Utils.findRequiredViewAsType(source, R.id.imgv_order_sku_tag, "field 'imgv_order_sku_tag'", ImageView.class);
        target.ll_middle_layout = Utils.findRequiredViewAsType(source, R.id.ll_middle_layout, "field 'll_middle_layout'", LinearLayout.class);
        target.rcy_activity_list = Utils.findRequiredViewAsType(source, R.id.rcy_activity_list, "field 'rcy_activity_list'", RecyclerView.class);
        target.tv_order_sku_collage = Utils.findRequiredViewAsType(source, R.id.tv_order_sku_collage, "field 'tv_order_sku_collage'", TextView.class);
        target.line_order_product_gift = Utils.findRequiredViewAsType(source, R.id.line_order_product_gift, "field 'line_order_product_gift'", LinearLayout.class);
        target.rcy_activity_gift = Utils.findRequiredViewAsType(source, R.id.rcy_activity_gift, "field 'rcy_activity_gift'", RecyclerView.class);
        target.line_coupon_goods = Utils.findRequiredViewAsType(source, R.id.line_coupon_goods, "field 'line_coupon_goods'", LinearLayout.class);
        target.rcy_coupon_goods = Utils.findRequiredViewAsType(source, R.id.rcy_coupon_goods, "field 'rcy_coupon_goods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderDetailGoodsAdapter.MyViewHodle target = this.target;
        // A second unbind throws instead of quietly doing nothing, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first; the fields below are nulled through the local copy taken
        // above.
        this.target = null;

        // Nulls exactly the fields set in the constructor, in the same order, so a field added
        // there needs a matching line here.
        target.imgvPro = null;
        target.imgv_prometo_img = null;
        target.imgv_prometo_img_1 = null;
        target.imgv_prometo_img_2 = null;
        target.tvName = null;
        target.tvParams = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tv_order_botton = null;
        target.recy_order_good_child = null;
        target.imgv_order_sku_tag = null;
        target.ll_middle_layout = null;
        target.rcy_activity_list = null;
        target.tv_order_sku_collage = null;
        target.line_order_product_gift = null;
        target.rcy_activity_gift = null;
        target.line_coupon_goods = null;
        target.rcy_coupon_goods = null;
    }
}
