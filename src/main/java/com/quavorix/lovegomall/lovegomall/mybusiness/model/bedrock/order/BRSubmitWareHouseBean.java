/*
 * Groups a settlement's goods under one supplier: a supplier name, a total quantity kept as text,
 * a remark and the list of BRSubmitGoodsBean lines. LGBRSubmitData holds a list of these in
 * rockOrderSkuFont. The class computes nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库信息类
 */

public class BRSubmitWareHouseBean implements Serializable{

    private String supplierName;  //库房名称
    /**
     * Stored as text and set on its own. Nothing here checks it against the quantities in
     * baleanceSkuDetailDtos.
     */
    private  String skuAllQuantity; //商品总数量

    private String remark; //备注
    /**
     * Null until set. Callers must check before iterating.
     */
    private List<BRSubmitGoodsBean> baleanceSkuDetailDtos; //商品列表


    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public List<BRSubmitGoodsBean> getBaleanceSkuDetailDtos() {
        return baleanceSkuDetailDtos;
    }

    public void setBaleanceSkuDetailDtos(List<BRSubmitGoodsBean> baleanceSkuDetailDtos) {
        this.baleanceSkuDetailDtos = baleanceSkuDetailDtos;
    }

    public String getSkuAllQuantity() {
        return skuAllQuantity;
    }

    public void setSkuAllQuantity(String skuAllQuantity) {
        this.skuAllQuantity = skuAllQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
