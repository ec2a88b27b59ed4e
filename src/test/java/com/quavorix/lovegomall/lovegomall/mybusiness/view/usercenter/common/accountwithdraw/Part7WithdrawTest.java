package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint.MembershipPointHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** Part 7, withdrawing points: from the points home, the amount within the balance, the SMS code, then the application's progress. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Part7WithdrawTest {

    @Test
    public void withdrawPointsWithinBalanceWithSmsCode() {
        StubServer server = TestSupport.freshServer();
        server.state.user(TestSupport.USER_PHONE).info.addProperty("authState", "3");
        TestSupport.login();
        SharedPreferenceHandler.getInstance().setString("authstate", "3");

        MembershipPointHomeActivity home = Robolectric.buildActivity(MembershipPointHomeActivity.class).setup().get();
        waitFor(home, "520.50");
        click(home, "申请提现");
        AccountWithDrawActivity draw = next(home, AccountWithDrawActivity.class);
        waitFor(draw, "中国工商银行");
        CashApplicationFragment cash = null;
        for (Fragment f : draw.getSupportFragmentManager().getFragments()) {
            if (f instanceof CashApplicationFragment) {
                cash = (CashApplicationFragment) f;
            }
        }

        cash.et_can_get_cash.setText("1000");
        click(cash.btn_apply_application);
        assertEquals("提现金额超出可用额度!", toast());

        cash.et_can_get_cash.setText("100");
        click(cash.tv_get_code);
        TestSupport.idleUntil(() -> "短信验证码已发出".equals(toast()));
        cash.et_cash_code.setText("123456");
        click(cash.btn_apply_application);
        waitFor(draw, "提现申请成功!");
        assertTrue(shown(draw), shown(draw).contains("100"));

        // its progress: the applications (the withdraw-record message opens them with jumpType 1), then the detail
        Intent records = new Intent(draw, ScheduleInquiryActivity.class).putExtra("jumpType", 1);
        ScheduleInquiryActivity schedule = Robolectric.buildActivity(ScheduleInquiryActivity.class, records).setup().get();
        waitFor(schedule, "中国工商银行(6222)");
        click(schedule, "中国工商银行(6222)");
        AccountWithDrawDetailActivity detail = next(schedule, AccountWithDrawDetailActivity.class);
        waitFor(detail, "提交申请，等待审核");
        assertTrue(shown(detail), shown(detail).contains("100元"));
    }
}
