/*
 * Static helpers for request encoding. md5Encode returns the lowercase hex MD5 of a string's UTF-8
 * bytes. The two Base64 methods convert text to and from an unpadded URL-safe Base64 form that
 * uses '-' and '_' in place of '+' and '/'.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;

public class HttpMD5Utils {
    /**
     * MD5加密算法
     */
    public static String md5Encode(String content) {
        // Any failure, such as the digest being unavailable, returns the input text unchanged
        // instead of a hash.
        try {
            byte[] bytes = content.getBytes("UTF-8");
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(bytes);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            StringBuffer buf = new StringBuffer();
            // 把数组每一字节换成16进制连成md5字符串
            for (int i = 0; i < md.length; i++) {
                // Masking with 0xff turns a negative byte such as -3 into 253, so toHexString
                // gives "fd" rather than the sign-extended "fffffffd".
                int val = md[i] & 0xff;
                // Values below 16 give a single hex digit, so a zero is prefixed: 10 becomes "0a".
                // This keeps the 16-byte digest at 32 characters.
                if (val < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(val));
            }
            return buf.toString();
        } catch (Exception e) {
            return content;
        }
    }

    /**
     * url安全的base64编码
     */
    public static String encodeBase64URLData(String content) {
        String encodeData = "";
        try {
            // Null or empty input returns "" without encoding.
            if (TextUtils.isEmpty(content)) {
                return encodeData;
            }
            // content.getBytes() uses the platform default charset, while the decoder reads its
            // result as UTF-8.
            encodeData = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

            encodeData = encodeData.replace('+', '-');
            encodeData = encodeData.replace('/', '_');
            // Padding is stripped here, so decodeBase64URLData has to restore it before decoding.
            encodeData = encodeData.replaceAll("=", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeData;
    }

    /**
     * url安全的base64解码
     */
    public static String decodeBase64URLData(String content) {
        String decodeData = "";
        try {
            if (TextUtils.isEmpty(content)) {
                return decodeData;
            }
            content = content.replace('-', '+');
            content = content.replace('_', '/');
            // Restores '=' padding from the length. For example, 6 characters give 6 % 4 = 2, so
            // "====".substring(2) adds "==" and the length becomes 8.
            int i = content.length() % 4;
            String padding = "";
            if (i > 0) {
                padding = "====".substring(i);
                content = content + padding;
            }
            byte[] buf = Base64.decode(content.getBytes(), Base64.NO_WRAP);
            decodeData = new String(buf, "UTF-8");
        } catch (Exception e) {
            // On failure the stack trace is printed and "" is returned.
            e.printStackTrace();
        }
        return decodeData;
    }
}
