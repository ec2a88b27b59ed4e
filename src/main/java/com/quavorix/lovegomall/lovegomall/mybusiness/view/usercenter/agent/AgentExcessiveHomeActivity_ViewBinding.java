/*
 * Binds AgentExcessiveHomeActivity's two rows. Each row is looked up as a required view in the
 * source layout, cast into the activity's field, and given a DebouncingOnClickListener that
 * forwards to onViewClick, and unbind undoes all of this.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AgentExcessiveHomeActivity_ViewBinding implements Unbinder {
  private AgentExcessiveHomeActivity target;

  /**
   * view2131297318 keeps the non-legal row so that unbind can detach its listener; view2131297286
   * does the same for the distributor row.
   */
  private View view2131297318;
  private View view2131297286;

  public AgentExcessiveHomeActivity_ViewBinding(final AgentExcessiveHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_no_legal_distributor, "field 'll_no_legal_distributor' and method 'onViewClick'");
    target.ll_no_legal_distributor = Utils.castView(view, R.id.ll_no_legal_distributor, "field 'll_no_legal_distributor'", LinearLayout.class);
    view2131297318 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distributor, "field 'll_distributor' and method 'onViewClick'");
    target.ll_distributor = Utils.castView(view, R.id.ll_distributor, "field 'll_distributor'", LinearLayout.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AgentExcessiveHomeActivity target = this.target;
    // A second unbind fails at once instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_no_legal_distributor = null;
    target.ll_distributor = null;

    // The listeners are removed so the views stop referring to the activity.
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
  }
}
