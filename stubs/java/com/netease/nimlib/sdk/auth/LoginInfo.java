// Stand-in for NetEase NIM SDK's LoginInfo (com.netease.nimlib.sdk.auth): the account and token a login uses.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private final String account;
    private final String token;

    /** The app key names the app to NIM's cloud; the stand-in serves this app only and needs none. */
    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
