/*
 * Month header row in the account flow list; it carries only a date string and marks itself with
 * display type 3 in its constructor.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

public class AccountFlowTitleModel extends MembershipBean {

    private String date;

    public AccountFlowTitleModel(){
        this.diplayType = 3;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
