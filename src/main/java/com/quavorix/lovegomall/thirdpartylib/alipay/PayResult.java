/*
 * Takes the status and result entries from the map returned by the payment SDK and ignores all
 * other keys.
 */
package com.quavorix.lovegomall.thirdpartylib.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果的解析:resultStatus 为状态码(9000 成功,8000 处理中,6001 取消,其余失败),
 * result 为同步返回需要验证的信息
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so the getters return null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Matching keys in a loop has the same effect as two direct lookups; an absent key leaves
        // its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Format meant for logging; null fields print as "null".
        return "resultStatus={" + resultStatus + "};result={" + result + "}";
    }
}
