/*
 * Pairs an outer position with an inner position and that inner item's parent position; the parent
 * position is fixed at construction, while the other two can be changed later.
 */
package com.lannetia.gdd.bean.promotion;

/**
 * 两个表之间的position参照实体类
 *
 */

public class WrapDataPosition {
    private int outPosition;
    private int innerPosition;
    private final int innerParentPosition;

    /**
     * Argument order is outer, parent, inner rather than field order: new WrapDataPosition(3, 1,
     * 0) gives outPosition 3, innerParentPosition 1 and innerPosition 0.
     */
    public WrapDataPosition(int outPosition, int innerParentPosition, int innerPosition) {
        this.outPosition = outPosition;
        this.innerPosition = innerPosition;
        this.innerParentPosition = innerParentPosition;
    }

    public int getInnerParentPosition() {
        return innerParentPosition;
    }

    public int getInnerPosition() {
        return innerPosition;
    }

    public int getOutPosition() {
        return outPosition;
    }

    public void setInnerPosition(int innerPosition) {
        this.innerPosition = innerPosition;
    }

    public void setOutPosition(int outPosition) {
        this.outPosition = outPosition;
    }
}
