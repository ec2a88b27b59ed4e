/*
 * Retrofit interface with one POST carrying a prebuilt body; the Void type reads no reply content.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface StateDataAPI<T> {
    @POST("report/report/buryingpoint/receive")
    Observable<Void> buryingPointReceive(@Body RequestBody payload);

}
