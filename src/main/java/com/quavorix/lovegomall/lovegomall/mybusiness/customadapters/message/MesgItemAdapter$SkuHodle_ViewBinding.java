/*
 * ButterKnife binder for MesgItemAdapter.SkuHodle: it looks up the row's container layout, product
 * image, title and divider in source and assigns them to the holder, and unbind releases them in
 * the same order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MesgItemAdapter$SkuHodle_ViewBinding implements Unbinder {
  private MesgItemAdapter.SkuHodle target;

  @UiThread
  public MesgItemAdapter$SkuHodle_ViewBinding(MesgItemAdapter.SkuHodle target, View source) {
    this.target = target;

    // The container is typed as LinearLayout, so if the layout file uses another class the typed
    // lookup fails at construction rather than on first use.
    target.line_sku_msg = Utils.findRequiredViewAsType(source, R.id.line_sku_msg, "field 'line_sku_msg'", LinearLayout.class);
    target.imgv_sku_msg_img = Utils.findRequiredViewAsType(source, R.id.imgv_sku_msg_img, "field 'imgv_sku_msg_img'", ImageView.class);
    target.tv_sku_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_sku_msg_title, "field 'tv_sku_msg_title'", TextView.class);
    target.tv_divide_xian = Utils.findRequiredViewAsType(source, R.id.tv_divide_xian, "field 'tv_divide_xian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesgItemAdapter.SkuHodle target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_sku_msg = null;
    target.imgv_sku_msg_img = null;
    target.tv_sku_msg_title = null;
    target.tv_divide_xian = null;
  }
}
