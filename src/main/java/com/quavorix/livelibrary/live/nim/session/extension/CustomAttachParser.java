/*
 * Builds the attachment for a custom message from its JSON text. It picks the class by the "type"
 * int and then fills it from the "data" object.
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

/**
 * 把收到的自定义消息内容解析为对应的附件；不认识的类型为 DefaultCustomAttachment
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment;
        try {
            JSONObject object = new JSONObject(json);
            // A missing "type" reads as 0, which no case matches, so it ends in the default
            // branch.
            int type = object.optInt("type");
            switch (type) {
                case CustomAttachmentType.Guess:
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.SnapChat:
                    attachment = new SnapChatAttachment();
                    break;
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.Like:
                    attachment = new LikeAttachment();
                    break;
                case CustomAttachmentType.Gift:
                    attachment = new GiftAttachment();
                    break;
                case CustomAttachmentType.LiveStatus:
                    attachment = new LiveStatusAttachment();
                    break;
                default:
                    // Keeps the unknown type number. For example, {"type":9,"data":{"k":1}}
                    // becomes a DefaultCustomAttachment of type 9 that holds {"k":1}.
                    attachment = new DefaultCustomAttachment(type);
                    break;
            }
            // A missing or non-object "data" yields null, which fromJson ignores, leaving the
            // attachment's defaults.
            attachment.fromJson(object.optJSONObject("data"));
        } catch (Exception e) {
            // Any failure, such as text that is not JSON, gives a type-0 DefaultCustomAttachment
            // instead of an exception, so the parser always returns an attachment.
            attachment = new DefaultCustomAttachment(0);
        }
        return attachment;
    }
}
