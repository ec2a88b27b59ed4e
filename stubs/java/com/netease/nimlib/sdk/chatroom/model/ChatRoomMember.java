// Stand-in for NetEase NIM SDK's ChatRoomMember (com.netease.nimlib.sdk.chatroom.model).
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * There are no setters, so both getters always give null here; the SDK fills them.
 */
public class ChatRoomMember implements Serializable {

    private String roomId;
    private String account;

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }
}
