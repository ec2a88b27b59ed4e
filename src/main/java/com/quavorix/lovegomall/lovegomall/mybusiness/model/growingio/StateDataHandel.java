/*
 * Sends analytics payloads to the reporting endpoint. A singleton builds one Retrofit client with
 * the app's certificates, 30-second connect and read timeouts, Gson conversion and an RxJava
 * adapter. track wraps a business id and a JSON payload into one JSON body and posts it off the
 * main thread. Results are only logged; nothing is returned to the caller and nothing is retried.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quavorix.livelibrary.live.util.log.LogUtil;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpNetConfig;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StateDataHandel {
    private Retrofit retrofit;
    private StateDataAPI serviceAPI;

    /**
     * The holder class is loaded on the first call, so the client is built then and only once, and
     * class initialization makes concurrent first calls share one instance.
     */
    public static final StateDataHandel getInstance() {
        return StateDataHandel.StateDataHandelHolder.mInstance;
    }

    private StateDataHandel() {
        // readHttpsCer runs before getCertificatesData is read, and a null or empty result passes
        // an empty stream list to the client builder instead of failing.
        HttpNetConfig.readHttpsCer();
        List<InputStream> certificatesData = new ArrayList<>();
        List<byte[]> datas = HttpNetConfig.getCertificatesData();
        if (datas != null && !datas.isEmpty()) {
            for (byte[] data1 : datas) {
                certificatesData.add(new ByteArrayInputStream(data1));
            }
        }

        OkHttpClient.Builder okHttpClientBuilder = HttpNetConfig.getOKHttpClientBuilder(certificatesData);
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // The base URL is read once here, so a later change to BaseApplication's exchange config
        // does not reach this client.
        retrofit = new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BaseApplication.getInstance().getHttpExchangeConfig())
                .build();

        serviceAPI = retrofit.create(StateDataAPI.class);
    }

    public void track(String businessId, JSONObject json) {
        Map<String, Object> j = new HashMap<>();
        j.put("businessId", businessId);
        // The payload is reparsed from its text into a Gson tree, so Gson writes it as nested JSON
        // rather than serializing JSONObject's internal fields; a null payload puts a null there.
        j.put("buryingPointIds", json == null ? null : new JsonParser().parse(json.toString()));

        String jsonObject = null;

        // Gson writes the map as one JSON object; businessId "x" with payload {"a":"1"} gives an
        // object holding "x" under businessId and {"a":"1"} under buryingPointIds, with no fixed
        // key order.
        jsonObject = new Gson().toJson(j);

        // The text is sent with a JSON media type, not as form fields; the static create reached
        // through FormBody is the one inherited from RequestBody.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The request runs on an IO thread and callbacks return on the Android main thread.
        // Failures are only logged, so the caller gets no signal and the event is lost.
        serviceAPI.buryingPointReceive(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("vivi", "埋点——请求数据上传失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        LogUtil.e("vivi", "埋点信息上传成功" + o);
                    }
                });
    }


    private static class StateDataHandelHolder {
        private static final StateDataHandel mInstance = new StateDataHandel();
    }
}
