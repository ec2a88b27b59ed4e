/*
 * Connects ChangeAfterSaleDetailActivity's view fields to the views in its layout, and later
 * clears them. The constructor looks up each view by resource id inside the given source view and
 * assigns it to the matching activity field. unbind then nulls those same fields and drops the
 * activity reference. It must be called after the constructor, and at most once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ChangeAfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ChangeAfterSaleDetailActivity target;

  public ChangeAfterSaleDetailActivity_ViewBinding(ChangeAfterSaleDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view is not of the given
    // class, Butter Knife's Utils throws instead of leaving the field null. The quoted string
    // names the field in that error.
    target.recy_aftersale_detail_state = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_detail_state, "field 'recy_aftersale_detail_state'", RecyclerView.class);
    target.recy_aftersale_detail_goods = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_detail_goods, "field 'recy_aftersale_detail_goods'", RecyclerView.class);
    target.tv_aftersale_detail_submit = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_submit, "field 'tv_aftersale_detail_submit'", TextView.class);
    target.line_aftersale_detail_reason = Utils.findRequiredViewAsType(source, R.id.line_aftersale_detail_reason, "field 'line_aftersale_detail_reason'", LinearLayout.class);
    target.tv_aftersale_detail_reason = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_reason, "field 'tv_aftersale_detail_reason'", TextView.class);
    // Looked up without a class, so this field receives a plain View.
    target.view_aftersale_detail_desc_xian = Utils.findRequiredView(source, R.id.view_aftersale_detail_desc_xian, "field 'view_aftersale_detail_desc_xian'");
    target.tv_aftersale_detail_service_money = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_service_money, "field 'tv_aftersale_detail_service_money'", TextView.class);
    target.edit_aftersale_detail_remark = Utils.findRequiredViewAsType(source, R.id.edit_aftersale_detail_remark, "field 'edit_aftersale_detail_remark'", EditText.class);
    target.tv_aftersale_detail_remark_count = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_detail_remark_count, "field 'tv_aftersale_detail_remark_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeAfterSaleDetailActivity target = this.target;
    // Unbinding twice throws rather than nulling already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_aftersale_detail_state = null;
    target.recy_aftersale_detail_goods = null;
    target.tv_aftersale_detail_submit = null;
    target.line_aftersale_detail_reason = null;
    target.tv_aftersale_detail_reason = null;
    target.view_aftersale_detail_desc_xian = null;
    target.tv_aftersale_detail_service_money = null;
    target.edit_aftersale_detail_remark = null;
    target.tv_aftersale_detail_remark_count = null;
  }
}
