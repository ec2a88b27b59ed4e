/*
 * Connects a ProductAddressPopupWindow to the title text, delete icon and address list found under
 * the given root view, and detaches them again. The constructor fills the target's three fields
 * and fails if any view is missing or of the wrong type; unbind clears them and may be called only
 * once.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ProductAddressPopupWindow_ViewBinding implements Unbinder {
  private ProductAddressPopupWindow target;

  public ProductAddressPopupWindow_ViewBinding(ProductAddressPopupWindow target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgvDelete'", ImageView.class);
    target.recyAddress = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'recyAddress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductAddressPopupWindow target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgvDelete = null;
    target.recyAddress = null;
  }
}
