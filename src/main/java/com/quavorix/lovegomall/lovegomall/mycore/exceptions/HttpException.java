/*
 * Unchecked exception carrying a server error code and message; the message also goes to the
 * superclass, so getMessage matches getMsg until setMsg changes only the latter.
 */
package com.quavorix.lovegomall.lovegomall.mycore.exceptions;

/**
 * 服务端返回的业务错误：信封中的 errCode 不是成功码时抛出
 * (errcode 为服务端错误代码, msg 为服务端错误描述)
 */
public class HttpException extends RuntimeException {

    private String errcode;//错误代码

    private String msg;//错误描述

    public HttpException(String errcode, String msg) {
        super(msg);
        this.errcode = errcode;
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
