/*
 * Obtains a live room for the signed-in account and lists the rooms that are running.
 * queryTeamIsExist looks through the account's teams for one it created, and creates an advanced
 * team when none exists. In both cases it hands the team id to createRoomChannel, which asks the
 * backend for a channel and returns it as a RoomInfoBean. enterRoom posts to the channel list
 * endpoint of the base URL it is given. Outcomes go to a DemoServerHttpCallback, with code 1000
 * for network, parse and backend errors.
 */
package com.quavorix.livelibrary.live.server;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.cache.LivePreferenceHandler;
import com.quavorix.livelibrary.live.nim.bean.HttpResult;
import com.quavorix.livelibrary.live.nim.bean.LiveListBean;
import com.quavorix.livelibrary.live.nim.bean.RoomInfoBean;
import com.netease.nim.uikit.common.http.NimHttpClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DemoServerHttpClient {
    private static DemoServerHttpClient instance;

    /**
     * Lazily creates the single shared client. The method is synchronized so that concurrent first
     * calls build only one instance.
     */
    public static synchronized DemoServerHttpClient getInstance() {
        if (instance == null) {
            instance = new DemoServerHttpClient();
        }
        return instance;
    }

    private DemoServerHttpClient() {
        // The constructor initializes NimHttpClient with the cached context, so that context must
        // be set before the first getInstance call.
        NimHttpClient.getInstance().init(DemoCache.getContext());
    }

    /**
     * 通用http请求回调
     *
     * @param <T>
     */
    public interface DemoServerHttpCallback<T> {
        /**
         * Called with the parsed result. For the HTTP requests it runs on an OkHttp background
         * thread, so any UI work must be posted to the main thread.
         */
        void onSuccess(T t);

        /**
         * code is the SDK error code when the team query or creation fails, and 1000 otherwise.
         * errorMsg is either code= plus detail, or a user-facing message.
         */
        void onFailed(int code, String errorMsg);

    }

    /**
     * 校验用户是否拥有群
     *
     * @param demoServerHttpCallback
     */
    public void queryTeamIsExist(final DemoServerHttpCallback<RoomInfoBean> demoServerHttpCallback)  {

        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {
                Log.e("获取群组", "SUCCESS");
                String teamId="";
                if (param != null) {
                    for (Team team:param){
                        // The first team whose creator is the current account is reused, and any
                        // later ones are ignored.
                        if (team.getCreator().equals(DemoCache.getAccount())){
                            teamId=team.getId();
                            break;
                        }
                    }
                }
                // An empty id means no own team was found, which also covers a null team list.
                if (TextUtils.isEmpty(teamId)) {
                    createTeamRoom(demoServerHttpCallback);
                } else {
                    createRoomChannel(teamId, demoServerHttpCallback);
                }

            }
            @Override
            public void onFailed(int code) {
                // Query failure and exception are reported to demoServerHttpCallback.
                Log.e("获取群组", "ERROR CODE=" + code);
                demoServerHttpCallback.onFailed(code, "code="+code);
            }
            @Override
            public void onException(Throwable exception) {
                // Exceptions carry no SDK code, so 1000 is used together with the exception text.
                demoServerHttpCallback.onFailed(1000, "code="+exception.toString());
            }
        });
    }
    /**
     * 创建群
     */
    private void createTeamRoom(final DemoServerHttpCallback<RoomInfoBean> demoServerHttpCallback) {
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        // The new team is of advanced type with free verification, has an empty name, and lists
        // the current account as its only member.
        fields.put(TeamFieldEnum.VerifyType, VerifyTypeEnum.Free);
        TeamTypeEnum type = TeamTypeEnum.Advanced;
        List<String>  accounts=new ArrayList<>();
        accounts.add( DemoCache.getAccount());
        NIMClient.getService(TeamService.class).createTeam(fields, type,"", accounts).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                Log.e("onSuccess","创建群成功 teamId="+team.getId());
                // A newly created team continues exactly like an existing one, by creating the
                // channel for its id.
                createRoomChannel(team.getId(),demoServerHttpCallback);
            }

            @Override
            public void onFailed(int i) {
                // Creation failures are logged and reported to the caller's callback.
                Log.e("onFailed","创建群失败 code="+i);
                demoServerHttpCallback.onFailed(i, "code="+i);
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("onException",throwable.toString());
                demoServerHttpCallback.onFailed(1000, "code="+throwable.toString());
            }
        });
    }

    /**
     * 创建直播间
     */
    private void createRoomChannel(final String teamId,final DemoServerHttpCallback<RoomInfoBean> demoServerHttpCallback) {

        // The base URL is the server the live door (EnterAudienceActivity) saved as "serverConfig",
        // the one enterRoom is given.
        String request="user/front/users/wylive/createChannel?userId="+DemoCache.getAccount()+"&roomId="+teamId;

        // The saved base URL must end with a slash, because the request path is appended directly
        // with no leading slash.
        String url= LivePreferenceHandler.getInstance().getString("serverConfig") + request;
        Log.e("request", url);
        OkHttpClient okHttpClient;
        okHttpClient = new OkHttpClient().newBuilder()
                .build();
        final Request request1 = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request1);
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept as a string for both
                // logging and parsing.
                String result = response.body().string();
                Log.e("result", result);
                try {
                    Gson gson=new Gson();
                    // TypeToken keeps the generic RoomInfoBean type, so Gson fills data as that
                    // bean rather than as a map.
                    HttpResult<RoomInfoBean> resultObj = gson.fromJson(result, new TypeToken<HttpResult<RoomInfoBean>>(){}.getType());
                    // Only errCode 00 counts as success. A null result, errCode or data throws,
                    // and the catch below reports it as code 1000.
                    if (resultObj.getErrCode().equals("00")) {
                        Log.e("创建频道房间", "SUCCESS");
                        // The team id is stored on the returned bean so the caller knows which
                        // team backs the channel.
                        resultObj.getData().setRoomId(teamId);
                        demoServerHttpCallback.onSuccess(resultObj.getData());
                    } else {
                        demoServerHttpCallback.onFailed(1000, "code="+resultObj.getErrCode());
                        Log.e("创建频道房间", "ERROR CODE=" + resultObj.getErrCode());
                    }
                } catch (Exception e) {
                    Log.e("创建频道房间", "PARSE_ERROR", e);
                    demoServerHttpCallback.onFailed(1000, "code="+e.toString());

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("创建频道房间", "NETWORK_ERROR");
                // Transport failures, such as no connection or a timeout, reach here and report a
                // generic network message.
                demoServerHttpCallback.onFailed(1000, "网络异常");
            }
        });
    }

    /**
     * 查询直播间列表
     */
    public void enterRoom(final DemoServerHttpCallback<List<LiveListBean>> demoServerHttpCallback,String baseUrl) {
        String request = "user/front/users/wylive/channellist";
        String url= baseUrl + request;
        Log.e("request", url);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .build();
        // The list request posts an empty form body.
        FormBody MultipartBuilder= new FormBody.Builder()
                .build();
        final Request request1 = new Request.Builder()

                .url(url)
                .post(MultipartBuilder)
                .build();
        final Call call = okHttpClient.newCall(request1);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (demoServerHttpCallback != null) {
                    demoServerHttpCallback.onFailed(1000, "网络或服务器异常");
                }
                Log.e("查询频道", "NETWORK_ERROR");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code=response.code();

                // Only an HTTP 200 response is read and parsed.
                if (code==200) {

                    String bodyString= response.body().string();
                    Gson gson=new Gson();
                    // A malformed body is reported as a failure.
                    HttpResult<List<LiveListBean>> result;
                    try {
                        result = gson.fromJson(bodyString, new TypeToken<HttpResult<List<LiveListBean>>>(){}.getType());
                    } catch (Exception e) {
                        Log.e("查询频道", "PARSE_ERROR", e);
                        demoServerHttpCallback.onFailed(1000, "网络或服务器异常");
                        return;
                    }
                    // A missing errCode and any code other than 00 are both reported as no live
                    // broadcast in progress. On 00, the list is passed on exactly as parsed.
                    if (result!=null&&result.getErrCode()!=null){
                        if (result.getErrCode().equals("00")){
                            demoServerHttpCallback.onSuccess(result.getData());
                            Log.e("查询频道", "SUCCESS");
                        }else {
                            demoServerHttpCallback.onFailed(1000, "当前没有进行中的直播");
                        }
                    }else {
                        demoServerHttpCallback.onFailed(1000, "当前没有进行中的直播");
                    }

                }
            }
        });
    }

}
