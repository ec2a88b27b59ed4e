// Stand-in for NetEase NIM SDK's TeamService (com.netease.nimlib.sdk.team): the cloud's teams, kept in
// memory by id with their members; joins and member changes send their notices to the receive observers.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each change is made at once, inside the call, and its callback runs later on the main thread;
 * the SDK makes the change on its server and reports it only through the callback.
 */
public class TeamService {

    // the SDK's failure codes (1: offline, as before a login)
    private static final int NOT_LOGGED_IN = 1, NO_TEAM = 803, NOT_MEMBER = 804, ALREADY_IN = 809;

    private final Map<String, TeamRecord> teams = new HashMap<>();
    private int lastId = 10000;

    /** 200 when the account logged in is a member of the team, else the SDK's failure code. */
    public synchronized int check(String tid) {
        if (me() == null) {
            return NOT_LOGGED_IN;
        }
        TeamRecord team = teams.get(tid);
        return team == null ? NO_TEAM : team.members.containsKey(me()) ? 200 : NOT_MEMBER;
    }

    /** As check(tid), and NOT_MEMBER unless every one of the accounts is a member too. */
    private int check(String tid, List<String> accounts) {
        int code = check(tid);
        return code == 200 && !teams.get(tid).members.keySet().containsAll(accounts) ? NOT_MEMBER : code;
    }

    /**
     * Joins at once (the teams are free to join). A team not known yet comes into being here, with no
     * creator known: the anchor's side, which creates it, is not part of this app.
     */
    public synchronized InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
        int code = check(tid);
        if (code == 200 || code == NOT_LOGGED_IN) {
            return InvocationFuture.failed(code == 200 ? ALREADY_IN : code);
        }
        TeamRecord team = teams.get(tid);
        // Here an unknown id, even an empty one, makes a new team that the caller joins; the SDK
        // fails such a join with 803.
        if (team == null) {
            team = new TeamRecord(tid, null);
            teams.put(tid, team);
        }
        String me = me();
        team.members.put(me, new MemberRecord(me, TeamMemberType.Normal));
        notice(team, NotificationType.PassTeamApply, new MemberChangeAttachment(), ids(Collections.singletonList(me)));
        return InvocationFuture.<Team>success(team);
    }

    public synchronized InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                          String postscript, List<String> members) {
        if (me() == null) {
            return InvocationFuture.failed(NOT_LOGGED_IN);
        }
        while (teams.containsKey(String.valueOf(++lastId))) {
        }
        TeamRecord team = new TeamRecord(String.valueOf(lastId), me());
        team.members.put(me(), new MemberRecord(me(), TeamMemberType.Owner));
        for (String account : members) {
            if (!team.members.containsKey(account)) {
                team.members.put(account, new MemberRecord(account, TeamMemberType.Normal));
            }
        }
        teams.put(team.id, team);
        return InvocationFuture.<Team>success(team);
    }

    public synchronized InvocationFuture<Team> queryTeam(String tid) {
        int code = check(tid);
        return code == 200 ? InvocationFuture.<Team>success(teams.get(tid)) : InvocationFuture.<Team>failed(code);
    }

    /** The teams of the account logged in. */
    public synchronized InvocationFuture<List<Team>> queryTeamList() {
        if (me() == null) {
            return InvocationFuture.failed(NOT_LOGGED_IN);
        }
        List<Team> mine = new ArrayList<>();
        for (TeamRecord team : teams.values()) {
            if (team.members.containsKey(me())) {
                mine.add(team);
            }
        }
        return InvocationFuture.success(mine);
    }

    public synchronized InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        int code = check(tid);
        if (code != 200) {
            return InvocationFuture.failed(code);
        }
        List<TeamMember> members = new ArrayList<>();
        for (MemberRecord member : teams.get(tid).members.values()) {
            members.add(member.copy());
        }
        return InvocationFuture.success(members);
    }

    public synchronized InvocationFuture<TeamMember> queryTeamMember(String tid, String account) {
        int code = check(tid);
        MemberRecord member = code == 200 ? teams.get(tid).members.get(account) : null;
        return member != null ? InvocationFuture.<TeamMember>success(member.copy())
                : InvocationFuture.<TeamMember>failed(code == 200 ? NOT_MEMBER : code);
    }

    public synchronized InvocationFuture<Void> updateMyTeamNick(String tid, String nick) {
        int code = check(tid);
        if (code == 200) {
            teams.get(tid).members.get(me()).nick = nick;
        }
        return result(code);
    }

    public synchronized InvocationFuture<List<TeamMember>> addManagers(String tid, List<String> accounts) {
        return changeType(tid, accounts, TeamMemberType.Manager, NotificationType.AddTeamManager);
    }

    public synchronized InvocationFuture<List<TeamMember>> removeManagers(String tid, List<String> accounts) {
        return changeType(tid, accounts, TeamMemberType.Normal, NotificationType.RemoveTeamManager);
    }

    public synchronized InvocationFuture<Void> muteTeamMember(String tid, String account, boolean mute) {
        // Only the caller's membership is checked, so any member may mute another here; the SDK
        // requires the caller to be the owner or a manager.
        int code = check(tid);
        MemberRecord member = code == 200 ? teams.get(tid).members.get(account) : null;
        if (member == null) {
            return result(code == 200 ? NOT_MEMBER : code);
        }
        member.mute = mute;
        Map<String, Object> data = new HashMap<>();
        data.put("id", account);
        data.put("mute", mute ? 1 : 0);
        notice(teams.get(tid), NotificationType.MuteTeamMember, new MuteMemberAttachment(), new JSONObject(data));
        return result(200);
    }

    public synchronized InvocationFuture<Void> removeMembers(String tid, List<String> accounts) {
        // The caller's role is not checked, so any member may remove others here; the SDK refuses
        // this to a normal member.
        int code = check(tid, accounts);
        if (code == 200) {
            teams.get(tid).members.keySet().removeAll(accounts);
            notice(teams.get(tid), NotificationType.KickMember, new MemberChangeAttachment(), ids(accounts));
        }
        return result(code);
    }

    private InvocationFuture<List<TeamMember>> changeType(String tid, List<String> accounts, TeamMemberType type,
                                                          NotificationType noticeType) {
        // The caller's role is not checked, so any member may add or remove managers here; the SDK
        // allows only the owner to do this.
        int code = check(tid, accounts);
        if (code != 200) {
            return InvocationFuture.failed(code);
        }
        List<TeamMember> changed = new ArrayList<>();
        for (String account : accounts) {
            MemberRecord member = teams.get(tid).members.get(account);
            member.type = type;
            changed.add(member.copy());
        }
        notice(teams.get(tid), noticeType, new MemberChangeAttachment(), ids(accounts));
        return InvocationFuture.success(changed);
    }

    private static String me() {
        return NIMClient.getService(AuthService.class).getAccount();
    }

    private static InvocationFuture<Void> result(int code) {
        return code == 200 ? InvocationFuture.<Void>success(null) : InvocationFuture.<Void>failed(code);
    }

    private static JSONObject ids(List<String> accounts) {
        return new JSONObject(Collections.singletonMap("ids", new JSONArray(accounts)));
    }

    /** The team notice the cloud sends for a change (data as the cloud sends it), from the account that made it. */
    private static void notice(TeamRecord team, NotificationType type, MemberChangeAttachment attachment, JSONObject data) {
        attachment.setType(type);
        attachment.parse(data);
        IMMessage message = new IMMessage(team.id, SessionTypeEnum.Team, MsgTypeEnum.notification, MsgDirectionEnum.In, null, attachment);
        message.setFromAccount(me());
        NIMClient.getService(MsgServiceObserve.class).receive(message);
    }

    private static class TeamRecord implements Team {
        final String id;
        final String creator;
        final Map<String, MemberRecord> members = new LinkedHashMap<>();

        TeamRecord(String id, String creator) {
            this.id = id;
            this.creator = creator;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getCreator() {
            return creator;
        }

        @Override
        public int getMemberCount() {
            return members.size();
        }
    }

    private static class MemberRecord implements TeamMember {
        final String account;
        TeamMemberType type;
        boolean mute;
        String nick;

        MemberRecord(String account, TeamMemberType type) {
            this.account = account;
            this.type = type;
        }

        MemberRecord copy() {
            MemberRecord copy = new MemberRecord(account, type);
            copy.mute = mute;
            copy.nick = nick;
            return copy;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }

        @Override
        public String getTeamNick() {
            return nick;
        }

        @Override
        public boolean isMute() {
            return mute;
        }
    }
}
