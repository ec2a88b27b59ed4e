/*
 * Binds GoodsDetailActivity's fields to views found under a source view and routes clicks on eight
 * views to the activity's single onViewClicked method. Each clickable view is kept in a field so
 * that unbind can detach its listener later. Three of these views (tv_customer, btn_add, tv_title)
 * get only a click handler and no activity field. unbind works once; a second call throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide.VerticalSlideView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private GoodsDetailActivity target;

  /**
   * The numeric-suffixed fields each hold one clickable view, so unbind can remove its listener.
   */
  private View view2131298866;

  private View view2131298358;

  private View view2131296416;

  private View view2131296403;

  private View view2131296963;

  private View view2131296396;

  private View view2131298408;

  private View view2131298814;

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view is not of the given class, so layout and field types must stay in sync.
    target.fview_product_evaluate = Utils.findRequiredViewAsType(source, R.id.fview_product_evaluate, "field 'fview_product_evaluate'", FrameLayout.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    // Finding and casting are split so the same View reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view2131298358 = view;
    // The debouncing listener drops rapid repeat clicks. Because every handler forwards to the
    // same onViewClicked, that method must tell the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart' and method 'onViewClicked'");
    target.tvShopCart = Utils.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    view2131298814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgv_shop_cart_num = Utils.findRequiredViewAsType(source, R.id.imgv_shop_cart_num, "field 'imgv_shop_cart_num'", TextView.class);
    target.ll_add_pay = Utils.findRequiredViewAsType(source, R.id.ll_add_pay, "field 'll_add_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_inform, "field 'btn_inform' and method 'onViewClicked'");
    target.btn_inform = Utils.castView(view, R.id.btn_inform, "field 'btn_inform'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_by, "field 'btn_by' and method 'onViewClicked'");
    target.btn_by = Utils.castView(view, R.id.btn_by, "field 'btn_by'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_scroll_to_top_img, "field 'imgv_scroll_to_top_img' and method 'onViewClicked'");
    target.imgv_scroll_to_top_img = Utils.castView(view, R.id.imgv_scroll_to_top_img, "field 'imgv_scroll_to_top_img'", ImageView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.slideview_product_detail = Utils.findRequiredViewAsType(source, R.id.slideview_product_detail, "field 'slideview_product_detail'", VerticalSlideView.class);
    // Only a click handler is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
    view2131298408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    view2131298866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before being nulled, so the field clearing below can still
    // reach it.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the views alive after unbinding.
    target.fview_product_evaluate = null;
    target.layout_main = null;
    target.tvCollect = null;
    target.tvShopCart = null;
    target.imgv_shop_cart_num = null;
    target.ll_add_pay = null;
    target.btn_inform = null;
    target.btn_by = null;
    target.layout_bottom = null;
    target.imgv_scroll_to_top_img = null;
    target.slideview_product_detail = null;

    // Each listener captures the target, so listeners are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
    view2131298358.setOnClickListener(null);
    view2131298358 = null;
    view2131298814.setOnClickListener(null);
    view2131298814 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131298408.setOnClickListener(null);
    view2131298408 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131298866.setOnClickListener(null);
    view2131298866 = null;
  }
}
