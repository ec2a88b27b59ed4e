/*
 * Pairs one promotion summary with the cart items it covers, decoded from "activityInfoDto" and
 * "shoppingCarRes".
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LGStorageActBean  implements Serializable {

    /**
     * Decoded as LGShopCartActInfo here, not LGProductActBean, despite sharing its key with the
     * per-item field.
     */
    @SerializedName("activityInfoDto")
    private LGShopCartActInfo shopCartActInfo;

    /**
     * Gson leaves this null when the key is missing, so callers iterate only after a null check.
     */
    @SerializedName("shoppingCarRes")
    private List<LGShopCartProBean> shopCartProBeanList;

    public LGShopCartActInfo getShopCartActInfo() {
        return shopCartActInfo;
    }

    public void setShopCartActInfo(LGShopCartActInfo shopCartActInfo) {
        this.shopCartActInfo = shopCartActInfo;
    }

    public List<LGShopCartProBean> getShopCartProBeanList() {
        return shopCartProBeanList;
    }

    public void setShopCartProBeanList(List<LGShopCartProBean> shopCartProBeanList) {
        this.shopCartProBeanList = shopCartProBeanList;
    }
}
