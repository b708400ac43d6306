/*
 * Middle level of an expandable multi-type list built on the adapter library's
 * AbstractExpandableItem and MultiItemEntity. Its level is fixed at 1 and its children are
 * FormLevel3 items. getItemType returns whatever setItemType stored, so the row's type is chosen
 * at runtime rather than fixed by the class.
 */
package com.lannetia.gdd.bean.promotion;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FormLevel2 extends AbstractExpandableItem<FormLevel3> implements MultiItemEntity {
    //定义table表头,第一个元素数量，第二个元素商品，第三个元素策略
    private int itemType;
    private int actId;
    /**
     * Kept separate from the expandable sub-items stored by AbstractExpandableItem. getSubItems
     * returns only those sub-items, so setting goods does not change what expands under this row.
     */
    private List<FormLevel3> goods;
    private double packagePrice;
    private double packageOriginPrice;

    public int getActId() {
        return actId;
    }

    public List<FormLevel3> getGoods() {
        return goods;
    }

    @Override
    public int getItemType(){
        return itemType;
    }

    public double getPackageOriginPrice() {
        return packageOriginPrice;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    @Override
    public List<FormLevel3> getSubItems() {
        return super.getSubItems();
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setGoods(List<FormLevel3> goods) {
        this.goods = goods;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPackageOriginPrice(double packageOriginPrice) {
        this.packageOriginPrice = packageOriginPrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
