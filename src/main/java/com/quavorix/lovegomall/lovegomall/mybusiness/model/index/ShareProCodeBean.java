/*
 * Extracts product details from a shared text code. getDecodeShareCode takes the title from
 * between 【 and 】 and returns the text after ¥. decodeShareData splits a base64 payload into SKU
 * id, sharer, image, price and type. The getters return null or zero until these methods have
 * filled the fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.index;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpMD5Utils;

public class ShareProCodeBean {

    private String proSkuId;
    private String shareUser;
    private String proImg;
    private String proTitle;
    private String proType;
    private float proPrice;

    public String getProImg() {
        return proImg;
    }

    public String getProTitle() {
        return proTitle;
    }

    public float getProPrice() {
        return proPrice;
    }

    public String getProType() {
        return proType;
    }

    public String getShareUser() {
        return shareUser;
    }

    public String getProSkuId() {
        return proSkuId;
    }

    /**
     * Returns the segment between the first and second ¥ and sets proTitle as a side effect. For
     * example, "【Red Shoes】¥abc¥" sets proTitle to "Red Shoes" and returns "abc". If any marker is
     * missing, it returns "".
     */
    public String getDecodeShareCode(String shareCode) {
        if (TextUtils.isEmpty(shareCode)) return "";
        String codeString = "";
        if (shareCode.contains("【") && shareCode.contains("】") && shareCode.contains("¥")) {
            int titleStartIndex = shareCode.indexOf("【");
            // lastIndexOf lets the title itself contain 】; when every 】 is before 【 an empty string is returned.
            int titleEndIndex = shareCode.lastIndexOf("】");
            if (titleEndIndex < titleStartIndex) return codeString;
            proTitle = shareCode.substring(titleStartIndex + 1, titleEndIndex);

            // String.split drops trailing empty strings, so a code ending in its only ¥ gives one
            // element and returns "".
            String[] borderStrings = shareCode.split("¥");
            if (borderStrings.length >= 2) {
                return borderStrings[1];
            }
        }
        return codeString;
    }

    public void decodeShareData(String decodeBase64Data) {
        if (TextUtils.isEmpty(decodeBase64Data)) {
            return;
        }
        // Removes line breaks, such as those in wrapped base64, before decoding.
        String codeDeData = decodeBase64Data.replaceAll("\r|\n", "");
        codeDeData = HttpMD5Utils.decodeBase64URLData(codeDeData);
        if (!codeDeData.contains(",")) return;
        // Fields are expected in the order skuId,shareUser,img,price,type, so "9,u1,a.png,19.9,2"
        // gives price 19.9f and type "2". With fewer than five fields nothing changes.
        String[] codeArray = codeDeData.split(",");
        if (codeArray.length >= 5) {
            this.proSkuId = codeArray[0];
            this.shareUser = codeArray[1];
            this.proImg = codeArray[2];
            this.proType = codeArray[4];
            // An unparsable price keeps the earlier proPrice (0 by default) while the other four
            // fields are already set.
            try {
                this.proPrice = Float.parseFloat(codeArray[3]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
