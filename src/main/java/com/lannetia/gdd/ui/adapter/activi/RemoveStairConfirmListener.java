/*
 * Runs after the user confirms a stair deletion. It finds the stair's group, removes the stair
 * from it, and renumbers the remaining stairs. It then removes the stair's row from the adapter's
 * flat list and schedules a refresh. The popup stored on the adapter by StairLongClickListener is
 * dismissed at the end.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.StairBean;
import com.lannetia.gdd.bean.promotion.WrapDataPosition;
import com.lannetia.gdd.widget.popup.ActDeletePopup;

import java.util.List;

class RemoveStairConfirmListener implements ActDeletePopup.OnConfirmListener {
    final StairLongClickListener parent;

    RemoveStairConfirmListener(StairLongClickListener stairLongClickListener) {
        this.parent = stairLongClickListener;
    }

    @Override
    public void onConfirm(View view) {
        Object tag = view.getTag();
        MultiItemEntity multiItemEntity;
        if (tag != null && (tag instanceof WrapDataPosition)) {
            WrapDataPosition wrapPosition = (WrapDataPosition) tag;
            int innerPosition = wrapPosition.getInnerPosition();
            int innerParentPosition = wrapPosition.getInnerParentPosition();
            // If the row at innerParentPosition is not a FormLevel2, the group is fetched from the
            // presenter using key 3 and that position.
            multiItemEntity = this.parent.adapter.mData.get(innerParentPosition);
            if (!(multiItemEntity instanceof FormLevel2)) {
                multiItemEntity = this.parent.adapter.presenterRef.get().getItemByPosition(3, innerParentPosition);
            }
            FormLevel2 formLevel2 = (FormLevel2) multiItemEntity;
            // The removed stair is kept so that its row can be found in the flat list afterwards.
            MultiItemEntity removedStair = formLevel2.getSubItems().get(innerPosition);
            formLevel2.removeSubItem(innerPosition);
            List subItems = formLevel2.getSubItems();
            int i = 0;
            // renumber the remaining stairs starting at 1
            while (i < subItems.size()) {
                StairBean stairBean = (StairBean) subItems.get(i);
                i++;
                // Example: removing the second of three stairs leaves the others with indexes 1
                // and 2.
                stairBean.index = i;
            }
            // The search counts a match only once the group's own entry has been passed. Stairs
            // are compared by reference, so only the removed object matches.
            boolean groupSeen = false;
            for (i = 0; i < this.parent.adapter.mData.size(); i++) {
                MultiItemEntity current = this.parent.adapter.mData.get(i);
                if (current == multiItemEntity) {
                    groupSeen = true;
                }
                if (groupSeen && current == removedStair) {
                    this.parent.adapter.remove(i);
                    // Only the first matching row is removed.
                    break;
                }
            }
            this.parent.adapter.scheduleRefresh();
        }
        // Dismissed whether or not the tag was a WrapDataPosition.
        this.parent.adapter.deletePopup.dismiss();
    }
}
