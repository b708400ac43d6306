/*
 * Holds one sub-activity entry of the kind shown in the sample array above: a type number, a
 * maximum amount, a ladder count, a sort position and a name, each with a plain getter and setter.
 */
package com.lannetia.gdd.bean.promotion;

/**
 * activList : [{"actType":0,"maxAmount":200.0,"maxLadders":2,"sortNo":2,"subActName":"买就送"}]
 */
public class ServerSubActBean {

    /**
     * actType : 0
     * maxAmount : 200.0
     * maxLadders : 2
     * sortNo : 2
     * subActName : 买就送
     */

    private int actType;
    private double maxAmount;
    /**
     * int here, unlike the double maxLadders in the activity beans.
     */
    private int maxLadders;
    /**
     * Stored only; nothing here orders entries by it.
     */
    private int sortNo;
    private String subActName;

    public int getActType() {
        return actType;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public int getMaxLadders() {
        return maxLadders;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getSubActName() {
        return subActName;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxLadders(int maxLadders) {
        this.maxLadders = maxLadders;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setSubActName(String subActName) {
        this.subActName = subActName;
    }

}
