/*
 * Opens the settings screen as a logged-in user, taps the server-config row and exercises two slot
 * buttons of the HttpConfigExchangeDialog. Choosing another slot stores it under
 * "appHttpExchangeValue", logs the user out, starts the welcome screen and calls System.exit. A
 * temporary SecurityManager turns that exit into ExitCalled, so the test can keep asserting.
 * Choosing the slot already in use leaves the dialog, the login and the activity queue unchanged.
 * setUp clears the stored slot so no value from an earlier test carries over.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.SettingActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.welcomepage.WelcomePageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The environment switch of the settings' (hidden) server-config row: store the slot, clear the user, restart. */
@RunWith(RobolectricTestRunner.class)
public class HttpConfigExchangeTest {

    /** What System.exit throws here instead of ending the test JVM. */
    private static class ExitCalled extends SecurityException {
    }

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login();
        SharedPreferenceHandler.getInstance().clearItem("appHttpExchangeValue");
    }

    /**
     * Clicks the hidden row and returns the newest dialog, failing unless it is the
     * HttpConfigExchangeDialog.
     */
    private static Dialog open(SettingActivity a) {
        a.findViewById(R.id.rv_setting_config).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof HttpConfigExchangeDialog);
        return d;
    }

    @Test
    public void anotherSlotIsStoredTheUserClearedAndTheAppRestarted() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog d = open(a);
        // The previous manager is kept so finally can restore it. checkPermission is overridden
        // empty so only exit is refused, and other checks, including setting the manager back,
        // pass.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            d.findViewById(R.id.tv_http_exchange_dev).performClick();
            // Reached only if the click returned without trying to exit.
            fail("the app should restart");
        } catch (ExitCalled expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }
        // "1" is the slot the dev button stores.
        assertEquals("1", SharedPreferenceHandler.getInstance().getString("appHttpExchangeValue"));
        assertFalse(BaseApplication.getInstance().isUserLogin());
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), restart.getComponent().getClassName());
        // after the restart the base URLs are slot 1's (here the stand-in, as every slot)
        assertEquals(TestSupport.server().baseUrl(), BaseApplication.getInstance().getHttpExchangeConfig());
    }

    @Test
    public void theSlotInUseChangesNothing() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog d = open(a);
        // With no stored value, the test slot is the one in use, so tapping it neither closes the
        // dialog nor logs out nor starts anything.
        d.findViewById(R.id.tv_http_exchange_test).performClick();
        assertTrue(d.isShowing());
        assertTrue(BaseApplication.getInstance().isUserLogin());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
