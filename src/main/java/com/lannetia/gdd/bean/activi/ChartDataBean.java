/*
 * Holds chart data grouped by date: the outer bean holds a list of ChartListBean, and each of
 * these pairs a date string with the activities on that date. The activities are ChartActivityBean
 * entries. Only the outer class declares Serializable. All fields are strings or lists and are
 * returned as stored.
 */
package com.lannetia.gdd.bean.activi;

import java.io.Serializable;
import java.util.List;

public class ChartDataBean implements Serializable {

    private List<ChartListBean> list;

    public List<ChartListBean> getList() {
        return list;
    }

    public void setList(List<ChartListBean> list) {
        this.list = list;
    }

    public static class ChartListBean {

        /**
         * A plain string with no enforced format; it is shared by every activity in the same
         * entry.
         */
        private String date;
        private List<ChartActivityBean> activity;

        public String getDate() {
            return date;
        }

        public List<ChartActivityBean> getActivity() {
            return activity;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setActivity(List<ChartActivityBean> activity) {
            this.activity = activity;
        }

        /**
         * Has the same fields as DayBean.Activities apart from date, which here sits on the parent
         * ChartListBean, so converting to DayBean means copying the parent's date into each entry.
         */
        public static class ChartActivityBean {

            private String id;
            private String actNo;
            private String actTypeName;
            private String actType;
            /**
             * productTotal and discountRate are strings, so totals or averages need parsing first.
             */
            private String productTotal;
            private String discountRate;

            public String getId() {
                return id;
            }

            public String getActNo() {
                return actNo;
            }

            public String getActTypeName() {
                return actTypeName;
            }

            public String getActType() {
                return actType;
            }

            public String getProductTotal() {
                return productTotal;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setActNo(String actNo) {
                this.actNo = actNo;
            }

            public void setActTypeName(String actTypeName) {
                this.actTypeName = actTypeName;
            }

            public void setActType(String actType) {
                this.actType = actType;
            }

            public void setProductTotal(String productTotal) {
                this.productTotal = productTotal;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }
        }
    }
}
