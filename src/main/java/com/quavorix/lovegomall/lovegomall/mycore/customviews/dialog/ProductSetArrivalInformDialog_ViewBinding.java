/*
 * Binds ProductSetArrivalInformDialog to a view tree: the constructor fills its three text fields
 * and routes tv_cancel and tv_collect clicks to onViewClicked, and unbind undoes all of it once.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ProductSetArrivalInformDialog_ViewBinding implements Unbinder {
  private ProductSetArrivalInformDialog target;

  private View tvCancelView;
  private View tvCollectView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type in source throws, naming
   * the quoted field or method. Clicks go through DebouncingOnClickListener, which drops rapid
   * repeat clicks.
   */
  public ProductSetArrivalInformDialog_ViewBinding(ProductSetArrivalInformDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // Kept so that unbind can remove this listener later.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSetArrivalInformDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvRemark = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
  }
}
