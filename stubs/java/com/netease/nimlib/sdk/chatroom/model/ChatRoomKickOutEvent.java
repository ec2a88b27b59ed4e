// Stand-in for NetEase NIM SDK's ChatRoomKickOutEvent (com.netease.nimlib.sdk.chatroom.model).
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {

    public enum ChatRoomKickOutReason {
        CHAT_ROOM_INVALID, KICK_OUT_BY_MANAGER, KICK_OUT_BY_CONFLICT_LOGIN
    }

    private ChatRoomKickOutReason reason;

    /**
     * The reason is never set, so this stub always gives null; the SDK fills it in.
     */
    public ChatRoomKickOutReason getReason() {
        return reason;
    }
}
