/*
 * Builds the signature the server checks for GET query parameters, form fields or a raw JSON body.
 * Both map entry points go through signMap, which sorts and joins the pairs. All three end in
 * sign, which appends the shared key, hashes through HttpMD5Utils and upper-cases the result.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名工具类
 * 参数按名称排序后拼接为 "k1=v1&k2=v2"，末尾拼接 "&key=签名密钥"，取 MD5 并转为大写；
 * JSON 请求体整体拼接 "&key=签名密钥" 后取 MD5 并转为大写。
 */
public class RequestMapUtils {

    /** 签名密钥（与服务端约定） */
    public static final String SIGN_KEY = "lovegomall-app-sign";

    /**
     * GET 请求：对 URL 查询参数签名
     */
    public static String getDynamicSignValueBySignKey(Map<String, Object> paramsMap) {
        return signMap(paramsMap);
    }

    /**
     * 表单 POST 请求：对表单参数签名
     */
    public static String getHashMapSignValueBySignKey(Map<String, Object> paramsMap) {
        return signMap(paramsMap);
    }

    /**
     * JSON POST 请求：对请求体签名
     */
    public static String getJsonSignValueBySignKey(String body) {
        return sign(body == null ? "" : body);
    }

    /**
     * TreeMap orders keys by case-sensitive String order, so "B" sorts before "a"; e.g. {b=2,
     * a=null} joins to "a=&b=2".
     */
    private static String signMap(Map<String, Object> paramsMap) {
        // 排序后拼接，值为 null 时按空字符串处理
        Map<String, Object> sorted = new TreeMap<>();
        if (null != paramsMap) {
            sorted.putAll(paramsMap);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sign(builder.toString());
    }

    private static String sign(String content) {
        // With no parameters or an empty body the text is only "key=" plus the key, with no
        // leading '&'; otherwise "a=&b=2" becomes "a=&b=2&key=" plus the key.
        String signContent = content.isEmpty() ? "key=" + SIGN_KEY : content + "&key=" + SIGN_KEY;
        return HttpMD5Utils.md5Encode(signContent).toUpperCase();
    }
}
