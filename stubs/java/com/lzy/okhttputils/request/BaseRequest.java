// Stand-in for okhttputils' BaseRequest (com.lzy.okhttputils), which Maven Central does not serve.
// Builds an OkHttp 3 request and runs it, reporting to the callback on the main thread.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {

    private final String url;
    private Object tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * onBefore runs at once on the calling thread; the download runs on OkHttp's threads and the
     * progress, the result or the error come back on the main thread.
     */
    public void execute(final FileCallback callback) {
        callback.onBefore(this);
        final Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).get().build();
        } catch (final IllegalArgumentException e) {
            OkHttpUtils.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(false, null, null, e);
                }
            });
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(false, call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final File file = callback.convertResponse(response);
                    OkHttpUtils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(false, file, request, response);
                        }
                    });
                } catch (final Exception e) {
                    OkHttpUtils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(false, call, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
