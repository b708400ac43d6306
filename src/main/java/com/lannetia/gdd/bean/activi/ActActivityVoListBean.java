/*
 * Models one scheme of an activity: its name, an integer type, a regulation payload and the list
 * of products it covers, with nested classes for a regulation shape and for product lines. The
 * outer class and all three nested classes implement Serializable. A whole instance can therefore
 * pass through Java serialization when the list implementations and the object held in regulation
 * are serializable too. ActivityDetailBean keeps a list of these in its actActivityVoList field.
 * The accessors store and return values as given, with no copying or validation.
 */
package com.lannetia.gdd.bean.activi;

import java.io.Serializable;
import java.util.List;

/**
 * 方案信息
 */
public class ActActivityVoListBean implements Serializable {

    private String actName;
    private int actType;
    /**
     * Declared as Object rather than RegulationBean, so whatever a caller sets is kept unchanged;
     * readers must check its runtime type before casting.
     */
    private Object regulation;
    private List<ProductesBean> productes;

    /**
     * Groups prices, quantity limits and a list of tier items; nothing here checks how the numbers
     * relate to each other.
     */
    public static class RegulationBean implements Serializable {
        private double actPrice;
        /**
         * actRate is a String while the prices beside it are doubles, so any arithmetic on it
         * needs parsing first.
         */
        private String actRate;
        private List<ItemsBean> items;
        private int personQuantity;
        private int totalQuantity;
        private double ybmPrice;

        /**
         * Each tier pairs a double threshold amount, an int unit count and a double deduction; the
         * values are held exactly as set, with no ordering or range check across tiers.
         */
        public static class ItemsBean implements Serializable {
            private double deduction;
            private double fullAmount;
            private int fullUnit;

            public double getDeduction() {
                return deduction;
            }

            public double getFullAmount() {
                return fullAmount;
            }

            public int getFullUnit() {
                return fullUnit;
            }

            public void setDeduction(double deduction) {
                this.deduction = deduction;
            }

            public void setFullAmount(double fullAmount) {
                this.fullAmount = fullAmount;
            }

            public void setFullUnit(int fullUnit) {
                this.fullUnit = fullUnit;
            }
        }

        public double getActPrice() {
            return actPrice;
        }

        public String getActRate() {
            return actRate;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getPersonQuantity() {
            return personQuantity;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public double getYbmPrice() {
            return ybmPrice;
        }

        public void setActPrice(double actPrice) {
            this.actPrice = actPrice;
        }

        public void setActRate(String actRate) {
            this.actRate = actRate;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setPersonQuantity(int personQuantity) {
            this.personQuantity = personQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public void setYbmPrice(double ybmPrice) {
            this.ybmPrice = ybmPrice;
        }
    }

    /**
     * Has the same fields as ActivityDetailBean.ProductesBean but is a distinct type, so lists of
     * one cannot be assigned or cast to the other and must be copied field by field.
     */
    public static class ProductesBean implements Serializable {

        private int quantity;
        private String goodsName;
        /**
         * Stored as a double, so amounts carry binary floating-point rounding, for example 0.1 +
         * 0.2 is not exactly 0.3.
         */
        private double taxprice;
        private String goodsSpec;

        public int getQuantity() {
            return quantity;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getTaxprice() {
            return taxprice;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setTaxprice(double taxprice) {
            this.taxprice = taxprice;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }
    }

    public String getActName() {
        return actName;
    }

    public int getActType() {
        return actType;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this bean; it stays
     * null until setProductes is called.
     */
    public List<ProductesBean> getProductes() {
        return productes;
    }

    public Object getRegulation() {
        return regulation;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setProductes(List<ProductesBean> productes) {
        this.productes = productes;
    }

    public void setRegulation(Object regulation) {
        this.regulation = regulation;
    }

}
