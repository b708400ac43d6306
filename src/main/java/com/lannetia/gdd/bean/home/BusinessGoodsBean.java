/*
 * Serializable holder of three goods counts (on sale, sold out, waiting for shelving), all kept as
 * strings, with plain accessors and a toString that prints all three.
 */
package com.lannetia.gdd.bean.home;

import java.io.Serializable;

public class BusinessGoodsBean implements Serializable {
    private String onSaleNum;//在售商品数
    private String saleOutNum;//已售完商品数
    private String waitOnShelfNum;//待上架商品数

    public String getOnSaleNum() {
        return onSaleNum;
    }

    public String getSaleOutNum() {
        return saleOutNum;
    }

    public String getWaitOnShelfNum() {
        return waitOnShelfNum;
    }

    public void setOnSaleNum(String onSaleNum) {
        this.onSaleNum = onSaleNum;
    }

    public void setSaleOutNum(String saleOutNum) {
        this.saleOutNum = saleOutNum;
    }

    public void setWaitOnShelfNum(String waitOnShelfNum) {
        this.waitOnShelfNum = waitOnShelfNum;
    }

    @Override
    public String toString() {
        // Values are printed without quotes, so an unset count shows as the word null.
        return "BusinessGoodsBean{" +
                "onSaleNum=" + onSaleNum +
                ", saleOutNum=" + saleOutNum +
                ", waitOnShelfNum=" + waitOnShelfNum +
                '}';
    }
}
