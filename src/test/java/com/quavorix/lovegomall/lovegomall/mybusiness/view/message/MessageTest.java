/*
 * Robolectric tests that drive the message screens and the push receiver against a reset test
 * server with a logged-in user. Each setUp resets the server and the stored unread count
 * "msgUnReadNum" to "0", so every count a test asserts starts from a known value. Screens are
 * built with Robolectric.buildActivity and polled with TestSupport.idleUntil until their
 * asynchronous loads arrive. Pushes skip any real delivery and go straight into
 * LGPushMessageReceiver.onReceive as intents built by push and extra. Results are read back from
 * shadows: started activities, posted notifications, sent broadcasts and the shared-preference
 * count.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainHomeActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.welcomepage.WelcomePageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.receiver.LGPushMessageReceiver;
import com.quavorix.lovegomall.testsupport.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xys.badge_lib.BadgeUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages screen and the pushes (JPush's broadcasts to LGPushMessageReceiver), logged in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The Robolectric application, used as the receiver's context and as the place where its
     * started activities, broadcasts and system services are read back.
     */
    private Application app;

    @Before
    public void setUp() {
        // Each test starts from a reset server and a logged-in user. Tests that mark messages read
        // on the server rely on this so that their changes do not carry over into the tab counts
        // other tests check.
        TestSupport.freshServer();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
        // The unread count is kept as a string. Tests that raise or lower it either start from
        // this "0" or set their own start value, as in 3 → 4 or 2 → 1.
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "0");
    }

    /**
     * Measures and lays the view out at exactly 1080x1920. A RecyclerView only creates view
     * holders after a layout pass, so without this findViewHolderForAdapterPosition returns null
     * when nothing is drawn.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** A push's extra as JPush hands it over: the message JSON as a string under "key". */
    private static String extra(String msgId, int skipType) throws Exception {
        // skipType selects the screen a push leads to. Every test here passes 10134, which the
        // notification tests expect to open BargainHomeActivity. The target fields are left empty.
        JSONObject skip = new JSONObject().put("skipType", skipType).put("skipTarget", "").put("skipTargetName", "").put("businessType", 0);
        JSONObject msg = new JSONObject().put("msgId", msgId).put("msgTitle", "双十二乐砍价开始啦").put("msgContent", "好友帮砍，最低 49 元").put("msgSkipTarget", skip);
        // The message is nested as a string, not as an object: the outer JSON holds under "key" a
        // string that is itself JSON.
        return new JSONObject().put("key", msg.toString()).toString();
    }

    private static Intent push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.putExtra("cn.jpush.android.MESSAGE", "msg");
        // A null extra leaves "cn.jpush.android.EXTRA" absent. The test for a notification that
        // names no screen relies on this to reach the receiver's fallback.
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        return intent;
    }

    @Test
    public void theKindsShowTheirUnreadCountsAndARowOpensWhatItPointsTo() {
        // setup() runs the activity through create, start, resume and visible, so its first load
        // has been requested before the polling starts.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_order_msg);
        // Waits until the adapter reports two items, one per message kind that has rows, which
        // only arrive after the asynchronous load.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_message);
        // Each tab title carries its kind's unread count in parentheses. A kind with nothing
        // unread shows the bare title, as the mark-read test checks for the first tab.
        assertEquals("活动消息(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("通知消息(1)", tabs.getTabAt(1).getText().toString());

        layout(list);
        // Each outer row holds a nested RecyclerView, recy_item, which needs its own layout pass
        // before its holders exist.
        RecyclerView rows = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_item);
        layout(rows);
        // rows: time, title, picture, text; the title leads to the bargains (JumpUtil 10134)
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity pops the intent the click recorded. The assertion checks only the
        // target class.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BargainHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aKindsListComesInPages() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_message)).setCurrentItem(2, false);
        // Moving the pager to page 2 without animation makes that page's fragment exist. The loop
        // keeps the MsgFragment whose "msgType" argument is 3. If none matches, orders stays null
        // and the next line fails with a NullPointerException.
        MsgFragment orders = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment && f.getArguments().getInt("msgType") == 3) {
                orders = (MsgFragment) f;
            }
        }
        RecyclerView list = (RecyclerView) orders.getView().findViewById(R.id.recy_order_msg);
        // the order messages: 11, ten a page
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);

        // startLoadmore is not public on SmartRefreshLayout, so reflection with setAccessible
        // triggers the same load a pull-up would start.
        Method pullUp = SmartRefreshLayout.class.getDeclaredMethod("startLoadmore");
        pullUp.setAccessible(true);
        pullUp.invoke(orders.getView().findViewById(R.id.sr_order_msg_refresh));
        // The second page adds the eleventh message: 10 + 1 = 11.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theQuietHoursStartRowShowsTheTimePicker() {
        NightNoDisturbActivity activity = Robolectric.buildActivity(NightNoDisturbActivity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Clicking the start-time row adds the picker's panel as a second child of the content
        // view, next to the screen's own layout.
        activity.findViewById(R.id.rv_setting_from_time).performClick();
        // the screen, and the picker's panel over it
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void aCustomMessageRaisesTheUnreadCountAndShowsTheAppsNotification() throws Exception {
        // A custom message, MESSAGE_RECEIVED, carrying msgId "m1" and skipType 10134. The receiver
        // itself builds and posts the notification.
        new LGPushMessageReceiver().onReceive(app, push("cn.jpush.android.intent.MESSAGE_RECEIVED", extra("m1", 10134)));
        // The notification is posted asynchronously, so the test polls the NotificationManager
        // shadow until the list is non-empty.
        TestSupport.idleUntil(() -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        assertEquals("1", SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "0"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("双十二乐砍价开始啦", shadowOf(n).getContentTitle().toString());
        // contentIntent is a PendingIntent. getSavedIntent returns the intent it wraps, which must
        // target the bargain screen and carry the msgId, so that opening it can mark that message
        // read.
        Intent target = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BargainHomeActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("m1", target.getStringExtra("msgId"));
    }

    @Test
    public void openingANotificationOpensItsScreenWhichMarksItRead() throws Exception {
        // Starting from 2 makes the expected decrement to 1 distinguishable from a reset to 0.
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "2");
        new LGPushMessageReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra("m1", 10134)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BargainHomeActivity.class.getName(), opened.getComponent().getClassName());

        // Building the opened screen with the receiver's intent lets it see msgId "m1" and mark
        // the message read. The stored count goes from 2 to 1.
        Robolectric.buildActivity(BargainHomeActivity.class, opened).setup();
        TestSupport.idleUntil(() -> "1".equals(SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "")));
        // read at the server too: its kind has no unread message left
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TabLayout tabs = (TabLayout) messages.findViewById(R.id.tab_message);
        // After the read, the notification tab keeps its "(1)" while the activity tab shows no
        // count.
        TestSupport.idleUntil(() -> "通知消息(1)".equals(tabs.getTabAt(1).getText().toString()));
        assertEquals("活动消息", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void openingANotificationThatNamesNoScreenOpensTheMessages() {
        // No extra at all: the receiver falls back to the message list itself.
        new LGPushMessageReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", null));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aNotificationRaisesTheUnreadCountAndTheBadge() {
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "3");
        // A plain notification carries only its id. The receiver raises the stored count from 3 to
        // 4 and announces the new value twice.
        Intent notification = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        notification.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        new LGPushMessageReceiver().onReceive(app, notification);

        assertEquals("4", SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "0"));
        int badge = -1;
        int dot = -1;
        // Scans every sent broadcast for the launcher badge update and the app's
        // "com.lg.message.change". The -1 defaults make a missing broadcast fail its assertion
        // instead of passing silently.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (BadgeUtil.ACTION_BADGE_COUNT_UPDATE.equals(sent.getAction())) {
                badge = sent.getIntExtra("badge_count", -1);
            } else if ("com.lg.message.change".equals(sent.getAction())) {
                dot = sent.getIntExtra("unRedNum", -1);
            }
        }
        assertEquals(4, badge);
        assertEquals(4, dot);
    }

    @Test
    public void openingANotificationWhileTheAppIsNotRunningGoesThroughItsStart() throws Exception {
        // An empty process list makes the app look as if it is not running. The receiver then
        // starts WelcomePageActivity and passes skipType along instead of opening the target
        // directly.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
        new LGPushMessageReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra("m1", 10134)));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(10134, launch.getIntExtra("skipType", 0));

        // the splash keeps the intent; the main screen then opens what it names
        SharedPreferenceHandler.getInstance().setBoolean("isFirst", false);
        // The splash only runs create(), and MainActivity is built without the launch intent.
        // Whatever MainActivity opens afterwards therefore reaches it through what the splash did
        // with the intent during create().
        Robolectric.buildActivity(WelcomePageActivity.class, launch).create();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next;
        // Drains the recorded starts until one targets BargainHomeActivity, skipping intents that
        // have no component. If none matches, next ends as null and assertNotNull fails.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !BargainHomeActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        assertNotNull(next);
    }
}
