/*
 * Builds the text for a member-left notice. The sender is treated as the person who left, and is
 * shown as "你" when that sender is the logged-in account.
 */
package com.quavorix.livelibrary.live.nim.team;

import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.nim.viewholder.ChatRoomMsgViewHolderNotification;

/**
 * 成员退出通知：退群的人是消息的发送人
 */
public class LeaveTeamViewHolderNotification extends ChatRoomMsgViewHolderNotification {

    @Override
    protected String getNotificationText() {
        String account = message.getFromAccount();
        // DemoCache.getAccount returns "" when no one is logged in, so equals is safe here. Any
        // other sender shows their team nick, falling back to the account.
        String who = DemoCache.getAccount().equals(account) ? "你" : DemoCache.fromAccountToNickName(account);
        return who + "退出直播间";
    }
}
