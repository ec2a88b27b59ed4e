/*
 * Validates phone numbers against fixed regional patterns, and identity card numbers by length,
 * format and a weighted checksum. Every check returns false for null or empty input.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号与身份证号校验
 */
public class MobileUtil {

    /** 大陆手机号：1开头，第二位3-9，共11位 */
    private static final Pattern MAINLAND = Pattern.compile("^1[3-9]\\d{9}$");
    /** 香港手机号：5、6、8、9开头，共8位 */
    private static final Pattern HONGKONG = Pattern.compile("^[5689]\\d{7}$");
    /** 澳门手机号：6开头，共8位 */
    private static final Pattern MACAO = Pattern.compile("^6\\d{7}$");
    /** 台湾手机号：09开头，共10位 */
    private static final Pattern TAIWAN = Pattern.compile("^09\\d{8}$");

    /**
     * Per-position weights for the first 17 digits, used in the checksum sum below.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isChinaMainLandPhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && MAINLAND.matcher(phone).matches();
    }

    /**
     * 大陆、香港、澳门或台湾的手机号
     */
    public static boolean isChinaPhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The patterns overlap: an 8-digit number starting with 6 matches both the second and the
        // third, and the result is true either way.
        return MAINLAND.matcher(phone).matches() || HONGKONG.matcher(phone).matches()
                || MACAO.matcher(phone).matches() || TAIWAN.matcher(phone).matches();
    }

    /**
     * 身份证号：15位全数字（一代），或18位，前17位数字且第18位为按 GB 11643 计算的校验码（X不分大小写）
     */
    public static boolean isValidIdentifyCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // Trimming and uppercasing let surrounding spaces and a lowercase final x pass the format
        // check.
        String id = idCard.trim().toUpperCase();
        if (id.length() == 15) {
            // The 15-digit form has no check digit, so only the all-digit format is tested.
            return id.matches("^\\d{15}$");
        }
        if (id.length() != 18 || !id.matches("^\\d{17}[0-9X]$")) {
            return false;
        }
        int sum = 0;
        // Multiplies each of the first 17 digits by the weight for its position and adds them up.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The sum modulo 11 indexes the check table: a sum of 23 leaves remainder 1, so the last
        // character must be '0'.
        return ID_CHECK[sum % 11] == id.charAt(17);
    }
}
