/*
 * Renders a chat-room notice as one centered line of text. The layout id is supplied here, the
 * text view is looked up once, and each bind writes the result of getNotificationText into it.
 * Subclasses override only that method to format other attachment types, so the layout and binding
 * stay shared.
 */
package com.quavorix.livelibrary.live.nim.viewholder;

import android.widget.TextView;

import com.quavorix.livelibrary.R;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

import java.util.List;

/**
 * 聊天室通知消息（进入、离开、禁言等），居中一行显示
 */
public class ChatRoomMsgViewHolderNotification extends MsgViewHolderBase {

    /**
     * Set in inflateContentView; bindContentView dereferences it, so inflation must run before any
     * bind.
     */
    protected TextView tvNotification;

    @Override
    protected int getContentResId() {
        return R.layout.live_item_chat_room_notification;
    }

    @Override
    protected void inflateContentView() {
        tvNotification = findViewById(R.id.live_tv_msg_notification);
    }

    @Override
    protected void bindContentView() {
        tvNotification.setText(getNotificationText());
    }

    protected String getNotificationText() {
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
        List<String> nicks = attachment.getTargetNicks();
        // Only the first target nick is named; a null or empty list gives an empty name, so a
        // member-in notice then reads with no name between the two fixed parts.
        String who = nicks == null || nicks.isEmpty() ? "" : nicks.get(0);
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                return "欢迎" + who + "进入直播间";
            case ChatRoomMemberExit:
                return who + "离开了直播间";
            case ChatRoomMemberMuteAdd:
                return who + "被管理员禁言";
            case ChatRoomMemberMuteRemove:
                return who + "被管理员解除禁言";
            case ChatRoomMemberKicked:
                return who + "被踢出直播间";
            case ChatRoomClose:
                return "直播间已关闭";
            default:
                // Types not listed above fall back to the attachment's own toString text.
                return attachment.toString();
        }
    }
}
