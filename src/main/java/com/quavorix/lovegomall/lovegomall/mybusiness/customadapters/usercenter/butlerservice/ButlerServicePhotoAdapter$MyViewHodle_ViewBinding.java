/*
 * Binds the two ImageView fields of ButlerServicePhotoAdapter.MyViewHodle to views found by
 * resource id in an item view, and clears them again on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.butlerservice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ButlerServicePhotoAdapter$MyViewHodle_ViewBinding implements Unbinder {
    private ButlerServicePhotoAdapter.MyViewHodle target;

    /**
     * findRequiredViewAsType looks up each id under source and casts the view to ImageView; the
     * quoted field name is only used in the error raised when the view is missing or has another
     * type.
     */
    public ButlerServicePhotoAdapter$MyViewHodle_ViewBinding(ButlerServicePhotoAdapter.MyViewHodle target, View source) {
        this.target = target;

        target.imgv_pro_photo = Utils.findRequiredViewAsType(source, R.id.imgv_pro_photo, "field 'imgv_pro_photo'", ImageView.class);
        target.imgv_delect_photo = Utils.findRequiredViewAsType(source, R.id.imgv_delect_photo, "field 'imgv_delect_photo'", ImageView.class);
    }

    @Override
    public void unbind() {
        ButlerServicePhotoAdapter.MyViewHodle target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgv_pro_photo = null;
        target.imgv_delect_photo = null;
    }
}
