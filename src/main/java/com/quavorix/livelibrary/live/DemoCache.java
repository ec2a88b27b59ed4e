/*
 * Static, process-wide state for the live library: the app context, the logged-in account, the
 * current room, the room's team members and a lazily built notification config. BaseActivity sets
 * the context in every onCreate. The preference classes read that context to reach
 * SharedPreferences. Nickname lookups from the room screen and the leave notice go through the
 * member list kept here. Nothing is synchronized, so callers on different threads see whatever was
 * last written.
 */
package com.quavorix.livelibrary.live;

import android.content.Context;
import android.text.TextUtils;

import com.quavorix.livelibrary.live.cache.LivePreferenceHandler;
import com.quavorix.livelibrary.live.nim.bean.RoomInfoBean;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播库的全局缓存：应用上下文、云信账号、当前直播间、群成员（昵称）及消息提醒默认配置
 */
public class DemoCache {

    /**
     * Holds the application context when one is available, so a finished Activity is not kept
     * alive by this static field.
     */
    private static Context context;

    private static String account;//当前登录的云信账号

    private static StatusBarNotificationConfig notificationConfig;

    private static RoomInfoBean roomInfoBean;//当前进入的直播间

    /**
     * Never null: it starts empty and setTeamMembers replaces null with an empty list.
     */
    private static List<TeamMember> teamMembers = new ArrayList<>();//当前直播间（群）成员

    public static Context getContext() {
        return context;
    }

    /**
     * 设置应用上下文，并打开直播库的本地缓存（LivePreferenceHandler）
     */
    public static void setContext(Context context) {
        // Prefers the application context. It falls back to the given context only when
        // getApplicationContext returns null, and a null argument clears the field.
        DemoCache.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The cache is initialised only when a context exists. Calling setContext(null) leaves an
        // earlier init in place.
        if (DemoCache.context != null) {
            LivePreferenceHandler.getInstance().init(DemoCache.context);
        }
    }

    /**
     * 未登录云信时为空串
     */
    public static String getAccount() {
        // Callers can call equals on the result without a null check, as
        // LeaveTeamViewHolderNotification does.
        return account == null ? "" : account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * 状态栏消息提醒的默认配置：响铃、震动、呼吸灯，点击进入应用
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        // Built once and then reused. The icon is read only if the context was already set on that
        // first call; a later setContext does not update a config built without one.
        if (notificationConfig == null) {
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = true;
            config.vibrate = true;
            config.ledARGB = 0xff00ff00;
            config.ledOnMs = 1000;
            config.ledOffMs = 1500;
            if (context != null) {
                config.notificationSmallIconId = context.getApplicationInfo().icon;
            }
            notificationConfig = config;
        }
        return notificationConfig;
    }

    public static RoomInfoBean getRoomInfoBean() {
        return roomInfoBean;
    }

    public static void setRoomInfoBean(RoomInfoBean roomInfoBean) {
        DemoCache.roomInfoBean = roomInfoBean;
    }

    public static List<TeamMember> getTeamMembers() {
        // Returns the live internal list, not a copy, so changes by the caller show up in nickname
        // lookups.
        return teamMembers;
    }

    public static void setTeamMembers(List<TeamMember> members) {
        // Stores a copy of the given list, so later changes to the caller's list do not affect
        // lookups.
        teamMembers = members == null ? new ArrayList<TeamMember>() : new ArrayList<>(members);
    }

    /**
     * 账号转昵称：取直播间成员的群昵称，没有群昵称时显示账号本身
     */
    public static String fromAccountToNickName(String account) {
        // A null account gives "" instead of failing in equals below.
        if (account == null) {
            return "";
        }
        // The first member with this account and a non-empty team nick wins. For example, "a1"
        // with team nick "Bob" gives "Bob", and "a1" with an empty nick gives "a1".
        for (TeamMember member : teamMembers) {
            if (member != null && account.equals(member.getAccount()) && !TextUtils.isEmpty(member.getTeamNick())) {
                return member.getTeamNick();
            }
        }
        return account;
    }
}
