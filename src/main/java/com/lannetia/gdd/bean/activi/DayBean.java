/*
 * Represents one cell of an activity calendar: year, month and day as ints, two selection flags,
 * and the activities falling on that day. DayBean.Activities mirrors ChartDataBean's activity
 * entry but carries its own date string. Fields default to 0, false and null until set, so a fresh
 * instance holds no real date.
 */
package com.lannetia.gdd.bean.activi;

import java.io.Serializable;
import java.util.List;

/**
 * 通用活动日期实体
 */

public class DayBean implements Serializable {
    private int day;
    private int year;
    /**
     * No range check is applied, so whether months count from 1 or from 0, as java.util.Calendar
     * does, is up to the code that sets it.
     */
    private int month;
    /**
     * Independent of selected; setting either flag never changes the other.
     */
    private boolean selectedMonth;
    private boolean selected;
    /**
     * Null until set, so a day with no activities may hold null rather than an empty list.
     */
    private List<Activities> activityLists;

    public boolean isSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(boolean selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setActivityLists(List<Activities> activityLists) {
        this.activityLists = activityLists;
    }

    public List<Activities> getActivityLists() {
        return activityLists;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Every field is a String, so numeric fields such as productTotal and discountRate need
     * parsing before use.
     */
    public static class Activities {

        private String actTypeName;
        private String id;
        private String discountRate;
        private String actNo;
        private String actType;
        /**
         * Duplicates the date already given by the enclosing DayBean's year, month and day;
         * nothing keeps the two in agreement.
         */
        private String date;
        private String productTotal;

        public String getProductTotal() {
            return productTotal;
        }

        public void setProductTotal(String productTotal) {
            this.productTotal = productTotal;
        }

        public String getActTypeName() {
            return actTypeName;
        }

        public void setActTypeName(String actTypeName) {
            this.actTypeName = actTypeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public String getActNo() {
            return actNo;
        }

        public void setActNo(String actNo) {
            this.actNo = actNo;
        }

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
