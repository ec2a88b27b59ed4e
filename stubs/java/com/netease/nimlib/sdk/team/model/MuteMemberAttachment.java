// Stand-in for NetEase NIM SDK's MuteMemberAttachment (com.netease.nimlib.sdk.team.model): the
// attachment of a team notice that a member was muted or unmuted.
package com.netease.nimlib.sdk.team.model;

import org.json.JSONObject;

public class MuteMemberAttachment extends MemberChangeAttachment {

    private boolean mute;

    /** {"id": account, "mute": 1 or 0}. */
    @Override
    public void parse(JSONObject data) {
        super.parse(data);
        mute = data.optInt("mute") == 1;
    }

    public boolean isMute() {
        return mute;
    }
}
