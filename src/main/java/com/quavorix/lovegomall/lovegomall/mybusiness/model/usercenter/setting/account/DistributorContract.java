/*
 * Gson-bound holder for a single contract URL read from the JSON field contractUrl, exposed only
 * through a getter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.google.gson.annotations.SerializedName;

public class DistributorContract {

    /**
     * 合同地址
     */
    @SerializedName("contractUrl")
    private String contractUrl;

    public String getContractUrl() {
        return contractUrl;
    }
}
