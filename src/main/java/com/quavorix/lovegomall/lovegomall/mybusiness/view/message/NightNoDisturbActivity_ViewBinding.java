/*
 * Wires a NightNoDisturbActivity's two time rows to its fields and routes their clicks to
 * onViewClick, then undoes both in unbind. Each row is looked up once and the same view serves as
 * field value and click source, so the id checked in onViewClick is the row's own id. The two view
 * fields keep the clicked rows so unbind can detach their listeners after the activity's fields
 * are cleared. The layout must contain both ids as RelativeLayouts, or construction fails.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class NightNoDisturbActivity_ViewBinding implements Unbinder {
  private NightNoDisturbActivity target;

  /**
   * Kept only so unbind can remove the start row's listener.
   */
  private View view2131297940;

  private View view2131297945;

  public NightNoDisturbActivity_ViewBinding(final NightNoDisturbActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.rv_setting_from_time, "field 'rv_setting_from_time' and method 'onViewClick'");
    target.rv_setting_from_time = Utils.castView(view, R.id.rv_setting_from_time, "field 'rv_setting_from_time'", RelativeLayout.class);
    view2131297940 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_setting_to_time, "field 'rv_setting_to_time' and method 'onViewClick'");
    target.rv_setting_to_time = Utils.castView(view, R.id.rv_setting_to_time, "field 'rv_setting_to_time'", RelativeLayout.class);
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NightNoDisturbActivity target = this.target;
    // A second unbind throws here rather than hitting the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_setting_from_time = null;
    target.rv_setting_to_time = null;

    // Detaching the listeners stops later clicks from calling into an activity whose bound fields
    // are already null.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
  }
}
