/*
 * Maps message attachment classes to the view holder class that renders them in the live chat
 * list. Text messages always get ChatRoomViewHolderText. Other messages with an attachment look up
 * their attachment class, then its ancestors, in a static registry filled at class load. They fall
 * back to MsgViewHolderUnknown when nothing matches or there is no attachment.
 */
package com.quavorix.livelibrary.live.nim.viewholder;

import com.quavorix.livelibrary.live.nim.session.extension.GuessAttachment;
import com.quavorix.livelibrary.live.nim.team.LeaveTeamViewHolderNotification;
import com.quavorix.livelibrary.live.nim.team.MemberChangeViewHolderNotification;
import com.quavorix.livelibrary.live.nim.team.MuteMemberViewHolderNotification;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderUnknown;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

import java.util.HashMap;

/*
 * 开启TeamRoom会话通知类消息入口
 */
public class ChatRoomMsgViewHolderFactory {
    /**
     * This is a shared static registry, and register can add to it at any time. Each new key also
     * raises the count returned by getViewTypeCount.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new
            HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>>();

    static {
        register(ChatRoomNotificationAttachment.class,ChatRoomMsgViewHolderNotification.class);
        register(GuessAttachment.class,ChatRoomMsgViewHolderGuess.class);
        register(MemberChangeAttachment.class, MemberChangeViewHolderNotification.class);
        register(MuteMemberAttachment.class, MuteMemberViewHolderNotification.class);
        register(LeaveTeamAttachment.class, LeaveTeamViewHolderNotification.class);
    }

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        viewHolders.put(attach, holder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return ChatRoomViewHolderText.class;
        } else if (message.getAttachment() != null) {
            Class<? extends MsgAttachment> attach = message.getAttachment().getClass();
            Class<? extends MsgViewHolderBase> holder = null;
            // Walks up the attachment's class chain so that a subclass without its own entry
            // reuses its parent's holder. The loop stops on the first hit, or once the class
            // becomes null.
            while (holder == null && attach != null) {
                holder = viewHolders.get(attach);
                if (holder == null) { // 如果没有，再取他的父类类型
                    attach = (Class<? extends MsgAttachment>) MsgViewHolderFactory.getSuperClass(attach);
                }
            }
            return holder == null ? MsgViewHolderUnknown.class : holder;
        }
        return MsgViewHolderUnknown.class;
    }

    public static int getViewTypeCount() {
        // Neither of the two extra types is a key in the map: text is answered before the lookup,
        // and unknown is only the fallback.
        return viewHolders.size() + 2;    // 2：图文 和  未知类型 的type
    }
}
