/*
 * Models an activity in a listing, with id, name, type, times and status all as strings, plus two
 * nested lists. SuperDiscBean groups products under a discount entry, and ProductBean describes a
 * product with its own list of Price pairs. Data can therefore nest ActBean, then SuperDiscBean,
 * then ProductBean, then Price, or go from ActBean straight to ProductBean. ReqActListBean carries
 * a list of these for a month. None of the classes here implements Serializable, unlike
 * ActivityDetailBean, and every getter returns the stored reference unchanged.
 */
package com.lannetia.gdd.bean.activi;

import java.util.List;

public class ActBean {

    private String id;
    private String actName;
    /**
     * A String here but an int in ActivityDetailBean, so matching it against the
     * ReqActTypeBean.ActTypeBean constants needs parsing first, for example "3" becomes 3.
     */
    private String actType;
    /**
     * Start and end times are plain strings with no enforced format, so any ordering or range test
     * must parse them first.
     */
    private String startTime;
    private String endTime;
    private String actStatus;
    /**
     * Both lists stay null until set, so code that iterates them must check for null first.
     */
    private List<SuperDiscBean> superDiscList;
    private List<ProductBean> myactivityProductList;

    public String getId() {
        return id;
    }

    public String getActName() {
        return actName;
    }

    public String getActType() {
        return actType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getActStatus() {
        return actStatus;
    }

    public List<SuperDiscBean> getSuperDiscList() {
        return superDiscList;
    }

    public List<ProductBean> getMyactivityProductList() {
        return myactivityProductList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }

    public void setSuperDiscList(List<SuperDiscBean> superDiscList) {
        this.superDiscList = superDiscList;
    }

    public void setMyactivityProductList(List<ProductBean> myactivityProductList) {
        this.myactivityProductList = myactivityProductList;
    }

    /**
     * Carries its own type, end time and product list, independent of the enclosing ActBean's
     * fields; nothing keeps the two consistent.
     */
    public static class SuperDiscBean {

        private String actType;
        private String endTime;
        private String actTypeName;
        private String actName;
        private String sbplString;
        /**
         * Package-private, unlike the other fields, so code in this package can read or replace it
         * directly without going through the accessors.
         */
        List<ProductBean> myactivityProductList;

        public String getActType() {
            return actType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getActTypeName() {
            return actTypeName;
        }

        public String getActName() {
            return actName;
        }

        public String getSbplString() {
            return sbplString;
        }

        public List<ProductBean> getMyactivityProductList() {
            return myactivityProductList;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setActTypeName(String actTypeName) {
            this.actTypeName = actTypeName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public void setSbplString(String sbplString) {
            this.sbplString = sbplString;
        }

        public void setMyactivityProductList(List<ProductBean> myactivityProductList) {
            this.myactivityProductList = myactivityProductList;
        }
    }

    /**
     * Holds a product's activity timing and description as strings, together with the list of
     * price pairs that apply to it.
     */
    public static class ProductBean {

        private String actType;
        private String startTime;
        private String endTime;
        private String productName;
        /**
         * The regulation is a single String here, whereas ActActivityVoListBean keeps regulation
         * as an Object.
         */
        private String regulationString;
        private String productSpe;
        /**
         * A String, while RegulationBean keeps totalQuantity as an int, so convert it before any
         * arithmetic or comparison.
         */
        private String totalQuantity;
        private List<Price> appActpriceList;

        public String getActType() {
            return actType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getRegulationString() {
            return regulationString;
        }

        public String getProductSpe() {
            return productSpe;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public List<Price> getAppActpriceList() {
            return appActpriceList;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRegulationString(String regulationString) {
            this.regulationString = regulationString;
        }

        public void setProductSpe(String productSpe) {
            this.productSpe = productSpe;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public void setAppActpriceList(List<Price> appActpriceList) {
            this.appActpriceList = appActpriceList;
        }

        /**
         * Both prices are strings; a product may carry several Price entries, and they are kept in
         * list order.
         */
        public static class Price {

            private String actPrice;
            private String ybmPrice;

            public String getActPrice() {
                return actPrice;
            }

            public String getYbmPrice() {
                return ybmPrice;
            }

            public void setActPrice(String actPrice) {
                this.actPrice = actPrice;
            }

            public void setYbmPrice(String ybmPrice) {
                this.ybmPrice = ybmPrice;
            }
        }
    }
}
