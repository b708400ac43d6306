/*
 * Holds the rows of a yearly chart. Each Info row carries a store count, a date, a month and an
 * amount, all kept as strings, so callers must parse them before doing arithmetic.
 */
package com.lannetia.gdd.bean.home;

import java.util.List;

public class YearChartBean {
    private List<Info> info;
    public List<Info> getInfo() {
        return info;
    }
    public void setInfo(List<Info> info) {
        this.info = info;
    }
    /**
     * Static, unlike the row classes of GoodsSituationBean and MonthSituationBean, so it can be
     * created without an outer instance; neither class is Serializable.
     */
    public static class Info {
        private String clientNum;
        private String dates;
        private String months;
        private String taxAmount;

        public String getClientNum() {
            return clientNum;
        }


        public String getDates() {
            return dates;
        }

        public String getMonths() {
            return months;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public void setClientNum(String clientNum) {
            this.clientNum = clientNum;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }
    }
}
