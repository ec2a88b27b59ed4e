/*
 * Shows a team member-change notice in the chat-room notification row: it keeps the parent's
 * layout and binding and only replaces the text with the one built from the member-change
 * attachment.
 */
package com.quavorix.livelibrary.live.nim.team;

import com.quavorix.livelibrary.live.nim.viewholder.ChatRoomMsgViewHolderNotification;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;

/**
 * 群成员变化通知（进入、踢出、任免管理员）
 */
public class MemberChangeViewHolderNotification extends ChatRoomMsgViewHolderNotification {

    @Override
    protected String getNotificationText() {
        return TeamNotificationHelper.getMemberChangeNotificationText((MemberChangeAttachment) message.getAttachment());
    }
}
