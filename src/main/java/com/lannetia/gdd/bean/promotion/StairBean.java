/*
 * Adds to FormLevel3 a public tier index and three private values reached through getters and
 * setters; nothing here checks that tiers are in order or that fullAmount and fullUnit agree.
 */
package com.lannetia.gdd.bean.promotion;

/**
 * 阶梯数量的实体类
 *
 */

public class StairBean extends FormLevel3 {

    /**
     * Public and without accessors, so callers read and write it directly; it starts at 0.
     */
    public int index;  //阶梯档位顺序

    /**
     * 金额达到要求
     */
    private double deduction;

    /**
     * 满足条件多少钱：及格线
     */
    private double fullAmount; // 钱

    /**
     * 满足条件多少个（件、元、个品种）：及格线
     */
    private int fullUnit;

    public double getDeduction() {
        return deduction;
    }

    public double getFullAmount() {
        return fullAmount;
    }

    public int getFullUnit() {
        return fullUnit;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public void setFullAmount(double fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setFullUnit(int fullUnit) {
        this.fullUnit = fullUnit;
    }

}
