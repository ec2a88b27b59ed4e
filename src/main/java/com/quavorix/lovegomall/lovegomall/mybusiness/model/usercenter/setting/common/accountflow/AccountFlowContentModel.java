package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

/**
 * One month of the full account flow (display type 4): its year and month, the label shown, the
 * income, expense and (for members) the sales of the month as strings, and the number of entries.
 */
public class AccountFlowContentModel extends MembershipBean {

    private String year;
    private String month;
    private String date;
    /**
     * The amounts stay strings as the server formats them; nothing here parses them or does
     * arithmetic on them.
     */
    private String monthInCome;
    private String monthExpend;
    private String totalAmount;
    private int totalNum;

    /**
     * Gson builds each parsed month through this no-argument constructor, so every month carries
     * display type 4 even though the JSON never sends it.
     */
    public AccountFlowContentModel() {
        this.diplayType = 4;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonthInCome() {
        return monthInCome;
    }

    public void setMonthInCome(String monthInCome) {
        this.monthInCome = monthInCome;
    }

    public String getMonthExpend() {
        return monthExpend;
    }

    public void setMonthExpend(String monthExpend) {
        this.monthExpend = monthExpend;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}
