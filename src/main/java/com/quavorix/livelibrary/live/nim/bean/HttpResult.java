/*
 * Pairs a payload of generic type T with an error code string.
 */
package com.quavorix.livelibrary.live.nim.bean;

/**
 * 数据解析格式
 */
public class HttpResult<T> {
    /**
     * Neither field has a setter or constructor argument, so both stay null unless filled from
     * outside this class.
     */
    private T data;
    private String errCode;

    public String getErrCode() {
        return errCode;
    }

    public T getData() {
        return data;
    }
}
