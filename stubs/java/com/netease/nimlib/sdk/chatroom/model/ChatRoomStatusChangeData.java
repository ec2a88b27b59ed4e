// Stand-in for NetEase NIM SDK's ChatRoomStatusChangeData (com.netease.nimlib.sdk.chatroom.model).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

public class ChatRoomStatusChangeData implements Serializable {
    public final StatusCode status;
    public final String roomId;

    public ChatRoomStatusChangeData(StatusCode status, String roomId) {
        this.status = status;
        this.roomId = roomId;
    }
}
