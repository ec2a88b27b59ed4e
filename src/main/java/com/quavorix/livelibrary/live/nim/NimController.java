/*
 * Joins a live room backed by a NIM advanced team and keeps a view in sync with it. onHandleIntent
 * reads the room ID, registers chat-room status and kick-out observers, then queries the team. On
 * success the view receives the shared member list, the team creator is looked up to build the
 * room info, and a timer re-queries members every five seconds. Kick, mute and manager changes
 * call TeamService with roomId as the team ID and report only through toasts. onDestroy
 * unregisters the observers and stops the timer.
 */
package com.quavorix.livelibrary.live.nim;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.nim.bean.LiveRoomInfoBean;
import com.quavorix.livelibrary.live.nim.chatroom.helper.ChatRoomMemberCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NimController extends NimContract.BaseNimController {
    private NimContract.Ui ui;
    private Context context;
    private String roomId;
    private boolean isAudience;
    /**
     * Created once and never reassigned, so the reference handed to the view stays current across
     * polls.
     */
    List<TeamMember> totalMemberList = new ArrayList<>();
    /**
     * Created lazily by fetchOnlineCount; cancelled and set to null in onDestroy.
     */
    private Timer timer;
    /**
     * Set by onDestroy so a team query that succeeds after teardown does not start polling; it
     * gates nothing else.
     */
    private boolean destroyed;

    public NimController(Context context, NimContract.Ui ui) {
        this.context = context;
        this.ui = ui;
    }

    /**
     * Must run before any other call, since every team and chat-room operation here uses the
     * roomId it sets; a missing ROOM_ID extra leaves it null.
     */
    public void onHandleIntent(Intent intent) {
        roomId = intent.getStringExtra("ROOM_ID");

        isAudience = intent.getBooleanExtra("is_audience", false);

        registerObservers(true);

        enterRoom();
    }

    /**
     * Setting destroyed keeps a late queryTeamDetails success from starting polling, and
     * cancelling the timer stops the periodic member query.
     */
    public void onDestroy() {
        destroyed = true;
        registerObservers(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Leaves the chat room through the SDK, then drops the locally cached members for that room.
     */
    public void logoutChatRoom() {
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        clearChatRoom();
    }

    public void kickMember(TeamMember member) {
        kickMembers(roomId, member.getAccount());
    }
    public void muteMember(TeamMember member) {
        // Toggles: a muted member is unmuted and an unmuted one is muted; the same flag picks the
        // toast wording.
        muteTeamMember(roomId, member.getAccount(), !member.isMute());

    }

    /**
     * Toggles manager rights: a Manager is demoted, and any other member type is passed to
     * addManagers.
     */
    public void elevateCapacity(TeamMember member) {
        if (member.getType() == TeamMemberType.Manager) {
            removeManagers(roomId, member.getAccount());
        } else {
            addManagers(roomId, member.getAccount());
        }
    }

    public void clearChatRoom() {
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
    }

    private void enterRoom() {
        queryTeamDetails(roomId);
    }

    /**
     * Each call schedules one more repeating task on the shared timer, first run at once (delay 0)
     * and then every 5000 ms, so members are re-queried about twelve times a minute.
     */
    private void fetchOnlineCount() {
        if (destroyed) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not on the caller's.
                queryTeamMemberList(roomId);
            }
        };
        timer.schedule(task, 0, 5000);
    }
    //直播中查询群成员
    private void queryTeamMemberList(String roomId) {
        // The list is cleared and refilled together when the query returns. The same list
        // instance was handed to onEnterChatRoomSuc, so the view observes this refill.
        NIMClient.getService(TeamService.class).queryMemberList(roomId).setCallback(
                new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        totalMemberList.clear();
                        totalMemberList.addAll(param);
                        // Also publishes the raw result to DemoCache for code outside this
                        // controller.
                        DemoCache.setTeamMembers(param);
                        ui.refreshTeamMember(totalMemberList);
                        Log.d("查询群成员", "SUCCESS");
                    }
                    @Override
                    public void onFailed(int code) {
                        Log.d("查询群成员", "ERROR CODE=" + code);
                    }
                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }
    /**
     * Reduces the SDK callback to success with a member or a plain failure; exceptions reach
     * neither method.
     */
    interface SimpleCallBack {
        void onSuccess(TeamMember param);

        void onFailed();
    }
    /**
     * Forwards SDK results to the optional callback; with a null simpleCallBack the query runs but
     * nobody hears the result.
     */
    private void queryTeamMember(String roomId, String account, SimpleCallBack simpleCallBack) {
         NIMClient.getService(TeamService.class).queryTeamMember(roomId, account).setCallback(
                new RequestCallback<TeamMember>() {
                    @Override
                    public void onSuccess(TeamMember param) {
                        if (simpleCallBack != null) {
                            simpleCallBack.onSuccess(param);
                        }

                    }


                    @Override
                    public void onFailed(int code) {
                        if (simpleCallBack != null) {
                            simpleCallBack.onFailed();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }
    /**
     * true subscribes and false unsubscribes; the observers are fields, so both calls pass the
     * same instances and unregistering matches registration.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);

        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);

    }

    /**
     * Shows connecting or logging-in text in the loading dialog, logs the SDK enter error code on
     * UNLOGIN, and logs every status for this room by name.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            // Status events for other rooms are ignored.
            if (!chatRoomStatusChangeData.roomId.equals(roomId)) {
                return;
            }
            if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                DialogMaker.updateLoadingMessage("连接中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                DialogMaker.updateLoadingMessage("登录中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {

            } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                int deviceCode = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
                LogUtil.d("nimcontroller", "chat room enter error code:" + deviceCode);
            } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {
            }

            LogUtil.i("nimcontroller", "chat room online status changed to " + chatRoomStatusChangeData.status.name());
        }
    };
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            // The room cache is cleared before the view is told, whatever the reason.
            clearChatRoom();
            switch (chatRoomKickOutEvent.getReason()) {
                case CHAT_ROOM_INVALID:
                    ui.onChatRoomFinished("直播已结束");
                    break;
                case KICK_OUT_BY_MANAGER:
                    ui.onChatRoomFinished("您已被踢出直播间");

                    break;
                case KICK_OUT_BY_CONFLICT_LOGIN:
                    ui.onChatRoomFinished("您的账号被顶,请重新登录");
                    break;
                // Any other reason gets the same message as an invalid room.
                default:
                    ui.onChatRoomFinished("直播已结束");
                    break;
            }

        }
    };

    /**
     * Single-account convenience that wraps the account in a one-element list for the list
     * overload.
     */
    public void addManagers(String teamId, String account) {
        ArrayList<String> list = new ArrayList<>();
        list.add(account);
        addManagers(teamId, list);
    }

    //提升管理员
    public void addManagers(String teamId, List<String> accounts) {
        // Only reports the outcome; the member list is not refreshed here, so role changes reach
        // the view on the next poll.
        NIMClient.getService(TeamService.class).addManagers(teamId, accounts).setCallback(
                new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        ui.showTextToast("提升管理员成功");
                        Log.e("addManagers", "Success");
                    }

                    @Override
                    public void onFailed(int code) {
                        ui.showTextToast("提升管理员失败 code=" + code);
                        Log.e("addManagers", "Error  code = " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * Same one-element wrapping as addManagers(String, String).
     */
    public void removeManagers(String teamId, String account) {
        ArrayList<String> list = new ArrayList<>();
        list.add(account);
        removeManagers(teamId, list);
    }

    //撤销管理员
    public void removeManagers(String teamId, List<String> accounts) {
        NIMClient.getService(TeamService.class).removeManagers(teamId, accounts).setCallback(
                new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        ui.showTextToast("撤销管理员成功");
                        Log.e("removeManagers", "Success");
                    }

                    @Override
                    public void onFailed(int code) {
                        ui.showTextToast("撤销管理员失败 code=" + code);
                        Log.e("removeManagers", "Error  code = " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * mute picks both the SDK action and which success or failure toast is shown.
     */
    public void muteTeamMember(String teamID, String account, boolean mute) {
        NIMClient.getService(TeamService.class).muteTeamMember(teamID, account, mute).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (mute) {
                    ui.showTextToast("禁言成功");
                } else {
                    ui.showTextToast("解禁成功");
                }
                Log.e("muteTeamMember", "Success");
            }

            @Override
            public void onFailed(int code) {
                if (mute) {
                    ui.showTextToast("禁言失败 code=" + code);
                } else {
                    ui.showTextToast("解禁失败 code=" + code);
                }

                Log.e("muteTeamMember", "Error  code = " + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }


    /**
     * Same one-element wrapping as the other single-account overloads.
     */
    public void kickMembers(String teamID, String account) {
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        kickMembers(teamID, accounts);
    }

    public void kickMembers(String teamID, List<String> accounts) {
        //拉出群成员
        NIMClient.getService(TeamService.class).removeMembers(teamID, accounts).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ui.showTextToast("踢人成功");
                Log.e("muteTeamMember", "Success");
            }

            @Override
            public void onFailed(int code) {
                ui.showTextToast("踢人失败 code=" + code);
                Log.e("muteTeamMember", "Error  code = " + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Entry step run from onHandleIntent; on failure or exception the view only gets an
     * entry-failed toast, with no room info and no polling.
     */
    public void queryTeamDetails(String roomId) {
        //查询高级群资料信息
        NIMClient.getService(TeamService.class).queryTeam(roomId).setCallback(
                new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team param) {
                        Log.e("查询高级群资料信息", "SUCCESS");
                        // The member list is still empty here; the first poll, which
                        // fetchOnlineCount starts at once, fills it.
                        ui.onEnterChatRoomSuc(NimController.this.roomId, totalMemberList);
                        // Team member count captured once at entry; polling does not update it.
                        int onlineCount = param.getMemberCount();//房间成员数
                        final String liveAccount = param.getCreator();//直播房主
                        // The creator is treated as the host, and their team nickname and member
                        // record go into the room info; if this lookup fails, refreshRoomInfo is
                        // never called.
                        queryTeamMember(NimController.this.roomId, liveAccount, new SimpleCallBack() {
                            @Override
                            public void onSuccess(TeamMember param) {
                                LiveRoomInfoBean liveRoomInfoBean = new LiveRoomInfoBean(NimController.this.roomId, onlineCount, liveAccount, param.getTeamNick(), param);
                                ui.refreshRoomInfo(liveRoomInfoBean);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        // Started without waiting for the creator lookup, so room info and member
                        // refreshes arrive independently.
                        fetchOnlineCount();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("查询高级群资料信息", "ERROR CODE=" + code);
                        ui.showTextToast("进入直播间失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ui.showTextToast("进入直播间失败");
                    }
                });
    }

}
