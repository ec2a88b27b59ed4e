/*
 * Turns an IMMessage into a multi-line text block for logging. parseMessage writes a banner, then
 * the direction, the type tip, the content and whether an attachment exists, and hands the same
 * StringBuilder to parseAttachment. parseAttachment picks a branch by the attachment's runtime
 * class and appends a type line; for gifts, live status, member changes and mutes it adds details
 * from the small lookup helpers. Those helpers map enum values to labels and return an empty
 * string for any value they don't list. No state is kept between calls, and each call builds and
 * returns its own string.
 */
package com.quavorix.livelibrary.live.util.log;

import android.text.TextUtils;

import com.quavorix.livelibrary.live.nim.constant.GiftType;
import com.quavorix.livelibrary.live.nim.session.extension.DefaultCustomAttachment;
import com.quavorix.livelibrary.live.nim.session.extension.GiftAttachment;
import com.quavorix.livelibrary.live.nim.session.extension.GuessAttachment;
import com.quavorix.livelibrary.live.nim.session.extension.LikeAttachment;
import com.quavorix.livelibrary.live.nim.session.extension.LiveStatusAttachment;
import com.quavorix.livelibrary.live.nim.session.extension.SnapChatAttachment;
import com.quavorix.livelibrary.live.nim.session.extension.StickerAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

public class MsgParseLogUtil {

    /**
     * 解析消息
     */
    public static String parseMessage(IMMessage imMessage) {
        StringBuilder sb = new StringBuilder("");
        // A null message yields an empty string rather than the framed block.
        if (imMessage == null) return sb.toString();
        MsgDirectionEnum direction = imMessage.getDirect();
        MsgTypeEnum msgType = imMessage.getMsgType();
        String content = imMessage.getContent();
        MsgAttachment msgAttachment = imMessage.getAttachment();

        // 0 开始符
        sb.append("==================== 消息解析器 ===========================");
        // 1 方向
        sb.append("\n");
        sb.append("消息方向: ");
        // Any direction other than In, including null, is shown as outgoing.
        sb.append(direction == MsgDirectionEnum.In ? "接收" : "发出");

        // 2 消息类型
        sb.append("\n");
        sb.append("消息类型: ");
        // Expects a non-null type, since getSendMessageTip is called on it directly.
        sb.append(msgType.getSendMessageTip());

        // 3 消息内容
        sb.append("\n");
        sb.append("消息内容: ");
        // Null or empty content prints a placeholder instead of a blank value.
        sb.append(TextUtils.isEmpty(content) ? "暂无消息" : content);

        // 4 消息包裹(附件)
        sb.append("\n");
        // A newline was already written above, so both branches start their label on a fresh line
        // and end with their own newline before the closing banner.
        if (msgAttachment == null) {
            sb.append("消息包裹(附件): ");
            sb.append("无");
            sb.append("\n");
        } else {
            sb.append("消息包裹(附件): ");
            // 包括群通知 + 各类自定义消息(附件)
            sb.append("有");
            sb.append("\n");
            // parseAttachment appends into this same builder, so its lines land between the
            // attachment label and the closing banner.
            parseAttachment(msgAttachment, sb);
        }
        sb.append("====================消息解析器===========================");//结束符
        return sb.toString();
    }

    /**
     * 自定义消息，根据附件的类型分类打印
     */
    private static void parseAttachment(MsgAttachment msgAttachment, StringBuilder sb) {
        // The tab indents the type line and is written even when no branch matches, which leaves a
        // lone tab before the closing banner.
        sb.append("\t");
        // Only the first instanceof that matches runs, so the order matters only if one of these
        // attachment classes extends another.
        if (msgAttachment instanceof LikeAttachment) {// 点赞
            sb.append("消息包裹(附件) 类型: ");
            sb.append("点赞");
            sb.append("\n");
        } else if (msgAttachment instanceof GiftAttachment) {// 礼物
            sb.append("消息包裹(附件) 类型: ");
            sb.append("礼物");
            sb.append("\n");

            // Type and count go on two indented lines; for example, a count of 3 prints a line
            // reading 数量: 3.
            GiftAttachment ga = (GiftAttachment) msgAttachment;
            int count = ga.getCount();
            GiftType giftType = ga.getGiftType();
            sb.append("\t");
            sb.append("礼物类型: ");
            sb.append(giftToText(giftType));
            sb.append("\n");
            sb.append("\t");
            sb.append("数量: ");
            sb.append(count);
            sb.append("\n");

        } else if (msgAttachment instanceof LiveStatusAttachment) {// 直播
            LiveStatusAttachment lsa = (LiveStatusAttachment) msgAttachment;
            sb.append("消息包裹(附件) 类型: ");
            sb.append("直播状态");
            sb.append("\n");

            sb.append("\t");
            sb.append("直播状态: ");
            LiveStatusAttachment.LiveStatus liveStatus = lsa.getLiveStatus();
            sb.append(liveStatusToText(liveStatus));
            sb.append("\n");
        } else if (msgAttachment instanceof StickerAttachment) {// 贴图表情
            sb.append("消息包裹(附件) 类型: ");
            // The sticker and snap-chat branches print a class name instead of a Chinese label,
            // and they add no details.
            sb.append("StickerAttachment");
            sb.append("\n");
        } else if (msgAttachment instanceof SnapChatAttachment) {// 阅后即焚
            sb.append("消息包裹(附件) 类型: ");
            sb.append("SnapChatAttachment");
            sb.append("\n");
        } else if (msgAttachment instanceof GuessAttachment) {// 猜拳
            sb.append("消息包裹(附件) 类型: ");
            sb.append("石头剪刀");
            sb.append("\n");
        } else if (msgAttachment instanceof DefaultCustomAttachment) {// 默认
            sb.append("消息包裹(附件) 类型: ");
            sb.append("默认");
            sb.append("\n");
        } else if (msgAttachment instanceof LeaveTeamAttachment) {// 退群
            sb.append("消息包裹(附件) 类型: ");
            sb.append("退群");
            sb.append("\n");
        } else if (msgAttachment instanceof MemberChangeAttachment) {// 群成员改变
            MemberChangeAttachment mca = (MemberChangeAttachment) msgAttachment;
            sb.append("消息包裹(附件) 类型: ");
            // The member-change label stands in for a generic type word; an unlisted
            // NotificationType gives an empty label, so the line ends right after the colon.
            sb.append(memberChangeToText(mca.getType()));
            sb.append("\n");
        } else if (msgAttachment instanceof MuteMemberAttachment) {// 群成员 禁言
            MuteMemberAttachment mma = (MuteMemberAttachment) msgAttachment;
            sb.append("消息包裹(附件) 类型: ");
            // isMute chooses between the mute and unmute labels.
            sb.append(mma.isMute() ? "禁言" : "解禁");
            sb.append("\n");
        }
    }

    /**
     * 群成员变化 NotificationType
     */
    private static String memberChangeToText(NotificationType type) {
        // The type is compared by identity against enum constants, so a null or unlisted type
        // falls through to the empty string.
        if (type == NotificationType.InviteMember) {// 邀请(拉人)
            return "拉人入群";
        } else if (type == NotificationType.KickMember) { // 移除
            return "移除群成员";
        } else if (type == NotificationType.PassTeamApply) {//入群申请
            return "用户入群申请";
        } else if (type == NotificationType.LeaveTeam) {// 成员离开群
            return "成员离开群";
        } else if (type == NotificationType.AddTeamManager) {// 添加管理员
            return "新增管理员";
        } else if (type == NotificationType.RemoveTeamManager) {// 移除管理员
            return "撤销管理员";
        } else {// 其它
            return "";
        }
    }

    /**
     * 礼物转为Text
     */
    private static String giftToText(GiftType type) {
        // Any value not listed here, including null, yields an empty string, which differs from
        // the label returned for UNKNOWN.
        if (type == GiftType.BEAR) return "可爱熊";
        else if (type == GiftType.ROSE) return "玫瑰";
        else if (type == GiftType.CHOCOLATE) return "巧克力";
        else if (type == GiftType.ICECREAM) return "冰淇淋";
        else if (type == GiftType.UNKNOWN) return "未知";
        else return "";
    }

    /**
     * 直播状态
     */
    private static String liveStatusToText(LiveStatusAttachment.LiveStatus liveStatus) {
        // Only FINISH and UNKNOWN have labels; every other status, including null, prints as an
        // empty string.
        if (liveStatus == LiveStatusAttachment.LiveStatus.FINISH) return "直播结束";
        else if (liveStatus == LiveStatusAttachment.LiveStatus.UNKNOWN) return "未知";
        else return "";
    }
}
