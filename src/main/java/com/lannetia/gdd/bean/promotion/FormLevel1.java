package com.lannetia.gdd.bean.promotion;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * First form level (level 0), whose expandable children are FormLevel2 rows. Item type and level
 * come from the subclass.
 */
public abstract class FormLevel1 extends AbstractExpandableItem<FormLevel2> implements MultiItemEntity {
}
