/*
 * Carries one feedback entry as five string fields, with getters, setters and a toString. It is
 * Serializable so it can travel whole, and its dates are kept as text rather than parsed.
 */
package com.lannetia.gdd.bean.user;

import java.io.Serializable;

/**
 *
 * "heading": "android反馈1111",
 "submitDate": "2018-01-18 09:24:57",
 "operateDate": null,
 "opinion": "简单描述哦哦",
 "operateOpinion": null
 */


public class FeedBackDetailBean implements Serializable {

    /**
     * These fields have no default, so each getter returns null until it is set. The sample above
     * shows operateDate and operateOpinion arriving as null, so callers should allow for that.
     */
    private String heading;
    private String submitDate;
    private String operateDate;
    private String opinion;
    private String operateOpinion;

    public String getHeading() {
        return heading;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public String getOperateOpinion() {
        return operateOpinion;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public void setOperateOpinion(String operateOpinion) {
        this.operateOpinion = operateOpinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    /**
     * Prints every field in declaration order, with each value in single quotes. A null field
     * prints as the word null inside the quotes, for example operateDate='null'.
     */
    @Override
    public String toString() {
        return "FeedBackDetailBean{" +
                "heading='" + heading + '\'' +
                ", submitDate='" + submitDate + '\'' +
                ", operateDate='" + operateDate + '\'' +
                ", opinion='" + opinion + '\'' +
                ", operateOpinion='" + operateOpinion + '\'' +
                '}';
    }
}
