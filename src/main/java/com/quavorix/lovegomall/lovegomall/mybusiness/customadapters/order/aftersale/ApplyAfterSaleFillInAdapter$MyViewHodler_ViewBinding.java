/*
 * Binds the views of one return-shipping row to the fields of its holder, and later releases them.
 * The constructor looks up each of the eight views by resource id in the row's root view and casts
 * it. unbind clears the same fields and can run only once, because it nulls the target first and
 * throws if the target is already null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ApplyAfterSaleFillInAdapter$MyViewHodler_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as cleared. It is set by the constructor and reset in
     * unbind.
     */
    private ApplyAfterSaleFillInAdapter.MyViewHodler target;

    public ApplyAfterSaleFillInAdapter$MyViewHodler_ViewBinding(ApplyAfterSaleFillInAdapter.MyViewHodler target, View source) {
        this.target = target;

        // A view missing from the layout, or one of the wrong type, makes the lookup fail. The
        // quoted name labels that failure.
        target.recy_item_apply_sendback_skus = Utils.findRequiredViewAsType(source, R.id.recy_item_apply_sendback_skus, "field 'recy_item_apply_sendback_skus'", RecyclerView.class);
        target.line_item_apply_sendback = Utils.findRequiredViewAsType(source, R.id.line_item_apply_sendback, "field 'line_item_apply_sendback'", LinearLayout.class);
        target.tv_item_apply_sendback_name = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_sendback_name, "field 'tv_item_apply_sendback_name'", TextView.class);
        target.tv_item_apply_sendback_tel = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_sendback_tel, "field 'tv_item_apply_sendback_tel'", TextView.class);
        target.tv_item_apply_sendback_address = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_sendback_address, "field 'tv_item_apply_sendback_address'", TextView.class);
        target.tv_item_apply_sendback_company = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_sendback_company, "field 'tv_item_apply_sendback_company'", TextView.class);
        target.edit_item_apply_sendback_no = Utils.findRequiredViewAsType(source, R.id.edit_item_apply_sendback_no, "field 'edit_item_apply_sendback_no'", EditText.class);
        target.imgv_item_apply_sendback_photo = Utils.findRequiredViewAsType(source, R.id.imgv_item_apply_sendback_photo, "field 'imgv_item_apply_sendback_photo'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyAfterSaleFillInAdapter.MyViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any repeated unbind fail on the check above.
        this.target = null;

        // Clearing every bound field lets the row's views be released while the holder is still
        // referenced.
        target.recy_item_apply_sendback_skus = null;
        target.line_item_apply_sendback = null;
        target.tv_item_apply_sendback_name = null;
        target.tv_item_apply_sendback_tel = null;
        target.tv_item_apply_sendback_address = null;
        target.tv_item_apply_sendback_company = null;
        target.edit_item_apply_sendback_no = null;
        target.imgv_item_apply_sendback_photo = null;
    }
}
