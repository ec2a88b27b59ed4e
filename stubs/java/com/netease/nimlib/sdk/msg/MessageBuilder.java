// Stand-in for NetEase NIM SDK's MessageBuilder (com.netease.nimlib.sdk.msg): makes the messages the
// app sends, from the account logged in.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return outgoing(new IMMessage(sessionId, sessionType, MsgTypeEnum.text, MsgDirectionEnum.Out, text, null));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return outgoing(new IMMessage(sessionId, sessionType, MsgTypeEnum.custom, MsgDirectionEnum.Out, null, attachment));
    }

    private static IMMessage outgoing(IMMessage message) {
        message.setFromAccount(NIMClient.getService(AuthService.class).getAccount());
        return message;
    }
}
