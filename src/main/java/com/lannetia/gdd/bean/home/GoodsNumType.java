/*
 * Maps the three goods-count kinds to the string ids "1", "2" and "3", which getId returns.
 */
package com.lannetia.gdd.bean.home;

public enum GoodsNumType {
    ON_SALE("1"),//在售商品数
    SALE_OUT("2"),//已售完商品数
    WAIT_ON_SHELF("3");//待上架商品数
    private final String id;

    GoodsNumType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
