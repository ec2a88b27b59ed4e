/*
 * Looks up the save, see-original and cancel views inside source by id and stores them in
 * SavePicPopupWindow's fields, throwing with the field name if one is absent or mistyped. unbind
 * nulls them and throws if called a second time.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class SavePicPopupWindow_ViewBinding implements Unbinder {
  private SavePicPopupWindow target;

  public SavePicPopupWindow_ViewBinding(SavePicPopupWindow target, View source) {
    this.target = target;

    target.tvSavePic = Utils.findRequiredViewAsType(source, R.id.tv_save_pic, "field 'tvSavePic'", TextView.class);
    target.tvSeeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_see_original, "field 'tvSeeOriginal'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    SavePicPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat unbind is caught by the check above.
    this.target = null;

    target.tvSavePic = null;
    target.tvSeeOriginal = null;
    target.btnCancel = null;
  }
}
