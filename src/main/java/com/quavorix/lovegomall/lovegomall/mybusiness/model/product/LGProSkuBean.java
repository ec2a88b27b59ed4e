/*
 * Carries one SKU of a product as Gson maps it from JSON, plus a few client-side values, and turns
 * its lists into display strings and totals. Two lists drive the derived methods: specValueList
 * feeds the two spec-text builders, and virtualCardVoucherList feeds the voucher summary and the
 * stock and selection sums. Each derived method returns an empty string or zero when its list is
 * null or empty, so callers need no null check first. Apart from these derived reads, the
 * Serializable class holds only fields with getters and setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGVirtualCardVoucher;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.io.Serializable;
import java.util.List;

public class LGProSkuBean implements Serializable {

    @SerializedName("isCombined")
    private int isCombined ;
    @SerializedName("isMain")
    private String  isMain ;
    @SerializedName("spuId")
    private String  spuId ;
    @SerializedName("isRedpacket")
    private String isRedpacket ;
    @SerializedName("skuCode")
    private String  skuCode ;
    @SerializedName("salePrice")
    private float salePrice ;
    @SerializedName("marketPrice")
    private float  marketPrice ;
    /**
     * The JSON key is stockNumber, not stock, so the annotation must stay if the field is renamed.
     */
    @SerializedName("stockNumber")
    private int  stock ;
    @SerializedName("status")
    private String status ;
    @SerializedName("mainImg")
    private String mainImg ;
    /**
     * Two separate JSON keys feed two fields: specsValues arrives as a single string here, while
     * specValues fills the list further down.
     */
    @SerializedName("specsValues")
    private String specValues ;
    @SerializedName("id")
    private String skuId ;
    @SerializedName("length")
    private float length ;
    @SerializedName("width")
    private float width ;
    @SerializedName("height")
    private float height ;
    @SerializedName("roughWeight")
    private float roughWeight ;
    @SerializedName("costPrice")
    private float costPrice ;
    /**
     * Despite the list-like name, this holds a single LGProductActBean read from the
     * skuPreferentialDto key.
     */
    @SerializedName("skuPreferentialDto")
    private LGProductActBean productActList ;
    //红包价
    @SerializedName("redpacketPrice")
    private float redpacketPrice ;
    //红包库存
    @SerializedName("redStock")
    private int redStock ;
    //红包最大购买数量
    @SerializedName("maxNum")
    private int redMaxNum ;
    //红包池名称
    @SerializedName("poolCode")
    private String poolCode ;
    //砍价专用
    @SerializedName("specValues")
    private List<LGProductSpecValue> specValueList ;
    //单位
    private int unitNum ;
    /**
     * brokerage and skuName carry no SerializedName, so Gson binds them by their own field names.
     */
    private float brokerage ;
    private String skuName ;

    //虚拟商品特有字段
    @SerializedName("ticketSkuList")
    private List<LGVirtualCardVoucher> virtualCardVoucherList ;
    //用于标识该sku是否有库存的标识,1：有，2：没有
    private int hasInventoryType ;

    /**
     * Concatenates every goodsSpecValue in list order with no separator, so the values Red and XL
     * give RedXL. getSelectedVirtualSpec joins the same list with a plus sign instead.
     */
    public String getSpecValueListStr(){
        if(specValueList == null || specValueList.size() == 0){
            return "" ;
        }
        String specValueStr = "" ;
        for(LGProductSpecValue data : specValueList){
            specValueStr += data.getGoodsSpecValue() ;
        }
        return specValueStr ;
    }

    public List<LGProductSpecValue> getSpecValueList() {
        return specValueList;
    }

    public void setSpecValueList(List<LGProductSpecValue> specValueList) {
        this.specValueList = specValueList;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public int getIsCombined() {
        return isCombined;
    }

    public void setIsCombined(int isCombined) {
        this.isCombined = isCombined;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getIsRedpacket() {
        return isRedpacket;
    }

    public void setIsRedpacket(String isRedpacket) {
        this.isRedpacket = isRedpacket;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getSpecValues() {
        return specValues;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRoughWeight() {
        return roughWeight;
    }

    public void setRoughWeight(float roughWeight) {
        this.roughWeight = roughWeight;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public LGProductActBean getProductActList() {
        return productActList;
    }

    public void setProductActList(LGProductActBean productActList) {
        this.productActList = productActList;
    }

    public float getRedpacketPrice() {
        return redpacketPrice;
    }

    public void setRedpacketPrice(float redpacketPrice) {
        this.redpacketPrice = redpacketPrice;
    }

    public int getRedStock() {
        return redStock;
    }

    public void setRedStock(int redStock) {
        this.redStock = redStock;
    }

    public int getRedMaxNum() {
        return redMaxNum;
    }

    public void setRedMaxNum(int redMaxNum) {
        this.redMaxNum = redMaxNum;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public List<LGVirtualCardVoucher> getVirtualCardVoucherList() {
        return virtualCardVoucherList;
    }

    public void setVirtualCardVoucherList(List<LGVirtualCardVoucher> virtualCardVoucherList) {
        this.virtualCardVoucherList = virtualCardVoucherList;
    }

    public int getHasInventoryType() {
        return hasInventoryType;
    }

    public void setHasInventoryType(int hasInventoryType) {
        this.hasInventoryType = hasInventoryType;
    }

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }

    /**
     * Joins the spec values with a plus between neighbours and none at the end. Red and XL give
     * Red+XL, and a single value comes back alone. A null or empty list gives an empty string.
     */
    public String getSelectedVirtualSpec(){
        if(this.specValueList == null || specValueList.size() == 0){
            return "" ;
        }
        String specStr = "" ;
        for(int i = 0 ; i < specValueList.size() ; i++){
            // Only the last index skips the separator, which keeps the result free of a trailing
            // plus.
            if(i == specValueList.size() - 1){
                specStr += specValueList.get(i).getGoodsSpecValue() ;
            } else {
                specStr += specValueList.get(i).getGoodsSpecValue() + "+" ;
            }
        }
        return specStr ;
    }

    /**
     * Builds a summary of the chosen vouchers, one part per voucher with a non-zero selectedNum.
     * Each part is the face value passed through ConvertUtils.parseFloatRemoveEndZero, then 元券x
     * and the count, and the parts are joined by a plus.
     */
    public String getSelectedVirtualCard(){
        if(this.virtualCardVoucherList == null || this.virtualCardVoucherList.size() == 0){
            return "" ;
        }
        String virtualCardStr = "" ;
        for(int i = 0 ; i < virtualCardVoucherList.size() ; i ++){
            LGVirtualCardVoucher virtualCardVoucher = virtualCardVoucherList.get(i) ;
            // Unselected vouchers add nothing, which is why the separator logic below cannot rely
            // on list position alone.
            if(virtualCardVoucher.getSelectedNum() == 0){
                continue ;
            }
            // The last-position test looks at the list, not at the last selected voucher. With two
            // vouchers where only the first is selected, the first part gets a plus and the second
            // is skipped, which leaves a trailing plus.
            if(i == virtualCardVoucherList.size() - 1){
                virtualCardStr += ConvertUtils.parseFloatRemoveEndZero(virtualCardVoucher.getVirCardValue()) +"元券x" + virtualCardVoucher.getSelectedNum() ;
            } else {
                virtualCardStr += ConvertUtils.parseFloatRemoveEndZero(virtualCardVoucher.getVirCardValue()) +"元券x" + virtualCardVoucher.getSelectedNum() + "+" ;
            }
        }
        // Strips the dangling plus left in the case above; if no voucher is selected, the string
        // stays empty.
        if(virtualCardStr.endsWith("+")){
            virtualCardStr = virtualCardStr.substring(0, virtualCardStr.length() - 1) ;
        }
        return virtualCardStr ;
    }

    /**
     * Adds the cardStock of every voucher, selected or not; a null or empty list gives 0. Stocks
     * of 3 and 5 return 8.
     */
    public int getAllCardStock(){
        int allCardStock = 0;
        if(virtualCardVoucherList == null || virtualCardVoucherList.size() == 0){
            return allCardStock ;
        }
        for(LGVirtualCardVoucher virtualCardVoucher : virtualCardVoucherList){
            allCardStock += virtualCardVoucher.getCardStock() ;
        }
        return allCardStock;
    }

    /**
     * Adds selectedNum across all vouchers to give the total units picked, with unselected
     * vouchers adding 0. Selections of 2 and 0 return 2, matching the vouchers that
     * getSelectedVirtualCard lists.
     */
    public int getAllCardSelectedNum(){
        int allCardSelectedNum = 0;
        if(virtualCardVoucherList == null || virtualCardVoucherList.size() == 0){
            return allCardSelectedNum ;
        }
        for(LGVirtualCardVoucher virtualCardVoucher : virtualCardVoucherList){
            allCardSelectedNum += virtualCardVoucher.getSelectedNum() ;
        }
        return allCardSelectedNum;
    }

    public int getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

}
