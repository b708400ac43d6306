/*
 * Carries one month's activities as a month string plus a list of ActBean; myActivity is public,
 * so callers can read or replace it without using the accessors.
 */
package com.lannetia.gdd.bean.activi;

import java.util.List;

public class ReqActListBean {

    private String month;
    public List<ActBean> myActivity;

    public String getMonth() {
        return month;
    }

    public List<ActBean> getMyActivity() {
        return myActivity;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMyActivity(List<ActBean> myActivity) {
        this.myActivity = myActivity;
    }

}
