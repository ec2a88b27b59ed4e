package com.quavorix.lovegomall.lovegomall.mycore.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.SystemUtil;
import com.xys.badge_lib.BadgeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 自定义接收器
 */
public class LGPushMessageReceiver extends BroadcastReceiver {

    /**
     * Written by the download thread and read in handleMessage; no synchronization is used.
     */
    private Bitmap bitmap = null;
    private NotificationManager notifyManager = null;
    private NotificationCompat.Builder notifyBuilder = null;
    private Notification notification = null;
    private String url = "";


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (bitmap != null) {
                notifyBuilder.setLargeIcon(bitmap);
                notifyBuilder.setSmallIcon(R.mipmap.lovego_logo);
            } else {
                notifyBuilder.setSmallIcon(R.mipmap.lovego_logo);
            }

            notification = notifyBuilder.build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;

            // A fixed id, so each new custom message replaces the previous notification, and the
            // second post updates it with the large icon.
            notifyManager.notify(1000, notification);
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // bundle may be null if the intent has no extras; printBundle then throws and the
            // outer catch swallows it.
            Bundle bundle = intent.getExtras();
            Log.i("LGPushMessageReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.i("LGPushMessageReceiver", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.i("LGPushMessageReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // The unread count is raised for both custom messages and notifications, once per
                // broadcast.
                addNewComeMsgUnReadToLocalCache(context);
                processCustomMessage(context, intent);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.i("LGPushMessageReceiver", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.i("LGPushMessageReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                addNewComeMsgUnReadToLocalCache(context);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.i("LGPushMessageReceiver", "[MyReceiver] 用户点击打开了通知");
                MyPushMessageBean bean = null;  //消息的属性
                String extras = intent.getStringExtra("cn.jpush.android.EXTRA");
                if (TextUtils.isEmpty(extras)) {
                    bean = new MyPushMessageBean();
                } else {
                    JSONObject obj = new JSONObject(extras);
                    // The payload is a JSON string nested under "key" with escaping backslashes;
                    // stripping every backslash also removes any that belong to the content.
                    String json = obj.optString("key").replace("\\", "");
                    bean = new Gson().fromJson(json, new TypeToken<MyPushMessageBean>() {
                    }.getType());
                }

                if (bean != null && bean.getMsgSkipTarget() != null) {
                    if (SystemUtil.isAppRunning(context, "com.quavorix.lovegomall")) {
                        HashMap<String, Object> skipParams = new HashMap<>();
                        skipParams.put("skipType", bean.getMsgSkipTarget().getSkipType());
                        skipParams.put("skipTarget", bean.getMsgSkipTarget().getSkipTarget());
                        skipParams.put("skipTargetName", bean.getMsgSkipTarget().getSkipTargetName());
                        skipParams.put("businessType", bean.getMsgSkipTarget().getBusinessType());
                        skipParams.put("msgId", bean.getMsgId());
                        // Skip type 10136 is ignored while the app is running. No page is opened.
                        if (bean.getMsgSkipTarget().getSkipType() == 10136) {
                            return;
                        }
                        Intent intent1 = JumpUtil.jumpSpecialToTargetPage(context, skipParams);
                        if (intent1 != null) {
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    } else {
                        // When the app is not running, the target is passed as extras to the
                        // launch activity, which must handle "outerSkip". Note that skipTargetName
                        // carries the skip type here.
                        Intent intent1 = context.getPackageManager().getLaunchIntentForPackage("com.quavorix.lovegomall");
                        intent1.putExtra("outerSkip", true);
                        intent1.putExtra("skipType", bean.getMsgSkipTarget().getSkipType());
                        intent1.putExtra("skipTarget", bean.getMsgSkipTarget().getSkipTarget());
                        intent1.putExtra("skipTargetName", bean.getMsgSkipTarget().getSkipType());
                        intent1.putExtra("businessType", bean.getMsgSkipTarget().getBusinessType());
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(intent1);
                    }
                } else {
                    try {
                        // Without a skip target the message list opens only when the user is
                        // logged in. Otherwise the call is expected to route to login with code
                        // 9001.
                        if (BaseApplication.getInstance().isUserLoginAndGotoLogin(context, 9001)) {
                            Intent intent2 = new Intent(context, MessageActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.i("LGPushMessageReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w("LGPushMessageReceiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.i("LGPushMessageReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addNewComeMsgUnReadToLocalCache(Context context) {
        // The count is stored as a string. A value that cannot be parsed restarts the count at 0
        // before incrementing.
        String unReadStr = SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "0");
        int unRedNum = 0;
        try {
            unRedNum = Integer.parseInt(unReadStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        unRedNum++;
        SharedPreferenceHandler.getInstance().setString("msgUnReadNum", unRedNum + "");

        //显示角标
        if (BaseApplication.getInstance() != null) {
            BadgeUtil.setBadgeCount(BaseApplication.getInstance(), unRedNum, R.mipmap.lovego_logo);
        }

        //通知红点更新
        Intent msgIntent = new Intent();
        // Lets any registered listeners update their red dot with the new count.
        msgIntent.setAction("com.lg.message.change");
        msgIntent.putExtra("unRedNum", unRedNum);
        context.sendBroadcast(msgIntent);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These keys hold non-string values, so they are read with their typed getters.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("LGPushMessageReceiver", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each entry is logged under the outer EXTRA key name, not under myKey.
                        sb.append("\nkey:" + key + ", value: " + json.optString(myKey));
                    }
                } catch (JSONException e) {
                    Log.e("LGPushMessageReceiver", "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Intent intent) {
        Log.d("vivi", "自定义消息设置");
        try {
            String extras = intent.getStringExtra("cn.jpush.android.EXTRA");
            Log.d("vivi", "自定义消息设置EXTRA_EXTRA--" + extras);

            MyPushMessageBean bean = null;  //消息的属性
            if (TextUtils.isEmpty(extras)) {
                bean = new MyPushMessageBean();
            } else {
                JSONObject obj = new JSONObject(extras);
                String json = obj.optString("key").replace("\\", "");
                bean = new Gson().fromJson(json, new TypeToken<MyPushMessageBean>() {
                }.getType());
            }

            if (bean != null && bean.getMsgSkipTarget() != null) {
                Intent notificationIntent = null;
                if (SystemUtil.isAppRunning(context, "com.quavorix.lovegomall")) {
                    HashMap<String, Object> skipParams = new HashMap<>();
                    skipParams.put("skipType", bean.getMsgSkipTarget().getSkipType());
                    skipParams.put("skipTarget", bean.getMsgSkipTarget().getSkipTarget());
                    skipParams.put("skipTargetName", bean.getMsgSkipTarget().getSkipTargetName());
                    skipParams.put("businessType", bean.getMsgSkipTarget().getBusinessType());
                    skipParams.put("msgId", bean.getMsgId());
                    // May return null, and PendingIntent.getActivity is then given a null intent.
                    notificationIntent = JumpUtil.jumpSpecialToTargetPage(context, skipParams);
                } else {
                    notificationIntent = context.getPackageManager().getLaunchIntentForPackage("com.quavorix.lovegomall");
                    notificationIntent.putExtra("outerSkip", true);
                    notificationIntent.putExtra("skipType", bean.getMsgSkipTarget().getSkipType());
                    notificationIntent.putExtra("skipTarget", bean.getMsgSkipTarget().getSkipTarget());
                    notificationIntent.putExtra("skipTargetName", bean.getMsgSkipTarget().getSkipType());
                    notificationIntent.putExtra("businessType", bean.getMsgSkipTarget().getBusinessType());
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }

                // Request code 1000 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras each time.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 1000, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                notifyManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                notifyBuilder = new NotificationCompat.Builder(context);
                notifyBuilder.setContentIntent(contentIntent);
                notifyBuilder.setTicker(bean.getMsgContent());
                notifyBuilder.setContentTitle(bean.getMsgTitle());
                notifyBuilder.setContentText(bean.getMsgContent());
                notifyBuilder.setAutoCancel(true);


                url = bean.getMsgPic();
                if (!TextUtils.isEmpty(url)) {
                    // msgPic is a relative path and is prefixed with the image host. When it is
                    // empty, no download happens.
                    url = "https://images.mall-cdn.example/" + url;
                }

                Log.d("vivi", "processCustomMessage: " + url);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The download runs off the main thread, and the result is posted back to
                        // the handler.
                        bitmap = returnBitMap(url);
                        handler.sendEmptyMessage(1);
                    }
                }).start();
                // Shows the notification at once without the image. The thread above reposts it
                // once the bitmap is ready or has failed.
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on an empty url or a network error. A malformed url leaves myFileUrl null, so
     * openConnection throws an uncaught NullPointerException.
     */
    public Bitmap returnBitMap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return bitmap;
    }
}
