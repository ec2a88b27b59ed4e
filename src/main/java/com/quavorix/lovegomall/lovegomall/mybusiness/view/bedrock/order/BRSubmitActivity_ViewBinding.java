/*
 * Connects the views of the order-submit screen's layout to fields of a BRSubmitActivity and later
 * lets them go. The constructor looks up twenty-three ids under the given source view and stores
 * each typed result in the matching field of the target. unbind drops the held target and nulls
 * those same fields. The constructor must run before unbind, and unbind works once per binding
 * object.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class BRSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind sets it to null so that a second
   * unbind call can be detected.
   */
  private BRSubmitActivity target;

  /**
   * The source is the root view the ids are looked up under, and the target's fields must be
   * visible from this package.
   */
  public BRSubmitActivity_ViewBinding(BRSubmitActivity target, View source) {
    this.target = target;

    // If an id is missing under source, or is not of the requested class, findRequiredViewAsType
    // throws and names the field from its description string. Binding then stops, and any fields
    // not yet reached stay unset.
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.recy_bro_suite = Utils.findRequiredViewAsType(source, R.id.recy_bro_suite, "field 'recy_bro_suite'", RecyclerView.class);
    target.rv_get_oil = Utils.findRequiredViewAsType(source, R.id.rv_get_oil, "field 'rv_get_oil'", RelativeLayout.class);
    target.imgv_getoil_switch_oil = Utils.findRequiredViewAsType(source, R.id.imgv_getoil_switch_oil, "field 'imgv_getoil_switch_oil'", ImageView.class);
    target.tv_total_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_all_amount, "field 'tv_total_all_amount'", TextView.class);
    target.tv_discount_minus = Utils.findRequiredViewAsType(source, R.id.tv_discount_minus, "field 'tv_discount_minus'", TextView.class);
    target.tv_all_activity_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_activity_amount, "field 'tv_all_activity_amount'", TextView.class);
    target.rv_order_submit_redpackage = Utils.findRequiredViewAsType(source, R.id.rv_order_submit_redpackage, "field 'rv_order_submit_redpackage'", RelativeLayout.class);
    target.tv_user_redpackage_amount = Utils.findRequiredViewAsType(source, R.id.tv_user_redpackage_amount, "field 'tv_user_redpackage_amount'", TextView.class);
    target.imgv_switch_redpackage = Utils.findRequiredViewAsType(source, R.id.imgv_switch_redpackage, "field 'imgv_switch_redpackage'", ImageView.class);
    target.rel_user_point = Utils.findRequiredViewAsType(source, R.id.rel_user_point, "field 'rel_user_point'", RelativeLayout.class);
    target.tv_user_jifen_amount = Utils.findRequiredViewAsType(source, R.id.tv_user_jifen_amount, "field 'tv_user_jifen_amount'", TextView.class);
    target.imgv_switch_jifen = Utils.findRequiredViewAsType(source, R.id.imgv_switch_jifen, "field 'imgv_switch_jifen'", ImageView.class);
    target.rel_user_loveoil = Utils.findRequiredViewAsType(source, R.id.rel_user_loveoil, "field 'rel_user_loveoil'", RelativeLayout.class);
    target.tv_user_loveoil_amount = Utils.findRequiredViewAsType(source, R.id.tv_user_loveoil_amount, "field 'tv_user_loveoil_amount'", TextView.class);
    target.imgv_switch_loveoil = Utils.findRequiredViewAsType(source, R.id.imgv_switch_loveoil, "field 'imgv_switch_loveoil'", ImageView.class);
    target.rel_pay_type = Utils.findRequiredViewAsType(source, R.id.rel_pay_type, "field 'rel_pay_type'", RelativeLayout.class);
    target.tv_pay_type_msg = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_msg, "field 'tv_pay_type_msg'", TextView.class);
    target.line_bottom_submit = Utils.findRequiredViewAsType(source, R.id.line_bottom_submit, "field 'line_bottom_submit'", LinearLayout.class);
    target.tv_botton_tips = Utils.findRequiredViewAsType(source, R.id.tv_botton_tips, "field 'tv_botton_tips'", TextView.class);
    target.tv_botton_sale_quality = Utils.findRequiredViewAsType(source, R.id.tv_botton_sale_quality, "field 'tv_botton_sale_quality'", TextView.class);
    target.tv_pay_total_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_money, "field 'tv_pay_total_money'", TextView.class);
    target.tv_bro_submit = Utils.findRequiredViewAsType(source, R.id.tv_bro_submit, "field 'tv_bro_submit'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds views after they are gone, and
   * marks this binding as used.
   */
  @Override
  public void unbind() {
    BRSubmitActivity target = this.target;
    // A second call finds the target already null and fails here instead of quietly doing nothing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference before the field resets, so the binding stops pointing at
    // the activity.
    this.target = null;

    // Nulls the same twenty-three fields in the same order the constructor set them; any field
    // added to the constructor must also be reset here.
    target.layout_main = null;
    target.recy_bro_suite = null;
    target.rv_get_oil = null;
    target.imgv_getoil_switch_oil = null;
    target.tv_total_all_amount = null;
    target.tv_discount_minus = null;
    target.tv_all_activity_amount = null;
    target.rv_order_submit_redpackage = null;
    target.tv_user_redpackage_amount = null;
    target.imgv_switch_redpackage = null;
    target.rel_user_point = null;
    target.tv_user_jifen_amount = null;
    target.imgv_switch_jifen = null;
    target.rel_user_loveoil = null;
    target.tv_user_loveoil_amount = null;
    target.imgv_switch_loveoil = null;
    target.rel_pay_type = null;
    target.tv_pay_type_msg = null;
    target.line_bottom_submit = null;
    target.tv_botton_tips = null;
    target.tv_botton_sale_quality = null;
    target.tv_pay_total_money = null;
    target.tv_bro_submit = null;
  }
}
