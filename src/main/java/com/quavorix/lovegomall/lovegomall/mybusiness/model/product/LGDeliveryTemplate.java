/*
 * Holds the freight rules for a product: first and additional cost and amount, the free-shipping
 * flag, way and threshold, the valuation way and the per-region templates. It has only getters and
 * no constructor taking values, so its private fields can be set only through reflection, as
 * during deserialization.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import java.util.List;

public class LGDeliveryTemplate {

    //商品运费金额
    private float additionalCost ;
    //续件
    private float additionalHeavy ;
    //区域模板集合  若是该集合为空不包邮，则使用默认的计算方式
    private List<LGDeliveryArea> areaFreightDTOS ;
    //首件金额
    private float firstCost ;
    //商品运费首重
    private float firstHeavy ;
    //是否包邮，1包邮，2不包邮
    private int freeposted ;
//    包邮方式，1:满件包邮 2:满金额包邮 这两个属性是联动的建包邮条件字段如果满件 freepostWay=1
    private int freepostWay ;
//    包邮前提条件金额或者数量，即满多少元或者满多少件包邮，根据freepostWay类型来判断
    private float freepostPrerequisite ;
//    计价方式 1 按重量 2 按部分
    private int valuationWay ;

    public int getValuationWay() {
        return valuationWay;
    }

    public float getFirstHeavy() {
        return firstHeavy;
    }

    public float getFirstCost() {
        return firstCost;
    }

    public float getAdditionalHeavy() {
        return additionalHeavy;
    }

    public float getAdditionalCost() {
        return additionalCost;
    }

    public int getFreeposted() {
        return freeposted;
    }

    /**
     * Nothing here replaces a missing list, so this can return null as well as an empty list.
     */
    public List<LGDeliveryArea> getAreaFreightDTOS() {
        return areaFreightDTOS;
    }

    public int getFreepostWay() {
        return freepostWay;
    }

    public float getFreepostPrerequisite() {
        return freepostPrerequisite;
    }
}
