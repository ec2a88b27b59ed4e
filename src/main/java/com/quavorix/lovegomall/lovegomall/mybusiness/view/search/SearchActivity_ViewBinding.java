/*
 * Connects SearchActivity's ten annotated view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each view by id in source, checks its type and
 * assigns it to the matching field on target. unbind clears the stored target and then sets all
 * ten fields back to null. The binding must therefore be created after the layout exists, and
 * unbound at most once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGFlowLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySpecialSearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * findRequiredViewAsType throws an exception naming the quoted field when an id is missing from
   * source or its view is not of the requested class, so a layout change that drops or retypes one
   * of these views breaks construction.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mysearch_top = Utils.findRequiredViewAsType(source, R.id.mysearch_top, "field 'mysearch_top'", MySpecialSearchView.class);
    target.imgv_search_left_btn = Utils.findRequiredViewAsType(source, R.id.imgv_search_left_btn, "field 'imgv_search_left_btn'", ImageView.class);
    target.imgv_search_delete = Utils.findRequiredViewAsType(source, R.id.imgv_search_delete, "field 'imgv_search_delete'", ImageView.class);
    target.tv_search_history_empty = Utils.findRequiredViewAsType(source, R.id.tv_search_history_empty, "field 'tv_search_history_empty'", TextView.class);
    target.fl_search_history = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'fl_search_history'", LGFlowLayout.class);
    target.fl_search_hot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'fl_search_hot'", LGFlowLayout.class);
    target.rv_search_history = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rv_search_history'", RelativeLayout.class);
    target.rv_search_no_result = Utils.findRequiredViewAsType(source, R.id.rv_search_no_result, "field 'rv_search_no_result'", RelativeLayout.class);
    target.ll_search_delete = Utils.findRequiredViewAsType(source, R.id.ll_search_delete, "field 'll_search_delete'", LinearLayout.class);
    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
  }

  /**
   * Clearing this.target before the fields makes a second call hit the null check and throw
   * IllegalStateException instead of silently running again.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mysearch_top = null;
    target.imgv_search_left_btn = null;
    target.imgv_search_delete = null;
    target.tv_search_history_empty = null;
    target.fl_search_history = null;
    target.fl_search_hot = null;
    target.rv_search_history = null;
    target.rv_search_no_result = null;
    target.ll_search_delete = null;
    target.tv_search_result = null;
  }
}
