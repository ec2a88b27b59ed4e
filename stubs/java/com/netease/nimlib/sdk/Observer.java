// Stand-in for NetEase NIM SDK's Observer (com.netease.nimlib.sdk).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
