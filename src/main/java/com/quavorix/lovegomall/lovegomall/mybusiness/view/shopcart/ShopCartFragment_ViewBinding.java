/*
 * Looks up 27 of ShopCartFragment's views by id in the fragment's root view, assigns them to its
 * fields, and clears the same 27 on unbind. Many fields come in pairs named for an empty and a
 * full cart: containers, pull-to-refresh layouts, "like" lists with their wrappers, left-hand
 * texts and advertisement views. Alongside these are the storage and invalid-product lists and a
 * bottom bar. Lookups run in declaration order, so a missing view stops binding at that field.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already gone.
   */
  private ShopCartFragment target;

  /**
   * source is the fragment's inflated root, and every id below must exist in it with the stated
   * type.
   */
  public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field name appears in that message. Fields assigned before a failure stay set on the
    // fragment.
    target.rv_main_view = Utils.findRequiredViewAsType(source, R.id.rv_main_view, "field 'rv_main_view'", RelativeLayout.class);
    target.tv_shopcart_goshopping = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_goshopping, "field 'tv_shopcart_goshopping'", TextView.class);
    target.tv_shopcart_title_edit = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_title_edit, "field 'tv_shopcart_title_edit'", TextView.class);
    target.rv_shopcart_storage = Utils.findRequiredViewAsType(source, R.id.rv_shopcart_storage, "field 'rv_shopcart_storage'", RelativeLayout.class);
    target.imgv_shopcart_storage_tip = Utils.findRequiredViewAsType(source, R.id.imgv_shopcart_storage_tip, "field 'imgv_shopcart_storage_tip'", ImageView.class);
    // The storage list and the lists that follow are bound as RecyclerView, so the layout must use
    // RecyclerView at these ids.
    target.rcy_cart_storage_product_list = Utils.findRequiredViewAsType(source, R.id.rcy_cart_storage_product_list, "field 'rcy_cart_storage_product_list'", RecyclerView.class);
    target.tv_cart_clear_all_invalid = Utils.findRequiredViewAsType(source, R.id.tv_cart_clear_all_invalid, "field 'tv_cart_clear_all_invalid'", TextView.class);
    target.rcy_cart_product_invalid_list = Utils.findRequiredViewAsType(source, R.id.rcy_cart_product_invalid_list, "field 'rcy_cart_product_invalid_list'", RecyclerView.class);
    target.rcy_cart_empty_pro_like = Utils.findRequiredViewAsType(source, R.id.rcy_cart_empty_pro_like, "field 'rcy_cart_empty_pro_like'", RecyclerView.class);
    target.lv_cart_empty_like = Utils.findRequiredViewAsType(source, R.id.lv_cart_empty_like, "field 'lv_cart_empty_like'", LinearLayout.class);
    target.rcy_cart_full_pro_like = Utils.findRequiredViewAsType(source, R.id.rcy_cart_full_pro_like, "field 'rcy_cart_full_pro_like'", RecyclerView.class);
    target.lv_cart_full_like = Utils.findRequiredViewAsType(source, R.id.lv_cart_full_like, "field 'lv_cart_full_like'", LinearLayout.class);
    target.imgv_shopcart_all_sel = Utils.findRequiredViewAsType(source, R.id.imgv_shopcart_all_sel, "field 'imgv_shopcart_all_sel'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.filter_confirm_choice = Utils.findRequiredViewAsType(source, R.id.filter_confirm_choice, "field 'filter_confirm_choice'", TextView.class);
    target.tv_cart_empty_left = Utils.findRequiredViewAsType(source, R.id.tv_cart_empty_left, "field 'tv_cart_empty_left'", TextView.class);
    target.tv_cart_full_left = Utils.findRequiredViewAsType(source, R.id.tv_cart_full_left, "field 'tv_cart_full_left'", TextView.class);
    target.rv_shopcart_container_full = Utils.findRequiredViewAsType(source, R.id.rv_shopcart_container_full, "field 'rv_shopcart_container_full'", RelativeLayout.class);
    target.rv_shopcart_container_empty = Utils.findRequiredViewAsType(source, R.id.rv_shopcart_container_empty, "field 'rv_shopcart_container_empty'", RelativeLayout.class);
    // Two separate SmartRefreshLayout fields are bound, one of them named for the empty cart, and
    // each id must hold a SmartRefreshLayout.
    target.sr_shopcart_refresh = Utils.findRequiredViewAsType(source, R.id.sr_shopcart_refresh, "field 'sr_shopcart_refresh'", SmartRefreshLayout.class);
    target.sr_shopcart_empty_refresh = Utils.findRequiredViewAsType(source, R.id.sr_shopcart_empty_refresh, "field 'sr_shopcart_empty_refresh'", SmartRefreshLayout.class);
    target.rv_cart_bottom_jiesuan = Utils.findRequiredViewAsType(source, R.id.rv_cart_bottom_jiesuan, "field 'rv_cart_bottom_jiesuan'", RelativeLayout.class);
    target.tv_shopcart_allmount_dis = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_allmount_dis, "field 'tv_shopcart_allmount_dis'", TextView.class);
    // The advertisement wrapper and image come as an empty-cart pair and an unprefixed pair, four
    // fields in all.
    target.ll_empty_advertise_opertaion = Utils.findRequiredViewAsType(source, R.id.ll_empty_advertise_opertaion, "field 'll_empty_advertise_opertaion'", LinearLayout.class);
    target.imgv_empty_advertise_opertaion = Utils.findRequiredViewAsType(source, R.id.imgv_empty_advertise_opertaion, "field 'imgv_empty_advertise_opertaion'", ImageView.class);
    target.ll_advertise_opertaion = Utils.findRequiredViewAsType(source, R.id.ll_advertise_opertaion, "field 'll_advertise_opertaion'", LinearLayout.class);
    target.imgv_advertise_opertaion = Utils.findRequiredViewAsType(source, R.id.imgv_advertise_opertaion, "field 'imgv_advertise_opertaion'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear the fields after this.target has been nulled.
    ShopCartFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 27 fields in the same order, so the fragment no longer holds references to
    // these views.
    target.rv_main_view = null;
    target.tv_shopcart_goshopping = null;
    target.tv_shopcart_title_edit = null;
    target.rv_shopcart_storage = null;
    target.imgv_shopcart_storage_tip = null;
    target.rcy_cart_storage_product_list = null;
    target.tv_cart_clear_all_invalid = null;
    target.rcy_cart_product_invalid_list = null;
    target.rcy_cart_empty_pro_like = null;
    target.lv_cart_empty_like = null;
    target.rcy_cart_full_pro_like = null;
    target.lv_cart_full_like = null;
    target.imgv_shopcart_all_sel = null;
    target.tv_product_price = null;
    target.filter_confirm_choice = null;
    target.tv_cart_empty_left = null;
    target.tv_cart_full_left = null;
    target.rv_shopcart_container_full = null;
    target.rv_shopcart_container_empty = null;
    target.sr_shopcart_refresh = null;
    target.sr_shopcart_empty_refresh = null;
    target.rv_cart_bottom_jiesuan = null;
    target.tv_shopcart_allmount_dis = null;
    target.ll_empty_advertise_opertaion = null;
    target.imgv_empty_advertise_opertaion = null;
    target.ll_advertise_opertaion = null;
    target.imgv_advertise_opertaion = null;
  }
}
