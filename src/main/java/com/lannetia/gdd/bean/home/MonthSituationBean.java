/*
 * Serializable comparison of this month against last month. It holds pay-order and store counts as
 * ints, this month's sales as a double, and last month's sales and the month-on-month ratio as
 * strings. It also holds a MonthlyInfo series for each month. MonthSituationDeserializer produces
 * lists of the MonthlyInfo type held in the two series fields.
 */
package com.lannetia.gdd.bean.home;

import java.io.Serializable;
import java.util.List;

public class MonthSituationBean implements Serializable {
    private int lastMonthPayOrders;//上月支付订单
    private int sameMonthPayOrders;//本月支付订单
    private int lastMonthStores;//上月门店数
    private int sameMonthStores;//本月门店数
    /**
     * A double, while lastSaleAccount is a String, so the two sales figures must be converted
     * before they are compared.
     */
    private double saleAccount;//本月销售额
    private String monthSaleRatio;//本月销售环比
    private String lastSaleAccount;//上月销售额
    /**
     * Both series stay null until set; their getters do not substitute an empty list.
     */
    private List<MonthlyInfo> lastMonthInfoes;//上月对比数据
    private List<MonthlyInfo> sameMonthInfoes;//本月对比数据

    public List<MonthlyInfo> getLastMonthInfoes() {
        return lastMonthInfoes;
    }

    public int getLastMonthPayOrders() {
        return lastMonthPayOrders;
    }

    public int getLastMonthStores() {
        return lastMonthStores;
    }

    /**
     * Never returns null: an unset or JSON-null value reads as "0", so callers can parse it
     * directly. Any other string, including an empty one, passes through unchanged.
     */
    public String getLastSaleAccount() {
        if(lastSaleAccount==null){
            return "0";
        }else {
            return lastSaleAccount;
        }
    }

    /**
     * Unlike getLastSaleAccount, this has no default and may return null.
     */
    public String getMonthSaleRatio() {
        return monthSaleRatio;
    }

    public double getSaleAccount() {
        return saleAccount;
    }

    public List<MonthlyInfo> getSameMonthInfoes() {
        return sameMonthInfoes;
    }

    public int getSameMonthPayOrders() {
        return sameMonthPayOrders;
    }

    public int getSameMonthStores() {
        return sameMonthStores;
    }

    public void setLastMonthInfoes(List<MonthlyInfo> lastMonthInfoes) {
        this.lastMonthInfoes = lastMonthInfoes;
    }

    public void setLastMonthPayOrders(int lastMonthPayOrders) {
        this.lastMonthPayOrders = lastMonthPayOrders;
    }

    public void setLastMonthStores(int lastMonthStores) {
        this.lastMonthStores = lastMonthStores;
    }

    public void setLastSaleAccount(String lastSaleAccount) {
        this.lastSaleAccount = lastSaleAccount;
    }

    public void setMonthSaleRatio(String monthSaleRatio) {
        this.monthSaleRatio = monthSaleRatio;
    }

    public void setSaleAccount(double saleAccount) {
        this.saleAccount = saleAccount;
    }

    public void setSameMonthInfoes(List<MonthlyInfo> sameMonthInfoes) {
        this.sameMonthInfoes = sameMonthInfoes;
    }

    public void setSameMonthPayOrders(int sameMonthPayOrders) {
        this.sameMonthPayOrders = sameMonthPayOrders;
    }

    public void setSameMonthStores(int sameMonthStores) {
        this.sameMonthStores = sameMonthStores;
    }

    /**
     * Non-static inner class, so creating one needs a MonthSituationBean instance (see
     * MonthSituationDeserializer).
     */
    public class MonthlyInfo implements Serializable {
        private String dates;//日期
        private double taxAmount;//销售金额

        public String getDates() {
            return dates;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }


    }
}
