// Stand-in for okhttputils (com.lzy.okhttputils), which Maven Central does not serve.
// Only the members the project calls; requests are handed on to the served OkHttp 3.
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static Handler delivery;

    /** A GET request of the url; set it up with tag(...) and start it with execute(...). */
    public static BaseRequest get(String url) {
        return new BaseRequest(url);
    }

    /** The one OkHttp client all requests share. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Callbacks are delivered on the main thread. */
    public static synchronized Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }
}
