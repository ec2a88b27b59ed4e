/*
 * Generated ButterKnife binder for MesgAdapter.MyHodle: the constructor finds the inner
 * RecyclerView in the row view and stores it on the holder, and unbind clears it again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MesgAdapter$MyHodle_ViewBinding implements Unbinder {
  private MesgAdapter.MyHodle target;

  @UiThread
  public MesgAdapter$MyHodle_ViewBinding(MesgAdapter.MyHodle target, View source) {
    this.target = target;

    target.recy_item = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recy_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesgAdapter.MyHodle target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_item = null;
  }
}
