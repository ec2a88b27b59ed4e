/*
 * Checked exception wrapping the original failure as its cause, with an error code; the
 * constructor leaves the user-facing text null until setDisplayMessage is called.
 */
package com.quavorix.lovegomall.lovegomall.mycore.exceptions;

/**
 * 网络请求失败：HttpExceptionEngine 把各种异常统一转换为本类
 * (errcode 为错误代码, displayMessage 为展示给用户的提示)
 */
public class HttpRequestException extends Exception {

    private String errcode;//错误代码

    private String displayMessage;//展示给用户的提示

    public HttpRequestException(Throwable throwable, String errcode) {
        super(throwable);
        this.errcode = errcode;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
