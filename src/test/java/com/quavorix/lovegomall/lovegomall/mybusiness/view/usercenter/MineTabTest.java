/*
 * Opens the mine tab of MainActivity for users with different roles and checks its figures, its
 * cards and the screens it starts. openMineTab stores the activity in main, which mine() and
 * opens() read, so openMineTab must run before either of them. Launches are read with
 * getNextStartedActivity, which removes the intent, so each check sees only what the last click
 * started. The user's role and records are set on the server's state before login and before the
 * tab loads.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.AgentStatusActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.PtSalesmanActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil.LoveOilHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint.MembershipPointHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect.MyCollectActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.SettingActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationActivity;
import com.quavorix.livelibrary.live.activity.EnterAudienceActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember.OwnerMemberHomeActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** User centre, the mine tab of the main screen: the user's numbers, the cards by role, the applications it starts, logged out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest {

    private MainActivity main;

    private MineFragment openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the fourth tab of the bottom bar (the stand-in's navigation: home, classify, cart, mine)
        TestSupport.idleUntil(() -> mine() != null);
        click(main.findViewById(com.quavorix.lovegomall.R.id.rv_home_four));
        // The fragment is already attached before the tab is chosen, so being attached proves
        // nothing. Its hidden flag turning false is what marks the tab as showing.
        TestSupport.idleUntil(() -> !mine().isHidden());
        return mine();
    }

    /**
     * Returns the first MineFragment among MainActivity's fragments, or null while none is
     * attached.
     */
    private MineFragment mine() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    /**
     * The test waits only for the score "520.50". The other fields are asserted right after it
     * without idling again, so they must already be bound when the score shows.
     */
    @Test
    public void mineTabShowsTheUsersNumbers() {
        TestSupport.freshServer();
        TestSupport.login();
        MineFragment mine = openMineTab();
        TestSupport.idleUntil(() -> "520.50".equals(mine.tvScore.getText().toString()));
        assertEquals("小明", mine.tvUserName.getText().toString());
        assertEquals("乐富号：LG101", mine.tvUserNumber.getText().toString());
        assertEquals("消费会员", mine.tvUserLevel.getText().toString());
        assertEquals("未实名", mine.tvNoRealName.getText().toString());
        assertEquals("300", mine.tvLovegoOil.getText().toString());
        assertEquals("3", mine.tvRedPacket.getText().toString());
        // a consumer has no channel cards
        assertEquals(View.GONE, mine.ry_channel.getVisibility());
    }

    @Test
    public void pullToRefreshShowsNewNumbersAndEachOpensItsScreen() {
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        MineFragment mine = openMineTab();
        TestSupport.idleUntil(() -> "520.50".equals(mine.tvScore.getText().toString()));
        ((JsonObject) server.state.map("accounts").get("101")).addProperty("point", 600.25);
        mine.sr_mine_refresh.autoRefresh();
        TestSupport.idleUntil(() -> "600.25".equals(mine.tvScore.getText().toString()));

        opens(main.findViewById(R.id.ll_membership_point), MembershipPointHomeActivity.class);
        opens(main.findViewById(R.id.ll_love_oil), LoveOilHomeActivity.class);
        opens(main.findViewById(R.id.ll_red_packet), RedPacketHomeActivity.class);
        opens(main.findViewById(R.id.tv_set), SettingActivity.class);
        opens(main.findViewById(R.id.imgv_msg), MessageActivity.class);
        opens(UserCentreUi.find(main.getWindow().getDecorView(), main.getString(R.string.mine_business_invite_friend)), LGWebPageActivity.class);
        opens(UserCentreUi.find(main.getWindow().getDecorView(), main.getString(R.string.mine_business_name)), RealNameAuthenticationActivity.class);
        opens(UserCentreUi.find(main.getWindow().getDecorView(), main.getString(R.string.mine_business_mine_collect)), MyCollectActivity.class);
        opens(UserCentreUi.find(main.getWindow().getDecorView(), main.getString(R.string.mine_business_video_meeting)), EnterAudienceActivity.class);
        // customer service: the chat stand-in answers that it is not available
        click(UserCentreUi.find(main.getWindow().getDecorView(), main.getString(R.string.mine_business_online_customer)));
        assertEquals("在线客服暂不可用", UserCentreUi.toast());
        // Every earlier launch was already taken by opens(), so null here means the
        // customer-service click started no screen.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    /**
     * Clicks v and requires the next started intent to target screen. If nothing started, the
     * intent is null and the dereference throws instead of the assertion failing.
     */
    private void opens(View v, Class<?> screen) {
        click(v);
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With type "5" the tab shows level 代理商 and the same "860.00" as the commission home.
     * "12,800.00" shows that the larger figure is formatted with grouping commas. The member entry
     * opens the owner-member home, whose "3人" appears only after that screen's own request.
     */
    @Test
    public void agentSeesCommissionSalesAndMembersAndOpensMembers() {
        StubServer server = TestSupport.freshServer();
        server.state.user(TestSupport.USER_PHONE).info.addProperty("type", "5");
        TestSupport.login();
        MineFragment mine = openMineTab();
        waitFor(main, "860.00");
        assertEquals("代理商", mine.tvUserLevel.getText().toString());
        assertTrue(UserCentreUi.shown(main).contains("40.00"));
        assertTrue(UserCentreUi.shown(main).contains("12,800.00"));

        click(main, main.getString(com.quavorix.lovegomall.R.string.mine_my_member));
        OwnerMemberHomeActivity members = next(main, OwnerMemberHomeActivity.class);
        waitFor(members, "3人");
    }

    /**
     * A type "5" user with a distributorInfo record (audit_status 7, type "2") gets the channel
     * item. The test waits for it by its text, and the click must start AgentStatusActivity, which
     * next() checks by class name.
     */
    @Test
    public void approvedAgentsChannelItemOpensTheApplicationsStatus() {
        StubServer server = TestSupport.freshServer();
        JsonObject info = server.state.user(TestSupport.USER_PHONE).info;
        info.addProperty("type", "5");
        JsonObject approved = new JsonObject();
        approved.addProperty("legal_person_name", "王小明");
        approved.addProperty("audit_status", 7);
        approved.addProperty("type", "2");
        info.add("distributorInfo", approved);
        TestSupport.login();
        openMineTab();
        waitFor(main, main.getString(R.string.mine_business_channel));
        click(main, main.getString(R.string.mine_business_channel));
        next(main, AgentStatusActivity.class);
    }

    /**
     * Uses a consumer with no real-name record. The dialog appears only after the server answers,
     * hence waitFor instead of an immediate assertion.
     */
    @Test
    public void partTimeSalesmanApplicationAsksForRealNameFirst() {
        TestSupport.freshServer();
        TestSupport.login();
        MineFragment mine = openMineTab();
        TestSupport.idleUntil(() -> "520.50".equals(mine.tvScore.getText().toString()));
        click(main, main.getString(com.quavorix.lovegomall.R.string.pt_salesman));
        // the server's check answers 50102: the dialog sends the user to the real-name page
        waitFor(main, main.getString(com.quavorix.lovegomall.R.string.dialog_author_content));
    }

    @Test
    public void accountExecutiveApplicationGoesUnderReview() {
        StubServer server = TestSupport.freshServer();
        JsonObject info = server.state.user(TestSupport.USER_PHONE).info;
        // Type "7", authState "3" and an idAuth record with auditStatus "3" under user "101" let
        // the account-executive entry through to the form. The form fills its name from that
        // record.
        info.addProperty("type", "7");
        info.addProperty("authState", "3");
        JsonObject rec = new JsonObject();
        rec.addProperty("idcardNo", "110101199005201230");
        rec.addProperty("name", "王小明");
        rec.addProperty("auditStatus", "3");
        server.state.map("idAuth").put("101", rec);
        TestSupport.login();
        MineFragment mine = openMineTab();
        waitFor(main, main.getString(com.quavorix.lovegomall.R.string.account_executive));
        click(main, main.getString(com.quavorix.lovegomall.R.string.account_executive));
        // The launch comes after a server check, so it is awaited with peekNextStartedActivity,
        // which leaves the intent in place for next().
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        PtSalesmanActivity apply = next(main, PtSalesmanActivity.class);
        waitFor(apply, apply.getString(com.quavorix.lovegomall.R.string.apply_account_executive));
        TestSupport.idleUntil(() -> "王小明".equals(((android.widget.TextView) apply.findViewById(com.quavorix.lovegomall.R.id.et_name)).getText().toString()));
        click(apply.findViewById(com.quavorix.lovegomall.R.id.btn_next));
        TestSupport.idleUntil(apply::isFinishing);
        // The form has finished, and the server's distributorInfo for this user now holds type
        // "4". The part-time application in ApplicationTest stores type "3" instead.
        assertEquals("4", info.getAsJsonObject("distributorInfo").get("type").getAsString());

        // asked again while it is under review
        click(main, main.getString(com.quavorix.lovegomall.R.string.account_executive));
        // No launch happens here; the same entry now only raises the toast. The toast is read at
        // once because click() has already idled.
        assertEquals("申请审核中，请耐心等待", UserCentreUi.toast());
    }

    /**
     * Logged out, the login block replaces the user block. The entry is found by its visible text
     * and must start LoginActivity.
     */
    @Test
    public void loggedOutShowsTheLoginEntry() {
        TestSupport.freshServer();
        TestSupport.logout();
        MineFragment mine = openMineTab();
        assertEquals(View.VISIBLE, mine.llNoLogin.getVisibility());
        assertEquals(View.GONE, mine.rlLogin.getVisibility());
        click(main, "登录/注册");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
