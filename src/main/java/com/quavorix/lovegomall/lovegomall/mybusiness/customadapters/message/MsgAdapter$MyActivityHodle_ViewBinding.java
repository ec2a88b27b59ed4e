/*
 * Wires the six views of an activity-message row into its holder's fields, and clears them again.
 * The constructor looks up each id under the source view, checks its type and stores it. unbind
 * nulls the same fields so the holder drops its view references. Each binding object can be
 * unbound once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MsgAdapter$MyActivityHodle_ViewBinding implements Unbinder {
    private MsgAdapter.MyActivityHodle target;

    /**
     * Each lookup throws if the id is absent or the view has another type, with the quoted field
     * name in the error, so a layout lacking any of these ids fails as the holder is built.
     */
    public MsgAdapter$MyActivityHodle_ViewBinding(MsgAdapter.MyActivityHodle target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.imgv_mian_img = Utils.findRequiredViewAsType(source, R.id.imgv_mian_img, "field 'imgv_mian_img'", ImageView.class);
        target.tv_messge_title = Utils.findRequiredViewAsType(source, R.id.tv_messge_title, "field 'tv_messge_title'", TextView.class);
        target.tv_messge_desc = Utils.findRequiredViewAsType(source, R.id.tv_messge_desc, "field 'tv_messge_desc'", TextView.class);
        target.line_activity_sku = Utils.findRequiredViewAsType(source, R.id.line_activity_sku, "field 'line_activity_sku'", LinearLayout.class);
        target.recy_activity_sku = Utils.findRequiredViewAsType(source, R.id.recy_activity_sku, "field 'recy_activity_sku'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MsgAdapter.MyActivityHodle target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date = null;
        target.imgv_mian_img = null;
        target.tv_messge_title = null;
        target.tv_messge_desc = null;
        target.line_activity_sku = null;
        target.recy_activity_sku = null;
    }
}
