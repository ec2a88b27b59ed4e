/*
 * Checks a bank card number: whitespace is dropped, anything but digits is rejected, and the last
 * digit must satisfy the Luhn check over the digits before it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.text.TextUtils;

public class CardUtil {

    /**
     * 获取银行卡(借记卡、信用卡)合法性验证
     *
     * @param cardId 银行卡字符串
     * @return true是合法，false是非法
     */
    public static boolean checkBankCardRegular(String cardId) {
        if (TextUtils.isEmpty(cardId)) {
            return false;
        }
        String cardNumber = cardId.replaceAll("\\s*", "");   //去除空格
        if (!cardNumber.matches("\\d+")) {
            return false;
        }
        int length = cardNumber.length();
        // Any non-digit character or a whitespace-only string has already returned false above.
        int checkCode = Integer.parseInt(cardNumber.substring(cardNumber.length() - 1, cardNumber.length()));
        String nonCheckCodeCardId = cardNumber.substring(0, cardNumber.length() - 1);
        int plainSum = 0;
        int doubledSum = 0;
        // Luhm 校验：从校验位左边开始，隔位乘 2
        for (int i = length - 1; i >= 1; i--) {
            int digit = Integer.parseInt(nonCheckCodeCardId.substring(i - 1, i));
            // Either parity test doubles the digit right next to the check digit (an even i for
            // odd lengths, an odd i for even ones), then every second digit going left.
            if (length % 2 == 1) {
                if (i % 2 == 0) {
                    int doubled = digit * 2;
                    if (doubled >= 10) {
                        // Subtracting 9 equals adding the product's two digits: 8 doubled is 16,
                        // and 16 - 9 = 7 = 1 + 6.
                        doubled -= 9;
                    }
                    doubledSum += doubled;
                } else {
                    plainSum += digit;
                }
            } else if (i % 2 == 1) {
                int doubled = digit * 2;
                if (doubled >= 10) {
                    doubled -= 9;
                }
                doubledSum += doubled;
            } else {
                plainSum += digit;
            }
        }
        // For example, "18" has check code 8, its 1 is doubled to 2, and 2 + 8 = 10, so it passes.
        return (plainSum + doubledSum + checkCode) % 10 == 0;
    }
}
