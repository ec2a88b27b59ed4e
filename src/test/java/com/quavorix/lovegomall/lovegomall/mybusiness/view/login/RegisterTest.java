/*
 * Registers a new number through the three register screens, logged out and against a fresh stub
 * server, and checks the refusals along the way. Those refusals are a number already registered, a
 * wrong picture code, a wrong SMS code, and passwords outside six to twenty characters. Small
 * helpers type into fields, wait for a toast, and wait for the next activity started for a result.
 * Each screen is built from the intent the one before started, and results are fed back up the
 * chain by hand with receiveResult.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.quavorix.lovegomall.R;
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

/** Registering in three steps (picture code, SMS code, password), and the checks the steps rest on. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * No user exists for this number at the start; the refusal of a registered number uses
     * TestSupport.USER_PHONE instead.
     */
    private static final String NEW_PHONE = "13900000009";
    private StubServer server;

    /** ButterKnife drops a click while an earlier one's re-enable is still queued (a static flag): start each test enabled. */
    static void enableButterKnifeClicks() {
        try {
            // The field is static, so setBoolean takes a null target; a renamed or missing field
            // fails the test with an AssertionError rather than passing silently.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        enableButterKnifeClicks();
        server = TestSupport.freshServer();
        // Every test starts logged out, so the success test can check that registering doesn't log
        // in.
        TestSupport.logout();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Polls the shadow for the next activity started for a result, kept in a one-element array
     * because the lambda can't assign a local.
     */
    private static ShadowActivity.IntentForResult nextForResult(android.app.Activity a) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /**
     * Compares only the latest toast, so an earlier toast with the same text would satisfy the
     * wait too.
     */
    private static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void threeStepsRegisterTheNumberAndHandItBackWithoutLoggingIn() {
        RegisterFirstActivity first = Robolectric.buildActivity(RegisterFirstActivity.class).setup().get();
        type(first, R.id.et_phone, NEW_PHONE);
        first.findViewById(R.id.imgv_get_code).performClick();
        // The picture code loads through the looper; waiting for the drawable puts it in place
        // before the code is typed and submitted.
        idleUntil(() -> ((ImageView) first.findViewById(R.id.imgv_get_code)).getDrawable() != null);
        type(first, R.id.et_pic_code, "1234");
        first.findViewById(R.id.btn_next).performClick();
        ShadowActivity.IntentForResult toSecond = nextForResult(first);
        assertEquals(RegisterSecondActivity.class.getName(), toSecond.intent.getComponent().getClassName());

        RegisterSecondActivity second = Robolectric.buildActivity(RegisterSecondActivity.class, toSecond.intent).setup().get();
        second.findViewById(R.id.tv_msg_get_code).performClick();
        toast("短信验证码已发出");
        type(second, R.id.et_msg_code, "123456");
        second.findViewById(R.id.btn_next).performClick();
        ShadowActivity.IntentForResult toThird = nextForResult(second);
        assertEquals(RegisterThirdActivity.class.getName(), toThird.intent.getComponent().getClassName());

        RegisterThirdActivity third = Robolectric.buildActivity(RegisterThirdActivity.class, toThird.intent).setup().get();
        type(third, R.id.et_code, "newpass1");
        third.findViewById(R.id.btn_next).performClick();
        idleUntil(third::isFinishing);
        // The third screen finishes with result code 1002, which the test then passes back to the
        // second and first screens.
        assertEquals(1002, shadowOf(third).getResultCode());

        // Receiving 1002 makes the second screen set 1002 as its own result, carrying the outcome
        // down to the first.
        shadowOf(second).receiveResult(toThird.intent, 1002, null);
        assertEquals(1002, shadowOf(second).getResultCode());
        shadowOf(first).receiveResult(toSecond.intent, 1002, null);
        // The first screen's result hands the new phone back under RegisPhone.
        Intent back = shadowOf(first).getResultIntent();
        assertEquals(NEW_PHONE, back.getStringExtra("RegisPhone"));

        assertNotNull(server.state.user(NEW_PHONE));
        assertEquals("newpass1", server.state.user(NEW_PHONE).password);
        // The user is stored with the new password, yet the app stays logged out.
        assertFalse(BaseApplication.getInstance().isUserLogin());
    }

    @Test
    public void aRegisteredNumberIsRefusedWithTheScreensOwnMessage() {
        RegisterFirstActivity first = Robolectric.buildActivity(RegisterFirstActivity.class).setup().get();
        type(first, R.id.et_phone, TestSupport.USER_PHONE);
        // No picture is loaded here; the refusal comes from the number alone, with the screen's
        // own toast and no second screen started.
        type(first, R.id.et_pic_code, "1234");
        first.findViewById(R.id.btn_next).performClick();
        toast("该手机号已注册");
        assertNull(shadowOf(first).getNextStartedActivityForResult());
    }

    @Test
    public void aWrongPictureOrSmsCodeGetsTheServersMessage() {
        RegisterFirstActivity first = Robolectric.buildActivity(RegisterFirstActivity.class).setup().get();
        type(first, R.id.et_phone, NEW_PHONE);
        first.findViewById(R.id.imgv_get_code).performClick();
        idleUntil(() -> ((ImageView) first.findViewById(R.id.imgv_get_code)).getDrawable() != null);
        type(first, R.id.et_pic_code, "9999");
        first.findViewById(R.id.btn_next).performClick();
        toast("图形验证码错误");

        // The second screen is built directly with RegisPhone, since the first screen refused to
        // go on.
        Intent toSecond = new Intent(BaseApplication.getInstance(), RegisterSecondActivity.class).putExtra("RegisPhone", NEW_PHONE);
        RegisterSecondActivity second = Robolectric.buildActivity(RegisterSecondActivity.class, toSecond).setup().get();
        second.findViewById(R.id.tv_msg_get_code).performClick();
        toast("短信验证码已发出");
        // Any code but 123456, the one the success test uses, is refused with the server's
        // message.
        type(second, R.id.et_msg_code, "654321");
        second.findViewById(R.id.btn_next).performClick();
        toast("验证码错误");
        assertNull(shadowOf(second).getNextStartedActivityForResult());
    }

    @Test
    public void thePasswordMustHaveSixToTwentyCharacters() {
        Intent toThird = new Intent(BaseApplication.getInstance(), RegisterThirdActivity.class).putExtra("RegisPhone", NEW_PHONE);
        RegisterThirdActivity third = Robolectric.buildActivity(RegisterThirdActivity.class, toThird).setup().get();
        // Five characters, one under the minimum of six.
        type(third, R.id.et_code, "12345");
        third.findViewById(R.id.btn_next).performClick();
        assertEquals("密码最少设置6位", ShadowToast.getTextOfLatestToast());
        // Running the queued looper tasks lets ButterKnife's debounce re-enable clicks, so the
        // second click on the same button is not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Twenty-one characters, one over the maximum of twenty.
        type(third, R.id.et_code, "123456789012345678901");
        third.findViewById(R.id.btn_next).performClick();
        assertEquals("密码不能大于20位", ShadowToast.getTextOfLatestToast());
        // Neither refused password created a user for the number.
        assertNull(server.state.user(NEW_PHONE));
    }
}
