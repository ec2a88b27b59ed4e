// Stand-in for NetEase NIM SDK's ChatRoomService (com.netease.nimlib.sdk.chatroom): the app's live room
// is a team and it enters no chat room, so there is none to leave and no entry error.
package com.netease.nimlib.sdk.chatroom;

public class ChatRoomService {

    public void exitChatRoom(String roomId) {
    }

    public int getEnterErrorCode(String roomId) {
        return 0;
    }
}
