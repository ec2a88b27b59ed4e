// Stand-in for NetEase NIM SDK's LeaveTeamAttachment (com.netease.nimlib.sdk.team.model): the attachment
// of a team notice that its sender left the team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import org.json.JSONObject;

public class LeaveTeamAttachment extends NotificationAttachment {

    /** The notice carries nothing besides its sender. */
    @Override
    public void parse(JSONObject data) {
    }
}
