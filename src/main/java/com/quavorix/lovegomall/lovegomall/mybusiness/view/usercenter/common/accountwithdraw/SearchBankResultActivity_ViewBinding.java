/*
 * Binds SearchBankResultActivity's five view fields to views in the inflated layout. The
 * constructor looks up each id in source and assigns it, typed, to the activity's field.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * those fields and can run only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;

public class SearchBankResultActivity_ViewBinding implements Unbinder {
  private SearchBankResultActivity target;

  public SearchBankResultActivity_ViewBinding(SearchBankResultActivity target, View source) {
    // The target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    target.recy_search_bank_result_list = Utils.findRequiredViewAsType(source, R.id.recy_search_bank_result_list, "field 'recy_search_bank_result_list'", RecyclerView.class);
    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.mysearch_top = Utils.findRequiredViewAsType(source, R.id.mysearch_top, "field 'mysearch_top'", MySearchView.class);
    target.ll_search_result = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchBankResultActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_search_bank_result_list = null;
    target.tv_search_result = null;
    target.tv_search = null;
    target.mysearch_top = null;
    target.ll_search_result = null;
  }
}
