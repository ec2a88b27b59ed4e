package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent;

import java.io.Serializable;

/**
 * A member that points or love oil can be given to, found by loveId or among the recent ones.
 */
public class AccountPresentUserBean implements Serializable {

    /**
     * Every field is a String that stays null when its key is absent, so check before showing the
     * nickname or loading headUrl.
     */
    private String loveId;
    private String nickName;
    private String mobile;
    private String headUrl;

    public String getLoveId() {
        return loveId;
    }

    public void setLoveId(String loveId) {
        this.loveId = loveId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

}
