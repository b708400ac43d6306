/*
 * Describes one activity type as a row in the FormLevel1 hierarchy, with limits on goods, product
 * counts, ladders and amount. getLevel returns 0, one step above FormLevel2, whose getLevel
 * returns 1; getItemType is fixed at 1. Identity rests on id alone: equals and hashCode ignore
 * every other field. Two beans with the same id but different names are therefore equal and
 * collapse into one entry in a HashSet.
 */
package com.lannetia.gdd.bean.promotion;

public class ActTypeBean extends FormLevel1{
    private int id;
    private int actType;
    private int actTypeId;
    private String subActName;
    private int minGoods;
    private int productNumMin;
    private int productNumMax;
    private int sortNo;
    private double maxAmount;
    private boolean isSuperBrand;
    private int maxLadders;
    private int maxGoods;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    // activity types 2, 3 and 4 allow only a single goods item
    public int getMaxGoods() {
        // Example: with actType 3 and a stored maxGoods of 10, this still returns 1. For any other
        // type, the stored value is returned, which is 0 if never set.
        switch (actType) {
            case 3:
            case 4:
            case 2:
                return 1;
            default:
                break;
        }
        return maxGoods;
    }

    public void setMaxGoods(int maxGoods) {
        this.maxGoods = maxGoods;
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

    public void setMinGoods(int minGoods) {
        this.minGoods = minGoods;
    }

    public void setProductNumMax(int productNumMax) {
        this.productNumMax = productNumMax;
    }

    public void setProductNumMin(int productNumMin) {
        this.productNumMin = productNumMin;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setSubActName(String subActName) {
        this.subActName = subActName;
    }

    public void setSuperBrand(boolean superBrand) {
        isSuperBrand = superBrand;
    }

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

    public int getMinGoods() {
        return minGoods;
    }

    public int getProductNumMax() {
        return productNumMax;
    }

    public int getProductNumMin() {
        return productNumMin;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getSubActName() {
        return subActName;
    }

    public boolean isSuperBrand() {
        return isSuperBrand;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass with
        // the same id is not equal.
        if (obj == null || ActTypeBean.class != obj.getClass())
            return false;
        ActTypeBean item = (ActTypeBean) obj;
        if (id != item.id)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses id directly, which keeps it consistent with equals, since both look only at id.
        return id;
    }
}
