/*
 * Shows a chat-room text message: each bind fills the sender views through
 * ChatRoomViewHolderHelper and sets the content view from getDisplayText.
 */
package com.quavorix.livelibrary.live.nim.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.quavorix.livelibrary.R;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * 直播间文本消息：发送人昵称 + 消息内容
 */
public class ChatRoomViewHolderText extends MsgViewHolderBase {

    protected TextView tvName;
    protected ImageView imgName;
    protected TextView tvContent;

    @Override
    protected int getContentResId() {
        return R.layout.live_item_chat_room_text;
    }

    @Override
    protected void inflateContentView() {
        tvName = findViewById(R.id.live_tv_msg_name);
        imgName = findViewById(R.id.live_img_msg_name);
        tvContent = findViewById(R.id.live_tv_msg_content);
    }

    @Override
    protected void bindContentView() {
        // The helper gets both the name text view and the name image view, so it decides how the
        // sender is shown; this holder only hands over the views and the context.
        ChatRoomViewHolderHelper.setNameTextView(message, tvName, imgName, context);
        tvContent.setText(getDisplayText());
    }

    /**
     * 显示的内容，默认为消息文本
     */
    protected String getDisplayText() {
        // Subclasses override this to change the shown text without touching the name views.
        return message.getContent();
    }
}
