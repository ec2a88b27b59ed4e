/*
 * Connects MineFragment to its inflated layout through Butterknife. The constructor finds each
 * view in the source hierarchy by resource id, casts it to the type of the fragment field, and
 * stores it. It also wires nine clickable views to the fragment's single onViewClicked handler
 * through debouncing listeners. Four of those clickable views are also fragment fields, and five
 * are click-only. unbind reverses all of this and may run only once. After it runs, the fragment's
 * view fields are null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGMineTabNumView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each private View field keeps one clicked view so that unbind can remove its listener. For the
   * five click-only views, the fragment has no field, so this is the only reference held to them.
   */
  private View imgvMsgView;

  private View imgvLoginHeadView;

  private View tvChannelRightsView;

  private View llMembershipPointView;

  private View tvLoginRegisterView;

  private View llMineOrderView;

  private View tvSetView;

  private View llLoveOilView;

  private View llRedPacketView;

  /**
   * target is the fragment whose fields are filled, and source is the root of its inflated layout.
   * Every lookup is required, so a layout missing any of these ids makes construction fail, with
   * the quoted description naming the field or method.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, then cast for the
    // field, remembered for unbind and given its listener.
    View view;
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_msg, "field 'imgvMsg' and method 'onViewClicked'");
    target.imgvMsg = Utils.castView(view, R.id.imgv_msg, "field 'imgvMsg'", ImageView.class);
    imgvMsgView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched. onViewClicked receives the clicked view and must tell the nine sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable go through findRequiredViewAsType, which does the lookup and
    // the cast in one step.
    target.imgv_home_msg_num = Utils.findRequiredViewAsType(source, R.id.imgv_home_msg_num, "field 'imgv_home_msg_num'", ImageView.class);
    target.imgvHead = Utils.findRequiredViewAsType(source, R.id.imgv_head, "field 'imgvHead'", ImageView.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    // The four order-status counters use the custom LGMineTabNumView type, so the layout must
    // declare them with that class or the cast fails.
    target.tv_wait_pay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tv_wait_pay'", LGMineTabNumView.class);
    target.tv_wait_send_good = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_good, "field 'tv_wait_send_good'", LGMineTabNumView.class);
    target.tv_wait_get_good = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_good, "field 'tv_wait_get_good'", LGMineTabNumView.class);
    target.tv_after_sale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tv_after_sale'", LGMineTabNumView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_login_head, "field 'imgvLoginHead' and method 'onViewClicked'");
    target.imgvLoginHead = Utils.castView(view, R.id.imgv_login_head, "field 'imgvLoginHead'", ImageView.class);
    imgvLoginHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvNoRealName = Utils.findRequiredViewAsType(source, R.id.tv_no_real_name, "field 'tvNoRealName'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_channel_rights, "field 'tvChannelRights' and method 'onViewClicked'");
    target.tvChannelRights = Utils.castView(view, R.id.tv_channel_rights, "field 'tvChannelRights'", TextView.class);
    tvChannelRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLovegoOil = Utils.findRequiredViewAsType(source, R.id.tv_lovego_oil, "field 'tvLovegoOil'", TextView.class);
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.sr_mine_refresh = Utils.findRequiredViewAsType(source, R.id.sr_mine_refresh, "field 'sr_mine_refresh'", SmartRefreshLayout.class);
    target.ryBusiness = Utils.findRequiredViewAsType(source, R.id.ry_business, "field 'ryBusiness'", RecyclerView.class);
    target.ry_channel = Utils.findRequiredViewAsType(source, R.id.ry_channel, "field 'ry_channel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_membership_point, "field 'll_membership_point' and method 'onViewClicked'");
    target.ll_membership_point = Utils.castView(view, R.id.ll_membership_point, "field 'll_membership_point'", LinearLayout.class);
    llMembershipPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgv_member_type = Utils.findRequiredViewAsType(source, R.id.imgv_member_type, "field 'imgv_member_type'", ImageView.class);
    target.tv_ranking_top = Utils.findRequiredViewAsType(source, R.id.tv_ranking_top, "field 'tv_ranking_top'", TextView.class);
    target.tv_ranking_bottom = Utils.findRequiredViewAsType(source, R.id.tv_ranking_bottom, "field 'tv_ranking_bottom'", TextView.class);
    target.tv_total_sales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tv_total_sales'", TextView.class);
    // recommend_ranking_layout and ranking_layout are bound as plain View with no cast, so the
    // layout can use any view type for them.
    target.recommend_ranking_layout = Utils.findRequiredView(source, R.id.recommend_ranking_layout, "field 'recommend_ranking_layout'");
    target.tv_recommend_total_sales = Utils.findRequiredViewAsType(source, R.id.tv_recommend_total_sales, "field 'tv_recommend_total_sales'", TextView.class);
    target.tv_recommend_ranking_bottom = Utils.findRequiredViewAsType(source, R.id.tv_recommend_ranking_bottom, "field 'tv_recommend_ranking_bottom'", TextView.class);
    target.ranking_layout = Utils.findRequiredView(source, R.id.ranking_layout, "field 'ranking_layout'");
    // From here on the views are click-only: the description names just the method, and no
    // fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_order, "method 'onViewClicked'");
    llMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_oil, "method 'onViewClicked'");
    llLoveOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onViewClicked'");
    llRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local so its fields can still be cleared after this.target is set to
    // null.
    MineFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the fragment holds no views from the destroyed hierarchy.
    // Any fragment code that reads these fields after unbind sees null.
    target.layout_main = null;
    target.imgvMsg = null;
    target.imgv_home_msg_num = null;
    target.imgvHead = null;
    target.llNoLogin = null;
    target.tv_wait_pay = null;
    target.tv_wait_send_good = null;
    target.tv_wait_get_good = null;
    target.tv_after_sale = null;
    target.rlLogin = null;
    target.imgvLoginHead = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvNoRealName = null;
    target.tvUserNumber = null;
    target.tvChannelRights = null;
    target.tvScore = null;
    target.tvLovegoOil = null;
    target.tvRedPacket = null;
    target.sr_mine_refresh = null;
    target.ryBusiness = null;
    target.ry_channel = null;
    target.ll_membership_point = null;
    target.imgv_member_type = null;
    target.tv_ranking_top = null;
    target.tv_ranking_bottom = null;
    target.tv_total_sales = null;
    target.recommend_ranking_layout = null;
    target.tv_recommend_total_sales = null;
    target.tv_recommend_ranking_bottom = null;
    target.ranking_layout = null;

    // Removing each listener also drops the anonymous class that captured the fragment, so the
    // views no longer reference it. The view fields are then nulled, so this binding holds nothing
    // either.
    imgvMsgView.setOnClickListener(null);
    imgvMsgView = null;
    imgvLoginHeadView.setOnClickListener(null);
    imgvLoginHeadView = null;
    tvChannelRightsView.setOnClickListener(null);
    tvChannelRightsView = null;
    llMembershipPointView.setOnClickListener(null);
    llMembershipPointView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    llMineOrderView.setOnClickListener(null);
    llMineOrderView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    llLoveOilView.setOnClickListener(null);
    llLoveOilView = null;
    llRedPacketView.setOnClickListener(null);
    llRedPacketView = null;
  }
}
