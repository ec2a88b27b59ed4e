/*
 * Finds each view field of AfterSaleFillInLogisActivity in the given root view by resource id and
 * expected class, and assigns it directly into the activity. unbind sets those same fields back to
 * null. Every lookup is required, so the constructor must run after the layout is inflated. A
 * missing id, or a view of another class, stops binding with an exception rather than leaving a
 * field null. The only state held here is the target reference; unbind clears it first, so a
 * second call throws IllegalStateException instead of clearing twice.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;

public class AfterSaleFillInLogisActivity_ViewBinding implements Unbinder {
  private AfterSaleFillInLogisActivity target;

  /**
   * Assigns all fields in one pass, top to bottom; if a lookup throws partway, the fields bound
   * before it stay set on the target.
   */
  public AfterSaleFillInLogisActivity_ViewBinding(AfterSaleFillInLogisActivity target,
      View source) {
    this.target = target;

    // The string argument only describes the field in the error text when the lookup fails; it has
    // no effect on a successful lookup.
    target.recy_fillin_goods_reject = Utils.findRequiredViewAsType(source, R.id.recy_fillin_goods_reject, "field 'recy_fillin_goods_reject'", LGScrollRecyclerView.class);
    target.line_fillin_goods_logist = Utils.findRequiredViewAsType(source, R.id.line_fillin_goods_logist, "field 'line_fillin_goods_logist'", LinearLayout.class);
    target.line_fillin_top_tips = Utils.findRequiredViewAsType(source, R.id.line_fillin_top_tips, "field 'line_fillin_top_tips'", LinearLayout.class);
    target.imgv_fillin_top_tips_delect = Utils.findRequiredViewAsType(source, R.id.imgv_fillin_top_tips_delect, "field 'imgv_fillin_top_tips_delect'", ImageView.class);
    target.recy_fillin_goods_logist = Utils.findRequiredViewAsType(source, R.id.recy_fillin_goods_logist, "field 'recy_fillin_goods_logist'", LGScrollRecyclerView.class);
    target.line_door_to_door = Utils.findRequiredViewAsType(source, R.id.line_door_to_door, "field 'line_door_to_door'", LinearLayout.class);
    target.recy_door_door = Utils.findRequiredViewAsType(source, R.id.recy_door_door, "field 'recy_door_door'", LGScrollRecyclerView.class);
    // Each RelativeLayout here must exist in the layout with that class or a subclass, or binding
    // stops at this line.
    target.rv_order_show_address = Utils.findRequiredViewAsType(source, R.id.rv_order_show_address, "field 'rv_order_show_address'", RelativeLayout.class);
    target.tv_order_submit_username = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_username, "field 'tv_order_submit_username'", TextView.class);
    target.tv_order_submit_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_phone, "field 'tv_order_submit_phone'", TextView.class);
    target.tv_order_address_default = Utils.findRequiredViewAsType(source, R.id.tv_order_address_default, "field 'tv_order_address_default'", TextView.class);
    target.imgv_address_adds = Utils.findRequiredViewAsType(source, R.id.imgv_address_adds, "field 'imgv_address_adds'", ImageView.class);
    target.tv_order_submit_address = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_address, "field 'tv_order_submit_address'", TextView.class);
    target.rv_order_address_goto = Utils.findRequiredViewAsType(source, R.id.rv_order_address_goto, "field 'rv_order_address_goto'", RelativeLayout.class);
    target.rv_order_add_address = Utils.findRequiredViewAsType(source, R.id.rv_order_add_address, "field 'rv_order_add_address'", RelativeLayout.class);
    // Binding attaches no listeners; the remark field and its counter are only assigned here.
    target.edit_fillin_goods_logist_remark = Utils.findRequiredViewAsType(source, R.id.edit_fillin_goods_logist_remark, "field 'edit_fillin_goods_logist_remark'", EditText.class);
    target.tv_fillin_goods_logist_remark_count = Utils.findRequiredViewAsType(source, R.id.tv_fillin_goods_logist_remark_count, "field 'tv_fillin_goods_logist_remark_count'", TextView.class);
    target.tv_save_submit_deliever = Utils.findRequiredViewAsType(source, R.id.tv_save_submit_deliever, "field 'tv_save_submit_deliever'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be nulled before the views are cleared, so any
    // repeated call sees null and throws.
    AfterSaleFillInLogisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field is null, and the activity must not touch these views
    // until a new binding is made.
    target.recy_fillin_goods_reject = null;
    target.line_fillin_goods_logist = null;
    target.line_fillin_top_tips = null;
    target.imgv_fillin_top_tips_delect = null;
    target.recy_fillin_goods_logist = null;
    target.line_door_to_door = null;
    target.recy_door_door = null;
    target.rv_order_show_address = null;
    target.tv_order_submit_username = null;
    target.tv_order_submit_phone = null;
    target.tv_order_address_default = null;
    target.imgv_address_adds = null;
    target.tv_order_submit_address = null;
    target.rv_order_address_goto = null;
    target.rv_order_add_address = null;
    target.edit_fillin_goods_logist_remark = null;
    target.tv_fillin_goods_logist_remark_count = null;
    target.tv_save_submit_deliever = null;
  }
}
