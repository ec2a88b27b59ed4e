package com.quavorix.livelibrary.live.nim.session.extension;

/**
 * 自定义消息（附件）类型，与消息内容 JSON 的 "type" 对应
 */
public interface CustomAttachmentType {
    /**
     * These are wire values. 0 is unused, and the parser gives it to unreadable content.
     */
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int Like = 4;
    int Gift = 5;
    int LiveStatus = 6;
}
