/*
 * Attaches the single label text view of a MoreBtnsAfapter.MyHolder: the constructor finds it in
 * the row by id. unbind sets it to null and throws if called a second time, because the first call
 * clears target.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MoreBtnsAfapter$MyHolder_ViewBinding implements Unbinder {
  private MoreBtnsAfapter.MyHolder target;

  public MoreBtnsAfapter$MyHolder_ViewBinding(MoreBtnsAfapter.MyHolder target, View source) {
    this.target = target;

    target.tv_more_item = Utils.findRequiredViewAsType(source, R.id.tv_more_item, "field 'tv_more_item'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreBtnsAfapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_more_item = null;
  }
}
