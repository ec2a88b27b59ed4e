/*
 * Binds DeliveryCompanyListActivity's sticky index list and search view from its layout, and
 * clears both on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ittiger.indexlist.IndexStickyView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;

public class DeliveryCompanyListActivity_ViewBinding implements Unbinder {
  private DeliveryCompanyListActivity target;

  public DeliveryCompanyListActivity_ViewBinding(DeliveryCompanyListActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another class, so the activity never
    // receives a null here.
    target.isv_delivery_list = Utils.findRequiredViewAsType(source, R.id.isv_delivery_list, "field 'isv_delivery_list'", IndexStickyView.class);
    target.mysearch_delivery = Utils.findRequiredViewAsType(source, R.id.mysearch_delivery, "field 'mysearch_delivery'", MySearchView.class);
  }

  @Override
  public void unbind() {
    DeliveryCompanyListActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isv_delivery_list = null;
    target.mysearch_delivery = null;
  }
}
