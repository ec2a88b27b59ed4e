/*
 * Drives the password change through Robolectric activities against a fresh stub server. The
 * account setting screen hands the logged-in phone to the forgot-password screen. That screen
 * requests an SMS code and, once a code is entered, starts the set-password screen, whose submit
 * ends on the main screen with the user logged out. Each screen is built from the intent the
 * previous one started, and the server's stored user is checked at the end.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.AccountInfoSettingActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The password change from the account settings: code, new password, logged out and sent to log in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Replaced in every setUp; the first test reads the changed password back from its state.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Uses RegisterTest's reflective reset, so a debounced click left from an earlier test
        // can't swallow this test's first click.
        RegisterTest.enableButterKnifeClicks();
        server = TestSupport.freshServer();
        // Every test starts logged in as the support user.
        TestSupport.login();
    }

    @Test
    public void aNewPasswordLogsOutAndSendsThroughTheMainScreenToLogIn() {
        AccountInfoSettingActivity account = Robolectric.buildActivity(AccountInfoSettingActivity.class).setup().get();
        account.findViewById(R.id.rv_setting_userinfo).performClick();
        // The settings row starts the reset screen with the logged-in phone as its ResetPhone
        // extra.
        Intent toForget = shadowOf(account).getNextStartedActivity();
        assertEquals(TestSupport.USER_PHONE, toForget.getStringExtra("ResetPhone"));

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, toForget).setup().get();
        assertEquals(TestSupport.USER_PHONE, ((EditText) forget.findViewById(R.id.et_phone)).getText().toString());
        forget.findViewById(R.id.tv_msg_get_code).performClick();
        // idleUntil keeps running the looper until the latest toast is the one confirming the
        // send, so the code is typed only after the request has been answered.
        idleUntil(() -> "短信验证码已发出".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.et_msg_code)).setText("123456");
        forget.findViewById(R.id.btn_next).performClick();
        // A one-element array lets the lambda store the intent it polls for, since a local
        // captured by a lambda must be effectively final.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (next[0] = shadowOf(forget).getNextStartedActivityForResult()) != null);

        ForgetPwdSetPwdActivity setPwd = Robolectric.buildActivity(ForgetPwdSetPwdActivity.class, next[0].intent).setup().get();
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("newpass1");
        setPwd.findViewById(R.id.btn_next).performClick();
        Intent[] main = new Intent[1];
        // Polling goes on until a started intent names the main screen.
        idleUntil(() -> (main[0] = shadowOf(setPwd).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(main[0].getComponent().getClassName()));

        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // The main screen is asked through this extra to go on to log in.
        assertTrue(main[0].getBooleanExtra("isJumpLogin", false));
        assertFalse(BaseApplication.getInstance().isUserLogin());
        assertEquals("newpass1", server.state.user(TestSupport.USER_PHONE).password);
        // Ends by logging in with the new password, the one now stored for the user.
        TestSupport.login(TestSupport.USER_PHONE, "newpass1");
    }

    @Test
    public void aShortCodeIsRefusedBeforeTheServerIsAsked() {
        // Built directly with the ResetPhone extra, skipping the settings screen.
        Intent intent = new Intent(BaseApplication.getInstance(), ForgetPwdActivity.class).putExtra("ResetPhone", TestSupport.USER_PHONE);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        ((EditText) forget.findViewById(R.id.et_msg_code)).setText("123");
        forget.findViewById(R.id.btn_next).performClick();
        // No idle runs between click and assert, so the three-digit code is refused and its toast
        // shown within the click itself, before any request.
        assertEquals("验证码不完整", ShadowToast.getTextOfLatestToast());
    }
}
