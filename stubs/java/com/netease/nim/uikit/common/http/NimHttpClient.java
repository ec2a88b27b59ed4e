// Stand-in for NetEase NIM uikit's NimHttpClient (com.netease.nim.uikit), which Maven Central does
// not serve. Only the members the live library calls: it keeps the application context it is
// initialised with (the live library sends its own requests through OkHttp).
package com.netease.nim.uikit.common.http;

import android.content.Context;

public class NimHttpClient {

    private static NimHttpClient instance;

    private Context context;

    public static synchronized NimHttpClient getInstance() {
        if (instance == null) {
            instance = new NimHttpClient();
        }
        return instance;
    }

    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
