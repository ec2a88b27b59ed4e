/*
 * ButterKnife binding for RedPacketHomeActivity: the constructor looks up each annotated view in
 * the given root and assigns it to the activity's field, and unbind clears those fields again.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketHomeActivity_ViewBinding implements Unbinder {
  private RedPacketHomeActivity target;

  /**
   * Every lookup is required, so a layout missing any of these ids or holding a view of another
   * type fails here rather than at first use.
   */
  public RedPacketHomeActivity_ViewBinding(RedPacketHomeActivity target, View source) {
    this.target = target;

    target.membership_list_public_topview = Utils.findRequiredViewAsType(source, R.id.membership_list_public_topview, "field 'membership_list_public_topview'", LGPublicTopView.class);
    target.recy_point_list = Utils.findRequiredViewAsType(source, R.id.recy_point_list, "field 'recy_point_list'", RecyclerView.class);
    target.sr_filter_refresh = Utils.findRequiredViewAsType(source, R.id.sr_filter_refresh, "field 'sr_filter_refresh'", SmartRefreshLayout.class);
    target.tv_point_num = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tv_point_num'", TextView.class);
    target.list_no_data = Utils.findRequiredView(source, R.id.list_no_data, "field 'list_no_data'");
  }

  @Override
  public void unbind() {
    RedPacketHomeActivity target = this.target;
    // A second unbind is rejected with IllegalStateException, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membership_list_public_topview = null;
    target.recy_point_list = null;
    target.sr_filter_refresh = null;
    target.tv_point_num = null;
    target.list_no_data = null;
  }
}
