// Stand-in for NetEase NIM SDK's NotificationType (com.netease.nimlib.sdk.msg.constant): the kinds of
// team and chat-room notices the app tells apart.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    InviteMember, KickMember, LeaveTeam, PassTeamApply, AddTeamManager, RemoveTeamManager, MuteTeamMember,
    ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMemberMuteAdd, ChatRoomMemberMuteRemove, ChatRoomClose,
    ChatRoomMemberKicked
}
