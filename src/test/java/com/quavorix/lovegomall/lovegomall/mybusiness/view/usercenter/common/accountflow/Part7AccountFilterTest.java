package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.Part7Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter.AccountClassifyActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Part 7, a month's entries filtered by type in the filter screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Part7AccountFilterTest {

    @Test
    public void monthEntriesFilteredToExpenses() {
        TestSupport.freshServer();
        TestSupport.login();
        // a month row of the full flow opens it with year, month and jumpType
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountFlowActivity.class)
                .putExtra("year", 2024).putExtra("month", 3).putExtra("jumpType", 1);
        AccountFlowActivity month = Robolectric.buildActivity(AccountFlowActivity.class, intent).setup().get();
        waitFor(month, "购物返积分");

        click(month.findViewById(R.id.imgv_home_right_btn));
        AccountClassifyActivity filter = next(month, AccountClassifyActivity.class);
        click(filter, "支出");
        click(filter.findViewById(R.id.ll_point_confirm));
        assertEquals(11, shadowOf(filter).getResultCode());
        shadowOf(month).receiveResult(new Intent(month, AccountClassifyActivity.class), 11, shadowOf(filter).getResultIntent());

        TestSupport.idleUntil(() -> !shown(month).contains("购物返积分"));
        waitFor(month, "积分提现");
    }
}
