/*
 * Drives the common-usage screen's traveller tab against a freshly seeded server. Each test logs
 * in, builds the manage activity, switches to the traveller tab and waits for the seeded traveller
 * before acting. Editing and adding both go through AddTravellerActivity, reached with next().
 * Afterwards the manage activity is paused and resumed so its list shows the change. Assertions
 * check both the screen text and the server's stored "travellers:101" list, and wheel() finds the
 * ID-type picker in the add screen's window.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage;

import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.click;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.next;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.rowOf;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.shown;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.toast;
import static com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.UserCentreUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller.AddTravellerActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** User centre, travellers in the common-usage screen: edit one (a wrong phone refused), then delete it; add one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TravellerTest {

    /**
     * Edits the seeded traveller's mobile, which is refused while too short and accepted at eleven
     * digits, checks the list shows the new number masked, then deletes the traveller.
     */
    @Test
    public void editThenDeleteTraveller() {
        // The server handle is kept so the end of the test can read the stored traveller list
        // directly.
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        // the settings screen opens it with a plain intent
        ActivityController<CommonUsageManageActivity> c = Robolectric.buildActivity(CommonUsageManageActivity.class).setup();
        CommonUsageManageActivity usage = c.get();
        // Switches to the traveller tab by its title; waitFor then idles until the seeded
        // traveller's name shows, so its row exists before it is clicked.
        click(usage, usage.getString(R.string.tab_traveller));
        waitFor(usage, "王小明");

        // rowOf narrows the click to that traveller's row, so it is this row's edit action that
        // opens the form.
        click(rowOf(usage, "王小明"), "编辑");
        AddTravellerActivity edit = next(usage, AddTravellerActivity.class);
        // The form arrives prefilled from the chosen traveller, so its ID number must match
        // unchanged.
        assertEquals("110101199005201234", ((EditText) edit.findViewById(R.id.et_id_card)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("1370000");
        // A seven-digit mobile is refused with the invalid-phone toast, and the retry below reuses
        // the same form.
        click(edit.findViewById(R.id.tv_right));
        assertEquals("手机号不合法", toast());
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13700000000");
        click(edit.findViewById(R.id.tv_right));
        // Once the eleven-digit number is accepted the form finishes itself, so the looper is
        // idled until then before the list is checked.
        TestSupport.idleUntil(edit::isFinishing);

        // The pause and resume cycle lets the manage screen show the edit: 13700000000 appears as
        // its first three and last four digits with four stars between.
        c.pause().resume();
        waitFor(usage, "137****0000");

        // Delete asks for confirmation, and the confirm text is clicked through the manage
        // activity to answer it.
        click(rowOf(usage, "王小明"), "删除");
        click(usage, usage.getString(R.string.confirm));
        // The server's stored list and the on-screen rows are awaited separately: first the list
        // must be empty, then the name must leave the screen.
        TestSupport.idleUntil(() -> server.state.list("travellers:101").isEmpty());
        TestSupport.idleUntil(() -> !shown(usage).contains("王小明"));
    }

    /**
     * Adds a traveller with a passport: a save without an ID type is refused, then the type is
     * picked from the wheel and the save succeeds, leaving two travellers on the server.
     */
    @Test
    public void addTravellerWithAPassport() {
        StubServer server = TestSupport.freshServer();
        TestSupport.login();
        ActivityController<CommonUsageManageActivity> c = Robolectric.buildActivity(CommonUsageManageActivity.class).setup();
        CommonUsageManageActivity usage = c.get();
        click(usage, usage.getString(R.string.tab_traveller));
        waitFor(usage, "王小明");
        // The add button opens the same AddTravellerActivity as editing.
        click(usage, usage.getString(R.string.add_traveller));
        AddTravellerActivity add = next(usage, AddTravellerActivity.class);

        ((EditText) add.findViewById(R.id.et_user_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.et_id_card)).setText("E12345678");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13700000001");
        // Name, number and mobile are filled but no ID type, so saving is refused; the looper is
        // idled until the toast asking for the ID type appears.
        click(add.findViewById(R.id.tv_right));
        TestSupport.idleUntil(() -> "请选择证件号类型".equals(toast()));
        // The type selector's wheel sits in the activity's window, so wheel() searches from the
        // decor view.
        click(add.findViewById(R.id.rl_select_id_type));
        NumberPicker type = wheel(add.getWindow().getDecorView());
        // Index 1 is the passport entry, as the assertion on the type field after confirming
        // shows.
        type.setValue(1);
        click(add, "确定");
        assertEquals("护照", ((EditText) add.findViewById(R.id.et_id_type)).getText().toString());
        // With a type chosen the same save now passes and the form finishes.
        click(add.findViewById(R.id.tv_right));
        TestSupport.idleUntil(add::isFinishing);

        // After the refresh the new name is listed, and the server holds the seeded traveller plus
        // the new one, two in all.
        c.pause().resume();
        waitFor(usage, "李雷");
        assertEquals(2, server.state.list("travellers:101").size());
    }

    /**
     * Depth-first, in child order, returns the first NumberPicker that is itself VISIBLE, or null
     * if there is none. Only the picker's own visibility is checked, not its parents'. A hidden
     * picker is still descended into, being a ViewGroup.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
