package com.quavorix.livelibrary.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.quavorix.livelibrary.live.nim.session.extension.CustomAttachParser;
import com.quavorix.livelibrary.live.nim.viewholder.ChatRoomMsgViewHolderFactory;

import org.json.JSONObject;
import com.quavorix.livelibrary.R;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.cache.LivePreferenceHandler;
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

/** The live room's door (EnterAudienceActivity, as the Mine tab opens it): the room password, then the live channel. */
@RunWith(RobolectricTestRunner.class)
public class Part8LiveTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        DemoCache.setRoomInfoBean(null);
    }

    private EnterAudienceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterAudienceActivity.class);
        intent.putExtra("server_config", server.baseUrl());
        return Robolectric.buildActivity(EnterAudienceActivity.class, intent).setup().get();
    }

    private void typePassword(EnterAudienceActivity activity, String password) {
        activity.findViewById(R.id.tvLiveBtn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void theRightPasswordEntersTheChannelThatIsLive() {
        EnterAudienceActivity activity = open();
        typePassword(activity, "lg2018");

        TestSupport.idleUntil(() -> DemoCache.getRoomInfoBean() != null);
        // of the two channels only the first is live (status 1): its room is the one entered
        assertEquals("30001", DemoCache.getRoomInfoBean().getRoomId());
        assertEquals("Y", LivePreferenceHandler.getInstance().getString("isInputLivePassword"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        EnterAudienceActivity activity = open();
        typePassword(activity, "123456");

        TestSupport.idleUntil(() -> "密码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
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
        server.state.map("p8").put("liveChannels", channels);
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
     * The room's messages without NIM's cloud: the messages are made as the SDK hands them over (its
     * MessageBuilder, the room's CustomAttachParser for a custom message, the SDK's team notice attachments).
     */
    @Test
    public void theRoomShowsTextGuessAndTeamNotices() throws Exception {
        DemoCache.setAccount("lg_101");
        IMMessage text = MessageBuilder.createTextMessage("30001", SessionTypeEnum.Team, "主播晚上好");
        text.setFromAccount("lg_102");
        assertEquals("lg_102", cell(text, R.id.live_tv_msg_name));
        assertEquals("主播晚上好", cell(text, R.id.live_tv_msg_content));

        IMMessage guess = MessageBuilder.createCustomMessage("30001", SessionTypeEnum.Team,
                new CustomAttachParser().parse("{\"type\":1,\"data\":{\"value\":2}}"));
        guess.setFromAccount("lg_102");
        assertEquals("剪刀!", cell(guess, R.id.live_tv_msg_content));

        MemberChangeAttachment in = new MemberChangeAttachment();
        in.setType(NotificationType.PassTeamApply);
        in.parse(new JSONObject("{\"ids\":[\"lg_103\"]}"));
        assertEquals("欢迎lg_103进入直播间", cell(MessageBuilder.createCustomMessage("30001", SessionTypeEnum.Team, in), R.id.live_tv_msg_notification));

        MuteMemberAttachment mute = new MuteMemberAttachment();
        mute.setType(NotificationType.MuteTeamMember);
        mute.parse(new JSONObject("{\"id\":\"lg_101\",\"mute\":1}"));
        assertEquals("你被管理员禁言", cell(MessageBuilder.createCustomMessage("30001", SessionTypeEnum.Team, mute), R.id.live_tv_msg_notification));

        IMMessage leave = MessageBuilder.createCustomMessage("30001", SessionTypeEnum.Team, new LeaveTeamAttachment());
        leave.setFromAccount("lg_103");
        assertEquals("lg_103退出直播间", cell(leave, R.id.live_tv_msg_notification));
    }
}
