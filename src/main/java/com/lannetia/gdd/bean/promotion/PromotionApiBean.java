/*
 * Top-level promotion response pairing a list of ServerActStatusBean statuses with a list of
 * PromotionBean types. Both lists stay null until set, and the class is not Serializable.
 */
package com.lannetia.gdd.bean.promotion;

import java.util.List;

public class PromotionApiBean {
    private List<ServerActStatusBean> activStatus;
    private List<PromotionBean> activTypes;

    public List<ServerActStatusBean> getActivStatus() {
        return activStatus;
    }

    public List<PromotionBean> getActivTypes() {
        return activTypes;
    }

    public void setActivStatus(List<ServerActStatusBean> activStatus) {
        this.activStatus = activStatus;
    }

    public void setActivTypes(List<PromotionBean> activTypes) {
        this.activTypes = activTypes;
    }
}
