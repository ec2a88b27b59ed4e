/*
 * Audience room screen. BaseActivity calls handleIntent before initView, so the room id and pull
 * URL are ready when the views are filled. initView wires the close, send and guess buttons,
 * registers the attachment parser and a receive observer, then creates NimController and hands it
 * the Intent. Sent and received messages both reach the list through addMessages, which appends on
 * the UI thread. NimContract.Ui callbacks update the title, the online count and the member count
 * in the same way, and onDestroy removes the observer.
 */
package com.quavorix.livelibrary.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavorix.livelibrary.R;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.base.BaseActivity;
import com.quavorix.livelibrary.live.nim.NimContract;
import com.quavorix.livelibrary.live.nim.NimController;
import com.quavorix.livelibrary.live.nim.bean.LiveRoomInfoBean;
import com.quavorix.livelibrary.live.nim.session.extension.CustomAttachParser;
import com.quavorix.livelibrary.live.nim.session.extension.GuessAttachment;
import com.quavorix.livelibrary.live.nim.viewholder.ChatRoomMsgViewHolderFactory;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 观众的直播间：直播画面的拉流地址、主播与在线人数、群（直播间）成员数，以及群消息（文本、猜拳、群通知）的收发
 */
public class LiveRoomActivity extends BaseActivity implements NimContract.Ui {

    private static final String EXTRA_ROOM_ID = "ROOM_ID";
    /**
     * handleIntent does not read this extra. The whole Intent goes to NimController in initView.
     */
    private static final String EXTRA_IS_AUDIENCE = "is_audience";
    private static final String EXTRA_PULL_URL = "pull_url";

    private NimController nimController;
    private String roomId;
    private String pullUrl;

    private TextView tvTitle;
    private TextView tvOnline;
    private TextView tvMembers;
    private TextView tvVideo;
    private EditText etInput;
    /**
     * Only changed inside addMessages' UI-thread runnable, so the adapter never sees it change
     * between notifications.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private MsgAdapter msgAdapter;

    /**
     * 以观众身份进入直播间（房间号即群号）
     */
    public static void startAudience(Context context, String roomId, String pullUrl, boolean isAudience) {
        // The room id doubles as the team session id that messages are built with and filtered by.
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        intent.putExtra(EXTRA_IS_AUDIENCE, isAudience);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Either value is null if the extra is missing. Then the title reads "直播间 null" until a
        // callback replaces it, and the video label shows the no-stream text.
        roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        pullUrl = intent.getStringExtra(EXTRA_PULL_URL);
    }

    @Override
    protected int getContentView() {
        return R.layout.live_activity_room;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findView(R.id.live_tv_room_title);
        tvOnline = (TextView) findView(R.id.live_tv_room_online);
        tvMembers = (TextView) findView(R.id.live_tv_room_members);
        tvVideo = (TextView) findView(R.id.live_tv_room_video);
        etInput = (EditText) findView(R.id.live_et_room_input);
        ListView lvMessages = (ListView) findView(R.id.live_lv_room_messages);
        msgAdapter = new MsgAdapter();
        lvMessages.setAdapter(msgAdapter);

        // Placeholder title. onEnterChatRoomSuc and refreshRoomInfo overwrite it later.
        tvTitle.setText("直播间 " + roomId);
        tvVideo.setText(TextUtils.isEmpty(pullUrl) ? "暂无直播画面" : "直播画面\n" + pullUrl);

        findView(R.id.live_tv_room_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the chat room before closing. Pressing the system back button skips this
                // call.
                nimController.logoutChatRoom();
                finish();
            }
        });
        findView(R.id.live_tv_room_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces counts as empty and is rejected.
                String text = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入消息内容");
                    return;
                }
                // Cleared before sending. The text is already captured and appears in the list
                // whatever the send result.
                etInput.setText("");
                sendMessage(MessageBuilder.createTextMessage(roomId, SessionTypeEnum.Team, text));
            }
        });
        findView(R.id.live_tv_room_guess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no-argument GuessAttachment picks a random hand, so each tap may send a
                // different one.
                sendMessage(MessageBuilder.createCustomMessage(roomId, SessionTypeEnum.Team, new GuessAttachment()));
            }
        });

        // Registered before the observer, so custom message content received afterwards decodes
        // into the attachment classes.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        // Created after every view is found, because its Ui callbacks write to tvTitle, tvOnline
        // and tvMembers.
        nimController = new NimController(this, this);
        nimController.onHandleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView. Without it the anonymous observer, which holds
        // this Activity, stays registered after destruction.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        if (nimController != null) {
            nimController.onDestroy();
        }
        super.onDestroy();
    }

    private void sendMessage(final IMMessage message) {
        // The callback runs later, so the message is shown before its result is known. A failure
        // only shows a toast and does not remove the message from the list.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                showTextToast("消息发送失败 code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                showTextToast("消息发送失败");
            }
        });
        // 自己发出的消息直接显示
        addMessages(java.util.Collections.singletonList(message));
    }

    /**
     * 只显示本直播间（群）的消息
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> incoming) {
            List<IMMessage> mine = new ArrayList<>();
            for (IMMessage message : incoming) {
                if (message.getSessionType() == SessionTypeEnum.Team && TextUtils.equals(roomId, message.getSessionId())) {
                    mine.add(message);
                }
            }
            // Skips posting a runnable and refreshing the list when nothing matched.
            if (!mine.isEmpty()) {
                addMessages(mine);
            }
        }
    };

    private void addMessages(final List<IMMessage> list) {
        // Both callers may run off the UI thread, so the append and the adapter notification
        // happen together on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messages.addAll(list);
                msgAdapter.notifyDataSetChanged();
            }
        });
    }

    // - NimContract.Ui（回调可能来自其它线程） ---------------------------------------------------- //

    @Override
    public void onChatRoomFinished(final String reason) {
        // Shows the reason and closes the screen. Unlike the close button, this path does not call
        // logoutChatRoom.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(reason);
                finish();
            }
        });
    }

    /**
     * The title switches to the id the controller reports, and the count is the size of the full
     * member list passed in.
     */
    @Override
    public void onEnterChatRoomSuc(final String roomID, final List<TeamMember> totalMemberList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText("直播间 " + roomID);
                tvMembers.setText("成员 " + totalMemberList.size() + " 人");
            }
        });
    }

    @Override
    public void refreshTeamMember(final List<TeamMember> members) {
        // Read before posting, so a later change to the passed list does not alter the number
        // shown.
        final int count = members.size();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvMembers.setText("成员 " + count + " 人");
                msgAdapter.notifyDataSetChanged();//成员昵称可能有变
            }
        });
    }

    @Override
    public void refreshRoomInfo(final LiveRoomInfoBean liveRoomInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the server nickname. If that is empty, it falls back to the host's team
                // nick or account; for example, an empty nickname and account "h9" with no team
                // nick gives "h9 的直播间".
                String host = TextUtils.isEmpty(liveRoomInfoBean.getNickName())
                        ? DemoCache.fromAccountToNickName(liveRoomInfoBean.getLiveAccount()) : liveRoomInfoBean.getNickName();
                tvTitle.setText(host + " 的直播间");
                tvOnline.setText(liveRoomInfoBean.getOnlineCount() + " 人");
            }
        });
    }

    @Override
    public void showTextToast(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(s);
            }
        });
    }

    /**
     * 消息列表：每条消息按类型取对应的 ViewHolder（文本、猜拳、群通知、未知）
     */
    private class MsgAdapter extends BaseAdapter {
        /**
         * Gives each holder class a small int the first time it is seen. For example, a text
         * message first gives its holder 0, then a guess message gives its holder 1.
         */
        private final Map<Class<? extends MsgViewHolderBase>, Integer> viewTypes = new HashMap<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // ListView requires every value from getItemViewType to be below this count.
            return ChatRoomMsgViewHolderFactory.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            Class<? extends MsgViewHolderBase> holderClass = ChatRoomMsgViewHolderFactory.getViewHolderByType(getItem(position));
            Integer type = viewTypes.get(holderClass);
            if (type == null) {
                // The next free type equals the current map size, so types stay consecutive from
                // 0.
                type = viewTypes.size();
                viewTypes.put(holderClass, type);
            }
            return type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IMMessage message = getItem(position);
            MsgViewHolderBase holder;
            // ListView only passes a recycled view of the same view type. The holder class stored
            // in its tag then matches this message's holder class.
            if (convertView == null) {
                try {
                    // The holder class needs an accessible no-argument constructor. Any reflection
                    // failure is rethrown unchecked and crashes the list.
                    holder = ChatRoomMsgViewHolderFactory.getViewHolderByType(message).newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                convertView = holder.getView(LayoutInflater.from(LiveRoomActivity.this), parent);
            } else {
                holder = (MsgViewHolderBase) convertView.getTag();
            }
            // Runs for new and recycled views alike, so a reused row never keeps its previous
            // message.
            holder.refresh(message);
            return convertView;
        }
    }
}
