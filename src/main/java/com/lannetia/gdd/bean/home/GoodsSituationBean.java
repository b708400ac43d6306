/*
 * Serializable wrapper around a list of GoodsInfo rows, each holding a goods name, an amount as a
 * double and a store count as an int.
 */
package com.lannetia.gdd.bean.home;

import java.io.Serializable;
import java.util.List;

public class GoodsSituationBean implements Serializable {
     /**
      * Stays null until setInfo is called; the getter substitutes nothing.
      */
     private List<GoodsInfo> info;

     public List<GoodsInfo> getInfo() {
          return info;
     }

     public void setInfo(List<GoodsInfo> info) {
          this.info = info;
     }
     /**
      * Non-static inner class, so each row holds a reference to an enclosing GoodsSituationBean
      * and can only be created through one. Because both classes are Serializable, serializing a
      * row also serializes that outer bean.
      */
     public class GoodsInfo implements Serializable{
          private String goodsName;//商品名称
          private double taxAmount;//应结金额
          private int clientNum;//门店数量

          public int getClientNum() {
               return clientNum;
          }

          public String getGoodsName() {
               return goodsName;
          }

          public double getTaxAmount() {
               return taxAmount;
          }

          public void setClientNum(int clientNum) {
               this.clientNum = clientNum;
          }

          public void setGoodsName(String goodsName) {
               this.goodsName = goodsName;
          }

          public void setTaxAmount(double taxAmount) {
               this.taxAmount = taxAmount;
          }

          @Override
          public String toString() {
               return "GoodsInfo{" +
                       "goodsName='" + goodsName + '\'' +
                       ", taxAmount=" + taxAmount +
                       ", clientNum=" + clientNum +
                       '}';
          }
     }

}
