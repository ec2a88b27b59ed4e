/*
 * Builds the one-line Chinese notice shown in the live room when members are muted or unmuted,
 * promoted, demoted, welcomed, kicked or leave. Each public method takes a team attachment and
 * turns its first target account into a display name through getTargetNicks. It then joins that
 * name with a fixed phrase through buildText. A null attachment yields an empty string, and an
 * unhandled type falls back to the attachment's toString.
 */
package com.quavorix.livelibrary.live.nim.team;

import android.text.TextUtils;
import android.util.Log;

import com.quavorix.livelibrary.live.DemoCache;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

import java.util.List;

/*
 * 用于构造TeamRoom通知文本
 */

public class TeamNotificationHelper {

    // 禁言通知文本拼接
    public static String getMuteMemberNotificationText(MuteMemberAttachment attachment) {
        if (attachment == null) {
            return "";
        }

        // MuteMemberAttachment is passed here as a MemberChangeAttachment, so the same
        // first-target name lookup applies to mute notices.
        String targetNicks = getTargetNicks(attachment);
        StringBuilder sb = new StringBuilder();
        switch (attachment.getType()) {
            case MuteTeamMember:
                sb.append(buildText(targetNicks, "被管理员" + (attachment.isMute() ? "禁言" : "解除禁言")));
                break;
            default:
                // Unlike the member-change method, any other type returns at once instead of going
                // through the builder.
                return attachment.toString();
        }

        return sb.toString();
    }


    // 群成员改变通知文本拼接
    public static String getMemberChangeNotificationText(MemberChangeAttachment attachment) {
        if (attachment == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        String targetNicks = getTargetNicks(attachment);
        switch (attachment.getType()) {
            case AddTeamManager:
                sb.append(buildText(targetNicks, "被任命管理员身份"));
                break;
            case RemoveTeamManager:
                sb.append(buildText(targetNicks, "被解除管理员身份"));
                break;
            case InviteMember:
                // The welcome phrase wraps the name, so a target with nickname A gives 欢迎A进入直播间.
                sb.append(buildText("欢迎", targetNicks, "进入直播间"));
                Log.e("InviteMember", "InviteMember");
                break;
            case KickMember:
                sb.append(buildText(targetNicks, "被管理员踢出直播间"));
                Log.e("KickMember", "KickMember");
                break;
            case LeaveTeam:
                sb.append(buildText(targetNicks, "退出直播间"));
                Log.e("LeaveTeam", "LeaveTeam");
                break;
            case PassTeamApply:
                sb.append(buildText("欢迎", targetNicks, "进入直播间"));
                Log.e("PassTeamApply", "PassTeamApply");
                break;
            default:
                sb.append(attachment.toString());
                break;
        }

        return sb.toString();
    }

    private static String getTargetNicks(MemberChangeAttachment attachment) {
        StringBuilder s = new StringBuilder();
        List<String> targets = attachment.getTargets();
        if (targets != null) {
            Log.e("getTargetNicks", targets.toString());
            // Only the first target is named. When it is the logged-in account the text uses 你
            // instead of a nickname, so the current user reads 你被管理员禁言.
            s.append(DemoCache.getAccount().equals(targets.get(0)) ?
                    "你" : DemoCache.fromAccountToNickName(targets.get(0)));
        }
        return s.toString();
    }

    /**
     * Concatenates the pieces in order and skips any that are null or empty, so a missing nickname
     * leaves no placeholder text behind.
     */
    private static String buildText(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(first)) {
            sb.append(first);
        }
        if (!TextUtils.isEmpty(second)) {
            sb.append(second);
        }
        if (!TextUtils.isEmpty(third)) {
            sb.append(third);
        }
        return sb.toString();
    }

    private static String buildText(String first, String second) {
        // The null first piece is skipped, so the two-piece form is just the name followed by the
        // phrase, e.g. 你 plus 被任命管理员身份 gives 你被任命管理员身份.
        return buildText(null, first, second);
    }
}
