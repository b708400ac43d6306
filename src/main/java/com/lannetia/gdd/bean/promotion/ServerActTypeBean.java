/*
 * Carries the same activity fields as PromotionBean except effectStatus, each through a plain
 * getter and setter with no derived values. Unlike PromotionBean it does not implement
 * Serializable, and its getProductNumMax returns the stored value for every actType. A value
 * copied across can therefore read differently on each side: productNumMax 999999 with actType 4
 * reads 999999 here but 1 in PromotionBean.
 */
package com.lannetia.gdd.bean.promotion;

/**
 * 主促销方式
 */

public class ServerActTypeBean {

    /**
     * actCategory : 0
     * actCycleMax : 0
     * actCycleMin : 0
     * actName : 阿斯顿感受到
     * actSecond : 阿斯蒂芬
     * actThree : 阿斯顿
     * actType : 8
     * chargeRule : 是的
     * chargeType : 1
     * discountRateMin : 56545.0
     * highColour : 阿达撒大所
     * id : 2
     * introduce : 释放空间肯德基风啊
     * lowColour : 阿斯蒂芬
     * maxAmount : 87.0
     * maxLadders : 87
     * productNumMax : 878
     * productNumMin : 87
     * actRequire :
     */

    private int actCategory;
    /**
     * actCycleMax and actCycleMin are separate ints, and nothing here keeps the minimum at or
     * below the maximum.
     */
    private int actCycleMax;
    private int actCycleMin;
    private String actName;
    private String actSecond;
    private String actThree;
    /**
     * Read as is; no getter in this class branches on it, unlike PromotionBean, where types 2, 3
     * and 4 force a product maximum of 1.
     */
    private int actType;
    /**
     * The application window and the activity window are four independent strings; nothing here
     * parses them, so their format is whatever the setter received.
     */
    private String applyEndTime;
    private String applyStartTime;
    private String chargeRule;
    private int chargeType;
    /**
     * double, as in PromotionBean, so copies between the two need no conversion.
     */
    private double discountRateMin;
    private String endTime;
    private String highColour;
    /**
     * int, as in PromotionBean, so the id copies across directly.
     */
    private int id;
    private String introduce;
    private String lowColour;
    private double maxAmount;
    /**
     * maxLadders is double here and in PromotionBean but int in ServerSubActBean and SubActBean; a
     * value such as 87.0 copied into those needs a cast, and 87.5 would become 87.
     */
    private double maxLadders;
    /**
     * Stored bounds without validation; productNumMin can end up above productNumMax if set that
     * way.
     */
    private int productNumMax;
    private int productNumMin;
    private String startTime;
    private String actRequire;
    private String appSecond;
    private String appThree;
    /**
     * Defaults to 0 when never set, which reads the same as an explicit 0.
     */
    private int aheadDays;

    public int getActCategory() {
        return actCategory;
    }

    public int getActCycleMax() {
        return actCycleMax;
    }

    public int getActCycleMin() {
        return actCycleMin;
    }

    public String getActName() {
        return actName;
    }

    public String getActSecond() {
        return actSecond;
    }

    public String getActThree() {
        return actThree;
    }

    public int getActType() {
        return actType;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public String getChargeRule() {
        return chargeRule;
    }

    public int getChargeType() {
        return chargeType;
    }

    public double getDiscountRateMin() {
        return discountRateMin;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHighColour() {
        return highColour;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLowColour() {
        return lowColour;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMaxLadders() {
        return maxLadders;
    }

    /**
     * Returns the stored value even for actType 2, 3 or 4; the single-product rule lives only in
     * PromotionBean.getProductNumMax.
     */
    public int getProductNumMax() {
        return productNumMax;
    }

    public int getProductNumMin() {
        return productNumMin;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getActRequire() {
        return actRequire;
    }

    public void setActCategory(int actCategory) {
        this.actCategory = actCategory;
    }

    public void setActCycleMax(int actCycleMax) {
        this.actCycleMax = actCycleMax;
    }

    public void setActCycleMin(int actCycleMin) {
        this.actCycleMin = actCycleMin;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActSecond(String actSecond) {
        this.actSecond = actSecond;
    }

    public void setActThree(String actThree) {
        this.actThree = actThree;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public void setChargeRule(String chargeRule) {
        this.chargeRule = chargeRule;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setDiscountRateMin(double discountRateMin) {
        this.discountRateMin = discountRateMin;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHighColour(String highColour) {
        this.highColour = highColour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLowColour(String lowColour) {
        this.lowColour = lowColour;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxLadders(double maxLadders) {
        this.maxLadders = maxLadders;
    }

    public void setProductNumMax(int productNumMax) {
        this.productNumMax = productNumMax;
    }

    public void setProductNumMin(int productNumMin) {
        this.productNumMin = productNumMin;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setActRequire(String actRequire) {
        this.actRequire = actRequire;
    }

    public String getAppSecond() {
        return appSecond;
    }

    public void setAppSecond(String appSecond) {
        this.appSecond = appSecond;
    }

    public String getAppThree() {
        return appThree;
    }

    public void setAppThree(String appThree) {
        this.appThree = appThree;
    }

    public int getAheadDays() {
        return aheadDays;
    }

    public void setAheadDays(int aheadDays) {
        this.aheadDays = aheadDays;
    }
}
