/*
 * Connects a BRSubmitSuiteGoodsAdapter row holder to the views of its inflated item layout, and
 * later disconnects them. The constructor looks up each view by resource id inside the row's root
 * view, casts it to the expected widget type and stores it in the holder's matching field. unbind
 * then nulls those same fields. The constructor must run before any holder field is read. unbind
 * may run only once, because the first call clears the stored holder reference.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class BRSubmitSuiteGoodsAdapter$MyViewHodler_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private BRSubmitSuiteGoodsAdapter.MyViewHodler target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type. The layout
   * must therefore contain all nineteen views listed below, from both the single-goods section and
   * the multi-goods section.
   */
  public BRSubmitSuiteGoodsAdapter$MyViewHodler_ViewBinding(BRSubmitSuiteGoodsAdapter.MyViewHodler target,
      View source) {
    this.target = target;

    target.line_only_one_goods = Utils.findRequiredViewAsType(source, R.id.line_only_one_goods, "field 'line_only_one_goods'", LinearLayout.class);
    target.tv_only_one_house = Utils.findRequiredViewAsType(source, R.id.tv_only_one_house, "field 'tv_only_one_house'", TextView.class);
    target.imgv_goods_pic = Utils.findRequiredViewAsType(source, R.id.imgv_goods_pic, "field 'imgv_goods_pic'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
    target.line_goods_price = Utils.findRequiredViewAsType(source, R.id.line_goods_price, "field 'line_goods_price'", LinearLayout.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_quanlity = Utils.findRequiredViewAsType(source, R.id.tv_goods_quanlity, "field 'tv_goods_quanlity'", TextView.class);
    target.line_good_coupon = Utils.findRequiredViewAsType(source, R.id.line_good_coupon, "field 'line_good_coupon'", LinearLayout.class);
    // The field name starts with rcy, but the id it reads is recy_good_coupon, so a rename on
    // either side must keep this pairing.
    target.rcy_good_coupon = Utils.findRequiredViewAsType(source, R.id.recy_good_coupon, "field 'rcy_good_coupon'", RecyclerView.class);
    target.rel_only_one_message = Utils.findRequiredViewAsType(source, R.id.rel_only_one_message, "field 'rel_only_one_message'", RelativeLayout.class);
    target.tv_only_one_title = Utils.findRequiredViewAsType(source, R.id.tv_only_one_title, "field 'tv_only_one_title'", TextView.class);
    target.et_only_one_message = Utils.findRequiredViewAsType(source, R.id.et_only_one_message, "field 'et_only_one_message'", EditText.class);
    target.line_more_goods = Utils.findRequiredViewAsType(source, R.id.line_more_goods, "field 'line_more_goods'", LinearLayout.class);
    target.tv_more_goods_house = Utils.findRequiredViewAsType(source, R.id.tv_more_goods_house, "field 'tv_more_goods_house'", TextView.class);
    target.rcy_goods_list = Utils.findRequiredViewAsType(source, R.id.rcy_goods_list, "field 'rcy_goods_list'", RecyclerView.class);
    target.imgv_more_goods_open = Utils.findRequiredViewAsType(source, R.id.imgv_more_goods_open, "field 'imgv_more_goods_open'", ImageView.class);
    target.rv_more_goods_message = Utils.findRequiredViewAsType(source, R.id.rv_more_goods_message, "field 'rv_more_goods_message'", RelativeLayout.class);
    target.et_more_goods_message = Utils.findRequiredViewAsType(source, R.id.et_more_goods_message, "field 'et_more_goods_message'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the holder into a local before clearing the field, so the holder's view fields can
    // still be nulled below.
    BRSubmitSuiteGoodsAdapter.MyViewHodler target = this.target;
    // A second call finds the field already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the holder no longer keeps the row's views alive after
    // unbinding.
    target.line_only_one_goods = null;
    target.tv_only_one_house = null;
    target.imgv_goods_pic = null;
    target.tv_goods_name = null;
    target.tv_goods_desc = null;
    target.line_goods_price = null;
    target.tv_goods_price = null;
    target.tv_goods_quanlity = null;
    target.line_good_coupon = null;
    target.rcy_good_coupon = null;
    target.rel_only_one_message = null;
    target.tv_only_one_title = null;
    target.et_only_one_message = null;
    target.line_more_goods = null;
    target.tv_more_goods_house = null;
    target.rcy_goods_list = null;
    target.imgv_more_goods_open = null;
    target.rv_more_goods_message = null;
    target.et_more_goods_message = null;
  }
}
