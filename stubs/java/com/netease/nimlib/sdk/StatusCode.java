// Stand-in for NetEase NIM SDK's StatusCode (com.netease.nimlib.sdk): the states the app tells apart.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED
}
