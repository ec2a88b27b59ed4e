/*
 * Shows a guessing-game message as a text cell whose text is the attachment value's description
 * followed by an exclamation mark.
 */
package com.quavorix.livelibrary.live.nim.viewholder;

import com.quavorix.livelibrary.live.nim.session.extension.GuessAttachment;

/*
  内容为猜拳消息的会话cell展示
 */
public class ChatRoomMsgViewHolderGuess extends ChatRoomViewHolderText {

    @Override
    protected String getDisplayText() {
        GuessAttachment guess = (GuessAttachment) message.getAttachment();
        return guess.getValue().getDesc() + "!";
    }
}
