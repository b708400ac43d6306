/*
 * Models the full detail of one activity: descriptive and audit fields as strings, an int type and
 * an Object regulation. It also holds lists of target objects, schemes, attached files, products
 * and checked entries. The nested ProductesBean and RegulationBean repeat the shapes in
 * ActActivityVoListBean but are separate types, and FilesListBean wraps a single URL. Every class
 * here implements Serializable, so a filled instance can go through Java serialization when each
 * list and the regulation object are serializable too. The class only stores and returns
 * references; it copies and validates nothing.
 */
package com.lannetia.gdd.bean.activi;

import java.io.Serializable;
import java.util.List;

/**
 * 活动信息
 */

public class ActivityDetailBean implements Serializable {

    /**
     * Status-like values such as onlineFlag and actStatus are free strings; no set of allowed
     * values is enforced here.
     */
    private String onlineFlag;
    private String createUserName;
    private String createTime;
    private String startTime;
    private String actNote;
    private String endTime;
    private String auditUserName;
    private String auditTime;
    private String actStatus;
    private String weatherSign;
    /**
     * An int, so an activity whose type was never set reads as 0, which none of the ActTypeBean
     * constants (1 to 6) uses.
     */
    private int actType;
    /**
     * Stored apart from actType; nothing keeps the name and the number in step.
     */
    private String actTypeName;
    private String appActAdvertPayBase;
    private String pcActAdvertPayBase;
    private String actName;
    /**
     * Typed Object, so any value is accepted; getRegulation returns the same reference and callers
     * must test its type before casting, for example to RegulationBean.
     */
    private Object regulation;
    /**
     * A String, so any arithmetic on the rate requires parsing it first.
     */
    private String discountRate;
    private List<String> actObjectArr;
    /**
     * Each element is an ActActivityVoListBean, which is itself Serializable, so this list does
     * not break serialization of the detail bean.
     */
    private List<ActActivityVoListBean> actActivityVoList;
    private List<FilesListBean> files;
    private List<ProductesBean> productes;
    /**
     * Held independently of the other lists; nothing in this class links its entries to products,
     * files or schemes.
     */
    private List<String> checked;


    /**
     * Same four fields as ActActivityVoListBean.ProductesBean but a different class, so instances
     * are not interchangeable and need copying field by field.
     */
    public static class ProductesBean implements Serializable {

        private int quantity;
        private String goodsName;
        /**
         * A double, so tax prices carry floating-point rounding.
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

    /**
     * Mirrors ActActivityVoListBean.RegulationBean field for field, but one cannot be cast to the
     * other.
     */
    public static class RegulationBean implements Serializable {
        private double actPrice;
        private String actRate;
        private List<ItemsBean> items;
        private int personQuantity;
        private int totalQuantity;
        private double ybmPrice;

        /**
         * One tier pairing a threshold amount, a unit count and a deduction, stored without
         * cross-checks between them.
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
     * Wraps one url string; each attached file becomes one element of the files list.
     */
    public static class FilesListBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public String getOnlineFlag() {
        return onlineFlag;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getActNote() {
        return actNote;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getActStatus() {
        return actStatus;
    }

    public String getWeatherSign() {
        return weatherSign;
    }

    public int getActType() {
        return actType;
    }

    public String getActTypeName() {
        return actTypeName;
    }

    public String getAppActAdvertPayBase() {
        return appActAdvertPayBase;
    }

    public String getPcActAdvertPayBase() {
        return pcActAdvertPayBase;
    }

    public String getActName() {
        return actName;
    }

    public Object getRegulation() {
        return regulation;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public List<String> getActObjectArr() {
        return actObjectArr;
    }

    /**
     * Returns the live list, so edits by the caller change this bean; it is null until
     * setActActivityVoList is called.
     */
    public List<ActActivityVoListBean> getActActivityVoList() {
        return actActivityVoList;
    }

    public List<FilesListBean> getFiles() {
        return files;
    }

    public List<ProductesBean> getProductes() {
        return productes;
    }

    public List<String> getChecked() {
        return checked;
    }


    public void setOnlineFlag(String onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setActNote(String actNote) {
        this.actNote = actNote;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }

    public void setWeatherSign(String weatherSign) {
        this.weatherSign = weatherSign;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setActTypeName(String actTypeName) {
        this.actTypeName = actTypeName;
    }

    public void setAppActAdvertPayBase(String appActAdvertPayBase) {
        this.appActAdvertPayBase = appActAdvertPayBase;
    }

    public void setPcActAdvertPayBase(String pcActAdvertPayBase) {
        this.pcActAdvertPayBase = pcActAdvertPayBase;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    /**
     * Accepts any object, including null, and keeps the reference without copying it.
     */
    public void setRegulation(Object regulation) {
        this.regulation = regulation;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setActObjectArr(List<String> actObjectArr) {
        this.actObjectArr = actObjectArr;
    }

    public void setActActivityVoList(List<ActActivityVoListBean> actActivityVoList) {
        this.actActivityVoList = actActivityVoList;
    }

    public void setFiles(List<FilesListBean> files) {
        this.files = files;
    }

    public void setProductes(List<ProductesBean> productes) {
        this.productes = productes;
    }

    public void setChecked(List<String> checked) {
        this.checked = checked;
    }

}
