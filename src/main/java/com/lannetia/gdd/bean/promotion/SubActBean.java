/*
 * Holds one sub-activity entry with the same five fields as ServerSubActBean plus its own id and
 * an actTypeId, all with plain getters and setters.
 */
package com.lannetia.gdd.bean.promotion;

public class SubActBean {

    /**
     * id : 5
     * actType : 0
     * maxAmount : 15.0
     * maxLadders : 5
     * sortNo : 0
     * subActName : 没卵用
     * actTypeId : 2
     */

    private int id;
    /**
     * actType and actTypeId are distinct fields; in the sample they are 0 and 2, so one cannot
     * stand in for the other.
     */
    private int actType;
    private double maxAmount;
    /**
     * An int ladder count, as in ServerSubActBean, so copying between the two needs no cast.
     */
    private int maxLadders;
    private int sortNo;
    private String subActName;
    private int actTypeId;

    public int getActType() {
        return actType;
    }

    public int getActTypeId() {
        return actTypeId;
    }

    public int getId() {
        return id;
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

    public void setActTypeId(int actTypeId) {
        this.actTypeId = actTypeId;
    }

    public void setId(int id) {
        this.id = id;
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
