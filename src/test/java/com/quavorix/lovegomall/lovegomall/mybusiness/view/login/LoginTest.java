/*
 * Tests LoginActivity under Robolectric with ButterKnife clicks enabled, a fresh stub server and
 * the user logged out. openFor builds the screen with a "LoginJumpConstant" extra. Tests fill
 * fields by id, click, and poll with idleUntil, then check finishing, the result code, the next
 * started activity, BaseApplication's login state and values written to SharedPreferences. The
 * register test follows the hand-off to RegisterFirstActivity and feeds its result back.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.PersonalInfoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in with a password or an SMS code, as the screens that need a login open LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Runs before anything else in the test, so the ButterKnife click handlers respond to
        // performClick.
        RegisterTest.enableButterKnifeClicks();
        TestSupport.freshServer();
        TestSupport.logout();
    }

    /** LoginActivity as BaseApplication.isUserLoginAndGotoLogin opens it for the personal-info row (9006). */
    private static LoginActivity openFor(int loginJumpConstant) {
        Intent intent = new Intent(BaseApplication.getInstance(), LoginActivity.class)
                .putExtra("LoginJumpConstant", loginJumpConstant);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginOpensTheRequestedScreenAndReturns1001() {
        // Checking the radio button switches to password mode before its fields are used.
        LoginActivity login = openFor(9006);
        ((RadioButton) login.findViewById(R.id.rb_pwd_login)).setChecked(true);
        Button button = (Button) login.findViewById(R.id.btn_login_pwd);
        // The button stays disabled until both the phone and the password fields hold text.
        assertFalse(button.isEnabled());
        type(login, R.id.et_phone_pwd, TestSupport.USER_PHONE);
        assertFalse(button.isEnabled());
        type(login, R.id.et_code_pwd, TestSupport.PASSWORD);
        assertTrue(button.isEnabled());

        button.performClick();
        idleUntil(login::isFinishing);
        // A successful login finishes with result 1001 and starts the screen the constant asked
        // for.
        assertEquals(1001, shadowOf(login).getResultCode());
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BaseApplication.getInstance().isUserLogin());
        assertEquals("小明", SharedPreferenceHandler.getInstance().getString("nickName"));
    }

    @Test
    public void aWrongPasswordGetsTheServersMessageAndAnInvalidPhoneIsRefused() {
        LoginActivity login = openFor(9006);
        // A five-digit phone is refused at once with a toast, with no idling and no login.
        type(login, R.id.et_phone_pwd, "12345");
        type(login, R.id.et_code_pwd, "whatever");
        login.findViewById(R.id.btn_login_pwd).performClick();
        assertEquals("您输入的手机号不合法", ShadowToast.getTextOfLatestToast());

        // Idling lets the click debouncing re-enable clicks through the main looper before the
        // second click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(login, R.id.et_phone_pwd, TestSupport.USER_PHONE);
        type(login, R.id.et_code_pwd, "wrongpass");
        login.findViewById(R.id.btn_login_pwd).performClick();
        // The toast carries the server's error message, and the screen stays open with no login.
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(BaseApplication.getInstance().isUserLogin());
    }

    @Test
    public void smsCodeLoginShowsTheFirstLoginRedPacket() {
        // A code login for the second test user ends logged in with a dialog showing and that
        // phone stored.
        LoginActivity login = openFor(-1);
        type(login, R.id.et_phone, TestSupport.USER2_PHONE);
        login.findViewById(R.id.tv_get_code).performClick();
        idleUntil(() -> "短信验证码已发出".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_code, "123456");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> BaseApplication.getInstance().isUserLogin()
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(TestSupport.USER2_PHONE, SharedPreferenceHandler.getInstance().getString("phone"));
    }

    @Test
    public void afterRegisteringThePhoneIsFilledIn() {
        LoginActivity login = openFor(-1);
        login.findViewById(R.id.tv_register).performClick();
        // Register is opened for a result.
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(toRegister);
        assertEquals(RegisterFirstActivity.class.getName(), toRegister.intent.getComponent().getClassName());
        // Result 1002 with "RegisPhone" fills both the password-login and the code-login phone
        // fields.
        shadowOf(login).receiveResult(toRegister.intent, 1002, new Intent().putExtra("RegisPhone", "13900000009"));
        assertEquals("13900000009", ((EditText) login.findViewById(R.id.et_phone_pwd)).getText().toString());
        assertEquals("13900000009", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
    }
}
