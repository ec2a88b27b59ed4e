/*
 * Binds ApplyAfterSaleTalkActivity's title-bar button and record list from a view hierarchy and
 * clears them again on unbind. Each lookup requires the view to exist and to have the expected
 * type, and only the first unbind succeeds.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;

public class ApplyAfterSaleTalkActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleTalkActivity target;

  public ApplyAfterSaleTalkActivity_ViewBinding(ApplyAfterSaleTalkActivity target, View source) {
    this.target = target;

    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.myrecy_apply_talk = Utils.findRequiredViewAsType(source, R.id.myrecy_apply_talk, "field 'myrecy_apply_talk'", LGScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the view fields can still be
    // cleared and a repeat call throws.
    ApplyAfterSaleTalkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.myrecy_apply_talk = null;
  }
}
