/*
 * Checks an agent's sales page: the seeded user's type is set to "5" on the server before login,
 * then the home's formatted amounts and the channel tab's totals are awaited. Amounts are read as
 * screen text, with thousands separators and two decimals.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertTrue;

import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** User centre, an agent's sales page: today's and the total sales, then the channel tab's numbers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SalesTest {

    @Test
    public void agentSalesThenChannelTab() {
        StubServer server = TestSupport.freshServer();
        // Changed on the server before login, so the profile the login fetches already carries the
        // type.
        server.state.user(TestSupport.USER_PHONE).info.addProperty("type", "5");
        TestSupport.login();
        // the mine tab's sales card opens it with a plain intent
        SalesDetailHomeActivity sales = Robolectric.buildActivity(SalesDetailHomeActivity.class).setup().get();
        waitFor(sales, "+2,000.00");
        // The whole screen text is the assertion message, so a failure shows what was displayed.
        assertTrue(shown(sales), shown(sales).contains("12,800.00元"));

        // The channel tab replaces the figures; waitFor awaits that tab's own totals before the
        // second one is checked.
        click(sales.tv_distribuator);
        waitFor(sales, "6,500.00元");
        assertTrue(shown(sales), shown(sales).contains("800.00元"));
    }
}
