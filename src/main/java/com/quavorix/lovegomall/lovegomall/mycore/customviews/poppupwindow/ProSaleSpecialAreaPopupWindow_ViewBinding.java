/*
 * Connects ProSaleSpecialAreaPopupWindow's annotated fields to the views of an inflated layout and
 * to a string-array resource, and clears them on unbind. The constructor looks up each view by id
 * with a type check and loads the provinces array. unbind nulls the view fields once and throws if
 * it is called a second time.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ittiger.indexlist.IndexStickyView;

import com.quavorix.lovegomall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProSaleSpecialAreaPopupWindow_ViewBinding implements Unbinder {
  private ProSaleSpecialAreaPopupWindow target;

  public ProSaleSpecialAreaPopupWindow_ViewBinding(ProSaleSpecialAreaPopupWindow target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type.
    target.recyIndex = Utils.findRequiredViewAsType(source, R.id.recy_index, "field 'recyIndex'", IndexStickyView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
    Resources res = source.getContext().getResources();
    // The array is read through the source view's context, so it follows that view's resource
    // configuration.
    target.str_provinces = res.getStringArray(R.array.provinces);
  }

  @Override
  public void unbind() {
    ProSaleSpecialAreaPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind reaches the exception above.
    this.target = null;

    // Only the view fields are reset here; str_provinces keeps its value.
    target.recyIndex = null;
    target.tvReset = null;
    target.tvSure = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ll_left = null;
    target.id_flowlayout = null;
    target.tv_top_tip = null;
  }
}
