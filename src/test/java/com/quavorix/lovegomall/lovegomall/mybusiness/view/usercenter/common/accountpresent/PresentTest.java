package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** User centre, giving love oil to another member: the member by loveId (an unknown one refused), the amount, the SMS code; then points to them among the recent ones. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PresentTest {

    /**
     * Order matters: the points half relies on the first transfer having made 小红 a recent member.
     */
    @Test
    public void giveLoveOilToAMemberFoundByLoveId() {
        // A fresh server per test, so the balances asserted below start from the same state.
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        // LoveOilHomeActivity opens it with jumpType 2 and the usable love oil
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountPresentMainActivity.class)
                .putExtra("jumpType", 2).putExtra("applicationLoveOilNum", 300L);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already posted.
        AccountPresentMainActivity main = Robolectric.buildActivity(AccountPresentMainActivity.class, intent).setup().get();

        main.etv_present_obj_loveid.setText("LG999");
        click(main.btn_present_next);
        // With the looper paused, the lookup's answer lands only while idling; idleUntil keeps
        // idling until the toast shows.
        TestSupport.idleUntil(() -> "用户不存在!".equals(toast()));

        main.etv_present_obj_loveid.setText("LG102");
        click(main.btn_present_next);
        // The sub screen is started only after LG102 is found, so wait for its intent before
        // next() reads it.
        TestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        AccountPresentSubActivity sub = next(main, AccountPresentSubActivity.class);

        sub.et_present_love_oil_num.setText("50");
        click(sub.tv_get_code);
        TestSupport.idleUntil(() -> "短信验证码已发出".equals(toast()));
        sub.et_cash_code.setText("123456");
        click(sub.bt_confirm_present);
        // The confirm button only opens a dialog; its 确认转赠 button is what sends the transfer.
        click(sub, "确认转赠");
        TestSupport.idleUntil(() -> sub.ll_presented_sub.getVisibility() == View.VISIBLE);
        // The nickname 小红 is what the confirmation shows for LG102.
        assertEquals("小红", sub.tv_presented_nickname.getText().toString());
        // the other member got it
        assertEquals(100, ((JsonObject) server.state.map("accounts").get("102")).get("loveOil").getAsInt());

        // points, to a member among the recent ones (MembershipPointHomeActivity opens it with jumpType 1)
        Intent points = new Intent(RuntimeEnvironment.getApplication(), AccountPresentMainActivity.class)
                .putExtra("jumpType", 1).putExtra("applicationNum", 520.5f);
        AccountPresentMainActivity again = Robolectric.buildActivity(AccountPresentMainActivity.class, points).setup().get();
        // 小红 is listed among the recent members because of the transfer above.
        waitFor(again, "小红");
        again.etv_present_obj_loveid.setText("LG103"); // another loveId left in the field: 小红 picked still gets them
        // A recent member's row opens the sub screen directly, with no lookup by loveId.
        click(again, "小红");
        AccountPresentSubActivity toRecent = next(again, AccountPresentSubActivity.class);
        toRecent.et_present_love_oil_num.setText("."); // a lone dot is no amount
        toRecent.et_cash_code.setText("123456");
        click(toRecent.bt_confirm_present);
        // Read at once, with no idling: the dot is refused before any request.
        assertEquals("转赠额度必须大于0", toast());
        toRecent.et_present_love_oil_num.setText("600"); // more than the 520.5 usable: refused
        click(toRecent.tv_get_code);
        TestSupport.idleUntil(() -> "短信验证码已发出".equals(toast()));
        toRecent.et_cash_code.setText("123456");
        click(toRecent.bt_confirm_present);
        // The over-limit refusal is a dialog, not a toast: 600 is above the 520.5 passed in, and
        // it must be dismissed before going on.
        waitFor(toRecent, "转赠额度不得大于可用会员积分");
        click(toRecent, "我知道了");
        // The code typed before is still in the field, so no new one is requested.
        toRecent.et_present_love_oil_num.setText("20");
        click(toRecent.bt_confirm_present);
        click(toRecent, "确认转赠");
        TestSupport.idleUntil(() -> toRecent.ll_presented_sub.getVisibility() == View.VISIBLE);
        // 120 is 102's points after the 20 given.
        assertEquals(120, ((JsonObject) server.state.map("accounts").get("102")).get("point").getAsInt());
    }
}
