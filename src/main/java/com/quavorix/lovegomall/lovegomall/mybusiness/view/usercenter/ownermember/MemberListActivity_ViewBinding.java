/*
 * Connects MemberListActivity's annotated fields to views found in the given source view, and
 * sends clicks on the search-cancel text and the quick-find button to onViewClick. The constructor
 * looks up each required view by id and throws if one is missing or of the wrong type. It keeps
 * the two clickable views so unbind can detach their listeners. unbind nulls every bound field and
 * may run once; a second call throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MySearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private MemberListActivity target;

  /**
   * Holds the search-cancel view only so unbind can remove its click listener.
   */
  private View view2131298777;

  /**
   * Holds the quick-find button only so unbind can remove its click listener.
   */
  private View view2131296388;

  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    target.mysearch_member_top = Utils.findRequiredViewAsType(source, R.id.mysearch_member_top, "field 'mysearch_member_top'", MySearchView.class);
    target.member_list_public_topview = Utils.findRequiredViewAsType(source, R.id.member_list_public_topview, "field 'member_list_public_topview'", LGPublicTopView.class);
    target.recy_member_list = Utils.findRequiredViewAsType(source, R.id.recy_member_list, "field 'recy_member_list'", RecyclerView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancle, "field 'tv_search_cancle' and method 'onViewClick'");
    target.tv_search_cancle = Utils.castView(view, R.id.tv_search_cancle, "field 'tv_search_cancle'", TextView.class);
    view2131298777 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to onViewClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ll_root_layout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'll_root_layout'", LinearLayout.class);
    // Both no-data views are bound as plain View, so no type is checked for them.
    target.list_no_data = Utils.findRequiredView(source, R.id.list_no_data, "field 'list_no_data'");
    target.list_member_no_data = Utils.findRequiredView(source, R.id.list_member_no_data, "field 'list_member_no_data'");
    view = Utils.findRequiredView(source, R.id.bt_quickly_find, "field 'bt_quickly_find' and method 'onViewClick'");
    target.bt_quickly_find = Utils.castView(view, R.id.bt_quickly_find, "field 'bt_quickly_find'", Button.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw at the check above.
    this.target = null;

    target.mysearch_member_top = null;
    target.member_list_public_topview = null;
    target.recy_member_list = null;
    target.sr_filter_refresh = null;
    target.tv_search_cancle = null;
    target.ll_root_layout = null;
    target.list_no_data = null;
    target.list_member_no_data = null;
    target.bt_quickly_find = null;

    // Removing the listeners stops the two views from calling onViewClick on the activity after
    // unbinding.
    view2131298777.setOnClickListener(null);
    view2131298777 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
