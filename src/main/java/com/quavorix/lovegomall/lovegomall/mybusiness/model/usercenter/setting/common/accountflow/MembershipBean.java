/*
 * Base row type for the account flow list. Subclasses fix diplayType in their constructors, and
 * the public field also lets callers set it directly.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

import java.io.Serializable;

public class MembershipBean implements Serializable{

    /**
     * diplayType 1 为月份信息 2位可扩展详情 3月份标题信息
     */
    public int diplayType;

    public int getDiplayType() {
        return diplayType;
    }

    public void setDiplayType(int diplayType) {
        this.diplayType = diplayType;
    }
}
