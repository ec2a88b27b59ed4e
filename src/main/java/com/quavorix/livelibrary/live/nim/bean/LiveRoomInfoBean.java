/*
 * Mutable, serializable holder for one live room: room id, online count, live account, nickname
 * and an IM team member. It can be created empty and filled through setters, or filled at once
 * through the five-argument constructor.
 */
package com.quavorix.livelibrary.live.nim.bean;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;

public class LiveRoomInfoBean implements Serializable {
    private String roomId;
    private int onlineCount;
    private String liveAccount;
    private String nickName;
    /**
     * Serializing this bean also serializes teamMember, so writing it succeeds only if the
     * TeamMember instance is itself serializable; otherwise Java throws NotSerializableException.
     */
    private TeamMember teamMember;

    public LiveRoomInfoBean() {
    }

    /**
     * Values are stored as given, with no null or range checks, so onlineCount can be negative.
     */
    public LiveRoomInfoBean(String roomId, int onlineCount, String liveAccount,String nickName,TeamMember teamMember) {
        this.roomId = roomId;
        this.onlineCount = onlineCount;
        this.liveAccount = liveAccount;
        this.nickName = nickName;
        this.teamMember = teamMember;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setTeamMember(TeamMember teamMember) {
        this.teamMember = teamMember;
    }

    public TeamMember getTeamMember() {
        return teamMember;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getLiveAccount() {
        return liveAccount;
    }

    public void setLiveAccount(String liveAccount) {
        this.liveAccount = liveAccount;
    }
}
