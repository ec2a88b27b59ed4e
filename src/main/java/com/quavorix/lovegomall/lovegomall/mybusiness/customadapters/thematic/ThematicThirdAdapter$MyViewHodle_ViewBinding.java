/*
 * Fills the picture holder's imgv_pro_pic field from the row view when MyViewHodle calls
 * ButterKnife.bind, and clears it in unbind. The holder reference is nulled first, so a second
 * unbind throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ThematicThirdAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private ThematicThirdAdapter.MyViewHodle target;

  public ThematicThirdAdapter$MyViewHodle_ViewBinding(ThematicThirdAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.imgv_pro_pic = Utils.findRequiredViewAsType(source, R.id.imgv_pro_pic, "field 'imgv_pro_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThematicThirdAdapter.MyViewHodle target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_pro_pic = null;
  }
}
