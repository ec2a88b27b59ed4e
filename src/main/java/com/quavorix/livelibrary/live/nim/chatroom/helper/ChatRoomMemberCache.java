/*
 * Keeps a process-wide, two-level map from room id to account to member, with all access
 * synchronized on the single instance.
 */
package com.quavorix.livelibrary.live.nim.chatroom.helper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天室成员缓存：按房间保存成员（账号 -> 成员），退出房间或被踢出时清掉该房间的缓存
 */
public class ChatRoomMemberCache {

    private static ChatRoomMemberCache instance;

    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    public static synchronized ChatRoomMemberCache getInstance() {
        if (instance == null) {
            instance = new ChatRoomMemberCache();
        }
        return instance;
    }

    public synchronized void saveMember(ChatRoomMember member) {
        // Members without a room id cannot be filed and are ignored. A member saved again under
        // the same account replaces the earlier entry.
        if (member == null || member.getRoomId() == null) {
            return;
        }
        Map<String, ChatRoomMember> members = cache.get(member.getRoomId());
        if (members == null) {
            members = new HashMap<>();
            cache.put(member.getRoomId(), members);
        }
        members.put(member.getAccount(), member);
    }

    public synchronized ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> members = cache.get(roomId);
        // Returns null both for an unknown room and for an unknown account in a known room.
        return members == null ? null : members.get(account);
    }

    public synchronized void clearRoomCache(String roomId) {
        // Removes every member of that room at once. Other rooms are untouched.
        cache.remove(roomId);
    }
}
