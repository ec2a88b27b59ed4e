/*
 * Adds a signature and common headers to every outgoing request, then logs the request line and
 * the response body. The signature input depends on the request shape: GET query parameters, form
 * fields and raw body text each go to a different RequestMapUtils method. Device and app values
 * come from AppUtils, and session values from SharedPreferenceHandler. The response is passed back
 * up the chain without its body being consumed.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.AppUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.LogUitl;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Connection;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * OKHttp拦截器
 *
 */

public class OkHttpInterceptor implements Interceptor{

    /**
     * 重写拦截器：计算签名并添加公共请求头
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        //原始请求
        Request request = chain.request();
        // Rebuilding the URL without changes yields the same URL, which is set back on the request
        // below.
        HttpUrl url = request.url()
                .newBuilder()
                .build();

        String signValue = "";//签名结果
        /**
         * 请求参数
         */
        if(!TextUtils.isEmpty(request.method()) && request.method().equals("GET")){

            /**对GET请求的参数进行获取*/
            Set<String> queryParamsNames = url.queryParameterNames();
            // TreeMap keeps parameter names in sorted order rather than in query order.
            Map<String, Object> paramsMap = new TreeMap<>();//保存参数的map

            if(null != queryParamsNames){
                for(String key : queryParamsNames){

                    // For a repeated name, queryParameter returns the first value, and put keeps
                    // one entry per name.
                    paramsMap.put(key, url.queryParameter(key));
                    LogUitl.D("GET 请求参数：" + new Gson().toJson(paramsMap));
                    // The signature is recomputed after each parameter, so the value kept covers
                    // the full map. With no query parameters it stays "".
                    signValue = RequestMapUtils.getDynamicSignValueBySignKey(paramsMap);//获取签名值

                }

            }

        }else{

            /**对POST请求的参数进行获取*/
            RequestBody requestBody = request.body();
            // Every method other than GET takes this path, including PUT or DELETE. A null body
            // leaves the signature "".
            Map<String, Object> paramsMap = new TreeMap<>();//保存参数的map

            if(null != requestBody) {

                if(requestBody instanceof FormBody){
                    /**对普通POST表单请求的参数进行获取*/
                    for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                        // Encoded names and values are used, so the percent-encoded text, not the
                        // decoded form, goes into the signature input.
                        paramsMap.put(((FormBody) requestBody).encodedName(i), ((FormBody) requestBody).encodedValue(i));
                    }
                    LogUitl.D("POST 请求参数：" + new Gson().toJson(paramsMap));

                    signValue = RequestMapUtils.getHashMapSignValueBySignKey(paramsMap);//获取签名值

                }else{

                    /**对JSON Body请求的参数进行获取*/
                    Buffer buffer = new Buffer();
                    // Any other body, such as JSON, is written into a buffer and read back as
                    // UTF-8 text for signing.
                    requestBody.writeTo(buffer);
                    String body = buffer.readUtf8();
                    LogUitl.D("POST 请求参数：" + body);

                    signValue = RequestMapUtils.getJsonSignValueBySignKey(body);//获取签名值

                }
            }

        }

        String jpushToken = SharedPreferenceHandler.getInstance().getString("jpushToken", "");//极光token

        // addHeader appends rather than replaces, so a header already present on the request keeps
        // its value and gains a second one.
        request = request.newBuilder()
                .addHeader("platform", "2")//平台 2表示Android
                .addHeader("sysVersion", AppUtils.getPhoneModel() + AppUtils.getBuildVersion())//系统版本号
                .addHeader("devModel", AppUtils.getPhoneModel())//设备型号
                .addHeader("appVersion", AppUtils.getVersionName())//客户端版本号
                .addHeader("appName", AppUtils.getPackageName())//包名
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))//当前时间戳
                .addHeader("sessionId", SharedPreferenceHandler.getInstance().getString("sessionId",""))
                .addHeader("token", SharedPreferenceHandler.getInstance().getString("token",""))
                .addHeader("jpushToken", jpushToken)//极光推送token
                .addHeader("signValue", signValue)//签名结果
                .url(url)
                .build();

        // 日志
        Connection connection = chain.connection();
        // An application interceptor has no connection, so the logged protocol defaults to
        // HTTP/1.1.
        Protocol protocol = (null != connection) ? connection.protocol() : Protocol.HTTP_1_1;

        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        LogUitl.D("requestStartMessage = " + requestStartMessage);

        //拿到响应对象Response
        Response response;
        try{
            response= chain.proceed(request);
        }catch (Exception e){
            throw e;
        }

        ResponseBody responseBody = response.body();
        // 日志
        long contentLength = responseBody.contentLength();

        // Bodies with a Content-Encoding other than identity, such as gzip, are not logged as
        // text.
        if (!bodyEncoded(response.headers())) {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the whole body in memory without consuming it.
            source.request(Long.MAX_VALUE);

            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");

            // contentLength is -1 when the length is unknown, which still passes this check. Only
            // a body declared as empty skips logging.
            if (0 !=contentLength ) {
                // Reading from a clone leaves the original buffer intact, so the caller can still
                // read the body.
                String bodyString = buffer.clone().readString(charset);
                LogUitl.D("response = " + bodyString);
            }

        }

        return response;

    }

    /**
     * 判断响应体是否经过编码（Content-Encoding 非 identity）
     * @param headers 响应头对象headers
     */
    private boolean bodyEncoded(Headers headers) {
        // A missing Content-Encoding header counts as not encoded.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

}
