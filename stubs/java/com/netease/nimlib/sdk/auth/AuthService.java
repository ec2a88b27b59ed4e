// Stand-in for NetEase NIM SDK's AuthService (com.netease.nimlib.sdk.auth): the login, kept in memory.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {

    private String account;

    /** Keeps the account that logs in; an empty account or token fails with 302 (wrong account or token). */
    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failed(302);
        }
        // Any non-empty token passes; NIM's server checks the token.
        account = info.getAccount();
        return InvocationFuture.success(info);
    }

    /** The account logged in (the stand-in's services act for it); null before a login. */
    public synchronized String getAccount() {
        return account;
    }
}
