/*
 * Walks the points flow from the list of months, to March's entries, to the detail of one entry.
 * Each screen is reached by clicking a shown text and taking the started activity with next. The
 * test checks the month totals and record counts, that the March screen leaves out the February
 * entry, and that the detail shows the entry's amount and its order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail.AccountDetailActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** User centre, account flows: the months of the points flow, a month's entries, an entry's detail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountFlowTest {

    @Test
    public void pointsFlowByMonthThenEntriesThenDetail() {
        TestSupport.freshServer();
        TestSupport.login();
        // MembershipPointHomeActivity opens the full flow with jumpType 1 (points)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountFullFlowActivity.class).putExtra("jumpType", 1);
        AccountFullFlowActivity full = Robolectric.buildActivity(AccountFullFlowActivity.class, intent).setup().get();
        // Waits until the month rows are bound; the March row holds two records.
        waitFor(full, "共2条记录");
        String months = shown(full);
        // The shown text is the assertion message, so a failure prints what was on screen.
        assertTrue(months, months.contains("2024年"));
        // The income and expense totals of the month with two records, as formatted by the months
        // list.
        assertTrue(months, months.contains("+120.50"));
        assertTrue(months, months.contains("-100.00"));
        assertTrue(months, months.contains("共1条记录"));

        // Clicking the "共2条记录" text opens the month with two records.
        click(full, "共2条记录");
        AccountFlowActivity month = next(full, AccountFlowActivity.class);
        waitFor(month, "购物返积分");
        String entries = shown(month);
        assertTrue(entries, entries.contains("积分提现"));
        assertFalse("February's entry is not in March", entries.contains("签到奖励"));

        // Clicking the income entry opens its detail, whose amount matches the month's income
        // total.
        click(month, "购物返积分");
        AccountDetailActivity detail = next(month, AccountDetailActivity.class);
        waitFor(detail, "+120.50");
        assertTrue(shown(detail).contains("订单 A1001"));
    }
}
