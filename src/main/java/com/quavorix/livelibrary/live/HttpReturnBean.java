/*
 * Holds the error code and message read from a live server reply, exposed through getters only.
 */
package com.quavorix.livelibrary.live;

/**
 * 直播服务器的应答外壳：errCode 为 "00" 时成功
 */
public class HttpReturnBean {
    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
