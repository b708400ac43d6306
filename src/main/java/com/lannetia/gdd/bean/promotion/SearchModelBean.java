/*
 * Payload of searchActivity: one page of ServerGoodsBean with its page number and last-page flag.
 * Every field has a setter, so a page can also be built locally.
 */
package com.lannetia.gdd.bean.promotion;

import java.util.List;

/**
 * One page of goods found by searchActivity.
 */
public class SearchModelBean {
    private List<ServerGoodsBean> list;
    private int pageNum;
    /**
     * Boxed, so a reply without the flag leaves it null.
     */
    private Boolean isLastPage;

    public List<ServerGoodsBean> getList() {
        return list;
    }

    public void setList(List<ServerGoodsBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Check for null before using the value: auto-unboxing a missing flag throws
     * NullPointerException.
     */
    public Boolean getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(Boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
