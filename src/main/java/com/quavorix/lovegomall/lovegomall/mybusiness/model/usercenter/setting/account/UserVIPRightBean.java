/*
 * Read-only holder of a user's VIP figures: last-period ranking and sales, direct-referral count,
 * earnings, total sales, order count and current ranking. With no setters or constructor, fields
 * are filled by deserialization by field name and default to 0 when absent. Money amounts are
 * float, so they carry float rounding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

/**
 * VIP相关信息
 */

public class UserVIPRightBean {

    //    上期排名
    private int quarterRanking;
    //    上期业绩
    private float quarterSalesAmount;
    //    直推生活家数量
    private int membersCount;

    //账户收益
    private float withdrawalAmount;
    //累计总收益
    private float accountAmount;
    //总体销售量
    private float salesAmount;
    //累计订单数量
    private int num;
    //  本期排名
    private int userRanking;

    /**
     * A ranking of 0 reads the same whether the server sent 0 or omitted the key.
     */
    public int getQuarterRanking() {
        return quarterRanking;
    }

    public float getQuarterSalesAmount() {
        return quarterSalesAmount;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public float getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public float getAccountAmount() {
        return accountAmount;
    }

    public float getSalesAmount() {
        return salesAmount;
    }

    public int getNum() {
        return num;
    }

    public int getUserRanking() {
        return userRanking;
    }
}
