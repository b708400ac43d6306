/*
 * Carries one goods record as plain fields: an int stock count, a double taxprice and nine
 * strings, each read and written only through its own getter and setter.
 */
package com.lannetia.gdd.bean.promotion;

public class ServerGoodsBean {

    /**
     * allStock : 0
     * buyer : 123
     * buyerVal :
     * erpGoodsCode : dceebe849d744930b10f9d0e86238b32
     * goodsCode : 5b9f705a30f14e29bc9c740407baf2f3
     * goodsId : 001
     * goodsName : 养心丸
     * goodsSpec : 10克*20盒*厂*车间*123
     * manufacturer : 123
     * pinpaichangjia : 北京同仁堂
     * taxprice : 12.0
     */

    private int allStock;
    /**
     * buyer and buyerVal are separate strings; setting one leaves the other alone, and buyerVal
     * can be empty while buyer is filled, as in the sample.
     */
    private String buyer;
    private String buyerVal;
    private String erpGoodsCode;
    private String goodsCode;
    /**
     * Kept as String, so an id such as 001 keeps its leading zeros; as an int it would read 1.
     */
    private String goodsId;
    private String goodsName;
    /**
     * One free-form string; the star-separated parts in the sample are not split or checked here.
     */
    private String goodsSpec;
    private String manufacturer;
    private String pinpaichangjia;
    /**
     * Held as double, so a price such as 12.0 keeps its decimals; no rounding happens on set or
     * get.
     */
    private double taxprice;

    /**
     * Returns 0 both for a real stock of zero and when allStock was never set.
     */
    public int getAllStock() {
        return allStock;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getBuyerVal() {
        return buyerVal;
    }

    public String getErpGoodsCode() {
        return erpGoodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPinpaichangjia() {
        return pinpaichangjia;
    }

    public double getTaxprice() {
        return taxprice;
    }

    public void setAllStock(int allStock) {
        this.allStock = allStock;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setBuyerVal(String buyerVal) {
        this.buyerVal = buyerVal;
    }

    public void setErpGoodsCode(String erpGoodsCode) {
        this.erpGoodsCode = erpGoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPinpaichangjia(String pinpaichangjia) {
        this.pinpaichangjia = pinpaichangjia;
    }

    public void setTaxprice(double taxprice) {
        this.taxprice = taxprice;
    }
}
