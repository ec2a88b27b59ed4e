/*
 * Binds the views of one after-sale list row to the fields of its holder, and later releases them.
 * The constructor looks up each of the nine views by resource id in the row's root view and casts
 * it. unbind clears those same fields, and it works only once: after the first call the target is
 * null, so a second call throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AfterSaleListAdapter$MyViewHodler_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. A null value marks the bindings as already cleared.
     */
    private AfterSaleListAdapter.MyViewHodler target;

    /**
     * Each lookup fails if the id is missing from the layout or the view has another type. The
     * quoted field name only labels that failure.
     */
    public AfterSaleListAdapter$MyViewHodler_ViewBinding(AfterSaleListAdapter.MyViewHodler target, View source) {
        this.target = target;

        target.tv_aftersale_order_no = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_no, "field 'tv_aftersale_order_no'", TextView.class);
        target.tv_aftersale_order_state = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_state, "field 'tv_aftersale_order_state'", TextView.class);
        target.tv_aftersale_order_count = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_count, "field 'tv_aftersale_order_count'", TextView.class);
        target.tv_aftersale_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_pay, "field 'tv_aftersale_order_pay'", TextView.class);
        target.tv_aftersale_order_total_money = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_order_total_money, "field 'tv_aftersale_order_total_money'", TextView.class);
        target.tv_ftersale_order_freight = Utils.findRequiredViewAsType(source, R.id.tv_ftersale_order_freight, "field 'tv_ftersale_order_freight'", TextView.class);
        target.line_freight = Utils.findRequiredViewAsType(source, R.id.line_freight, "field 'line_freight'", LinearLayout.class);
        target.recy_item_aftersale_goods = Utils.findRequiredViewAsType(source, R.id.recy_item_aftersale_goods, "field 'recy_item_aftersale_goods'", RecyclerView.class);
        target.tv_ftersale_order_botton = Utils.findRequiredViewAsType(source, R.id.tv_ftersale_order_botton, "field 'tv_ftersale_order_botton'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterSaleListAdapter.MyViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped before the fields are cleared. Any later unbind then
        // hits the null check above.
        this.target = null;

        // Nulling the holder's fields lets the row views be released while the holder object
        // itself is still referenced.
        target.tv_aftersale_order_no = null;
        target.tv_aftersale_order_state = null;
        target.tv_aftersale_order_count = null;
        target.tv_aftersale_order_pay = null;
        target.tv_aftersale_order_total_money = null;
        target.tv_ftersale_order_freight = null;
        target.line_freight = null;
        target.recy_item_aftersale_goods = null;
        target.tv_ftersale_order_botton = null;
    }
}
