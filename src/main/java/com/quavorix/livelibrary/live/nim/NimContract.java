/*
 * Defines the view callbacks a live-room screen implements so NimController can report room entry,
 * member refreshes, room info, toasts and being removed from the room.
 */
package com.quavorix.livelibrary.live.nim;

import com.quavorix.livelibrary.live.nim.bean.LiveRoomInfoBean;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class NimContract {
    public static abstract class BaseNimController {

    }

    public interface Ui {
        void onChatRoomFinished(String reason);

        void onEnterChatRoomSuc(String roomID, List<TeamMember> totalMemberList);

        void refreshTeamMember(List<TeamMember> members);

        void refreshRoomInfo(LiveRoomInfoBean liveRoomInfoBean);

        void showTextToast(String s);
    }
}
