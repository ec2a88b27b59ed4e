/*
 * Shows a team mute or unmute notice in the chat-room notification row: the parent's layout and
 * binding are kept, and only the text changes to the one built from the mute-member attachment.
 */
package com.quavorix.livelibrary.live.nim.team;

import com.quavorix.livelibrary.live.nim.viewholder.ChatRoomMsgViewHolderNotification;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

/**
 * 群成员禁言、解禁通知
 */
public class MuteMemberViewHolderNotification extends ChatRoomMsgViewHolderNotification {

    @Override
    protected String getNotificationText() {
        return TeamNotificationHelper.getMuteMemberNotificationText((MuteMemberAttachment) message.getAttachment());
    }
}
