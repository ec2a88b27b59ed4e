/*
 * Robolectric tests of the live room, run against a fresh stub server for each test. open() starts
 * the room's door screen with the server's base URL, and typePassword() drives its password
 * dialog. The tests then check where the door leads: into LiveRoomActivity, a toast refusal, or no
 * room for a channel that is off air. One test asks DemoServerHttpClient for a channel for the
 * logged-in account's team. Another renders team notice messages through the room's view holder
 * factory. Tests that need the live account first log in through TestSupport and set up
 * MainActivity, which signs that account in.
 */
package com.quavorix.livelibrary.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.quavorix.livelibrary.live.nim.viewholder.ChatRoomMsgViewHolderFactory;

import org.json.JSONObject;
import com.quavorix.livelibrary.R;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.nim.bean.RoomInfoBean;
import com.quavorix.livelibrary.live.server.DemoServerHttpClient;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The live room: its door (EnterAudienceActivity, as the Mine tab opens it) asks the room password and opens the live channel's room (LiveRoomActivity). */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private StubServer server;

    /**
     * Each test gets a new stub server and a cleared DemoCache room. This way a room saved by an
     * earlier test cannot satisfy the assertNull checks here.
     */
    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        DemoCache.setRoomInfoBean(null);
    }

    /**
     * The "server_config" extra points the door at this test's stub server. The activity is built
     * through the full create, start and resume lifecycle.
     */
    private EnterAudienceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterAudienceActivity.class);
        intent.putExtra("server_config", server.baseUrl());
        return Robolectric.buildActivity(EnterAudienceActivity.class, intent).setup().get();
    }

    /**
     * Opens the password dialog from the live button, takes the latest dialog Robolectric recorded
     * as that dialog, types the password and confirms.
     */
    private void typePassword(EnterAudienceActivity activity, String password) {
        activity.findViewById(R.id.tvLiveBtn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The live room, after the app's login (its main screen logs the live account in): the password, then a message and a guess. */
    @Test
    public void theRightPasswordOpensTheLiveRoomWhereMessagesAreSent() {
        TestSupport.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up MainActivity logs the live account in asynchronously, so the test idles until
        // DemoCache holds that account before using the door.
        TestSupport.idleUntil(() -> "lg101".equals(DemoCache.getAccount()));
        EnterAudienceActivity door = open();
        typePassword(door, "lg2018");

        TestSupport.idleUntil(() -> shadowOf(door).peekNextStartedActivity() != null);
        // The room is built from the exact intent the door started, so its extras (the room the
        // door resolved) reach LiveRoomActivity unchanged.
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(door).getNextStartedActivity()).setup().get();
        // The member count arrives after the room is joined, so it marks the room as ready for the
        // title, video and message checks.
        TestSupport.idleUntil(() -> "成员 1 人".equals(text(room, R.id.live_tv_room_members)));
        assertEquals("直播间 30001", text(room, R.id.live_tv_room_title));
        assertEquals("直播画面\nrtmp://127.0.0.1/live/30001", text(room, R.id.live_tv_room_video));

        ((EditText) room.findViewById(R.id.live_et_room_input)).setText("主播晚上好");
        room.findViewById(R.id.live_tv_room_send).performClick();
        // After the first send the input is empty, so the second send is refused with a toast.
        // Waiting for that toast also lets the message and the guess reach the list.
        room.findViewById(R.id.live_tv_room_guess).performClick();
        room.findViewById(R.id.live_tv_room_send).performClick();
        // (a send that failed would toast after it)
        TestSupport.idleUntil(() -> "请输入消息内容".equals(ShadowToast.getTextOfLatestToast()));
        ListView list = (ListView) room.findViewById(R.id.live_lv_room_messages);
        // Two entries: the typed message at position 0 and the guess at position 1.
        assertEquals(2, list.getAdapter().getCount());
        View said = list.getAdapter().getView(0, null, list);
        // the name is the team nick the door gave the member: the live account's name
        assertEquals("小明", ((TextView) said.findViewById(R.id.live_tv_msg_name)).getText().toString());
        assertEquals("主播晚上好", ((TextView) said.findViewById(R.id.live_tv_msg_content)).getText().toString());
        String guess = ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.live_tv_msg_content)).getText().toString();
        // The guess is random, so only its form is checked: one of the three gestures followed by
        // "!".
        assertTrue(guess, guess.matches("(石头|剪刀|布)!"));

        room.findViewById(R.id.live_tv_room_close).performClick();
        assertTrue(room.isFinishing());
    }

    /** The anchor's side: a live channel for the account's team, asked of the server the door saved. */
    @Test
    public void aChannelIsCreatedForTheAccountsTeam() {
        // the second user, in no team yet: the team is created, then its channel
        TestSupport.login(TestSupport.USER2_PHONE, TestSupport.PASSWORD);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> "lg102".equals(DemoCache.getAccount()));
        // The door is opened only so it saves the stub server's address; DemoServerHttpClient uses
        // that address next.
        open();
        // the channel the anchor's server would create (the stand-in answers no anchor's calls)
        server.get("user/front/users/wylive/createChannel", r -> {
            JsonObject room = new JsonObject();
            room.addProperty("pushUrl", "rtmp://127.0.0.1/live/" + r.param("roomId") + "?user=" + r.param("userId"));
            return room;
        });
        // One slot holds whichever callback answers first: a RoomInfoBean on success or the error
        // text on failure. An error text makes the cast below throw, which fails the test.
        Object[] answer = new Object[1];
        DemoServerHttpClient.getInstance().queryTeamIsExist(new DemoServerHttpClient.DemoServerHttpCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean room) {
                answer[0] = room;
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                answer[0] = errorMsg;
            }
        });
        TestSupport.idleUntil(() -> answer[0] != null);
        RoomInfoBean room = (RoomInfoBean) answer[0];
        // The expected URL is built from the room id the client returned, so the test passes only
        // if the server was asked for that same room for "lg102".
        assertEquals("rtmp://127.0.0.1/live/" + room.getRoomId() + "?user=lg102", room.getPushUrl());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWrongPasswordIsRefused() {
        EnterAudienceActivity activity = open();
        typePassword(activity, "123456");

        TestSupport.idleUntil(() -> "密码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password leaves no room cached and starts no activity.
        assertNull(DemoCache.getRoomInfoBean());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aChannelThatIsNotLiveIsNotEntered() {
        // the anchor of the first channel went off air
        JsonArray channels = new JsonArray();
        JsonObject off = new JsonObject();
        off.addProperty("name", "乐购直播间");
        off.addProperty("roomId", "30001");
        off.addProperty("status", 0);
        channels.add(off);
        // Replaces the stub server's channel list with a single channel whose status is 0, under
        // the same room id the right password leads to.
        server.state.map("marketing").put("liveChannels", channels);
        EnterAudienceActivity activity = open();
        typePassword(activity, "lg2018");

        TestSupport.idleUntil(() -> "当前房间，不在直播中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A message cell as LiveRoomActivity's list makes it: the factory's view holder for the message, bound to it. */
    private static String cell(IMMessage message, int textId) {
        MsgViewHolderBase holder;
        try {
            holder = ChatRoomMsgViewHolderFactory.getViewHolderByType(message).newInstance();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        View view = holder.getView(LayoutInflater.from(context), new FrameLayout(context));
        holder.refresh(message);
        return ((TextView) view.findViewById(textId)).getText().toString();
    }

    /**
     * The room's team notice cells: they come from other clients' team changes, and none runs here, so the
     * notices are made as the SDK reads them from the cloud (its team notice attachments).
     */
    @Test
    public void theRoomShowsTeamNotices() throws Exception {
        // The current account matches the muted id below, so the mute notice is phrased as
        // addressed to "你" rather than naming the member.
        DemoCache.setAccount("lg_101");
        MemberChangeAttachment in = new MemberChangeAttachment();
        in.setType(NotificationType.PassTeamApply);
        in.parse(new JSONObject("{\"ids\":[\"lg_103\"]}"));
        assertEquals("欢迎lg_103进入直播间", cell(MessageBuilder.createCustomMessage("30001", SessionTypeEnum.Team, in), R.id.live_tv_msg_notification));

        MuteMemberAttachment mute = new MuteMemberAttachment();
        mute.setType(NotificationType.MuteTeamMember);
        mute.parse(new JSONObject("{\"id\":\"lg_101\",\"mute\":1}"));
        assertEquals("你被管理员禁言", cell(MessageBuilder.createCustomMessage("30001", SessionTypeEnum.Team, mute), R.id.live_tv_msg_notification));

        // A leave notice carries no ids, so the member named in the text comes from the message's
        // sender account.
        IMMessage leave = MessageBuilder.createCustomMessage("30001", SessionTypeEnum.Team, new LeaveTeamAttachment());
        leave.setFromAccount("lg_103");
        assertEquals("lg_103退出直播间", cell(leave, R.id.live_tv_msg_notification));
    }
}
