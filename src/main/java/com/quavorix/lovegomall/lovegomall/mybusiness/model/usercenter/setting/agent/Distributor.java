/*
 * Plain data holder for an application: fourteen private fields, each with a getter and setter,
 * and no logic or validation. The names mix snake_case and camelCase, and each name is also the
 * key read and written by name-based mappers, so renaming a field changes the key. No
 * serialVersionUID is declared, so Java serialization derives one from the class shape; adding or
 * removing a field makes older serialized copies unreadable.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import java.io.Serializable;

/**
 * 代理商（分销商）申请信息，登录信息与代理申请接口返回，也以 JSON 缓存在 "distributor" / "quasiDistributor" 中。
 */
public class Distributor implements Serializable {

    /** 法人/申请人姓名 */
    private String legal_person_name;
    /** 身份证号 */
    private String idcard_no;
    /** 身份证正面照地址 */
    private String idCardFront;
    /** 身份证反面照地址 */
    private String idCardBack;
    /** 营业执照照片地址 */
    private String certificateFront;
    /** 公司名称 */
    private String company_name;
    /** 公司类型 */
    private String company_type;
    /** 公司税号 */
    private String company_tax_num;
    /** 公司地址 */
    private String companyAddress;
    /** 联系电话 */
    private String phoneNum;
    /** 申请人姓名 */
    private String applierName;
    /** 审核备注 */
    private String remark;
    /** 审核状态（1审核中，3未通过，7审核通过待确认 ...） */
    private int audit_status;
    /** 代理类型（"1"个人 "2"企业 "3" "4" 等，见 MineFragment） */
    private String type;

    /**
     * Returns whatever was set, and null when never filled.
     */
    public String getLegal_person_name() {
        return legal_person_name;
    }

    /**
     * Stores the value as given, with no trimming or empty check.
     */
    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    /**
     * Keeps the number as a String, so a trailing letter such as X survives; no format or length
     * check is made.
     */
    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getCertificateFront() {
        return certificateFront;
    }

    public void setCertificateFront(String certificateFront) {
        this.certificateFront = certificateFront;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getCompany_tax_num() {
        return company_tax_num;
    }

    /**
     * Stored as given; the tax number is not validated here.
     */
    public void setCompany_tax_num(String company_tax_num) {
        this.company_tax_num = company_tax_num;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Stored as given, with no phone format check.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getApplierName() {
        return applierName;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads 0 when never set, a value not among the statuses in the field comment, so code
     * comparing against 1, 3 or 7 falls through for missing data.
     */
    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    /**
     * Type is a String, so compare it with "1".equals(type) rather than ==; it is null when never
     * set.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
