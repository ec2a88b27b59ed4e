/*
 * Fills the three annotated view fields of ProductSeeAntherProPopupWindow from source by id, and
 * clears them again. A missing or mistyped view throws with the field name. unbind nulls the
 * fields and may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ProductSeeAntherProPopupWindow_ViewBinding implements Unbinder {
  private ProductSeeAntherProPopupWindow target;

  public ProductSeeAntherProPopupWindow_ViewBinding(ProductSeeAntherProPopupWindow target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgvDelete'", ImageView.class);
    target.recyAddress = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'recyAddress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductSeeAntherProPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call throw at the check above rather than act twice.
    this.target = null;

    target.title = null;
    target.imgvDelete = null;
    target.recyAddress = null;
  }
}
