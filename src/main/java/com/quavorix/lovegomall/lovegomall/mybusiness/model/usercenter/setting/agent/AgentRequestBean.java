package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import java.io.Serializable;

/**
 * The quasi-distributor application state of the user: "0" may apply, "1" an application is under
 * review, "2" may not apply (a notice tells why).
 */
public class AgentRequestBean implements Serializable {

    /**
     * A string, not an int: compare it with "0", "1" or "2" using equals, never ==.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
