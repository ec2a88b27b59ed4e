// Stand-in for okhttputils' FileCallback (com.lzy.okhttputils), which Maven Central does not serve.
// Writes the response body to destFileDir/destFileName and reports the progress.
package com.lzy.okhttputils.callback;

import android.os.SystemClock;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Before the request starts, on the calling thread. */
    public void onBefore(BaseRequest request) {
    }

    /** The file has been written completely (main thread). */
    public abstract void onResponse(boolean isFromCache, File file, Request request, Response response);

    /** Progress of the download, progress from 0 to 1, speed in bytes a second (main thread). */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** The request or the writing failed (main thread). */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /** Writes the body to the target file on the download thread, posting the progress. */
    public File convertResponse(Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        final long total = body.contentLength();
        long done = 0;
        long start = SystemClock.elapsedRealtime();
        long lastPost = 0;
        byte[] buf = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastPost >= 100) {
                    lastPost = now;
                    postProgress(done, total, start, now);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        postProgress(done, total < 0 ? done : total, start, SystemClock.elapsedRealtime());
        return file;
    }

    private void postProgress(final long done, final long total, long start, long now) {
        final float progress = total > 0 ? (float) done / total : 0f;
        long seconds = Math.max(1, now - start);
        final long speed = done * 1000 / seconds;
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(done, total, progress, speed);
            }
        });
    }
}
