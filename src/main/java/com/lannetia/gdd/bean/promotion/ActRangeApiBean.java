/*
 * Payload of getActRanges: the root node of a tree whose children, and the children's own lists,
 * are ActRangeBean entries, all read-only here.
 */
package com.lannetia.gdd.bean.promotion;

import java.util.List;

/**
 * The user's province (id, label) with its cities as children; each city lists its areas.
 */
public class ActRangeApiBean {
    private int id;
    private String label;
    private List<ActRangeBean> children;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<ActRangeBean> getChildren() {
        return children;
    }
}
