/*
 * Confirm-button handler for ActRangePopup. It collects, in list order, the id of each adapter
 * bean whose check flag is set and passes that list to the range listener.
 */
package com.lannetia.gdd.widget.popup;

import android.view.View;

import com.lannetia.gdd.bean.promotion.ActRangeBean;

import java.util.ArrayList;
import java.util.List;

class ActRangeConfirmClickListener implements View.OnClickListener {
    final ActRangePopup popup;

    ActRangeConfirmClickListener(ActRangePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (popup.rangeListener != null) {
            List<ActRangeBean> dataList = popup.rangeAdapter.getData();
            ArrayList<Integer> idList = new ArrayList<>();
            // With null adapter data, onConfirm is not called. When nothing is checked, an empty
            // list is still sent.
            if (dataList != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    ActRangeBean bean = dataList.get(i);
                    if (bean.isCheck()) idList.add(bean.getId());
                }
                popup.rangeListener.onConfirm(idList);
            }
        }

    }
}
