// Stand-in for NetEase NIM SDK's RequestCallback (com.netease.nimlib.sdk).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
