/*
 * ButterKnife binder for MesgItemAdapter.DescHodle: it copies the description text view and the
 * divider from the row view into the holder, and unbind nulls them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MesgItemAdapter$DescHodle_ViewBinding implements Unbinder {
  private MesgItemAdapter.DescHodle target;

  @UiThread
  public MesgItemAdapter$DescHodle_ViewBinding(MesgItemAdapter.DescHodle target, View source) {
    this.target = target;

    // Both lookups must succeed, or construction fails.
    target.tv_msg_desc = Utils.findRequiredViewAsType(source, R.id.tv_msg_desc, "field 'tv_msg_desc'", TextView.class);
    target.tv_divide_xian = Utils.findRequiredViewAsType(source, R.id.tv_divide_xian, "field 'tv_divide_xian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesgItemAdapter.DescHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields makes any later unbind throw instead of
    // running twice.
    this.target = null;

    target.tv_msg_desc = null;
    target.tv_divide_xian = null;
  }
}
