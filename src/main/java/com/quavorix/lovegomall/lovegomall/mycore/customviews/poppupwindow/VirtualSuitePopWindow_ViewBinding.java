/*
 * Looks up the popup's two views by id in the inflated layout and assigns them to its fields,
 * failing if either is missing or has the wrong type. unbind clears both fields and releases the
 * target; a second call throws.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class VirtualSuitePopWindow_ViewBinding implements Unbinder {
  private VirtualSuitePopWindow target;

  public VirtualSuitePopWindow_ViewBinding(VirtualSuitePopWindow target, View source) {
    this.target = target;

    // The description string is used in the error message when the view cannot be found or cast.
    target.rel_suite_delete = Utils.findRequiredViewAsType(source, R.id.rel_suite_delete, "field 'rel_suite_delete'", RelativeLayout.class);
    target.recy_suite_goods = Utils.findRequiredViewAsType(source, R.id.recy_suite_goods, "field 'recy_suite_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VirtualSuitePopWindow target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_suite_delete = null;
    target.recy_suite_goods = null;
  }
}
