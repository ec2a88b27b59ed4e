/*
 * Groups the products of one supplier warehouse inside a pre-submit result, together with its
 * amounts, a remark, a store address and two selection flags. @SerializedName binds the server
 * keys supplierStorehouseId, supplierStorehouseName and resShoppingCarList to the shorter wrId,
 * wrName and validProductList. Renaming those Java fields therefore keeps the mapping intact, but
 * changing the annotation strings breaks it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;

import java.io.Serializable;
import java.util.List;

public class OrderProWareHourse implements Serializable {

    @SerializedName("supplierStorehouseId")
    private long wrId;

    @SerializedName("supplierStorehouseName")
    private String wrName;

    @SerializedName("resShoppingCarList")
    private List<LGShopCartProBean> validProductList;

    /**
     * These two have no annotation, so they bind to JSON keys with exactly these names.
     */
    private float supplierAmount;
    private float productsAmount;
    /**
     * Both flags start false, and nothing in this class ties them to each other or to
     * validProductList; keeping them consistent is left to the code that sets them.
     */
    private boolean wrChecked = false;
    private boolean wrAllChecked = false;
    private String remark;
    /**
     * A store address for this warehouse, separate from the store address on OrderPreSubmitBean.
     */
    private InviteAddressBean storeDto;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getWrId() {
        return wrId;
    }

    public void setWrId(long wrId) {
        this.wrId = wrId;
    }

    public String getWrName() {
        return wrName;
    }

    public void setWrName(String wrName) {
        this.wrName = wrName;
    }

    public boolean isWrChecked() {
        return wrChecked;
    }

    public void setWrChecked(boolean wrChecked) {
        this.wrChecked = wrChecked;
    }

    public List<LGShopCartProBean> getValidProductList() {
        return validProductList;
    }

    public void setValidProductList(List<LGShopCartProBean> validProductList) {
        this.validProductList = validProductList;
    }

    public float getSupplierAmount() {
        return supplierAmount;
    }

    public void setSupplierAmount(float supplierAmount) {
        this.supplierAmount = supplierAmount;
    }

    public float getProductsAmount() {
        return productsAmount;
    }

    public void setProductsAmount(float productsAmount) {
        this.productsAmount = productsAmount;
    }

    public boolean isWrAllChecked() {
        return wrAllChecked;
    }

    public void setWrAllChecked(boolean wrAllChecked) {
        this.wrAllChecked = wrAllChecked;
    }

    public InviteAddressBean getStoreDto() {
        return storeDto;
    }

    public void setStoreDto(InviteAddressBean storeDto) {
        this.storeDto = storeDto;
    }
}
