/*
 * Holds the order-commit request: the pay amount computed on the client, three "0"/"1" switches
 * for red packet, point and stamp deductions with the user's current balance of each, the order
 * source and type, remark fields, the per-SKU entries as LGCommitVoucherBean items, and the
 * activity suit ids. The one constructor sets every value. Only the amount, the switches, the
 * balances and the SKU list have a getter and setter, so the source, type, remarks and suit ids
 * have no accessor in this class.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import java.io.Serializable;
import java.util.ArrayList;

public class LGCommitParamBean implements Serializable {

    /**
     * Kept as a String, so the amount travels as text; this class does no parsing, rounding or
     * validation.
     */
    private String frontCalPayAmount;//前端计算的订单标准支付金额

    /**
     * The three deduction switches are Strings, not booleans or ints, so a caller must pass the
     * exact text "0" or "1"; nothing here checks the value.
     */
    private String isDisRedPacket;//0-不使用;1-使用红包抵扣;

    private String isDisPoint;// 0-不使用;1-使用积分;

    private String isDisOil;// 0-不使用;1-使用邮票;

    /**
     * The three balances are also Strings, stored as given, with no check against the matching
     * switch.
     */
    private String userAllRedPacket;//用户当前拥有的褶折折上折卷总额

    private String userAllPoint;// 用户当前所有邮票值

    private String userAllOil;// 用户当前所有的所有邮票

    private int orderSource;//2-app下单

    private int orderType;//1-普通订单

    private String remark;//给供应商“”

    private String promiseNoBack;//“0”

    /**
     * Per-SKU lines of the order; the list reference is stored and returned as is, so edits made
     * through the getter change this request.
     */
    private ArrayList<LGCommitVoucherBean> rockOrderSkuDtos;

    private String activitySuitIds;

    /**
     * Assigns each parameter to the field of the same name; orderSource and orderType are ints
     * with no default here, so the caller must supply them, e.g. 2 and 1 per the field notes.
     */
    public LGCommitParamBean(String frontCalPayAmount, String isDisRedPacket,
        String isDisPoint, String isDisOil, String userAllRedPacket,
        String userAllPoint, String userAllOil, int orderSource, int orderType,
        String remark, String promiseNoBack,
        ArrayList<LGCommitVoucherBean> rockOrderSkuDtos, String activitySuitIds) {
        this.frontCalPayAmount = frontCalPayAmount;
        this.isDisRedPacket = isDisRedPacket;
        this.isDisPoint = isDisPoint;
        this.isDisOil = isDisOil;
        this.userAllRedPacket = userAllRedPacket;
        this.userAllPoint = userAllPoint;
        this.userAllOil = userAllOil;
        this.orderSource = orderSource;
        this.orderType = orderType;
        this.remark = remark;
        this.promiseNoBack = promiseNoBack;
        this.rockOrderSkuDtos = rockOrderSkuDtos;
        this.activitySuitIds = activitySuitIds;
    }

    public String getFrontCalPayAmount() {
        return frontCalPayAmount;
    }

    public void setFrontCalPayAmount(String frontCalPayAmount) {
        this.frontCalPayAmount = frontCalPayAmount;
    }

    public String getIsDisRedPacket() {
        return isDisRedPacket;
    }

    public void setIsDisRedPacket(String isDisRedPacket) {
        this.isDisRedPacket = isDisRedPacket;
    }

    public String getIsDisPoint() {
        return isDisPoint;
    }

    public void setIsDisPoint(String isDisPoint) {
        this.isDisPoint = isDisPoint;
    }

    public String getIsDisOil() {
        return isDisOil;
    }

    public void setIsDisOil(String isDisOil) {
        this.isDisOil = isDisOil;
    }

    public String getUserAllRedPacket() {
        return userAllRedPacket;
    }

    public void setUserAllRedPacket(String userAllRedPacket) {
        this.userAllRedPacket = userAllRedPacket;
    }

    public String getUserAllPoint() {
        return userAllPoint;
    }

    public void setUserAllPoint(String userAllPoint) {
        this.userAllPoint = userAllPoint;
    }

    public String getUserAllOil() {
        return userAllOil;
    }

    public void setUserAllOil(String userAllOil) {
        this.userAllOil = userAllOil;
    }

    public ArrayList<LGCommitVoucherBean> getRockOrderSkuDtos() {
        return rockOrderSkuDtos;
    }

    public void setRockOrderSkuDtos(ArrayList<LGCommitVoucherBean> rockOrderSkuDtos) {
        this.rockOrderSkuDtos = rockOrderSkuDtos;
    }
}
