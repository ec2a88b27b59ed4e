/*
 * Connects the two image fields of the photo holder to the views with matching ids in the inflated
 * item, and nulls them again on unbind. A missing view or a view of another type makes the
 * constructor fail.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AfterSaleDetailPhotoAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private AfterSaleDetailPhotoAdapter.MyViewHodle target;

  public AfterSaleDetailPhotoAdapter$MyViewHodle_ViewBinding(AfterSaleDetailPhotoAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.imgv_pro_photo = Utils.findRequiredViewAsType(source, R.id.imgv_pro_photo, "field 'imgv_pro_photo'", ImageView.class);
    target.imgv_delect_photo = Utils.findRequiredViewAsType(source, R.id.imgv_delect_photo, "field 'imgv_delect_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AfterSaleDetailPhotoAdapter.MyViewHodle target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_pro_photo = null;
    target.imgv_delect_photo = null;
  }
}
