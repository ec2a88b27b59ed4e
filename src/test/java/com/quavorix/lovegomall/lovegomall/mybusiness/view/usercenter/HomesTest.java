/*
 * Covers three user-centre screens under Robolectric with the main looper paused, so every check
 * waits through waitFor or TestSupport until the text appears. Each test resets the server, logs
 * in and builds one screen directly. It then checks what the screen shows and, for the two homes,
 * the intent the bottom button starts. On the commission home the same button gives a tip dialog
 * or the withdraw screen, depending on the locally stored "authstate" value.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.CommissionHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent.AccountPresentMainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.AccountWithDrawActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil.LoveOilHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket.RedPacketHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** User centre, the love oil home (balance, giving it away), the commission home (withdrawing needs the real name) and the red packets (only their flow). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomesTest {

    /**
     * The balance "300" comes from the server's account. The give screen receives it as a long
     * extra, so it has to be read with getLongExtra; getIntExtra would return the default.
     */
    @Test
    public void loveOilHomeShowsBalanceAndGivesWithIt() {
        TestSupport.freshServer();
        TestSupport.login();
        LoveOilHomeActivity oil = Robolectric.buildActivity(LoveOilHomeActivity.class).setup().get();
        waitFor(oil, "300");
        click(oil.findViewById(R.id.ll_bottom));
        Intent give = shadowOf(oil).getNextStartedActivity();
        assertEquals(AccountPresentMainActivity.class.getName(), give.getComponent().getClassName());
        assertEquals(2, give.getIntExtra("jumpType", 0));
        assertEquals(300L, give.getLongExtra("applicationLoveOilNum", 0));
    }

    /**
     * Type "5" on the user record gives this home its "860.00". The first click, with no
     * "authstate" stored, only shows the tip dialog. The second click, after "authstate" is set to
     * "3", opens the withdraw screen and passes the amount as a float.
     */
    @Test
    public void commissionWithdrawNeedsRealNameFirst() {
        StubServer server = TestSupport.freshServer();
        server.state.user(TestSupport.USER_PHONE).info.addProperty("type", "5");
        TestSupport.login();
        CommissionHomeActivity home = Robolectric.buildActivity(CommissionHomeActivity.class).setup().get();
        waitFor(home, "860.00");
        click(home.findViewById(R.id.ll_bottom));
        waitFor(home, home.getString(R.string.dialog_application_commison_tip));

        // This is written to SharedPreferences directly, with no new login, so only the local
        // value changes between the two clicks.
        SharedPreferenceHandler.getInstance().setString("authstate", "3");
        click(home.findViewById(R.id.ll_bottom));
        Intent draw = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountWithDrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(3, draw.getIntExtra("jumpType", 0));
        assertEquals(860f, draw.getFloatExtra("applicationNum", 0), 0.001);
    }

    @Test
    public void redPacketsShowTheirFlow() {
        TestSupport.freshServer();
        TestSupport.login();
        // the mine tab passes the total it shows
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketHomeActivity.class).putExtra("redTotalNum", "3");
        // The total arrives as a String extra, the way the mine tab passes it. The list itself
        // loads from the server, so the test waits for the record-count line before it checks the
        // "+3.00" entry. If that check fails, its message prints everything the screen shows.
        RedPacketHomeActivity red = Robolectric.buildActivity(RedPacketHomeActivity.class, intent).setup().get();
        waitFor(red, "共1条记录");
        assertTrue(shown(red), shown(red).contains("+3.00"));
    }
}
