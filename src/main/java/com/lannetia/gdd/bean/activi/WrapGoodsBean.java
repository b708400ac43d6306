/*
 * Wraps a list of ServerGoodsBean in a single field, and the getter returns the stored reference.
 */
package com.lannetia.gdd.bean.activi;

import com.lannetia.gdd.bean.promotion.ServerGoodsBean;

import java.util.List;

public class WrapGoodsBean {

    private List<ServerGoodsBean> list;

    public List<ServerGoodsBean> getList() {
        return list;
    }

    public void setList(List<ServerGoodsBean> list) {
        this.list = list;
    }

}
