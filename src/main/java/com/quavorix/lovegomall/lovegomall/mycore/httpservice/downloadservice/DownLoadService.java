/*
 * Fetches a remote file's bytes as an RxJava Observable through one shared OkHttp client with
 * 30-second connect and read timeouts. getInstance lazily builds the single instance. Each
 * subscription runs a blocking request on the io scheduler and delivers the bytes or the error on
 * the Android main thread.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.downloadservice;

import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpException;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 下载远端文件（图片）：在 io 线程用 OkHttp 取回文件的字节，在主线程回调；
 * 失败（HTTP 错误码、网络错误）经 onError 回调。
 */
public class DownLoadService {

    private static final int TIME_OUT = 30;//超时时间（秒）

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built client to other
     * threads.
     */
    private static volatile DownLoadService instance;

    private final OkHttpClient client;

    private DownLoadService() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    public static DownLoadService getInstance() {
        if (instance == null) {
            synchronized (DownLoadService.class) {
                if (instance == null) {
                    instance = new DownLoadService();
                }
            }
        }
        return instance;
    }

    /**
     * 下载图片（七牛等图片服务器上的完整地址），得到图片的字节
     */
    public Observable<byte[]> downLoadPicFromQiNiu(final String picUrl) {
        // fromCallable defers the request until subscription, so nothing downloads until someone
        // subscribes, and every new subscription downloads again.
        return Observable.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                Request request = new Request.Builder().url(picUrl).build();
                Response response = client.newCall(request).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        // A non-2xx status becomes an HttpException carrying the status code as
                        // text, e.g. "404"; network failures arrive as the IOException thrown by
                        // execute.
                        throw new HttpException(String.valueOf(response.code()), "图片下载失败");
                    }
                    return response.body().bytes();
                } finally {
                    // The finally block closes the response on both the success and the error
                    // path; bytes() has already read the whole body by then.
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
