/*
 * Binds the main image and title text of one nested order row into its holder, failing with the
 * field's name if either id is missing or of the wrong type; unbind nulls both fields and can
 * succeed once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderMsgAdapter$MyHodle_ViewBinding implements Unbinder {
    private OrderMsgAdapter.MyHodle target;

    public OrderMsgAdapter$MyHodle_ViewBinding(OrderMsgAdapter.MyHodle target, View source) {
        this.target = target;

        target.imgv_mian_img = Utils.findRequiredViewAsType(source, R.id.imgv_mian_img, "field 'imgv_mian_img'", ImageView.class);
        target.tv_messge_title = Utils.findRequiredViewAsType(source, R.id.tv_messge_title, "field 'tv_messge_title'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderMsgAdapter.MyHodle target = this.target;
        // Clearing target first makes repeat unbinds throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgv_mian_img = null;
        target.tv_messge_title = null;
    }
}
