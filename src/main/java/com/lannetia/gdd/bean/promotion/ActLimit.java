/*
 * Adds one int field to FormLevel2; Java's default of 0 is the not-filled value, so a new row
 * counts as empty.
 */
package com.lannetia.gdd.bean.promotion;

/**
 * Form row holding a purchase limit; 0 means not filled in.
 */
public class ActLimit extends FormLevel2 {
    private int limit;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
