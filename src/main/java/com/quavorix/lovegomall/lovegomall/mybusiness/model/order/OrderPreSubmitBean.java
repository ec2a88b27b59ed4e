/*
 * Holds the result of the order pre-submit check that OrderSubmitModel.orderPreSubmitCheck
 * receives and hands to its presenter: item and amount totals, products grouped per warehouse in
 * warehouseList, a shop address, a store address, and cart items reported as invalid. It has no
 * logic of its own, and each getter returns exactly what the matching setter or deserialization
 * stored. Unset numbers read 0 and unset references read null. No field carries @SerializedName,
 * so under Gson each field name is its JSON key, and renaming a field changes which key fills it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance also writes every nested object it
 * holds. Each nested type in these lists and address fields must then be serializable too, or
 * writing fails with NotSerializableException.
 */
public class OrderPreSubmitBean implements Serializable {


    /**
     * An int flag whose allowed values are not fixed in this class; it is stored and returned
     * unchanged.
     */
    private int isFull;
    private int skuQuantity;          //商品总数
    private float skuAmount;                 //商品总金额
    private float freightAmount;                    //运费总金额
    private float activityAmount;                   //优惠总金额
    private float userOilAmount;                    //油金抵扣
    private float userpointsAmount;                 //积分抵扣
    private float userredpacketAmount;              //红包抵扣

    private List<OrderProWareHourse> warehouseList;        //商品数据
    private float allProductAmount;                         //所有的商品总额
    private ShopAddressBean shopAddressBean;            //默认商城地址
    /**
     * Has the same InviteAddressBean type as the entries of OrderShipMethodBean's list and
     * OrderProWareHourse.storeDto, so a store taken from that list can be stored here directly.
     */
    private InviteAddressBean storeDto;                 //默认门店地址
    private int orderType;                              //订单类型

    /**
     * Typed String, not boolean, so whatever text the response carries is kept and must be
     * compared as text; a missing key leaves null.
     */
    private String isActivityPrice;
    private String invaildGift;
    private List<LGShopCartProBean> invalidShoppingCarList;

    private float brokerage;                   //商品返礼金额
    private float skuOilSum;                   //单品油金总额
    /**
     * The element type is Object, so under Gson each JSON object element arrives as a map and each
     * number as a Double; readers must cast accordingly.
     */
    private List<Object> oilDeductionAmountList;

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public int getSkuQuantity() {
        return skuQuantity;
    }

    public void setSkuQuantity(int skuQuantity) {
        this.skuQuantity = skuQuantity;
    }

    public float getSkuAmount() {
        return skuAmount;
    }

    public void setSkuAmount(float skuAmount) {
        this.skuAmount = skuAmount;
    }

    public float getFreightAmount() {
        return freightAmount;
    }

    public float getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(float activityAmount) {
        this.activityAmount = activityAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    public float getUserOilAmount() {
        return userOilAmount;
    }

    public void setUserOilAmount(float userOilAmount) {
        this.userOilAmount = userOilAmount;
    }

    public float getUserpointsAmount() {
        return userpointsAmount;
    }

    public void setUserpointsAmount(float userpointsAmount) {
        this.userpointsAmount = userpointsAmount;
    }

    public float getUserredpacketAmount() {
        return userredpacketAmount;
    }

    public void setUserredpacketAmount(float userredpacketAmount) {
        this.userredpacketAmount = userredpacketAmount;
    }

    public List<LGShopCartProBean> getInvalidShoppingCarList() {
        return invalidShoppingCarList;
    }

    public void setInvalidShoppingCarList(List<LGShopCartProBean> invalidShoppingCarList) {
        this.invalidShoppingCarList = invalidShoppingCarList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this bean.
     */
    public List<OrderProWareHourse> getWarehouseList() {
        return warehouseList;
    }

    public void setWarehouseList(List<OrderProWareHourse> warehouseList) {
        this.warehouseList = warehouseList;
    }

    public float getAllProductAmount() {
        return allProductAmount;
    }

    public void setAllProductAmount(float allProductAmount) {
        this.allProductAmount = allProductAmount;
    }

    public ShopAddressBean getShopAddressBean() {
        return shopAddressBean;
    }

    public void setShopAddressBean(ShopAddressBean shopAddressBean) {
        this.shopAddressBean = shopAddressBean;
    }

    public InviteAddressBean getStoreDto() {
        return storeDto;
    }

    public void setStoreDto(InviteAddressBean storeDto) {
        this.storeDto = storeDto;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getIsActivityPrice() {
        return isActivityPrice;
    }

    public void setIsActivityPrice(String isActivityPrice) {
        this.isActivityPrice = isActivityPrice;
    }

    public String getInvaildGift() {
        return invaildGift;
    }

    public void setInvaildGift(String invaildGift) {
        this.invaildGift = invaildGift;
    }

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }

    public float getSkuOilSum() {
        return skuOilSum;
    }

    public void setSkuOilSum(float skuOilSum) {
        this.skuOilSum = skuOilSum;
    }

    public List<Object> getOilDeductionAmountList() {
        return oilDeductionAmountList;
    }

    public void setOilDeductionAmountList(List<Object> oilDeductionAmountList) {
        this.oilDeductionAmountList = oilDeductionAmountList;
    }
}
