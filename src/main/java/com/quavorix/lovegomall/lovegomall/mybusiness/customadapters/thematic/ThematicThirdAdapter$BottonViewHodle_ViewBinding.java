/*
 * Fills the footer holder's rel_foot_open_bttler field from the inflated view in the constructor,
 * and clears it again in unbind. The holder reference is nulled first, so a second unbind throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ThematicThirdAdapter$BottonViewHodle_ViewBinding implements Unbinder {
  private ThematicThirdAdapter.BottonViewHodle target;

  public ThematicThirdAdapter$BottonViewHodle_ViewBinding(ThematicThirdAdapter.BottonViewHodle target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists in source, or if it is not a RelativeLayout.
    target.rel_foot_open_bttler = Utils.findRequiredViewAsType(source, R.id.rel_foot_open_bttler, "field 'rel_foot_open_bttler'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThematicThirdAdapter.BottonViewHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_foot_open_bttler = null;
  }
}
