/*
 * Carries a shopping-cart item count, fixed at construction and read back through its getter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.index;

public class IndexShopCartNum {

    private int shopCartNum;

    public IndexShopCartNum(int shopCartNum) {
        this.shopCartNum = shopCartNum;
    }

    public int getShopCartNum() {
        return shopCartNum;
    }
}
