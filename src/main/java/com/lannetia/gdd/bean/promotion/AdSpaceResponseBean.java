/*
 * Serializable response holding two lists of AdSpaceBean, split by the field names
 * appActAdvertPayBase and pcActAdvertPayBase. Neither getter substitutes an empty list, so either
 * may return null until its setter runs.
 */
package com.lannetia.gdd.bean.promotion;

import java.io.Serializable;
import java.util.List;

public class AdSpaceResponseBean implements Serializable {

    private List<AdSpaceBean> appActAdvertPayBase;
    private List<AdSpaceBean> pcActAdvertPayBase;

    public List<AdSpaceBean> getAppActAdvertPayBase() {
        return appActAdvertPayBase;
    }

    public void setAppActAdvertPayBase(List<AdSpaceBean> appActAdvertPayBase) {
        this.appActAdvertPayBase = appActAdvertPayBase;
    }

    public List<AdSpaceBean> getPcActAdvertPayBase() {
        return pcActAdvertPayBase;
    }

    public void setPcActAdvertPayBase(List<AdSpaceBean> pcActAdvertPayBase) {
        this.pcActAdvertPayBase = pcActAdvertPayBase;
    }
}
