package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting;

import static com.quavorix.lovegomall.testsupport.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditPhoneActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditPhoneConfirmActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditPhoneSucessActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.EditNickNameActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.PersonalInfoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.RealNameAuthenticationStatusActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPersonalInfoItemView;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Settings, personal info, phone change and the real-name state, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class Part2AccountTest {

    private StubServer server;

    /** ButterKnife drops a click while an earlier one's re-enable is still queued (a static flag): start each test enabled. */
    static void enableButterKnifeClicks() {
        try {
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
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.equals(((TextView) root).getText().toString())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void settingsShowTheRealNameStateAndTheRowsOfTheRole() {
        TestSupport.login(TestSupport.USER2_PHONE, TestSupport.PASSWORD);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("实名认证待审核", ((TextView) setting.findViewById(R.id.tv_setting_id_status)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.rv_setting_contruct).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_setting_loginout).getVisibility());

        setting.findViewById(R.id.rv_setting_id_check).performClick();
        Intent toStatus = shadowOf(setting).getNextStartedActivity();
        assertEquals(RealNameAuthenticationStatusActivity.class.getName(), toStatus.getComponent().getClassName());
        RealNameAuthenticationStatusActivity status = Robolectric.buildActivity(RealNameAuthenticationStatusActivity.class, toStatus).setup().get();
        idleUntil(() -> "王小红".equals(((TextView) status.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(status.getString(R.string.real_name_authentication_checking),
                ((TextView) status.findViewById(R.id.tv_auth_status)).getText().toString());
    }

    @Test
    public void logoutEndsTheLoginOnTheServerAndInTheApp() {
        String token = TestSupport.login().getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_setting_loginout).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvCommonDialogConfirm).performClick();
        idleUntil(setting::isFinishing);
        assertTrue(!BaseApplication.getInstance().isUserLogin());
        assertTrue(!server.state.sessions.containsKey(token));
    }

    @Test
    public void aLoggedOutUserSeesNoLogoutAndIsSentToLogin() {
        TestSupport.logout();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, setting.findViewById(R.id.tv_setting_loginout).getVisibility());
        setting.findViewById(R.id.rv_setting_userinfo).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals("com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void theNicknameAndSexAreSavedOnTheServer() {
        TestSupport.login();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        LGPersonalInfoItemView nick = (LGPersonalInfoItemView) info.findViewById(R.id.view_nick_name);
        assertEquals("小明", nick.getRightText());

        nick.performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(info).getNextStartedActivityForResult();
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, toEdit.intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("小明 !");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("昵称不能包括中文,英文,数字以外的特殊字符", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.et_name)).setText("小明2号");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(info).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        idleUntil(() -> "小明2号".equals(SharedPreferenceHandler.getInstance().getString("nickName")));
        assertEquals("小明2号", server.state.user(TestSupport.USER_PHONE).info.get("nickname").getAsString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        info.findViewById(R.id.view_sex).performClick();
        NumberPicker wheel = find(decor(info), NumberPicker.class, null);
        assertNotNull(wheel);
        wheel.setValue(1);
        find(decor(info), Button.class, "确定").performClick();
        idleUntil(() -> "2".equals(server.state.user(TestSupport.USER_PHONE).info.get("sex").getAsString()));
        assertEquals("女", ((LGPersonalInfoItemView) info.findViewById(R.id.view_sex)).getRightText());
    }

    @Test
    public void aNewPhoneIsBoundAfterBothCodesAndTheUserLogsInAgain() {
        TestSupport.login();
        EditPhoneConfirmActivity confirm = Robolectric.buildActivity(EditPhoneConfirmActivity.class).setup().get();
        assertEquals("尾号0001", ((TextView) confirm.findViewById(R.id.tv_phone_last_four)).getText().toString());
        confirm.findViewById(R.id.tv_get_code).performClick();
        idleUntil(() -> confirm.findViewById(R.id.ll_edit_phone_confirm).getVisibility() == View.VISIBLE);
        ((EditText) confirm.findViewById(R.id.et_phone_code)).setText("123456");
        confirm.findViewById(R.id.btn_register_next).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(EditPhoneActivity.class.getName(), next[0].getComponent().getClassName());

        EditPhoneActivity edit = Robolectric.buildActivity(EditPhoneActivity.class, next[0]).setup().get();
        ((EditText) edit.findViewById(R.id.et_new_phone)).setText("13900000077");
        edit.findViewById(R.id.tv_get_code).performClick();
        idleUntil(() -> "短信验证码已发出".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.et_phone_code)).setText("111111");
        edit.findViewById(R.id.btn_register_next).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.et_phone_code)).setText("123456");
        edit.findViewById(R.id.btn_register_next).performClick();
        idleUntil(() -> (next[0] = shadowOf(edit).getNextStartedActivity()) != null);
        assertEquals(EditPhoneSucessActivity.class.getName(), next[0].getComponent().getClassName());
        assertNotNull(server.state.user("13900000077"));

        EditPhoneSucessActivity done = Robolectric.buildActivity(EditPhoneSucessActivity.class, next[0]).setup().get();
        done.findViewById(R.id.btn_confirm).performClick();
        Intent main = shadowOf(done).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("isJumpLogin", false));
        assertTrue(!BaseApplication.getInstance().isUserLogin());
    }
}
