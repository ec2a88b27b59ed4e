/*
 * Carries the data for the step where a customer fills in return logistics on an after-sale
 * service. It keeps the service id, the return freight amount, a flag for the merchant return
 * address, and three lists of LGApplyAfterSaleLogistBean (per-SKU return logistics, delivery-depot
 * addresses, door-service depot addresses), plus a courier list and a ShopAddressBean. Accessors
 * only read and write fields, so there is no required call order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyList;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * LGApplyAfterSaleFillInBean:申请售后填写物流实体类
 */
public class LGApplyAfterSaleFillInBean implements Serializable {
    private String serviceId; //售后id
    private float returnLogisticsfreight;//退货物流费用字段
    private int mIfBackLeave;  //是否原路返回 （商家退货地址）
    /**
     * The annotation pins the JSON key to returnSkuLogistics, so renaming the Java field would not
     * change what Gson reads or writes.
     */
    @SerializedName("returnSkuLogistics")
    private ArrayList<LGApplyAfterSaleLogistBean> returnSkuLogistics;//退回SKU的物流
    @SerializedName("deliveryCompanyList")
    private DeliveryCompanyList deliveryCompanyList;//快递公司列表
    private String remark; //物流备注
    /**
     * Depot entries reuse the logistics bean, but only its storage id and pickup contact fields
     * apply to these addresses.
     */
    private ArrayList<LGApplyAfterSaleLogistBean> returnDepotList;//自提 配送-门店地址信息
    private ArrayList<LGApplyAfterSaleLogistBean> doorDepotList;  //自提 上门服务-门店地址信息
    private ShopAddressBean addressInfo;  //自提 配送-商家地址信息

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Returns the raw int as stored; nothing converts it to a boolean, so callers test the value
     * themselves.
     */
    public int ismIfBackLeave() {
        return mIfBackLeave;
    }

    public void setmIfBackLeave(int mIfBackLeave) {
        this.mIfBackLeave = mIfBackLeave;
    }

    public float getReturnLogisticsfreight() {
        return returnLogisticsfreight;
    }

    public void setReturnLogisticsfreight(float returnLogisticsfreight) {
        this.returnLogisticsfreight = returnLogisticsfreight;
    }

    public ArrayList<LGApplyAfterSaleLogistBean> getReturnSkuLogistics() {
        return returnSkuLogistics;
    }

    public void setReturnSkuLogistics(ArrayList<LGApplyAfterSaleLogistBean> returnSkuLogistics) {
        this.returnSkuLogistics = returnSkuLogistics;
    }

    public DeliveryCompanyList getDeliveryCompanyList() {
        return deliveryCompanyList;
    }

    public void setDeliveryCompanyList(DeliveryCompanyList deliveryCompanyList) {
        this.deliveryCompanyList = deliveryCompanyList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<LGApplyAfterSaleLogistBean> getReturnDepotList() {
        return returnDepotList;
    }

    public void setReturnDepotList(ArrayList<LGApplyAfterSaleLogistBean> returnDepotList) {
        this.returnDepotList = returnDepotList;
    }

    public ArrayList<LGApplyAfterSaleLogistBean> getDoorDepotList() {
        return doorDepotList;
    }

    public void setDoorDepotList(ArrayList<LGApplyAfterSaleLogistBean> doorDepotList) {
        this.doorDepotList = doorDepotList;
    }

    public ShopAddressBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(ShopAddressBean addressInfo) {
        this.addressInfo = addressInfo;
    }
}
