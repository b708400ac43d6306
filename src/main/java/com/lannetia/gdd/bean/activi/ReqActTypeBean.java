/*
 * Holds filter options for activities: a list of types and a list of statuses, each entry with a
 * checked flag. ActTypeBean also holds six int constants and a static TYPES list built once when
 * the class is initialised, with ids "1" to "6" matching the constants in order. Both entry
 * classes offer clone, so a caller can copy shared entries before toggling isChecked and leave the
 * originals unchanged.
 */
package com.lannetia.gdd.bean.activi;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动类型和状态
 */

public class ReqActTypeBean {

    private List<ActTypeBean> activTypes;

    public static class ActTypeBean implements Cloneable {

        /**
         * These ints equal the string ids in TYPES, so compare them via Integer.parseInt(getId()),
         * for example "4" gives 4, which equals ZDMS.
         */
        public static final int CJDP = 1;
        public static final int DPMJ = 2;
        public static final int DPTJ = 3;
        public static final int ZDMS = 4;
        public static final int CZTC = 5;
        public static final int DBMJ = 6;
        /**
         * Public, mutable and shared by every caller; adding entries or setting isChecked on an
         * element is seen everywhere, so copy an entry with clone before changing it.
         */
        public static final List<ActTypeBean> TYPES = new ArrayList<>();

        static {
            // Runs once at class initialisation; the order of the adds fixes list order, so index
            // i holds id i+1, for example TYPES.get(2) has id "3".
            TYPES.add(new ActTypeBean("1", "超级大牌"));
            TYPES.add(new ActTypeBean("2", "单品满减"));
            TYPES.add(new ActTypeBean("3", "单品特价"));
            TYPES.add(new ActTypeBean("4", "整点秒杀"));
            TYPES.add(new ActTypeBean("5", "超值套餐"));
            TYPES.add(new ActTypeBean("6", "打包满减"));
        }

        /**
         * Only id and actName are set; isChecked starts false.
         */
        public ActTypeBean(String id, String actName) {
            this.id = id;
            this.actName = actName;
        }

        /**
         * Leaves id and actName null and isChecked false until the setters fill them.
         */
        public ActTypeBean() {
        }


        private String id;
        private String actName;
        private boolean isChecked;

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public ActTypeBean clone() {
            // Object.clone makes a shallow copy: the immutable Strings are shared and isChecked is
            // copied, so toggling the copy leaves the original alone. Because the class implements
            // Cloneable, super.clone does not throw here, and the null return is not reached.
            try {
                return (ActTypeBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Declared after the nested class, which has no effect in Java; it is null until
     * setActivStatus is called.
     */
    private List<ActStatusBean> activStatus;

    public List<ActTypeBean> getActivTypes() {
        return activTypes;
    }

    public List<ActStatusBean> getActivStatus() {
        return activStatus;
    }

    public void setActivTypes(List<ActTypeBean> activTypes) {
        this.activTypes = activTypes;
    }

    public void setActivStatus(List<ActStatusBean> activStatus) {
        this.activStatus = activStatus;
    }

    /**
     * A status option holding a code, a display name and a checked flag; only the default
     * constructor exists, so every field starts null or false.
     */
    public static class ActStatusBean implements Cloneable {
        private String status;
        private String statusName;
        private boolean isChecked;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        public ActStatusBean clone() {
            // Same shallow copy as ActTypeBean.clone: toggling isChecked on the copy does not
            // affect the original.
            try {
                return (ActStatusBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
