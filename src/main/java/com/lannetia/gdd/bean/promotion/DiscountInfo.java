/*
 * Second-level form row that adds a discount kept as a string and two flags for whether a stair or
 * goods may be added. Item type, children and level 1 come from FormLevel2.
 */
package com.lannetia.gdd.bean.promotion;

public class DiscountInfo extends FormLevel2 {
    private String discount;
    private boolean canAddStair;
    private boolean canAddGoods;

    public boolean isCanAddGoods() {
        return canAddGoods;
    }

    public boolean isCanAddStair() {
        return canAddStair;
    }

    public String getDiscount() {
        return discount;
    }

    public void setCanAddGoods(boolean canAddGoods) {
        this.canAddGoods = canAddGoods;
    }

    public void setCanAddStair(boolean canAddStair) {
        this.canAddStair = canAddStair;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
