/*
 * Binds the order payment screen's views into an OrderPayActivity and later clears them. The
 * constructor looks up every required view in the inflated layout and stores it in the activity's
 * fields. It wires the tv_left view to the activity's OnClick handler. unbind reverses this by
 * nulling each field and detaching that one listener, and it may be called only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.CountDownTimerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PayTypeListView;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached; the other views are reached
   * through the target's fields.
   */
  private View tvLeftView;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException when the id is absent from
   * source or the view has another class, and the quoted description names the field in that
   * message. A layout that lacks any of these ids therefore fails here, at binding time, rather
   * than later with a null field.
   */
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    target.rv_orderpay_failed = Utils.findRequiredViewAsType(source, R.id.rv_orderpay_failed, "field 'rv_orderpay_failed'", RelativeLayout.class);
    target.rv_orderpay_success = Utils.findRequiredViewAsType(source, R.id.rv_orderpay_success, "field 'rv_orderpay_success'", LinearLayout.class);
    target.imgv_pay_success_ok = Utils.findRequiredViewAsType(source, R.id.imgv_pay_success_ok, "field 'imgv_pay_success_ok'", ImageView.class);
    target.tv_pay_success_msg = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_msg, "field 'tv_pay_success_msg'", TextView.class);
    target.tv_pay_success_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_desc, "field 'tv_pay_success_desc'", TextView.class);
    target.line_user_msg = Utils.findRequiredViewAsType(source, R.id.line_user_msg, "field 'line_user_msg'", LinearLayout.class);
    target.rv_orderpay_time_counter = Utils.findRequiredViewAsType(source, R.id.rv_orderpay_time_counter, "field 'rv_orderpay_time_counter'", RelativeLayout.class);
    target.lv_order_pay_content = Utils.findRequiredViewAsType(source, R.id.lv_order_pay_content, "field 'lv_order_pay_content'", LinearLayout.class);
    target.tv_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
    target.myorder_pay_type_view = Utils.findRequiredViewAsType(source, R.id.myorder_pay_type_view, "field 'myorder_pay_type_view'", PayTypeListView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_pay_success_user = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_user, "field 'tv_pay_success_user'", TextView.class);
    target.tv_pay_success_address = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_address, "field 'tv_pay_success_address'", TextView.class);
    target.tv_pay_success_check = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_check, "field 'tv_pay_success_check'", TextView.class);
    target.tv_add_travle_person = Utils.findRequiredViewAsType(source, R.id.tv_add_travle_person, "field 'tv_add_travle_person'", TextView.class);
    target.countOrderPayCounter = Utils.findRequiredViewAsType(source, R.id.count_order_pay_counter, "field 'countOrderPayCounter'", CountDownTimerView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    View view;
    // The description reads "method 'OnClick'" because this view feeds a handler and has no field
    // of its own.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'OnClick'");
    tvLeftView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the nulling below can still
    // reach the activity.
    OrderPayActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of running the clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_orderpay_failed = null;
    target.rv_orderpay_success = null;
    target.imgv_pay_success_ok = null;
    target.tv_pay_success_msg = null;
    target.tv_pay_success_desc = null;
    target.line_user_msg = null;
    target.rv_orderpay_time_counter = null;
    target.lv_order_pay_content = null;
    target.tv_order_pay = null;
    target.myorder_pay_type_view = null;
    target.tv_pay_price = null;
    target.tv_pay_success_user = null;
    target.tv_pay_success_address = null;
    target.tv_pay_success_check = null;
    target.tv_add_travle_person = null;
    target.countOrderPayCounter = null;
    target.tv_product_price = null;

    // Removing the listener drops the anonymous class's reference to the activity, and the
    // activity can then be collected once it is destroyed.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
