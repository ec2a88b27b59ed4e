/*
 * Binds DeliveryCompanySearchActivity's result list, the text that closes the screen, the result
 * count text and the search view from the given source view. unbind clears them again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;

public class DeliveryCompanySearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private DeliveryCompanySearchActivity target;

  public DeliveryCompanySearchActivity_ViewBinding(DeliveryCompanySearchActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or the view is not of the
    // requested class; the quoted field name appears in that error.
    target.recy_delivery_search_bank_result_list = Utils.findRequiredViewAsType(source, R.id.recy_delivery_search_bank_result_list, "field 'recy_delivery_search_bank_result_list'", RecyclerView.class);
    target.tv_search_delivery_search = Utils.findRequiredViewAsType(source, R.id.tv_search_delivery_search, "field 'tv_search_delivery_search'", TextView.class);
    target.tv_delivery_search_result = Utils.findRequiredViewAsType(source, R.id.tv_delivery_search_result, "field 'tv_delivery_search_result'", TextView.class);
    target.mysearch_delivery_search = Utils.findRequiredViewAsType(source, R.id.mysearch_delivery_search, "field 'mysearch_delivery_search'", MySearchView.class);
  }

  @Override
  public void unbind() {
    DeliveryCompanySearchActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_delivery_search_bank_result_list = null;
    target.tv_search_delivery_search = null;
    target.tv_delivery_search_result = null;
    target.mysearch_delivery_search = null;
  }
}
