/*
 * Turns the area tree returned for the current user into the flat list ActSignupPresenter keeps in
 * actRanges. It also records the tree's top node id and label as the province.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.promotion.ActRangeApiBean;
import com.lannetia.gdd.bean.promotion.ActRangeBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseUiView;

import java.util.ArrayList;
import java.util.List;

class ActRangeLoadCallback extends ResponseSubscriber<RequestBaseBean<ActRangeApiBean>> {

    final ActSignupPresenter presenter;

    ActRangeLoadCallback(ActSignupPresenter presenter, IBaseUiView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<ActRangeApiBean> bean) {
        ActRangeApiBean apiBean = bean.getResult();
        if (apiBean != null) {
            presenter.provinceId = apiBean.getId();
            presenter.provinceName = apiBean.getLabel();
            // With no children nothing is stored, so actRanges stays null and the next
            // loadActRanges call requests again.
            if (apiBean.getChildren() != null && apiBean.getChildren().size() > 0) {
                List<ActRangeBean> actRangeList = new ArrayList<>();
                // Flattening order: each child is marked as a parent with -1 and is followed
                // directly by its own list, e.g. city A, A's districts, city B, B's districts.
                // selectSubActRange relies on that adjacency.
                for (ActRangeBean subActRange : apiBean.getChildren()) {
                    subActRange.setParentId(-1);
                    actRangeList.add(subActRange);
                    if (subActRange.getList() != null) {
                        actRangeList.addAll(subActRange.getList());
                    }
                }
                presenter.actRanges = actRangeList;
                presenter.view.showMessage(apiBean.getLabel());
            }
        }
    }
}
