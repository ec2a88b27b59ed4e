/*
 * Fills the sender name and role icon of a chat cell. For any message that is not a notification,
 * it shows the sender's nickname in the chat name color. It then sets the icon from the message's
 * remote extension.
 */
package com.quavorix.livelibrary.live.nim.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavorix.livelibrary.R;
import com.quavorix.livelibrary.live.DemoCache;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 会话窗口辅助类
 */
public class ChatRoomViewHolderHelper {

    public static void setNameTextView(IMMessage message, TextView tvName, ImageView imgName, Context context) {
        // 设置昵称
        if (message.getMsgType() != MsgTypeEnum.notification) {
            String name = DemoCache.fromAccountToNickName(message.getFromAccount());
            tvName.setText(name);
            tvName.setTextColor(context.getResources().getColor(R.color.color_chat_name));
            tvName.setVisibility(View.VISIBLE);
            setNameIconView(message, imgName);
        }
    }

    private static void setNameIconView(IMMessage message, ImageView imgName) {
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.containsKey("type")) {
            // The role is read from the integer stored under the type key of the remote extension.
            // Whatever role results, the icon ends up hidden, as it also does when the key is
            // absent.
            MemberType type = MemberType.typeOfValue((Integer) remoteExtension.get("type"));
            if (type == MemberType.CREATOR) {
                imgName.setVisibility(View.GONE);

            } else if (type == MemberType.ADMIN) {
                imgName.setVisibility(View.GONE);

            } else {
                imgName.setVisibility(View.GONE);
            }
        } else {
            imgName.setVisibility(View.GONE);
        }
    }

}
