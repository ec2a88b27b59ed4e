/*
 * Renders the user-center tab: a logged-in or guest header, role label and real-name state, four
 * order-count tabs, a function grid and an earnings/member grid, all built from values cached in
 * SharedPreferenceHandler. On resume or pull-to-refresh, refreshUserInfo either rebuilds from that
 * cache alone when no token is stored, or calls MinePresenter, whose refreshUserInfoSuccess/Error
 * callbacks rebuild both grids and then fill balances, order counts and rankings. userRoleInt,
 * re-read from the cached "role" in loadFunctionMenu and refreshData, decides which grid items and
 * labels appear and how clicks are routed. The unread-message dot is driven both by a
 * "com.lg.message.change" broadcast and by the cached "msgUnReadNum" count. Role applications
 * first inspect the cached "distributor" JSON and otherwise go through presenter checks answered
 * by the matching Sucess/Failed callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.livelibrary.live.activity.EnterAudienceActivity;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.MineAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.MineChannelAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderStatusNumBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.MineChannelBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.MineItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserAccountInfoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserRightBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserVIPRightBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.MinePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderListActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.AfterSaleActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.RedpMallHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentStatusActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.PtSalesmanActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect.MyCollectActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.CommissionHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.SpecialCommissionHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.CommonUsageManageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil.LoveOilHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint.MembershipPointHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember.OwnerMemberHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail.SalesDetailHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.SettingActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.PersonalInfoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationStatusActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGMineTabNumView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyGridDividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xys.badge_lib.BadgeUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class MineFragment extends BaseFragment<MinePresenter> implements IMineView {

    @BindView(R.id.imgv_login_head)
    ImageView imgvLoginHead;

    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;

    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;

    @BindView(R.id.ryBusiness)
    RecyclerView ryBusiness;
    @BindView(R.id.imgv_msg)
    ImageView imgvMsg;
    @BindView(R.id.tv_wait_pay)
    LGMineTabNumView tv_wait_pay;
    @BindView(R.id.tv_wait_send_good)
    LGMineTabNumView tv_wait_send_good;
    @BindView(R.id.tv_wait_get_good)
    LGMineTabNumView tv_wait_get_good;
    @BindView(R.id.tv_after_sale)
    LGMineTabNumView tv_after_sale;
    @BindView(R.id.imgvHead)
    ImageView imgvHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserNumber)
    TextView tvUserNumber;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;
    @BindView(R.id.tvNoRealName)
    TextView tvNoRealName;
    @BindView(R.id.imgv_member_type)
    ImageView imgv_member_type;
    @BindView(R.id.ry_channel)
    RecyclerView ry_channel;
    @BindView(R.id.imgv_home_msg_num)
    ImageView imgv_home_msg_num;

    /**
     * Backing list of the function grid; the grid click handler indexes into it by adapter
     * position, so it must be the same list last passed to mMineAdapter.setNewData.
     */
    private ArrayList<MineItemBean> data;
    /**
     * Backing list of the earnings/member grid, read by its click handler and replaced (then
     * re-set on the adapter) by both loadFunctionMenu and refreshUserRightOrderData so the two
     * stay in step.
     */
    private ArrayList<MineChannelBean> data_channel;
    private MineAdapter mMineAdapter;
    private MineChannelAdapter mMineChannelAdapter;

    @BindView(R.id.tv_channel_rights)
    TextView tvChannelRights;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvRedPacket)
    TextView tvRedPacket;
    @BindView(R.id.tvLovegoOil)
    TextView tvLovegoOil;
    @BindView(R.id.sr_mine_refresh)
    SmartRefreshLayout sr_mine_refresh;
    @BindView(R.id.ll_membership_point)
    LinearLayout ll_membership_point;

    @BindView(R.id.layout_main)
    LinearLayout layout_main;

    @BindView(R.id.ranking_layout)
    View ranking_layout;
    @BindView(R.id.tv_ranking_top)
    TextView tv_ranking_top;
    @BindView(R.id.tv_ranking_bottom)
    TextView tv_ranking_bottom;
    @BindView(R.id.tv_total_sales)
    TextView tv_total_sales;
    @BindView(R.id.recommend_ranking_layout)
    View recommend_ranking_layout;
    @BindView(R.id.tv_recommend_total_sales)
    TextView tv_recommend_total_sales;
    @BindView(R.id.tv_recommend_ranking_bottom)
    TextView tv_recommend_ranking_bottom;
    /**
     * Defaults to 1 when no role is cached; both loadFunctionMenu and refreshData overwrite it
     * from the "role" preference before the grids are built.
     */
    private int userRoleInt = 1;//用户角色
    /**
     * Set by refreshData to true only when both the cached token and sessionId are non-empty.
     */
    boolean userLoginFlag = false;
    /**
     * True once the cached auth state is "1", "2", "3" or "4"; the real-name grid item uses it to
     * open the status page instead of the application page.
     */
    boolean userAuthFlag = false;

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView(View view) {

        //状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is absent, leaving statusHeight at -1 so
        // the placeholder view keeps its layout height.
        int statusHeight = -1;
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Sizes the placeholder view to the real status bar height so content starts below a
        // transparent status bar.
        if (statusHeight > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    statusHeight);
            view.findViewById(R.id.fake_status_bar_mine).setLayoutParams(layoutParams);
        }
        // On API 19 and below the placeholder is removed entirely.
        if (Build.VERSION.SDK_INT <= 19) {
            view.findViewById(R.id.fake_status_bar_mine).setVisibility(View.GONE);
        }

        // The function grid uses four columns and the earnings grid below uses two, each with the
        // same light grey divider.
        mMineAdapter = new MineAdapter();
        ryBusiness.setAdapter(mMineAdapter);
        ryBusiness.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ryBusiness.addItemDecoration(new MyGridDividerItemDecoration(getActivity(), GridLayoutManager.VERTICAL, getResources().getColor(R.color.color_ef_ef_ef)));
        ryBusiness.setHasFixedSize(true);

        mMineChannelAdapter = new MineChannelAdapter();
        ry_channel.setAdapter(mMineChannelAdapter);
        ry_channel.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ry_channel.addItemDecoration(new MyGridDividerItemDecoration(getActivity(), GridLayoutManager.VERTICAL, getResources().getColor(R.color.color_ef_ef_ef)));
        ry_channel.setHasFixedSize(true);

        // Each order tab runs its action only when the login check returns true; the three order
        // tabs open OrderListActivity with 1, 2 and 3, while the "all orders" row in onViewClicked
        // passes 0.
        tv_wait_pay.setTabText(getString(R.string.mine_wait_pay)).setTabImageResouce(R.mipmap.mine_wait_pay).setOnLGMineTabNumViewListener(new LGMineTabNumView.OnLGMineTabNumViewListener() {
            @Override
            public void onClickMineTabNum() {
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9011)) {
                    OrderListActivity.actionActivity(getActivity(), 1);
                }
            }
        });
        tv_wait_send_good.setTabText(getString(R.string.mine_wait_send_good)).setTabImageResouce(R.mipmap.mine_wait_send_good).setOnLGMineTabNumViewListener(new LGMineTabNumView.OnLGMineTabNumViewListener() {
            @Override
            public void onClickMineTabNum() {
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9011)) {
                    OrderListActivity.actionActivity(getActivity(), 2);
                }
            }
        });
        tv_wait_get_good.setTabText(getString(R.string.mine_wait_get_good)).setTabImageResouce(R.mipmap.mine_wait_get_good).setOnLGMineTabNumViewListener(new LGMineTabNumView.OnLGMineTabNumViewListener() {
            @Override
            public void onClickMineTabNum() {
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9011)) {
                    OrderListActivity.actionActivity(getActivity(), 3);
                }
            }
        });
        // The after-sale tab opens its own activity rather than an OrderListActivity index.
        tv_after_sale.setTabText(getString(R.string.tv_after_sale)).setTabImageResouce(R.mipmap.mine_after_sale).setOnLGMineTabNumViewListener(new LGMineTabNumView.OnLGMineTabNumViewListener() {
            @Override
            public void onClickMineTabNum() {
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9019)) {
                    startActivity(new Intent(getActivity(), AfterSaleActivity.class));
                }
            }
        });

        // Registration happens once per view creation; the matching unregister is in onDestroy.
        initRegister();
    }

    /**
     * Kept as a field so onDestroy can unregister the same instance that initRegister registered.
     */
    LGMessageBroadReceiver lgMessageBroadReceiver;

    /**
     * 注册广播
     */
    private void initRegister() {

        //广播
        lgMessageBroadReceiver = new LGMessageBroadReceiver();
        IntentFilter intentFilterMessage = new IntentFilter();
        intentFilterMessage.addAction("com.lg.message.change");
        // Registered against the fragment's context, so the receiver only hears broadcasts while
        // that registration lasts.
        getContext().registerReceiver(lgMessageBroadReceiver, intentFilterMessage);


    }

    /**
     * 消息提示广播接收者
     */
    class LGMessageBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra "unRedNum" defaults to 0 when missing, which hides the dot; any positive
            // value shows it (for example 3 shows it, 0 or -1 hides it).
            if (intent != null && intent.getAction().equals("com.lg.message.change")) {
                int unRedNum = intent.getIntExtra("unRedNum", 0);
                if (unRedNum <= 0) {
                    imgv_home_msg_num.setVisibility(View.GONE);
                } else {
                    imgv_home_msg_num.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers the case where initView never ran and no receiver was registered.
        if (lgMessageBroadReceiver != null) {
            getContext().unregisterReceiver(lgMessageBroadReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show/hide get this callback instead of onResume, so the status
        // bar colour and unread dot are refreshed here when the tab becomes visible again.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.transparent), 0);
            updateMsgNum();
        }
    }

    /**
     * 更新消息数量
     */
    private void updateMsgNum() {
        // The count is stored as a string, written by refreshUserInfoSuccess; an empty value
        // leaves 0, and a non-numeric one is caught and also becomes 0, so "7" shows the dot and
        // sets the launcher badge to 7 while "abc" hides both.
        String unReadNum = SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "0");
        int badgeNum = 0;
        try {
            if (!TextUtils.isEmpty(unReadNum)) {
                badgeNum = Integer.parseInt(unReadNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            badgeNum = 0;
        }

        // The same parsed number also drives the launcher-icon badge set right after this
        // visibility change.
        if (badgeNum <= 0) {
            imgv_home_msg_num.setVisibility(View.GONE);
        } else {
            imgv_home_msg_num.setVisibility(View.VISIBLE);
        }

        //角标提醒
        BadgeUtil.setBadgeCount(BaseApplication.getInstance().getApplicationContext(), badgeNum, R.mipmap.lovego_logo);
    }

    /**
     * Builds the grids first so the adapters hold lists before refreshData fills the header.
     */
    @Override
    protected void initData() {

        loadFunctionMenu();//初始化更多功能数据
        refreshData();//刷新用户相关数据
    }

    /**
     * Rebuilds both grids from cached values: the role string must be a decimal number, since
     * Integer.parseInt throws NumberFormatException on anything else. For example, logged-in role
     * 1 yields items 1009, 1003, 1004, 1006, 1007, 1008; logged-in role 2 yields 1004, 1006, 1007,
     * 1008.
     */
    private void loadFunctionMenu() {
        String userRole = SharedPreferenceHandler.getInstance().getString("role");
        if (!TextUtils.isEmpty(userRole)) {
            userRoleInt = Integer.parseInt(userRole);
        } else {
            userRoleInt = 1;
        }
        data = new ArrayList<>();
        // Login here comes from BaseApplication.isUserLogin, whereas refreshData decides from the
        // cached token and sessionId.
        if (BaseApplication.getInstance().isUserLogin()) {
            ranking_layout.setVisibility(View.VISIBLE);

            // The recommend-ranking block appears only for roles above 3; roles 1 to 3 and guests
            // hide it.
            if (userRoleInt != 1 && userRoleInt != 2 && userRoleInt != 3) {
                recommend_ranking_layout.setVisibility(View.VISIBLE);
            } else {
                recommend_ranking_layout.setVisibility(View.GONE);
            }

            // Roles 5 and 6 get the channel item only when the cached distributor has audit status
            // 7; role 8 gets it unconditionally below.
            if (userRoleInt == 5 || userRoleInt == 6) {
                String distributorJson = SharedPreferenceHandler.getInstance().getString("distributor");

                if (!TextUtils.isEmpty(distributorJson)) {
                    Gson mGson = new Gson();
                    Distributor distributor = mGson.fromJson(distributorJson, Distributor.class);
                    // A "distributor" preference that parses to null would throw here, as the
                    // result is not null-checked like in the check...AndJump methods.
                    if (distributor.getAudit_status() == 7) {
                        data.add(new MineItemBean(1002, getResources().getString(R.string.mine_business_channel), R.mipmap.mine_business_apply_channel, null));
                    }
                }
            }

            if (userRoleInt == 8) {
                data.add(new MineItemBean(1002, getResources().getString(R.string.mine_business_channel), R.mipmap.mine_business_apply_channel, null));
            }

            if (userRoleInt == 7) {
                data.add(new MineItemBean(1010, getResources().getString(R.string.account_executive), R.mipmap.home_tab_account_executive, null));
            }

            // Roles 1 and 3 are offered the salesman item 1009; role 7 instead gets
            // account-executive item 1010.
            if (userRoleInt == 1 || userRoleInt == 3) {
                data.add(new MineItemBean(1009, getResources().getString(R.string.pt_salesman), R.mipmap.home_tab_pt_salesman, null));
            }
        } else {
            recommend_ranking_layout.setVisibility(View.GONE);
            ranking_layout.setVisibility(View.GONE);
        }

        // Role 2 is the only role that does not get the invite-friend item.
        if (userRoleInt != 2) {
            data.add(new MineItemBean(1003, getResources().getString(R.string.mine_business_invite_friend), R.mipmap.mine_business_invite_friend, null));
        }
        // Items with a non-null Intent are routed through the switch in the grid click handler;
        // items with null (1002, 1003, 1007, 1009, 1010) go through its else-if chain.
        data.add(new MineItemBean(1004, getResources().getString(R.string.mine_business_name), R.mipmap.mine_business_name, new Intent(getActivity(), RealNameAuthenticationActivity.class)));
        data.add(new MineItemBean(1006, getResources().getString(R.string.mine_business_mine_collect), R.mipmap.mine_business_mine_collect, new Intent(getActivity(), MyCollectActivity.class)));
        data.add(new MineItemBean(1007, getResources().getString(R.string.mine_business_online_customer), R.mipmap.mine_business_online_customer, null));

        // The video-meeting entry carries the HTTP exchange config as the "server_config" extra
        // for the audience activity.
        Intent intent = new Intent(getActivity(), EnterAudienceActivity.class);
        intent.putExtra("server_config", BaseApplication.getInstance().getHttpExchangeConfig());

        data.add(new MineItemBean(1008, getResources().getString(R.string.mine_business_video_meeting), R.mipmap.user_video_meeting, intent));

        // setNewData swaps the adapter's list for data, keeping position lookups in the click
        // handler aligned with what is shown.
        mMineAdapter.setNewData(data);

        data_channel = new ArrayList<>();
        // Roles 1 and 2 get an empty earnings grid; role 3 gets only sales (3) and members (4);
        // roles 4 to 8 also get withdrawable (1) and frozen (2) first. Values start at "0.00"/"0"
        // until refreshUserRightOrderData fills them.
        if (userRoleInt != 1 && userRoleInt != 2) {
            if (userRoleInt == 4 || userRoleInt == 5 || userRoleInt == 6 || userRoleInt == 7 || userRoleInt == 8) {
                data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_able_withdraw_money), "0.00", 1));
                data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_freeze_money), "0.00", 2));
            }
            data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_sale_money), "0.00", 3));
            data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_my_member), "0", 4));
        }
        mMineChannelAdapter.setNewData(data_channel);
    }

    /**
     * Fills the header from cached profile values only, without any network call; it re-reads the
     * role so the label switch below matches the grids.
     */
    private void refreshData() {
        String userRole = SharedPreferenceHandler.getInstance().getString("role");
        if (!TextUtils.isEmpty(userRole)) {
            userRoleInt = Integer.parseInt(userRole);
        } else {
            userRoleInt = 1;
        }
        String lovegoId = SharedPreferenceHandler.getInstance().getString("lovegoId");
        String nickName = SharedPreferenceHandler.getInstance().getString("nickName");
        String mPhone = SharedPreferenceHandler.getInstance().getString("phone");
        String userAuth = SharedPreferenceHandler.getInstance().getString("authstate");
        String logintoken = SharedPreferenceHandler.getInstance().getString("token");
        String sessionId = SharedPreferenceHandler.getInstance().getString("sessionId");
        String userHead = SharedPreferenceHandler.getInstance().getString("userhead");

        // When no head URL is cached the literal "userHead" is passed to the image loader in its
        // place.
        ImageManager.loagCircleImage(TextUtils.isEmpty(userHead) ? "userHead" : userHead, imgvLoginHead);

        // Both token and sessionId must be present to show the logged-in header and earnings grid;
        // otherwise the guest header shows and all four order counts reset to 0.
        if (!TextUtils.isEmpty(logintoken) && !TextUtils.isEmpty(sessionId)) {
            userLoginFlag = true;
            rlLogin.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            ry_channel.setVisibility(View.VISIBLE);
        } else {
            userLoginFlag = false;
            llNoLogin.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.GONE);
            ry_channel.setVisibility(View.GONE);

            tv_wait_pay.setTabNum(0);
            tv_wait_send_good.setTabNum(0);
            tv_wait_get_good.setTabNum(0);
            tv_after_sale.setTabNum(0);
        }

        // Name falls back from nickname, to the phone masked with the "xxx****xxxx" pattern, to a
        // fixed "not set" text.
        if (!TextUtils.isEmpty(nickName)) {
            tvUserName.setText(nickName);
        } else if (!TextUtils.isEmpty(mPhone)) {
            String phone = TempUtils.getproguardString(mPhone, "xxx****xxxx");
            tvUserName.setText(phone);
        } else {
            tvUserName.setText("未设置昵称");
        }

        // Roles 5 and 6 share the same label and icon; a role outside 1 to 8 leaves the previous
        // label and icon unchanged.
        switch (userRoleInt) {
            case 1:
                tvUserLevel.setText("消费会员");
                imgv_member_type.setImageDrawable(getResources().getDrawable(R.mipmap.mine_king));
                break;
            case 2:
                tvUserLevel.setText("企业会员");
                imgv_member_type.setImageDrawable(getResources().getDrawable(R.mipmap.company_head_pic));
                break;
            case 3:
                tvUserLevel.setText("准渠道商");
                imgv_member_type.setImageDrawable(getResources().getDrawable(R.mipmap.mine_quasi_distributor));
                break;
            case 4:
                tvUserLevel.setText("渠道商");
                imgv_member_type.setImageDrawable(getResources().getDrawable(R.mipmap.agent_logo));
                break;
            case 5:
            case 6:
                tvUserLevel.setText("代理商");
                imgv_member_type.setImageDrawable(getResources().getDrawable(R.mipmap.distributor_head_logo));
                break;
            case 7:
                tvUserLevel.setText(getResources().getString(R.string.pt_salesman));
                imgv_member_type.setImageDrawable(getResources().getDrawable(R.mipmap.pt_salesman));
                break;
            case 8:
                tvUserLevel.setText(getResources().getString(R.string.account_executive));
                imgv_member_type.setImageDrawable(getResources().getDrawable(R.mipmap.account_executive));
                break;
        }
        // Auth states "3" (verified), "1"/"2" (pending) and "4" (rejected) all set userAuthFlag;
        // an empty or any other value shows "not verified" and clears it.
        if (!TextUtils.isEmpty(userAuth) && userAuth.equals("3")) {
            tvNoRealName.setText("已实名");
            userAuthFlag = true;
        } else if (!TextUtils.isEmpty(userAuth) && (userAuth.equals("1") || userAuth.equals("2"))) {
            tvNoRealName.setText("实名认证待审核");
            userAuthFlag = true;
        } else if (!TextUtils.isEmpty(userAuth) && (userAuth.equals("4"))) {
            tvNoRealName.setText("实名认证被驳回");
            userAuthFlag = true;
        } else {
            tvNoRealName.setText("未实名");
            userAuthFlag = false;
        }

        // The id is shown with a fixed prefix and the channel-rights label is reset on every
        // refresh.
        tvUserNumber.setText("乐富号：" + lovegoId);
        tvChannelRights.setText("渠道商权益");
    }


    /**
     * 刷新用户账户、权益、订单等等相关信息
     */
    private void refreshUserRightOrderData(UserRightBean userRight, UserVIPRightBean userVipRight, OrderStatusNumBean orderStatus) {
        // Fills balances, order counts, rankings and the earnings grid from the presenter result;
        // each null argument resets its section, so refreshUserInfoError passes three nulls to
        // clear everything except the ranking texts.
        if (userRight != null) {
            tvScore.setText(ConvertUtils.parsePointNumberByThousands(userRight.getLovePoint()));
            tvRedPacket.setText(ConvertUtils.parseNumberByThousands(userRight.getRedpackage()));
            tvLovegoOil.setText(ConvertUtils.parseNumberByThousands(userRight.getLoveOil()));
        } else {
            tvScore.setText("0.00");
            tvRedPacket.setText("0");
            tvLovegoOil.setText("0");
        }

        // Order counts map one-to-one onto the four tabs; null sets all of them to 0.
        if (orderStatus != null) {
            tv_wait_pay.setTabNum(orderStatus.getOrderWaitPayNum());
            tv_wait_send_good.setTabNum(orderStatus.getOrderWaitSendNum());
            tv_wait_get_good.setTabNum(orderStatus.getOrderWaitReceipt());
            tv_after_sale.setTabNum(orderStatus.getOrderSaleServiceNum());
        } else {
            tv_wait_pay.setTabNum(0);
            tv_wait_send_good.setTabNum(0);
            tv_wait_get_good.setTabNum(0);
            tv_after_sale.setTabNum(0);
        }

        if (userVipRight != null) {
            // A ranking of 0 or less shows a placeholder, so quarter ranking 12 shows "第12名" and 0
            // shows "第--名".
            if (userVipRight.getQuarterRanking() <= 0) {
                tv_ranking_bottom.setText("第--名");
            } else {
                tv_ranking_bottom.setText("第" + userVipRight.getQuarterRanking() + "名");
            }
            tv_total_sales.setText(ConvertUtils.parsePointNumberByThousands(userVipRight.getQuarterSalesAmount()) + "元");

            tv_recommend_total_sales.setText(userVipRight.getNum() + "人");
            tv_recommend_ranking_bottom.setText("第" + userVipRight.getUserRanking() + "名");
        }

        // The earnings grid is rebuilt with real amounts using the same role rules as
        // loadFunctionMenu; for roles 1 and 2, or when no VIP data came back, it is hidden.
        if (userVipRight != null && userRoleInt != 1 && userRoleInt != 2) {
            data_channel = new ArrayList<>();
            if (userRoleInt == 4 || userRoleInt == 5 || userRoleInt == 6 || userRoleInt == 7 || userRoleInt == 8) {
                data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_able_withdraw_money),
                        ConvertUtils.parsePointNumberByThousands(userVipRight.getWithdrawalAmount()), 1));
                data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_freeze_money),
                        ConvertUtils.parsePointNumberByThousands(userVipRight.getAccountAmount()), 2));
            }
            data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_sale_money),
                    ConvertUtils.parsePointNumberByThousands(userVipRight.getSalesAmount()), 3));
            data_channel.add(new MineChannelBean(getResources().getString(R.string.mine_my_member),
                    ConvertUtils.parseNumberByThousands(userVipRight.getMembersCount()), 4));
            mMineChannelAdapter.setNewData(data_channel);

            // Visibility follows the rebuilt list, which has at least the sales and member entries
            // in this branch.
            if (data_channel != null && data_channel.size() > 0) {
                ry_channel.setVisibility(View.VISIBLE);
            } else {
                ry_channel.setVisibility(View.GONE);
            }
        } else {
            ry_channel.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the two grids and the pull-to-refresh; relies on initView having created both adapters
     * first.
     */
    @Override
    protected void initListener() {

        mMineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click delivered for a position the current list no longer has.
                if (data == null || position >= data.size()) {
                    return;
                }

                // Items built with an Intent use the switch on function id; cases 1001, 1002,
                // 1009, 1010 and 1011 only apply if such an item ever carries an Intent, as
                // loadFunctionMenu gives those ids none.
                if (data.get(position).getIntent() != null) {
                    Intent intent = data.get(position).getIntent();
                    switch (data.get(position).getFunctionId()) {
                        case 1001:
                            startActivity(new Intent(getActivity(), RedpMallHomeActivity.class));
                            break;
                        case 1002:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9036)) {
                                checkDistributorAndJump();
                            }
                            break;
                        // Real-name item: once any auth state is cached (userAuthFlag) it opens
                        // the status page, otherwise the stored application Intent.
                        case 1004:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9011)) {
                                if (userAuthFlag) {//已验证
                                    Intent intent1 = new Intent(getActivity(), RealNameAuthenticationStatusActivity.class);
                                    startActivity(intent1);
                                } else {
                                    startActivity(intent);
                                }
                            }
                            break;
                        case 1006:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9003)) {
                                startActivity(intent);
                            }
                            break;
                        case 1008:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9033)) {
                                startActivity(intent);
                            }
                            break;
                        case 1009:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9036)) {
                                checkPtSalesmanAndJump();
                            }
                            break;
                        case 1010:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9036)) {
                                checkAccountExecutiveAndJump();
                            }
                            break;
                        case 1011:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9037)) {
                                startActivity(new Intent(getActivity(), CommonUsageManageActivity.class));
                            }
                            break;
                        // Any other Intent-bearing item, such as 1006 collect or 1008 video
                        // meeting handled above, launches its stored Intent after the login check.
                        default:
                            if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9011)) {
                                startActivity(intent);
                            }
                            break;
                    }
                } else if (data.get(position).getFunctionId() == 1007) {
                    JSONObject eventJson = GIOAppDataUtil.getCustomServiceJson("", "", "", "1");
                    GrowingIO.getInstance().track("custom_service", eventJson);
                    StateDataHandel.getInstance().track("custom_service", eventJson);

                    Ntalker.getInstance().startChat(getActivity(), "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", null);
                } else if (data.get(position).getFunctionId() == 1003) {//邀请好友
                    if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9013)) {
                        String phone = SharedPreferenceHandler.getInstance().getString("phone");
                        String inviteFriendLink = BaseApplication.getInstance().getMobileHttpExchangeConfig() +
                                "action/invite?mobRefer=" + phone;
                        Intent intent = new Intent(getActivity(), LGWebPageActivity.class);
                        intent.putExtra("WebUrl", inviteFriendLink);
                        intent.putExtra("WebTitle", getResources().getString(R.string.mine_business_invite_friend));
                        intent.putExtra("WebShare", true);
                        startActivity(intent);
                    }
                } else if (data.get(position).getFunctionId() == 1001) {//红云商城
                    startActivity(new Intent(getActivity(), RedpMallHomeActivity.class));
                } else if (data.get(position).getFunctionId() == 1005) {

                } else if (data.get(position).getFunctionId() == 1009) {//拼途业务员
                    // The null-Intent branches for 1009, 1002 and 1010 call their check methods
                    // directly without the login check used in the switch.
                    checkPtSalesmanAndJump();
                } else if (data.get(position).getFunctionId() == 1002) {//渠道商或准渠道商
                    checkDistributorAndJump();
                } else if (data.get(position).getFunctionId() == 1010) {//客户经理
                    checkAccountExecutiveAndJump();
                } else if (data.get(position).getFunctionId() == 1011) {//个人常用
                    startActivity(new Intent(getActivity(), CommonUsageManageActivity.class));
                }
            }
        });

        mMineChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty list (roles 1 and 2) makes every click a no-op.
                if (data_channel == null || data_channel.size() <= 0) {
                    return;
                }
                // Ids 1 and 2 both open commission pages: roles 5 and 6 get
                // CommissionHomeActivity, other roles the special one; 3 opens sales detail and 4
                // the member list.
                switch (data_channel.get(position).getChannelId()) {
                    case 1:
                    case 2:
                        if (userRoleInt == 5 || userRoleInt == 6) {
                            startActivity(new Intent(getActivity(), CommissionHomeActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), SpecialCommissionHomeActivity.class));
                        }
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), SalesDetailHomeActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), OwnerMemberHomeActivity.class));
                        break;
                }
            }
        });

        // Pull-to-refresh reuses the same path as onResume; the refresh spinner is closed by
        // refreshUserInfoSuccess/Error or, without a token, inside refreshUserInfo.
        sr_mine_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshUserInfo();
            }
        });
    }

    /**
     * 检测是否申请了客户经理，跳转对应的页面
     */
    private void checkAccountExecutiveAndJump() {
        // A cached distributor of type 4 decides locally: status 1 or 2 shows a pending toast, 3
        // opens PtSalesmanActivity, and other statuses do nothing; with no JSON or another type
        // the presenter check is asked instead.
        String distributorJson = SharedPreferenceHandler.getInstance().getString("distributor");

        if (!TextUtils.isEmpty(distributorJson)) {
            Gson mGson = new Gson();
            Distributor distributor = mGson.fromJson(distributorJson, Distributor.class);
            // Integer.parseInt requires the cached type to be numeric; a non-numeric type throws
            // NumberFormatException.
            if (distributor != null && distributor.getType() != null && Integer.parseInt(distributor.getType()) == 4) {
                int state = distributor.getAudit_status();
                if (state == 1 || state == 2) {//审核中
                    showNomalToastMessage("申请审核中，请耐心等待");
                } else if (state == 3) {//跳转PT完善资料页面
                    startActivity(new Intent(getContext(), PtSalesmanActivity.class));
                }
            } else {//未申请客户经理，去申请
                checkApplyAccountExcutive();
            }
        } else {//未申请客户经理
            checkApplyAccountExcutive();
        }
    }

    /**
     * Delegates to checkApplyAccountExecutive, whose result arrives in
     * checkApplyAccountExecutiveSucess or checkApplyAccountExecutiveFailed.
     */
    private void checkApplyAccountExcutive() {
        checkApplyAccountExecutive();
    }

    /**
     * 检测是否申请了渠道商/代理商，跳转对应的页面
     */
    private void checkDistributorAndJump() {
        // This acts for roles 5, 6 and 8, the roles that are given the channel item.
        if (userRoleInt == 5 || userRoleInt == 6 || userRoleInt == 8) {
            // With no cached distributor the presenter check runs directly, without the real-name
            // check used in the branch below.
            String distributorJson = SharedPreferenceHandler.getInstance().getString("distributor");

            if (!TextUtils.isEmpty(distributorJson)) {
                Gson mGson = new Gson();
                Distributor distributor = mGson.fromJson(distributorJson, Distributor.class);
                // Type 2 means an application exists, so its status page opens with the
                // distributor object passed as "distributor_status".
                if (distributor != null && distributor.getType() != null && Integer.parseInt(distributor.getType()) == 2) {
                    Intent intent = new Intent(getContext(), AgentStatusActivity.class);
                    intent.putExtra("distributor_status", distributor);
                    startActivityForResult(intent, 0);
                } else {//未申请渠道商，实名后去申请
                    // Only auth state "3" proceeds to the presenter check; any other state opens a
                    // dialog whose right button routes through confirmAuthor.
                    String userAuth = SharedPreferenceHandler.getInstance().getString("authstate");
                    if (!TextUtils.isEmpty(userAuth) && String.valueOf(3).equals(userAuth)) {
                        checkApplyDistribution();
                    } else {
                        showCommonContentDialog(getResources().getString(R.string.dialog_author_unsucess),//提示
                                getResources().getString(R.string.dialog_agent_tipcontent),//内容
                                getResources().getString(R.string.dialog_author_know),//我知道了
                                getResources().getString(R.string.dialog_author_goauthor), new BaseActivity.CommonDialogInterface() {//去认证
                                    @Override
                                    public void doLeftOperation() {

                                    }

                                    @Override
                                    public void doRightOperation() {
                                        // userAuth is captured from the enclosing scope, so the
                                        // state read when the dialog opened is the one used.
                                        confirmAuthor(userAuth);
                                    }
                                });
                    }
                }
            } else {//未申请渠道商，去申请
                checkApplyDistribution();
            }
        }
    }

    /**
     * 检测是否申请了拼途业务员，跳转对应的页面
     */
    private void checkPtSalesmanAndJump() {
        // Role 3 with no cached distributor opens the salesman page directly, while other roles
        // ask the presenter first; in both branches a cached type 3 with status 1 or 2 toasts,
        // status 3 opens the page, and any other type or status does nothing.
        if (userRoleInt == 3) {
            String distributorJson = SharedPreferenceHandler.getInstance().getString("distributor");

            if (!TextUtils.isEmpty(distributorJson)) {
                Gson mGson = new Gson();
                Distributor distributor = mGson.fromJson(distributorJson, Distributor.class);
                // Integer.parseInt requires the cached type to be numeric; a non-numeric type
                // throws NumberFormatException.
                if (distributor != null && distributor.getType() != null && Integer.parseInt(distributor.getType()) == 3) {

                    int state = distributor.getAudit_status();
                    if (state == 1 || state == 2) {//审核中
                        showNomalToastMessage("申请审核中，请耐心等待");
                    } else if (state == 3) {//跳转PT完善资料页面
                        startActivity(new Intent(getContext(), PtSalesmanActivity.class));
                    }
                }
            } else {//未申请拼途地推业务员，去申请
                startActivity(new Intent(getContext(), PtSalesmanActivity.class));
            }
        } else {
            //拿到我的地推业务员状态
            String distributorJson = SharedPreferenceHandler.getInstance().getString("distributor");

            if (!TextUtils.isEmpty(distributorJson)) {
                Gson mGson = new Gson();
                Distributor distributor = mGson.fromJson(distributorJson, Distributor.class);
                if (distributor != null && distributor.getType() != null && Integer.parseInt(distributor.getType()) == 3) {

                    int state = distributor.getAudit_status();
                    if (state == 1 || state == 2) {//审核中
                        showNomalToastMessage("申请审核中，请耐心等待");
                    } else if (state == 3) {//跳转PT完善资料页面
                        startActivity(new Intent(getContext(), PtSalesmanActivity.class));
                    }
                }
            } else {//未申请拼途地推业务员，去申请
                // The presenter answers through checkApplyPtSalesmanSucess or
                // checkApplyPtSalesmanFailed.
                checkApplyPtSalesman();
            }
        }
    }

    /**
     * 去认证
     *
     * @param userAuth 当前认证状态
     */
    private void confirmAuthor(String userAuth) {
        // Any state already submitted ("1", "2", "3" or "4") opens the status page; empty or any
        // other value opens the application form.
        if ((!TextUtils.isEmpty(userAuth) && userAuth.equals("3"))
                || ((!TextUtils.isEmpty(userAuth) && (userAuth.equals("1") || userAuth.equals("2"))))
                || (!TextUtils.isEmpty(userAuth) && (userAuth.equals("4")))) {//已提交过认证，查看认证状态
            startActivity(new Intent(getContext(), RealNameAuthenticationStatusActivity.class));
        } else {
            startActivity(new Intent(getContext(), RealNameAuthenticationActivity.class));
        }
    }

    @OnClick({R.id.imgv_login_head, R.id.imgv_msg, R.id.ll_love_oil, R.id.ll_membership_point, R.id.ll_mine_order,
            R.id.ll_red_packet, R.id.tv_channel_rights, R.id.tv_login_register, R.id.tv_set})
    public void onViewClicked(View view) {
        // Most entries run only when the login check returns true; settings, channel rights and
        // login/register act without it.
        switch (view.getId()) {
            case R.id.imgv_login_head:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9006)) {
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                }
                break;

            case R.id.ll_mine_order:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9011)) {
                    OrderListActivity.actionActivity(getActivity(), 0);
                }
                break;

            case R.id.ll_membership_point:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9006)) {
                    startActivity(new Intent(getActivity(), MembershipPointHomeActivity.class));
                }
                break;
            case R.id.imgv_msg:
                // The unread dot is hidden on tap even if the login check then fails.
                imgv_home_msg_num.setVisibility(View.GONE);
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9001)) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }
                break;

            case R.id.ll_red_packet:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9006)) {
                    Intent intent = new Intent(getActivity(), RedPacketHomeActivity.class);
                    // Passes the balance text as currently displayed, already formatted by
                    // ConvertUtils, not a raw number.
                    intent.putExtra("redTotalNum", tvRedPacket.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.ll_love_oil:
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9006)) {
                    startActivity(new Intent(getActivity(), LoveOilHomeActivity.class));
                }
                break;

            case R.id.tv_set:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_channel_rights:
                ToastUtil.showMessage(getContext(), "此功能暂未开放,敬请期待!");
                break;

            // Opens login for a result using the shared LOGIN_REQUEST_CODE.
            case R.id.tv_login_register:
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), BaseApplication.LOGIN_REQUEST_CODE);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog shown here is hidden by refreshUserInfo only on the no-token path.
        showDataLoadingProcess("用户数据刷新中...");
        refreshUserInfo();
        updateMsgNum();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_mine;
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Without a token the screen is rebuilt from the cache and the spinner stopped at once;
        // with a token the presenter fetches account data and replies through
        // refreshUserInfoSuccess or refreshUserInfoError.
        String usertoken = SharedPreferenceHandler.getInstance().getString("token");
        if (TextUtils.isEmpty(usertoken)) {
            loadFunctionMenu();
            refreshData();
            sr_mine_refresh.finishRefresh(0, true);
            hideDataLoadingProcess();
        } else {
            mPresenter.refreshUserInfo();
        }
    }

    @Override
    public void refreshUserInfoSuccess(UserAccountInfoBean userAccountInfoBean) {
        // Grids and header are rebuilt before the account data is applied, because
        // refreshUserRightOrderData replaces the earnings grid built by loadFunctionMenu.
        sr_mine_refresh.finishRefresh(0, true);
        loadFunctionMenu();
        refreshData();
        //更新用户账户权益
        if (userAccountInfoBean != null) {
            refreshUserRightOrderData(userAccountInfoBean.getUserRight(),
                    userAccountInfoBean.getUserVIPRight(),
                    userAccountInfoBean.getOrderStatusCountBO());
            // The unread count is cached as a string so updateMsgNum, also used by onResume and
            // onHiddenChanged, reads it from one place.
            int msgUnReadNum = userAccountInfoBean.getMsgUnReadNum();
            SharedPreferenceHandler.getInstance().setString("msgUnReadNum", String.valueOf(msgUnReadNum));
        }
        updateMsgNum();
    }

    @Override
    public void refreshUserInfoError(String error) {
        // A detached fragment has no activity, and getResources inside loadFunctionMenu would
        // throw, so the callback is dropped.
        if (getActivity() == null) {
            return;
        }
        loadFunctionMenu();
        refreshData();
        // Passing nulls resets balances to zero, order counts to 0 and hides the earnings grid.
        refreshUserRightOrderData(null, null, null);
        if (sr_mine_refresh != null) {
            sr_mine_refresh.finishRefresh(0, false);
        }
    }

    /**
     * 检测是否申请了地推业务员
     */
    public void checkApplyPtSalesman() {
        // Answered by checkApplyPtSalesmanSucess or checkApplyPtSalesmanFailed.
        mPresenter.checkApplyPtSalesman();
    }

    @Override
    public void checkApplyPtSalesmanSucess() {
        startActivity(new Intent(getContext(), PtSalesmanActivity.class));
    }

    @Override
    public void checkApplyPtSalesmanFailed(String code, String message) {
        // Code "50101" offers a web page opened with the cached sessionId as a query value;
        // "50102" offers the real-name application; any other code shows the server message as a
        // warning toast.
        if (!TextUtils.isEmpty(code) && code.equals("50101")) {//去购买等级
            showCommonContentDialog(getResources().getString(R.string.dialog_ptsalesman_uncomplete),//提示
                    getResources().getString(R.string.dialog_ptsalesman_content),//内容
                    getResources().getString(R.string.dialog_author_know),//我知道了
                    getResources().getString(R.string.dialog_goto_buy), new BaseActivity.CommonDialogInterface() {//去购买等级
                        @Override
                        public void doLeftOperation() {

                        }

                        @Override
                        public void doRightOperation() {
                            Intent intent = new Intent(getContext(), LGWebPageActivity.class);
                            intent.putExtra("WebUrl", BaseApplication.getInstance().getMobileHttpExchangeConfig() + "equity" + "?sessionId="
                                    + SharedPreferenceHandler.getInstance().getString("sessionId", ""));
                            startActivity(intent);
                        }
                    });
        } else if (!TextUtils.isEmpty(code) && code.equals("50102")) {//去认证
            showCommonContentDialog(getResources().getString(R.string.dialog_author_unsucess),//提示
                    getResources().getString(R.string.dialog_author_content),//内容
                    getResources().getString(R.string.dialog_author_know),//我知道了
                    getResources().getString(R.string.dialog_author_goauthor), new BaseActivity.CommonDialogInterface() {//去认证
                        @Override
                        public void doLeftOperation() {

                        }

                        @Override
                        public void doRightOperation() {

                            startActivity(new Intent(getContext(), RealNameAuthenticationActivity.class));
                        }
                    });
        } else {
            showWarningToastMessage(message);
        }
    }


    /**
     * 检测是否申请了客户经理
     */
    public void checkApplyAccountExecutive() {
        // Answered by checkApplyAccountExecutiveSucess or checkApplyAccountExecutiveFailed.
        mPresenter.checkApplyAccountExecutive();
    }

    @Override
    public void checkApplyAccountExecutiveSucess() {
        // Reuses PtSalesmanActivity, with the "applyAccountExecutive" flag set to true.
        Intent intent = new Intent(getContext(), PtSalesmanActivity.class);
        intent.putExtra("applyAccountExecutive", true);
        startActivity(intent);
    }

    @Override
    public void checkApplyAccountExecutiveFailed(String code, String message) {
        showNomalToastMessage(message);
    }

    /**
     * 检测是否申请了代理商
     */
    public void checkApplyDistribution() {
        // Answered by checkApplyDistributionSucess, which opens the agent application, or
        // checkApplyDistributionFailed, which shows the message as a toast.
        mPresenter.checkApplyDistribution();
    }

    @Override
    public void checkApplyDistributionSucess() {
        startActivity(new Intent(getContext(), AgentActivity.class));
    }

    @Override
    public void checkApplyDistributionFailed(String code, String message) {
        showNomalToastMessage(message);
    }
}
