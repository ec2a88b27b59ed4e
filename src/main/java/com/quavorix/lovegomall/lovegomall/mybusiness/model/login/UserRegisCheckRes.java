/*
 * Read-only registration check; exist is false when the response omits it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

/**
 * 手机号是否已注册的校验结果
 */
public class UserRegisCheckRes {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
