/*
 * Response envelope holding an error code, an error message and a typed data payload. It has only
 * getters, so its values come from outside the class.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

public class OKHttpBaseResult<T> {

    private String errCode;//错误代码

    private String errMsg;//错误描述

    public String getErrCode() {
        return errCode;
    }


    public T getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    private T data;//返回结果

}
