/*
 * Formats numbers and prices as display strings and makes random codes. Each public formatter
 * turns its float, double or String input into a BigDecimal through toDecimal and then renders it
 * with a DecimalFormat pattern in format. As a result, all of them share US separators, HALF_UP
 * rounding and the same handling of bad input and negative zero. The "万" methods first scale the
 * value in transToWan.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字、价格的格式转换
 */
public class ConvertUtils {

    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Each character is drawn independently from the 62 letters and digits.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 由字母和数字组成的 length 位随机串（短信验证码请求的随机码）
     */
    public static String generateRandomStr(int length) {
        // Length 0 gives an empty string; a negative length makes the StringBuilder constructor
        // throw NegativeArraySizeException.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    // ---------- 两位小数 ----------

    /** 保留两位小数，如 12.5 -> "12.50" */
    public static String getPriceFloatFormat(float value) {
        return format(toDecimal(value), "0.00");
    }

    public static String getPriceFloatFormat(double value) {
        return format(toDecimal(value), "0.00");
    }

    public static String getPriceFloatFormat(String value) {
        return format(toDecimal(value), "0.00");
    }

    /** 保留两位小数，如 "3" -> "3.00" */
    public static String parseFloatKeepTwoDecimal(float value) {
        return getPriceFloatFormat(value);
    }

    public static String parseFloatKeepTwoDecimal(double value) {
        return getPriceFloatFormat(value);
    }

    public static String parseFloatKeepTwoDecimal(String value) {
        return getPriceFloatFormat(value);
    }

    /** 价格的小数部分（含小数点），如 12.5 -> ".50"；整数部分由调用者另行显示 */
    public static String getPriceFloat(float value) {
        // Math.abs drops the sign, and pattern "0.00" always yields a '.', so indexOf never
        // returns -1; e.g. -3.456 -> "3.46" -> ".46".
        String str = getPriceFloatFormat(Math.abs(value));
        return str.substring(str.indexOf('.'));
    }

    public static String getPriceFloat(double value) {
        String str = getPriceFloatFormat(Math.abs(value));
        return str.substring(str.indexOf('.'));
    }

    // ---------- 去掉末尾的0 ----------

    /** 最多两位小数并去掉末尾的0，如 12.50 -> "12.5"，12.00 -> "12" */
    public static String parseFloatRemoveEndZero(float value) {
        return format(toDecimal(value), "0.##");
    }

    public static String parseFloatRemoveEndZero(double value) {
        return format(toDecimal(value), "0.##");
    }

    public static String parseFloatRemoveEndZero(String value) {
        return format(toDecimal(value), "0.##");
    }

    /** 普通数字显示：最多两位小数，不补0，不分千位，如 8.0 -> "8"，0.25 -> "0.25" */
    public static String parseNumberOfNomal(float value) {
        return parseFloatRemoveEndZero(value);
    }

    public static String parseNumberOfNomal(double value) {
        return parseFloatRemoveEndZero(value);
    }

    public static String parseNumberOfNomal(String value) {
        return parseFloatRemoveEndZero(value);
    }

    // ---------- 千分位 ----------

    /** 千分位，最多两位小数且不补0，如 12345 -> "12,345"，1234.5 -> "1,234.5" */
    public static String parseNumberByThousands(float value) {
        return format(toDecimal(value), "#,##0.##");
    }

    public static String parseNumberByThousands(double value) {
        return format(toDecimal(value), "#,##0.##");
    }

    public static String parseNumberByThousands(String value) {
        return format(toDecimal(value), "#,##0.##");
    }

    /** 千分位金额，固定两位小数，如 1234.5 -> "1,234.50" */
    public static String parseNumberFloatByThousands(float value) {
        return format(toDecimal(value), "#,##0.00");
    }

    public static String parseNumberFloatByThousands(double value) {
        return format(toDecimal(value), "#,##0.00");
    }

    public static String parseNumberFloatByThousands(String value) {
        return format(toDecimal(value), "#,##0.00");
    }

    /** 千分位带小数点的金额，固定两位小数，如 0 -> "0.00"，12345.6 -> "12,345.60" */
    public static String parsePointNumberByThousands(float value) {
        return format(toDecimal(value), "#,##0.00");
    }

    public static String parsePointNumberByThousands(double value) {
        return format(toDecimal(value), "#,##0.00");
    }

    public static String parsePointNumberByThousands(String value) {
        return format(toDecimal(value), "#,##0.00");
    }

    /**
     * 账户明细的千分位金额，固定两位小数（负数保留负号）。pageType 为账户类别
     * （1积分、2乐富油、3佣金、4红包、5销售额），各类别格式相同。
     */
    public static String parseSpecialNumberByThousands(float value, int pageType) {
        return format(toDecimal(value), "#,##0.00");
    }

    public static String parseSpecialNumberByThousands(double value, int pageType) {
        return format(toDecimal(value), "#,##0.00");
    }

    // ---------- 万 ----------

    /** 坐标值：不足一万原样显示（最多两位小数），一万及以上以“万”为单位保留两位小数并去掉末尾0，如 15000 -> "1.5万" */
    public static String getNumTransToWanInt(float value) {
        return transToWan(toDecimal(value), "0.##");
    }

    public static String getNumTransToWanInt(String value) {
        return transToWan(toDecimal(value), "0.##");
    }

    /** 整数坐标值：不足一万取整显示，一万及以上以“万”为单位，如 9999.6 -> "10000"，25000 -> "2.5万" */
    public static String getNumTransToWanInterger(float value) {
        return transToWan(toDecimal(value), "0");
    }

    public static String getNumTransToWanInterger(String value) {
        return transToWan(toDecimal(value), "0");
    }

    private static String transToWan(BigDecimal value, String smallPattern) {
        BigDecimal wan = new BigDecimal(10000);
        // The test uses the absolute value before any rounding, so -15000 gives "-1.5万", while
        // 9999.995 stays below the limit and formats as "10000" without the unit.
        if (value.abs().compareTo(wan) >= 0) {
            // Dividing to two places HALF_UP cuts the third decimal first: 12345 / 10000 = 1.2345
            // -> 1.23 -> "1.23万", and exactly 10000 gives "1万".
            return format(value.divide(wan, 2, RoundingMode.HALF_UP), "0.##") + "万";
        }
        return format(value, smallPattern);
    }

    // ---------- 内部 ----------

    private static BigDecimal toDecimal(float value) {
        // BigDecimal cannot hold NaN or infinity, so these display as zero instead of throwing
        // NumberFormatException.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        // Going through Float.toString keeps the short decimal text, so 0.1f becomes 0.1 rather
        // than its exact binary value 0.100000001490116...
        return new BigDecimal(Float.toString(value));
    }

    private static BigDecimal toDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        // Likewise 2.675 becomes exactly 2.675 and so rounds HALF_UP to "2.68", where new
        // BigDecimal(2.675) would round down to "2.67".
        return new BigDecimal(Double.toString(value));
    }

    /** 空串或不是数字的文本按0处理 */
    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            // Surrounding spaces are trimmed and exponent forms are accepted, so " 12.5 " -> 12.5
            // and "1e3" -> 1000; other unparsable text becomes 0.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String format(BigDecimal value, String pattern) {
        // US symbols fix the decimal point as '.' and the grouping mark as ',' whatever the device
        // locale.
        DecimalFormat decimalFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat defaults to HALF_EVEN; HALF_UP makes 0.125 -> "0.13" instead of "0.12".
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String result = decimalFormat.format(value);
        // -0.00 之类的结果显示为不带负号
        if (result.startsWith("-") && value.setScale(2, RoundingMode.HALF_UP).signum() == 0) {
            result = result.substring(1);
        }
        return result;
    }
}
