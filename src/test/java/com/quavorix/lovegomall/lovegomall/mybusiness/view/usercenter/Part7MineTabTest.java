package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember.OwnerMemberHomeActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** Part 7, the mine tab of the main screen: the user's numbers, the cards by role, logged out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Part7MineTabTest {

    private MainActivity main;

    private MineFragment openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the fourth tab of the bottom bar (the stand-in's navigation: home, classify, cart, mine)
        TestSupport.idleUntil(() -> mine() != null);
        click(main.findViewById(com.quavorix.lovegomall.R.id.rv_home_four));
        TestSupport.idleUntil(() -> !mine().isHidden());
        return mine();
    }

    private MineFragment mine() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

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
    public void agentSeesCommissionSalesAndMembersAndOpensMembers() {
        StubServer server = TestSupport.freshServer();
        server.state.user(TestSupport.USER_PHONE).info.addProperty("type", "5");
        TestSupport.login();
        MineFragment mine = openMineTab();
        waitFor(main, "860.00");
        assertEquals("代理商", mine.tvUserLevel.getText().toString());
        assertTrue(Part7Ui.shown(main).contains("40.00"));
        assertTrue(Part7Ui.shown(main).contains("12,800.00"));

        click(main, main.getString(com.quavorix.lovegomall.R.string.mine_my_member));
        OwnerMemberHomeActivity members = next(main, OwnerMemberHomeActivity.class);
        waitFor(members, "3人");
    }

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
