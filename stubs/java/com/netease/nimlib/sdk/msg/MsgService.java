// Stand-in for NetEase NIM SDK's MsgService (com.netease.nimlib.sdk.msg): sends a team message in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;

public class MsgService {

    /**
     * Sent messages reach the team's other clients, and no other client runs here: the sender's own
     * copy is the only one, so it succeeds for a member of the team and fails with TeamService's code else.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        int code = NIMClient.getService(TeamService.class).check(message.getSessionId());
        return code == 200 ? InvocationFuture.<Void>success(null) : InvocationFuture.<Void>failed(code);
    }

    /** Custom messages are parsed when they come from other clients, and none runs here: nothing to parse. */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
    }
}
