/*
 * Groups the SKUs of an order detail under the warehouse they ship from, as a name plus a list of
 * SKU entries.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The warehouse of an order detail (pageWarehouseDTO): its name and the order's SKUs.
 */
public class LGOrderProductSuppilerBean implements Serializable {
    private String warehouseName;
    /**
     * Null until set. The getter hands back this same list, so edits by callers change this bean.
     */
    private ArrayList<LGOrderWareHouseDemo> pageOrderSkuDtos;

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public ArrayList<LGOrderWareHouseDemo> getPageOrderSkuDtos() {
        return pageOrderSkuDtos;
    }

    public void setPageOrderSkuDtos(ArrayList<LGOrderWareHouseDemo> pageOrderSkuDtos) {
        this.pageOrderSkuDtos = pageOrderSkuDtos;
    }
}
