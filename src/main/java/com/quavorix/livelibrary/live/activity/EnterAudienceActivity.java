/*
 * Lets an audience member unlock and enter a live stream. A password dialog feeds a form POST to
 * the streaming server. When the reply's error code is "00", the activity fetches the current live
 * list, caches the first entry's room info, applies to join that room's team and launches the
 * audience room. The server base URL comes from the launching intent or a default, is shared by
 * both requests and is saved to preferences. Network callbacks arrive off the UI thread, so toasts
 * and navigation are posted back through runOnUiThread or the base class handler; every exit from
 * the room lookup dismisses the progress dialog.
 */
package com.quavorix.livelibrary.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavorix.livelibrary.R;
import com.quavorix.livelibrary.live.DemoCache;
import com.quavorix.livelibrary.live.HttpReturnBean;
import com.quavorix.livelibrary.live.base.BaseActivity;
import com.quavorix.livelibrary.live.cache.LivePreferenceHandler;
import com.quavorix.livelibrary.live.cusviews.CustomBuilderDialog;
import com.quavorix.livelibrary.live.cusviews.MyTouView;
import com.quavorix.livelibrary.live.nim.bean.LiveListBean;
import com.quavorix.livelibrary.live.nim.bean.RoomInfoBean;
import com.quavorix.livelibrary.live.server.DemoServerHttpClient;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EnterAudienceActivity extends BaseActivity {

    private MyTouView mMyTouView;
    private TextView mTvLiveBtn;
    private CustomBuilderDialog mDialog;
    
    /**
     * Base URL for the password check and the room lookup. Endpoint paths are appended with no
     * separator, so the value needs its trailing slash.
     */
    String SERVER_CONFIG = "https://api.streaming.example/api/";
    private EditText mEtPassword;
    /**
     * One client reused for every password validation request.
     */
    OkHttpClient mHttpClient = new OkHttpClient();

    @Override
    protected void handleIntent(Intent intent) {
        // Without the "server_config" extra the default is kept; either way the chosen value is
        // stored under "serverConfig".
        if (intent != null && intent.hasExtra("server_config")) {
            SERVER_CONFIG = intent.getStringExtra("server_config");
        }
        LivePreferenceHandler.getInstance().setString("serverConfig",SERVER_CONFIG);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_enter_room ;
    }

    @Override
    protected void initView() {
        mMyTouView = (MyTouView) findView(R.id.touLiveView);
        mTvLiveBtn = (TextView) findView(R.id.tvLiveBtn);
        initEvent();
    }

    private void initEvent() {
        mMyTouView.setOnTouClickListener(new MyTouView.OnTouClickListener() {
            @Override
            public void onClickLeft(View v) {
                finish();
            }

            @Override
            public void onClickRight(View v) {

            }
        });
        mTvLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPassword();
            }
        });
    }

    private void showInputPassword() {
        // The dialog and its button listeners are built on the first tap and reused afterwards, so
        // later taps only clear the old text and show it again.
        if (mDialog == null) {
            mDialog = new CustomBuilderDialog.Builder(this)
                    .cancelTouchout(false)
                    .style(R.style.MyDialog)
                    .view(R.layout.dialog_see_live_stream)
                    .build();

            TextView tvConfirm = (TextView) mDialog.getView().findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) mDialog.getView().findViewById(R.id.tv_cancel);
            mEtPassword = (EditText) mDialog.getView().findViewById(R.id.et_password);

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the check starts; the trimmed text, even when
                    // empty, is sent unchanged.
                    mDialog.dismiss();
                    String password = mEtPassword.getText().toString().trim();
                    checkPassword(password);
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }

            });
        }
        // Clears text left from an earlier attempt so each showing starts with an empty field.
        if (mEtPassword!=null&&!TextUtils.isEmpty(mEtPassword.getText().toString())){
            mEtPassword.setText("");
        }
        mDialog.show();
    }

    /**
     * Posts the password as the form field "password". OkHttp runs both callbacks on a background
     * thread, so every toast and preference write below is wrapped in runOnUiThread.
     */
    private void checkPassword(String password) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("password", password);
        FormBody body = formBody.build();
        Request request = new Request.Builder()
                .url(SERVER_CONFIG+"user/front/users/wylive/validatePassword")
                .post(body)
                .build();
        mHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a connection failure a retry toast appears and the stored
                        // "inputLivePassword" is blanked.
                        Toast.makeText(EnterAudienceActivity.this,"连接直播服务器失败，请重试", Toast.LENGTH_SHORT).show();
                        LivePreferenceHandler.getInstance().setString("inputLivePassword","");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String resultStr = response.body().string();
                    HttpReturnBean o = new Gson().fromJson(resultStr, HttpReturnBean.class);
                    // Success needs a non-empty body that parses to a HttpReturnBean whose code
                    // equals "00"; a reply coded "01" takes the wrong-password branch. If
                    // getErrCode() returns null, equals throws and the catch below handles it
                    // instead.
                    if (!TextUtils.isEmpty(resultStr) && o != null && o.getErrCode().equals("00")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Marks the password as entered, then starts the room lookup on
                                // the UI thread.
                                LivePreferenceHandler.getInstance().setString("isInputLivePassword", "Y");
                                enterLiveRoom();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EnterAudienceActivity.this,"密码错误，请重试",Toast.LENGTH_SHORT).show();
                                LivePreferenceHandler.getInstance().setString("inputLivePassword","");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from reading or parsing the body is reported as a data parse
                    // failure and also blanks the stored password.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(EnterAudienceActivity.this,"直播数据解析失败，请重试",Toast.LENGTH_SHORT).show();
                            LivePreferenceHandler.getInstance().setString("inputLivePassword","");
                        }
                    });
                }
            }
        });

    }

    /**
     * Shows a progress dialog, then asks the server at SERVER_CONFIG for the live list. Each
     * branch below dismisses the dialog when it finishes.
     */
    private void enterLiveRoom() {
        DialogMaker.showProgressDialog(this, "");
        DemoServerHttpClient.getInstance().enterRoom(new DemoServerHttpClient.DemoServerHttpCallback<List<LiveListBean>>() {
            @Override
            public void onSuccess(List<LiveListBean> cuurentLiveBean) {
                // A null or empty list means nothing is live: a toast is posted to the main
                // handler and the lookup stops.
                if (cuurentLiveBean == null || cuurentLiveBean.isEmpty()) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("当前直播间, 不在直播中");
                        }
                    });
                    DialogMaker.dismissProgressDialog();
                    return;
                }
                // Only the first entry is used. Its name, three pull URLs, room id and cid are
                // copied into a RoomInfoBean kept in DemoCache before the status check, so the
                // cache is filled even when the room is not live.
                final LiveListBean cuurentLiveBeanLast = cuurentLiveBean.get(0);
                RoomInfoBean value = new RoomInfoBean();
                value.setName(cuurentLiveBeanLast.getName());
                value.setHlsPullUrl(cuurentLiveBeanLast.getHlsPullUrl());
                value.setHttpPullUrl(cuurentLiveBeanLast.getHttpPullUrl());
                value.setRtmpPullUrl(cuurentLiveBeanLast.getRtmpPullUrl());
                value.setRoomId(cuurentLiveBeanLast.getRoomId());
                value.setCid(cuurentLiveBeanLast.getCid());
                DemoCache.setRoomInfoBean(value);

                // Only status 1 counts as live; any other value shows the not-live toast.
                if (cuurentLiveBeanLast.getStatus() == 1) {//如果这是直播中...
                    // The room id also serves as the team id when applying to join.
                    NIMClient.getService(TeamService.class).applyJoinTeam(cuurentLiveBeanLast.getRoomId(), "申请加群").setCallback(new RequestCallback<Team>() {
                        @Override
                        public void onSuccess(Team team) {
                            Log.e("申请加群", "SUCCESS");
                            //修改群昵称
                            String name = LivePreferenceHandler.getInstance().getString("myTeamName");
                            // Sets the member's team nickname from the stored "myTeamName", then
                            // opens the audience room with the RTMP pull URL. The room id is
                            // turned into a string by concatenation, e.g. 42 becomes "42".
                            setMyTeamNick(team.getId(), name);
                            LiveRoomActivity.startAudience(EnterAudienceActivity.this, cuurentLiveBeanLast.getRoomId() + "", cuurentLiveBeanLast.getRtmpPullUrl(), true);
                            DialogMaker.dismissProgressDialog();
                        }

                        @Override
                        public void onFailed(int i) {
                            // A rejected join still opens the room, and the error code is only
                            // logged.
                            LiveRoomActivity.startAudience(EnterAudienceActivity.this, cuurentLiveBeanLast.getRoomId() + "", cuurentLiveBeanLast.getRtmpPullUrl(), true);
                            Log.e("申请加群", "ERROR CODE=" + i);
                            DialogMaker.dismissProgressDialog();
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            // An exception during the join blocks entry; only a toast is shown.
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("进入直播间失败");
                                }
                            });
                            DialogMaker.dismissProgressDialog();
                        }
                    });

                } else {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("当前房间，不在直播中");
                        }
                    });
                    DialogMaker.dismissProgressDialog();
                }
            }

            @Override
            public void onFailed(int code, final String errorMsg) {
                // The server's error message is shown in a toast exactly as received.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(errorMsg);
                    }
                });
                DialogMaker.dismissProgressDialog();
            }
        }, SERVER_CONFIG);
    }

    /**
     * Updates the current user's nickname in team tid. Results are only logged, so a failure here
     * does not stop the audience room that is already being opened.
     */
    private void setMyTeamNick(String tid, String name) {
        NIMClient.getService(TeamService.class).updateMyTeamNick(tid, name).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("修改名称成功", "SUCCESS");
            }

            @Override
            public void onFailed(int i) {
                Log.e("修改名称成功", "ERROR CODE=" + i);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }
}
