/*
 * Runs after the user confirms a goods deletion. It reads the WrapDataPosition tag to find the
 * group in the ActViewAdapter data and the goods within that group. It then drops the goods' id
 * from the adapter and removes the goods from the group. It also removes the row from the
 * CZTCAdapter, schedules a refresh, and posts RxBus event 10005.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.WrapDataPosition;
import com.lannetia.gdd.widget.popup.ActDeletePopup;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.util.ToastUtil;

class RemoveGoodsConfirmListener implements ActDeletePopup.OnConfirmListener {
    final GoodsLongClickListener parent;

    RemoveGoodsConfirmListener(GoodsLongClickListener goodsLongClickListener) {
        this.parent = goodsLongClickListener;
    }

    @Override
    public void onConfirm(View view) {
        Object tag = view.getTag();
        if (tag != null && (tag instanceof WrapDataPosition)) {
            WrapDataPosition wrapPosition = (WrapDataPosition) tag;
            int innerPosition = wrapPosition.getInnerPosition();
            int innerParentPosition = wrapPosition.getInnerParentPosition();
            // If the group index is past the end of the adapter data, a toast is shown and nothing
            // is removed.
            if (innerParentPosition > this.parent.adapter.actViewAdapter.getData().size() - 1) {
                ToastUtil.showCenterToast("无法找到该活动");
                return;
            }
            FormLevel2 formLevel2 = (FormLevel2) this.parent.adapter.actViewAdapter.getData().get(innerParentPosition);
            // If the goods index is past the end of the group's goods, a toast is shown and
            // nothing is removed.
            if (innerPosition > formLevel2.getGoods().size() - 1) {
                ToastUtil.showCenterToast("无法找到该商品");
                return;
            }
            // The id is read before the sub-item is removed, because removing it first would shift
            // the index onto a different entry.
            this.parent.adapter.actViewAdapter.removeGoodsId(((GoodsBean) formLevel2.getGoods().get(innerPosition)).getId());
            formLevel2.removeSubItem(innerPosition);
            // outPosition is the row in the CZTCAdapter's own list. It differs from innerPosition,
            // which indexes the group's goods.
            this.parent.adapter.remove(wrapPosition.getOutPosition());
            this.parent.adapter.actViewAdapter.scheduleRefresh();
            RxBus.getInstance().postEmpty(10005);
        }
        // Reached after a completed removal, or when the tag is not a WrapDataPosition. The two
        // not-found branches return before this line.
        this.parent.adapter.popupHelper.dismiss();
    }
}
