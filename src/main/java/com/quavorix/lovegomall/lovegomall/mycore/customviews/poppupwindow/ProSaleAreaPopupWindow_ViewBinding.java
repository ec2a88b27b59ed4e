/*
 * Fills the popup's view fields from an inflated layout and clears them again. The constructor
 * finds each view by id in source and casts it to the field's type, then loads the provinces
 * string array through the source view's context. unbind nulls the view fields, and it can run
 * only once.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ittiger.indexlist.IndexStickyView;

import com.quavorix.lovegomall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProSaleAreaPopupWindow_ViewBinding implements Unbinder {
  private ProSaleAreaPopupWindow target;

  public ProSaleAreaPopupWindow_ViewBinding(ProSaleAreaPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.recyIndex = Utils.findRequiredViewAsType(source, R.id.recy_index, "field 'recyIndex'", IndexStickyView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    Context context = source.getContext();
    target.str_provinces = context.getResources().getStringArray(R.array.provinces);
  }

  @Override
  public void unbind() {
    ProSaleAreaPopupWindow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; str_provinces stays on the target.
    target.recyIndex = null;
    target.tvReset = null;
    target.tvSure = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ll_left = null;
    target.id_flowlayout = null;
  }
}
