/*
 * Connects RealNameAuthenticationActivity's annotated fields and click method to its layout. The
 * constructor finds each required view in source, casts it into the matching field, and gives the
 * submit button and both photo rows a debouncing listener that forwards to onViewClicked. The
 * three View fields keep those clickable views so that unbind can detach their listeners. Setting
 * target to null marks the bindings as cleared.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.ClearEditView;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View view7f0801b0;

  private View view7f0801da;

  private View view7f0801dd;

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", ClearEditView.class);
    target.imgvIdFront = Utils.findRequiredViewAsType(source, R.id.imgv_id_front, "field 'imgvIdFront'", ImageView.class);
    target.imgvIdBack = Utils.findRequiredViewAsType(source, R.id.imgv_id_back, "field 'imgvIdBack'", ImageView.class);
    // The submit button is both a field and a click source, so it is found once, cast into
    // btnSubmit and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0801b0 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two submits
    // or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top_tip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'top_tip'", LinearLayout.class);
    // The photo rows have no field. They are kept only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_start, "method 'onViewClicked'");
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "method 'onViewClicked'");
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCard = null;
    target.imgvIdFront = null;
    target.imgvIdBack = null;
    target.btnSubmit = null;
    target.top_tip = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity through the anonymous listener.
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
  }
}
