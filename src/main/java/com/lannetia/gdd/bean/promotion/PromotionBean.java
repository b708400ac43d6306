/*
 * Carries one activity's settings as a serializable value object: every field is a String, int or
 * double, read and written through plain getters and setters. getProductNumMax is the only getter
 * that does more than return its field, since for actType 2, 3 or 4 it returns 1 whatever was
 * stored. startTime and endTime are each reachable under two getter names, so both names always
 * agree. There is no constructor taking values, so a field never set keeps its Java default: null
 * for strings, 0 or 0.0 for numbers.
 */
package com.lannetia.gdd.bean.promotion;

import java.io.Serializable;

public class PromotionBean implements Serializable {

    /**
     * actName : 满减促销
     * actRequire :
     * id : 2
     * productNumMax : 999999
     * productNumMin : 2
     * chargeType : 2
     * chargeRule : 人民币
     * actType : 4
     * actSecond : 第二层描述
     * actThree : 第三层描述
     * actCategory : 1
     * effectStatus : 1
     * maxLadders : 100000
     * maxAmount : 0.0
     */

    private String startTime;
    private String actName;
    private String actRequire;
    private int id;
    /**
     * Raw upper bound as set; anyone reading it through getProductNumMax may get 1 instead,
     * depending on actType.
     */
    private int productNumMax;
    private int productNumMin;
    private int chargeType;
    private String chargeRule;
    /**
     * Besides being returned as is, this value decides whether getProductNumMax overrides
     * productNumMax.
     */
    private int actType;
    private String actSecond;
    private String actThree;
    private int actCategory;
    private int effectStatus;
    private String endTime;
    /**
     * Kept as double here, while the sub-activity beans hold maxLadders as int; copying into those
     * needs an explicit cast that drops any fraction.
     */
    private double maxLadders;
    private double maxAmount;

    private String introduce;

    /**
     * discountRateMin : 5.0
     */

    private int actCycleMin;
    private int actCycleMax;
    private double discountRateMin;

    private String applyStartTime;
    private String applyEndTime;

    /**
     * aheadDays : 30
     */

    private int aheadDays;

    /**
     * highColour : #ffffff
     * lowColour : #000000
     */

    private String highColour;
    private String lowColour;

    /**
     * appSecond : 第二层描述
     * appThree : 第三层描述
     */

    private String appSecond;
    private String appThree;

    public int getActCycleMin() {
        return actCycleMin;
    }

    public int getActCycleMax() {
        return actCycleMax;
    }

    public double getDiscountRateMin() {
        return discountRateMin;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Returns startTime, the same field as getStartTime, so the two never differ.
     */
    public String getBeginDate() {
        return startTime;
    }

    /**
     * Returns endTime, the same field as getEndTime.
     */
    public String getEndDate() {
        return endTime;
    }

    public String getActName() {
        return actName;
    }

    public String getActRequire() {
        return actRequire;
    }

    public int getId() {
        return id;
    }

    /**
     * Decided at read time rather than in setProductNumMax, so setActType and setProductNumMax may
     * be called in either order. With productNumMax 999999 and actType 3 this returns 1; with
     * actType 1 it returns 999999. The stored field is left untouched, so switching actType back
     * to 1 brings 999999 back.
     */
    public int getProductNumMax() {
        // activity types 2, 3 and 4 allow only a single product
        if (this.actType == 4 || this.actType == 3 || this.actType == 2) {
            return 1;
        }
        return productNumMax;
    }

    public int getProductNumMin() {
        return productNumMin;
    }

    public int getChargeType() {
        return chargeType;
    }

    public String getChargeRule() {
        return chargeRule;
    }

    public int getActType() {
        return actType;
    }

    public String getActSecond() {
        return actSecond;
    }

    public String getActThree() {
        return actThree;
    }

    public int getActCategory() {
        return actCategory;
    }

    /**
     * effectStatus exists here but not in ServerActTypeBean, so copying field by field from that
     * class leaves it at whatever this object already held.
     */
    public int getEffectStatus() {
        return effectStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public double getMaxLadders() {
        return maxLadders;
    }

    public double getMaxAmount() {
        return maxAmount;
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

    public void setActRequire(String actRequire) {
        this.actRequire = actRequire;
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

    public void setChargeRule(String chargeRule) {
        this.chargeRule = chargeRule;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setDiscountRateMin(double discountRateMin) {
        this.discountRateMin = discountRateMin;
    }

    public void setEffectStatus(int effectStatus) {
        this.effectStatus = effectStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxLadders(double maxLadders) {
        this.maxLadders = maxLadders;
    }

    /**
     * Stores the value unchanged; it is not compared with productNumMin or actType here.
     */
    public void setProductNumMax(int productNumMax) {
        this.productNumMax = productNumMax;
    }

    public void setProductNumMin(int productNumMin) {
        this.productNumMin = productNumMin;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public int getAheadDays() {
        return aheadDays;
    }

    public void setAheadDays(int aheadDays) {
        this.aheadDays = aheadDays;
    }

    public String getHighColour() {
        return highColour;
    }

    public void setHighColour(String highColour) {
        this.highColour = highColour;
    }

    public String getLowColour() {
        return lowColour;
    }

    public void setLowColour(String lowColour) {
        this.lowColour = lowColour;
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

}
