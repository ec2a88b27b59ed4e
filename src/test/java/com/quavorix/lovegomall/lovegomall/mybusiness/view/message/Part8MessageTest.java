package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.BargainHomeActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.receiver.LGPushMessageReceiver;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages screen and the pushes (JPush's broadcasts to LGPushMessageReceiver), logged in. */
@RunWith(RobolectricTestRunner.class)
public class Part8MessageTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "0");
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** A push's extra as JPush hands it over: the message JSON as a string under "key". */
    private static String extra(String msgId, int skipType) throws Exception {
        JSONObject skip = new JSONObject().put("skipType", skipType).put("skipTarget", "").put("skipTargetName", "").put("businessType", 0);
        JSONObject msg = new JSONObject().put("msgId", msgId).put("msgTitle", "双十二乐砍价开始啦").put("msgContent", "好友帮砍，最低 49 元").put("msgSkipTarget", skip);
        return new JSONObject().put("key", msg.toString()).toString();
    }

    private static Intent push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.putExtra("cn.jpush.android.MESSAGE", "msg");
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        return intent;
    }

    @Test
    public void theKindsShowTheirUnreadCountsAndARowOpensWhatItPointsTo() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_order_msg);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_message);
        assertEquals("活动消息(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("通知消息(1)", tabs.getTabAt(1).getText().toString());

        layout(list);
        RecyclerView rows = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_item);
        layout(rows);
        // rows: time, title, picture, text; the title leads to the bargains (JumpUtil 10134)
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BargainHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCustomMessageRaisesTheUnreadCountAndShowsTheAppsNotification() throws Exception {
        new LGPushMessageReceiver().onReceive(app, push("cn.jpush.android.intent.MESSAGE_RECEIVED", extra("m1", 10134)));
        TestSupport.idleUntil(() -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        assertEquals("1", SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "0"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("双十二乐砍价开始啦", shadowOf(n).getContentTitle().toString());
        Intent target = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BargainHomeActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("m1", target.getStringExtra("msgId"));
    }

    @Test
    public void openingANotificationOpensItsScreenWhichMarksItRead() throws Exception {
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "2");
        new LGPushMessageReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra("m1", 10134)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BargainHomeActivity.class.getName(), opened.getComponent().getClassName());

        Robolectric.buildActivity(BargainHomeActivity.class, opened).setup();
        TestSupport.idleUntil(() -> "1".equals(SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "")));
    }

    @Test
    public void openingANotificationThatNamesNoScreenOpensTheMessages() {
        new LGPushMessageReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", null));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
    }
}
