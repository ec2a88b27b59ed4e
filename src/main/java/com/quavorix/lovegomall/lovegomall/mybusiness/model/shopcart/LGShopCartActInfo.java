/*
 * Describes the promotion that a group of cart items falls under, as nested in LGStorageActBean.
 * It carries the promotion id, type code, and the rule currently met and the next rule.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LGShopCartActInfo implements Serializable{

    //0 ," preferentialType":1,"nextRuleDto":null,"currentRuleDto":null,"id":"785e3ffa62f745cfb7efef1dc8a77aec"
    @SerializedName( "id" )
    private String actId;

    /**
     * No annotation, so this reads the JSON key "preferentialType" directly.
     */
    private int preferentialType;

    /**
     * Both rule references can arrive as JSON null, as the sample above shows, so they stay null
     * after decoding and need checking before use.
     */
    @SerializedName("nextRuleDto")
    private LGShopCartActRule nextRuleInfo;

    /**
     * The tier currently met, decoded from "currentRuleDto"; null when the JSON carries null.
     */
    @SerializedName("currentRuleDto")
    private LGShopCartActRule currentRuleInfo;

    public LGShopCartActRule getCurrentRuleInfo() {
        return currentRuleInfo;
    }

    public void setCurrentRuleInfo(LGShopCartActRule currentRuleInfo) {
        this.currentRuleInfo = currentRuleInfo;
    }

    public LGShopCartActRule getNextRuleInfo() {
        return nextRuleInfo;
    }

    public void setNextRuleInfo(LGShopCartActRule nextRuleInfo) {
        this.nextRuleInfo = nextRuleInfo;
    }

    public int getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(int preferentialType) {
        this.preferentialType = preferentialType;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
}
