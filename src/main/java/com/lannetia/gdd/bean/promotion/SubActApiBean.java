/*
 * Wraps a list under the name activList, matching the sample array above.
 */
package com.lannetia.gdd.bean.promotion;

import java.util.List;

/**
 * activList : [{"actType":0,"maxAmount":200.0,"maxLadders":2,"sortNo":2,"subActName":"买就送"},{"actType":5,"maxAmount":30.0,"maxLadders":1,"sortNo":5,"subActName":"满赠"},{"actType":13,"maxAmount":50.0,"maxLadders":1,"sortNo":13,"subActName":"满送"}]
 */

public class SubActApiBean {

    private List<ActTypeBean> activList;

    /**
     * Returns the stored list itself, or null if setActivList was never called.
     */
    public List<ActTypeBean> getActivList() {
        return activList;
    }

    public void setActivList(List<ActTypeBean> activList) {
        this.activList = activList;
    }

}
