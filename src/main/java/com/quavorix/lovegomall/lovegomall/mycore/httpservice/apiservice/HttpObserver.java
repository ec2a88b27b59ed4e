/*
 * Base RxJava subscriber that funnels every error into one typed onError(HttpRequestException)
 * callback, which subclasses implement.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;

import rx.Subscriber;

/**
 * 统一处理错误
 *
 */
public abstract class HttpObserver<T> extends Subscriber<T> {

    protected abstract void onError(HttpRequestException ex);

    @Override
    public void onError(Throwable e) {
        // Other throwables are wrapped with a fixed unknown-error code, so subclasses always
        // receive an HttpRequestException.
        if (e instanceof HttpRequestException) {
            onError((HttpRequestException) e);
        } else {
            onError(new HttpRequestException(e,"未知错误"));
        }
    }
}
