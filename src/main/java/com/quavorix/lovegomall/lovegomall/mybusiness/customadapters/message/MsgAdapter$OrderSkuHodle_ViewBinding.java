/*
 * Binds the date text, main image and title text of an order message row into its holder. Each
 * lookup fails with an error naming the field if the id is missing or has the wrong view type.
 * unbind releases the same three fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MsgAdapter$OrderSkuHodle_ViewBinding implements Unbinder {
    private MsgAdapter.OrderSkuHodle target;

    public MsgAdapter$OrderSkuHodle_ViewBinding(MsgAdapter.OrderSkuHodle target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.imgv_mian_img = Utils.findRequiredViewAsType(source, R.id.imgv_mian_img, "field 'imgv_mian_img'", ImageView.class);
        target.tv_messge_title = Utils.findRequiredViewAsType(source, R.id.tv_messge_title, "field 'tv_messge_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgAdapter.OrderSkuHodle target = this.target;
        // Target is nulled first, so any later unbind call throws instead of touching the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date = null;
        target.imgv_mian_img = null;
        target.tv_messge_title = null;
    }
}
