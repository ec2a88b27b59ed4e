/*
 * Butter Knife binding for the logistics row holder. It fills the description and date text views
 * from the row view, and unbind() clears them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class LogisticListAdater$MyHodle_ViewBinding implements Unbinder {
  private LogisticListAdater.MyHodle target;

  public LogisticListAdater$MyHodle_ViewBinding(LogisticListAdater.MyHodle target, View source) {
    this.target = target;

    target.tv_logistic_desc = Utils.findRequiredViewAsType(source, R.id.tv_logistic_desc, "field 'tv_logistic_desc'", TextView.class);
    target.tv_logistic_date = Utils.findRequiredViewAsType(source, R.id.tv_logistic_date, "field 'tv_logistic_date'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticListAdater.MyHodle target = this.target;
    // unbind() may run only once. Repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_logistic_desc = null;
    target.tv_logistic_date = null;
  }
}
