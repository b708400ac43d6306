/*
 * Base class of the third form level. Unlike FormLevel1, it stores the item type in a field, which
 * stays 0 until setItemType is called.
 */
package com.lannetia.gdd.bean.promotion;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Third form level: the goods and stair rows under a FormLevel2. The item type picks the row layout.
 */
public abstract class FormLevel3 implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
