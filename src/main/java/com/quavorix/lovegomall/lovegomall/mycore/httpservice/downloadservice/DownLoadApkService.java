/*
 * Downloads an installer package in the background and then opens the system installer on it.
 * onStartCommand reads the URL and file name from the intent, creates the notification channel,
 * sets the downloading flag and starts one worker thread. That thread runs download(), which
 * streams the body into a temporary file and renames it to the final name, while notifyProgress
 * keeps one notification current. When download() returns the file, the thread records
 * "down_completed", shows a finished notification and calls install(); when it returns null, it
 * shows a failure notification. In either case the service then stops itself.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.downloadservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包的服务：从 "service.intent.download_url" 下载到系统下载目录下的
 * "service.intent.save_name"，通知栏显示进度；完成后把 "down_completed" 记为 true 并打开安装界面。
 * 同一时刻只下载一个安装包，下载中再次启动会被忽略。
 */
public class DownLoadApkService extends Service {
    /**
     * Required string extra: the address fetched with a plain GET. Without it the start is
     * dropped.
     */
    public static final String EXTRA_DOWNLOAD_URL = "service.intent.download_url";
    /**
     * Required string extra: the file name used inside the public Downloads directory. A ".tmp"
     * copy with the same name is used while writing.
     */
    public static final String EXTRA_SAVE_NAME = "service.intent.save_name";
    private static final String CHANNEL_ID = "app_update";
    /**
     * One fixed notification id, so each progress, finish or failure notice replaces the previous
     * one instead of stacking.
     */
    private static final int NOTIFY_ID = 0x4c47;

    /**
     * Volatile because the worker thread clears it while onStartCommand reads it on the main
     * thread. While it is true, further start commands return without touching the running
     * download.
     */
    private volatile boolean downloading = false;
    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a start during a running download is ignored, and START_NOT_STICKY
        // keeps the system from restarting the service with a null intent.
        if (intent == null || downloading) {
            return START_NOT_STICKY;
        }
        final String url = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        final String saveName = intent.getStringExtra(EXTRA_SAVE_NAME);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(saveName)) {
            // Stops only for this start id, so a start that arrived later is not cut short.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification posted to a channel that does not exist is not shown.
        // IMPORTANCE_LOW keeps the frequent progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Set on the main thread before the worker starts, so a second start arriving before the
        // first read still sees true and is ignored.
        downloading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = download(url, saveName);
                // Cleared before notifying and installing, so a new start can begin a fresh
                // download while the installer is opening.
                downloading = false;
                if (file != null) {
                    SharedPreferenceHandler.getInstance().setBoolean("down_completed", true);
                    notifyProgress("下载完成", 100);
                    install(file);
                } else {
                    notifyProgress("下载失败", -1);
                }
                // stopSelf() without an id stops the service whatever start ids are pending.
                stopSelf();
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Returns the finished file, or null on any failure. Bytes are written to "<saveName>.tmp" and
     * renamed only after the stream ends, so a partial download never appears under the final
     * name.
     */
    private File download(String url, String saveName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, saveName);
        File temp = new File(dir, saveName + ".tmp");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // contentLength() is -1 when the server sends no length. Then total > 0 fails and no
            // percentage is shown.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // The long product avoids int overflow on large files. For example,
                        // 3,000,000 of 12,000,000 bytes gives 25. A notification is posted only
                        // when the integer percent changes, so a download posts at most about 101
                        // updates.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            notifyProgress("新版本下载中 " + percent + "%", percent);
                        }
                    }
                }
            }
            // The old file of the same name is removed first so the rename can take its place. If
            // it cannot be deleted, the download counts as failed.
            if (target.exists() && !target.delete()) {
                return null;
            }
            return temp.renameTo(target) ? target : null;
        } catch (IOException e) {
            // On a network or write error the partial temporary file is removed. The caller then
            // reports the failure.
            temp.delete();
            return null;
        }
    }

    /**
     * A percent from 0 to 99 shows a determinate bar and makes the notice ongoing, so it cannot be
     * swiped away. The -1 (failure) and 100 (finished) values give a plain, dismissible notice.
     */
    private void notifyProgress(String text, int percent) {
        if (notificationManager == null) {
            return;
        }
        // The channel-taking constructor exists only from Android O, so older versions use the
        // plain one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setOnlyAlertOnce(true);
        if (percent >= 0 && percent < 100) {
            builder.setProgress(100, percent, false).setOngoing(true);
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Starts the package installer on the downloaded file. The authority must match a FileProvider
     * the app declares as "<package>.fileprovider".
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Android 7 起文件地址不能交给别的程序，改由 FileProvider 给出可读的 content 地址
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no task to start an activity into. The read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            // 没有可以安装的程序时只保留下载好的文件
        }
    }
}
