/*
 * Binds the welcome background ImageView of a WelcomePageActivity from a source view and clears
 * that field on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.welcomepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class WelcomePageActivity_ViewBinding implements Unbinder {
  private WelcomePageActivity target;

  public WelcomePageActivity_ViewBinding(WelcomePageActivity target, View source) {
    this.target = target;

    // Looks up the id and casts it to ImageView, failing if the view is missing.
    target.imgv__welcomebg = Utils.findRequiredViewAsType(source, R.id.imgv__welcomebg, "field 'imgv__welcomebg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomePageActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv__welcomebg = null;
  }
}
