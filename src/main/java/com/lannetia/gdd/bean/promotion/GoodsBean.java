/*
 * Describes one goods item as a FormLevel3 row, holding identifiers, names, specs, supplier and
 * buyer details, stock figures and several prices. The two convenience constructors fill only id,
 * name, spec, price and optionally packageNum. Every other field keeps the Java default (null for
 * strings, zero for numbers) until it is set. The androidx @NonNull marks are checked only by
 * tools; nothing here rejects null at runtime.
 */
package com.lannetia.gdd.bean.promotion;

import androidx.annotation.NonNull;

public class GoodsBean extends FormLevel3 {
    @NonNull
    private String id;
    private String goodsCode;
    @NonNull
    private String goodsName;
    private String goodsId;
    @NonNull
    private String spec;
    private String goodsSpec;
    private String manufacturer;
    private String batchCode;
    private String erpGoodsCode;

    private double actPrice;
    /**
     * allStock is a float and inventory an int; they are stored independently and nothing here
     * keeps them in step.
     */
    private float allStock;
    private int inventory;

    private String companyName;
    private String buyerId;
    private String buyerName;
    private String brandmanufacturers;

    private int packageNum;
    @NonNull
    private double price;
    /**
     * Stored as given; nothing derives packagePrice or packageOriginPrice from price and
     * packageNum.
     */
    private double packagePrice;

    public double getActPrice() {
        return actPrice;
    }

    public float getAllStock() {
        return allStock;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getBrandmanufacturers() {
        return brandmanufacturers;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getCompanyName() {
        return companyName;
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

    @NonNull
    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /**
     * index is a public field, so code can also assign it directly without going through setIndex.
     */
    public int getIndex() {
        return index;
    }

    public int getInventory() {
        return inventory;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public double getPackageOriginPrice() {
        return packageOriginPrice;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    @NonNull
    public double getPrice() {
        return price;
    }

    @NonNull
    public String getSpec() {
        return spec;
    }

    public void setActPrice(double actPrice) {
        this.actPrice = actPrice;
    }

    public void setAllStock(float allStock) {
        this.allStock = allStock;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBrandmanufacturers(String brandmanufacturers) {
        this.brandmanufacturers = brandmanufacturers;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setGoodsName(@NonNull String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public void setPackageOriginPrice(double packageOriginPrice) {
        this.packageOriginPrice = packageOriginPrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPrice(@NonNull double price) {
        this.price = price;
    }

    public void setSpec(@NonNull String spec) {
        this.spec = spec;
    }

    /**
     * Leaves id, goodsName and spec null, so their annotated getters return null until the setters
     * run.
     */
    public GoodsBean() {
    }

    /**
     * Leaves packageNum at 0; the five-argument constructor also sets it.
     */
    public GoodsBean(@NonNull String id, @NonNull String goodsName, @NonNull String spec, @NonNull double price) {
        this.id = id;
        this.goodsName = goodsName;
        this.spec = spec;
        this.price = price;
    }

    /**
     * Example: new GoodsBean("g1", "Name", "10mg", 6, 12.5) sets packageNum to 6 and price to
     * 12.5. packagePrice stays 0.0, because it is not computed from them.
     */
    public GoodsBean(@NonNull String id, @NonNull String goodsName, @NonNull String spec, @NonNull int packageNum, @NonNull double price) {
        this.id = id;
        this.goodsName = goodsName;
        this.spec = spec;
        this.packageNum = packageNum;
        this.price = price;
    }

    /**
     * Declared after the constructors but still initialised to 0.0 before any constructor body
     * runs, like every field.
     */
    private double packageOriginPrice;
    public int index;
}
