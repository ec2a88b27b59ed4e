/*
 * Tests the withdraw screen as reached from three homes, against a fresh stub server. It covers
 * points from the membership points home, commission for a type-5 user, and promotion commission
 * for a type-4 user. Auth state 3 is set on the server's user record or in preferences, and the
 * user type is set on the server record before login. Each test enters amounts into the cash form,
 * checks the toast refusals, gets the SMS code and applies, then checks the success text and the
 * account balances held by the server. The last test feeds a type-2 bean straight into the
 * fragment's commission callback to check the closed-period view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.CommissionHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.SpecialCommissionHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint.MembershipPointHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** User centre, withdrawing points: from the points home, the amount within the balance, the SMS code, then the application's progress; an agent settling commission; promotion commission settled. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WithdrawTest {

    @Test
    public void withdrawPointsWithinBalanceWithSmsCode() {
        StubServer server = TestSupport.freshServer();
        // Set on the server record before login, and in preferences after it, so both the fetched
        // profile and the local value carry auth state 3.
        server.state.user(TestSupport.USER_PHONE).info.addProperty("authState", "3");
        TestSupport.login();
        SharedPreferenceHandler.getInstance().setString("authstate", "3");

        MembershipPointHomeActivity home = Robolectric.buildActivity(MembershipPointHomeActivity.class).setup().get();
        // The usable points balance, which the limit checks below are measured against.
        waitFor(home, "520.50");
        click(home, "申请提现");
        AccountWithDrawActivity draw = next(home, AccountWithDrawActivity.class);
        waitFor(draw, "中国工商银行");
        CashApplicationFragment cash = null;
        // Scans the attached fragments for the cash form; if none were found, cash would stay null
        // and the next click would throw.
        for (Fragment f : draw.getSupportFragmentManager().getFragments()) {
            if (f instanceof CashApplicationFragment) {
                cash = (CashApplicationFragment) f;
            }
        }

        // An empty amount is refused before any limit check.
        click(cash.btn_apply_application);
        assertEquals("提现金额不合法!", toast());
        cash.et_can_get_cash.setText("1000");
        click(cash.btn_apply_application);
        // 1000 is more than the 520.50 balance.
        assertEquals("提现金额超出可用额度!", toast());

        cash.et_can_get_cash.setText("100");
        click(cash.tv_get_code);
        TestSupport.idleUntil(() -> "短信验证码已发出".equals(toast()));
        cash.et_cash_code.setText("123456");
        // 100 is within the balance and the code is filled, so the application succeeds.
        click(cash.btn_apply_application);
        waitFor(draw, "提现申请成功!");
        // The shown text doubles as the assertion message, so a failure shows the screen.
        assertTrue(shown(draw), shown(draw).contains("100"));

        // its progress: the applications (the withdraw-record message opens them with jumpType 1), then the detail
        Intent records = new Intent(draw, ScheduleInquiryActivity.class).putExtra("jumpType", 1);
        // Built straight from the withdraw screen's context with jumpType 1 rather than by
        // clicking through.
        ScheduleInquiryActivity schedule = Robolectric.buildActivity(ScheduleInquiryActivity.class, records).setup().get();
        waitFor(schedule, "中国工商银行(6222)");
        click(schedule, "中国工商银行(6222)");
        AccountWithDrawDetailActivity detail = next(schedule, AccountWithDrawDetailActivity.class);
        // A new application shows the submitted, awaiting-review status.
        waitFor(detail, "提交申请，等待审核");
        assertTrue(shown(detail), shown(detail).contains("100元"));
    }

    @Test
    public void agentSettlesCommissionWithinItsBalance() {
        StubServer server = TestSupport.freshServer();
        // User type 5 is set on the server record before login, and the commission home is what
        // the user reaches here.
        server.state.user(TestSupport.USER_PHONE).info.addProperty("type", "5");
        server.state.user(TestSupport.USER_PHONE).info.addProperty("authState", "3");
        TestSupport.login();
        SharedPreferenceHandler.getInstance().setString("authstate", "3");
        CommissionHomeActivity home = Robolectric.buildActivity(CommissionHomeActivity.class).setup().get();
        // A commission balance of 860.00.
        waitFor(home, "860.00");
        click(home.findViewById(R.id.ll_bottom));
        AccountWithDrawActivity draw = next(home, AccountWithDrawActivity.class);
        waitFor(draw, "中国工商银行");

        EditText amount = (EditText) draw.findViewById(R.id.et_can_get_cash);
        amount.setText("."); // a bare decimal point is no amount
        // The code button checks the amount too, and its message has no "!", unlike the apply
        // button's.
        click(draw.findViewById(R.id.tv_get_code));
        assertEquals("提现金额不合法", toast());
        amount.setText("900");
        click(draw.findViewById(R.id.btn_apply_application));
        // 900 exceeds the 860 commission balance.
        assertEquals("提现金额超出可用额度!", toast());
        amount.setText("300");
        click(draw.findViewById(R.id.tv_get_code));
        TestSupport.idleUntil(() -> "短信验证码已发出".equals(toast()));
        ((EditText) draw.findViewById(R.id.et_cash_code)).setText("123456");
        click(draw.findViewById(R.id.btn_apply_application));
        waitFor(draw, "结算申请成功!");
        JsonObject account = (JsonObject) server.state.map("accounts").get("101");
        // 860 - 300 = 560 commission left.
        assertEquals(560, account.get("commission").getAsInt());
        // Points stay at 520.5, because settling commission does not touch them.
        assertEquals(520.5, account.get("point").getAsDouble(), 0.001);
    }

    /** The withdraw screen for the promotion commission, as a type-4 user reaches it. */
    private static AccountWithDrawActivity openPromotionWithdraw(StubServer server) {
        // Type 4 is set before login, as in the agent test.
        server.state.user(TestSupport.USER_PHONE).info.addProperty("type", "4");
        TestSupport.login();
        SharedPreferenceHandler.getInstance().setString("authstate", "3");
        // roles but 5 and 6 open this home from the mine tab's commission cards
        SpecialCommissionHomeActivity home = Robolectric.buildActivity(SpecialCommissionHomeActivity.class).setup().get();
        // The promotion home shows the same 860.00 balance, this time with a unit suffix.
        waitFor(home, "860.00元");
        click(home.findViewById(R.id.ll_bottom));
        // The bottom bar offers a choice, and the promotion option opens the withdraw screen.
        click(home, "结算推广佣金");
        AccountWithDrawActivity draw = next(home, AccountWithDrawActivity.class);
        waitFor(draw, "中国工商银行");
        return draw;
    }

    @Test
    public void promotionCommissionSettledFromTheSpecialCommissionHome() {
        StubServer server = TestSupport.freshServer();
        AccountWithDrawActivity draw = openPromotionWithdraw(server);
        ((EditText) draw.findViewById(R.id.et_can_get_cash)).setText("200");
        click(draw.findViewById(R.id.tv_get_code));
        TestSupport.idleUntil(() -> "短信验证码已发出".equals(toast()));
        ((EditText) draw.findViewById(R.id.et_cash_code)).setText("123456");
        click(draw.findViewById(R.id.btn_apply_application));
        waitFor(draw, "结算申请成功!");
        // 860 - 200 = 660 commission left after the promotion settlement.
        assertEquals(660, ((JsonObject) server.state.map("accounts").get("101")).get("commission").getAsInt());
    }

    /** Outside the withdrawal period (an answer the stand-in never gives: its type is always 0) the form gives way to the reason. */
    @Test
    public void outsideThePeriodThePromotionCommissionShowsWhy() {
        AccountWithDrawActivity draw = openPromotionWithdraw(TestSupport.freshServer());
        BankCardBean late = new BankCardBean();
        // Type 2 is the value that makes the form show the reason instead.
        late.setType(2);
        ((CashApplicationFragment) draw.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CashApplicationFragment).findFirst().get()).requestCommissionInfoSucess(late);
        // The headline and the reason must both be shown, in that order.
        assertTrue(shown(draw), shown(draw).contains("暂不可提现|当前不在推广奖励提现时间内"));
        // The amount field is hidden rather than just disabled.
        assertFalse(draw.findViewById(R.id.et_can_get_cash).isShown());
    }
}
