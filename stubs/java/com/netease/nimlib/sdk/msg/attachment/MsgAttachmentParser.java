// Stand-in for NetEase NIM SDK's MsgAttachmentParser (com.netease.nimlib.sdk.msg.attachment).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String json);
}
