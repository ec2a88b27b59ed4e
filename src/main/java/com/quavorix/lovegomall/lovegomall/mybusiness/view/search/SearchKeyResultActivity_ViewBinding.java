/*
 * Looks up the four views that SearchKeyResultActivity uses in the inflated layout and assigns
 * them to its fields, then sets those fields back to null on unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySpecialSearchView;

public class SearchKeyResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the flag that shows whether the
   * bindings are still live.
   */
  private SearchKeyResultActivity target;

  public SearchKeyResultActivity_ViewBinding(SearchKeyResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted text names the field in that error. Fields assigned before a failure stay set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_search_keys, "field 'mRecyclerView'", RecyclerView.class);
    target.imgv_search_left_btn = Utils.findRequiredViewAsType(source, R.id.imgv_search_left_btn, "field 'imgv_search_left_btn'", ImageView.class);
    target.mysearch_top = Utils.findRequiredViewAsType(source, R.id.mysearch_top, "field 'mysearch_top'", MySpecialSearchView.class);
    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchKeyResultActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.imgv_search_left_btn = null;
    target.mysearch_top = null;
    target.tv_search_result = null;
  }
}
