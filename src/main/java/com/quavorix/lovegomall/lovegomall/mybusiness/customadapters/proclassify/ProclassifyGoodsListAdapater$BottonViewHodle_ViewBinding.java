/*
 * Generated ButterKnife binder for the footer holder: it looks up rel_foot_open_bttler by id when
 * constructed and clears it again in unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ProclassifyGoodsListAdapater$BottonViewHodle_ViewBinding implements Unbinder {
  private ProclassifyGoodsListAdapater.BottonViewHodle target;

  public ProclassifyGoodsListAdapater$BottonViewHodle_ViewBinding(
      ProclassifyGoodsListAdapater.BottonViewHodle target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a RelativeLayout.
    target.rel_foot_open_bttler = Utils.findRequiredViewAsType(source, R.id.rel_foot_open_bttler, "field 'rel_foot_open_bttler'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProclassifyGoodsListAdapater.BottonViewHodle target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_foot_open_bttler = null;
  }
}
