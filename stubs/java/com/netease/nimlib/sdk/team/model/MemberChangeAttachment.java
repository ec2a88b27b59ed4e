// Stand-in for NetEase NIM SDK's MemberChangeAttachment (com.netease.nimlib.sdk.team.model): the
// attachment of a team notice about members (who joined, was removed, made or unmade manager).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class MemberChangeAttachment extends NotificationAttachment {

    private ArrayList<String> targets;

    /** The accounts the notice is about. */
    public ArrayList<String> getTargets() {
        return targets;
    }

    /** Reads the notice as the cloud sends it: {"ids": [accounts]} or {"id": account}. */
    @Override
    public void parse(JSONObject data) {
        targets = new ArrayList<>();
        JSONArray ids = data.optJSONArray("ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            targets.add(ids.optString(i));
        }
        if (data.has("id")) {
            targets.add(data.optString("id"));
        }
    }
}
