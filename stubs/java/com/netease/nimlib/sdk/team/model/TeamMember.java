// Stand-in for NetEase NIM SDK's TeamMember (com.netease.nimlib.sdk.team.model): a member as TeamService answers it.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

public interface TeamMember extends Serializable {
    String getAccount();

    TeamMemberType getType();

    String getTeamNick();

    boolean isMute();
}
