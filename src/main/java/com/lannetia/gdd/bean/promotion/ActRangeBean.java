/*
 * A node of the range tree. It is filled from the getActRanges answer and then changed by the
 * page: check records the selection, and the children can be replaced. equals and hashCode depend
 * only on id, so list lookups and hash collections treat any two nodes with the same id as one.
 */
package com.lannetia.gdd.bean.promotion;

import java.util.List;

/**
 * One selectable activity range or object. parentId -1 marks a top-level entry. Two beans are equal
 * when their ids are, so a bean holding only an id finds its entry with indexOf.
 */
public class ActRangeBean {
    private int id;
    private int parentId;
    private String label;
    private boolean check;
    private List<ActRangeBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ActRangeBean> getChildren() {
        return children;
    }

    public void setChildren(List<ActRangeBean> children) {
        this.children = children;
    }

    /**
     * The sub-entries listed under this one, the same list as the children.
     */
    public List<ActRangeBean> getList() {
        return children;
    }

    @Override
    public boolean equals(Object obj) {
        // label, parentId, check and children are ignored: a bean with id 7 equals any other bean
        // with id 7, and never equals null or a non-ActRangeBean. Changing id while the bean sits
        // in a hash set breaks its lookup.
        return obj instanceof ActRangeBean && ((ActRangeBean) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
