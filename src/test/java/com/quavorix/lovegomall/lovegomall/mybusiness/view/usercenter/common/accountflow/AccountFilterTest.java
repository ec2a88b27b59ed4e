/*
 * Opens the March 2024 points entries directly, with the extras the full flow passes, and waits
 * for the first entry. It then opens the filter screen from the top-right button. One test filters
 * by the expense type. The other picks start and end days in the date dialog: first an end before
 * the start, which must be refused, then a valid end. In both, the filter's result reaches the
 * month screen, which must then drop the shopping-reward entry and still show the withdrawal
 * entry. pickDay finds the dialog's wheels through wheels, a walk over the visible view tree.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.back;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountfilter.AccountClassifyActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** User centre, a month's entries filtered by type, or by dates (an end before the start refused), in the filter screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountFilterTest {

    @Test
    public void monthEntriesFilteredToExpenses() {
        TestSupport.freshServer();
        TestSupport.login();
        // a month row of the full flow opens it with year, month and jumpType
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountFlowActivity.class)
                .putExtra("year", 2024).putExtra("month", 3).putExtra("jumpType", 1);
        // With the looper paused, setup leaves the responses pending; waitFor runs them until the
        // entry shows.
        AccountFlowActivity month = Robolectric.buildActivity(AccountFlowActivity.class, intent).setup().get();
        waitFor(month, "购物返积分");

        click(month.findViewById(R.id.imgv_home_right_btn));
        // next returns the screen that the click started.
        AccountClassifyActivity filter = next(month, AccountClassifyActivity.class);
        click(filter, "支出");
        click(filter.findViewById(R.id.ll_point_confirm));
        // The filter's confirm sets result code 11 before it closes; the test checks it and then
        // delivers the result by hand.
        assertEquals(11, shadowOf(filter).getResultCode());
        // An intent naming the filter class stands for the request that opened it, and the
        // filter's own result intent is passed through unchanged.
        shadowOf(month).receiveResult(new Intent(month, AccountClassifyActivity.class), 11, shadowOf(filter).getResultIntent());

        // The test first waits for the old income entry to disappear, so the following waitFor
        // cannot be satisfied by the unfiltered list.
        TestSupport.idleUntil(() -> !shown(month).contains("购物返积分"));
        waitFor(month, "积分提现");
    }

    @Test
    public void monthEntriesFilteredByDates() {
        TestSupport.freshServer();
        TestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountFlowActivity.class)
                .putExtra("year", 2024).putExtra("month", 3).putExtra("jumpType", 1);
        AccountFlowActivity month = Robolectric.buildActivity(AccountFlowActivity.class, intent).setup().get();
        waitFor(month, "购物返积分");
        click(month.findViewById(R.id.imgv_home_right_btn));
        AccountClassifyActivity filter = next(month, AccountClassifyActivity.class);

        // Start day 10 and end day 5 make the end earlier, so the confirm must give the toast.
        pickDay(filter, R.id.ll_point_classify_starttime, 10);
        pickDay(filter, R.id.ll_point_classify_endtime, 5);
        click(filter.findViewById(R.id.ll_point_confirm));
        assertEquals("结束时间不能早于开始时间!", toast());
        // Day 31 is valid in March and appears as "2024-03-31" in the end field.
        pickDay(filter, R.id.ll_point_classify_endtime, 31);
        assertEquals("2024-03-31", ((TextView) filter.findViewById(R.id.et_end_time)).getText().toString());
        click(filter.findViewById(R.id.ll_point_confirm));
        // This time the result goes back through back rather than through receiveResult.
        back(month, filter);

        TestSupport.idleUntil(() -> !shown(month).contains("购物返积分"));
        waitFor(month, "积分提现");
    }

    /** Opens the date picker of the row and confirms the day in the month the picker offers. */
    private static void pickDay(AccountClassifyActivity filter, int row, int day) {
        click(filter.findViewById(row));
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(filter.getWindow().getDecorView(), wheels);
        // Assumes the day wheel is the last visible NumberPicker in depth-first order, after the
        // other wheels of the dialog.
        NumberPicker dayWheel = wheels.get(wheels.size() - 1);
        // Only the wheel's value changes here; the chosen date is taken from the dialog's confirm
        // button.
        dayWheel.setValue(day);
        // The wheel's grandparent is taken as the dialog view that holds the "确定" button, which is
        // then clicked by its text.
        click((View) dayWheel.getParent().getParent(), "确定");
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // Hidden subtrees are skipped, so wheels that are not visible are never collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            // Children are visited in index order, which fixes the order that pickDay depends on.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
