/*
 * Binds a LogisticsSkusAdater.MyHodle's image and name fields to views found by id in the item
 * view, and nulls them again on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class LogisticsSkusAdater$MyHodle_ViewBinding implements Unbinder {
    private LogisticsSkusAdater.MyHodle target;

    /**
     * Both lookups are required, so a layout without either id fails here with the quoted field
     * name in the error.
     */
    public LogisticsSkusAdater$MyHodle_ViewBinding(LogisticsSkusAdater.MyHodle target, View source) {
        this.target = target;

        target.imgv_sku_img = Utils.findRequiredViewAsType(source, R.id.imgv_sku_img, "field 'imgv_sku_img'", ImageView.class);
        target.tv_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tv_sku_name'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticsSkusAdater.MyHodle target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgv_sku_img = null;
        target.tv_sku_name = null;
    }
}
