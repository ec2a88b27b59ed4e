/*
 * Connects the activity's bound fields and click handler to views of the inflated layout. The
 * constructor looks up each required view, stores five of them in the activity's fields, and gives
 * four views a debouncing click listener that calls onViewClick. It keeps the four clicked views
 * in fields so unbind can later detach their listeners. unbind clears the activity's fields and
 * those listeners, and it can run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalSlideView;

public class RedpMallDetailActivity_ViewBinding implements Unbinder {
  private RedpMallDetailActivity target;

  private View view2131296963;

  private View view2131296403;

  private View view2131298408;

  private View view2131298866;

  public RedpMallDetailActivity_ViewBinding(final RedpMallDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without one of these ids fails during binding and not
    // at a later use.
    target.fview_product_evaluate = Utils.findRequiredViewAsType(source, R.id.fview_product_evaluate, "field 'fview_product_evaluate'", FrameLayout.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.slideview_product_detail = Utils.findRequiredViewAsType(source, R.id.slideview_product_detail, "field 'slideview_product_detail'", VerticalSlideView.class);
    // The scroll-to-top image and the buy button are both stored and clickable; the customer and
    // title views are only made clickable.
    view = Utils.findRequiredView(source, R.id.imgv_scroll_to_top_img, "field 'imgv_scroll_to_top_img' and method 'onViewClick'");
    target.imgv_scroll_to_top_img = Utils.castView(view, R.id.imgv_scroll_to_top_img, "field 'imgv_scroll_to_top_img'", ImageView.class);
    view2131296963 = view;
    // DebouncingOnClickListener drops a click that comes right after another handled click, so
    // fast repeated taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_by, "field 'btn_by' and method 'onViewClick'");
    target.btn_by = Utils.castView(view, R.id.btn_by, "field 'btn_by'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClick'");
    view2131298408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClick'");
    view2131298866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedpMallDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fview_product_evaluate = null;
    target.layout_main = null;
    target.slideview_product_detail = null;
    target.imgv_scroll_to_top_img = null;
    target.btn_by = null;

    // Listeners are removed and references dropped so the views no longer point back to the
    // activity.
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131298408.setOnClickListener(null);
    view2131298408 = null;
    view2131298866.setOnClickListener(null);
    view2131298866 = null;
  }
}
