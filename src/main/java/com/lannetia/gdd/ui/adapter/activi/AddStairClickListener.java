/*
 * Handles the add button on rows of type DPMJ or DBMJ in ActViewAdapter. It finds the nearest item
 * of type 3 at or above the row and calls addStair with that index and the row's position.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DBMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPMJ;

class AddStairClickListener implements View.OnClickListener {
    final ActViewAdapter adapter;
    final int type;
    final BaseViewHolder holder;

    AddStairClickListener(ActViewAdapter actViewAdapter, int type, BaseViewHolder baseViewHolder) {
        this.adapter = actViewAdapter;
        this.type = type;
        this.holder = baseViewHolder;
    }

    /**
     * Only rows of type 2 or 6 react. The loop walks up to the nearest type-3 row and passes its
     * index with this row's position. It stops before index 0, so a type-3 row at 0 is never
     * matched and nothing happens.
     */
    public void onClick(View v) {
        if (this.type == DPMJ || this.type == DBMJ) {
            // A holder that is not bound to the list reports -1, so the loop does not run and the
            // click is ignored.
            int adapterPosition = this.holder.getAdapterPosition();
            for (int i = adapterPosition; i > 0; i--) {
                // For example, a tap at 5 with type-3 rows at 1 and 3 gives addStair(3, 5), the
                // closest one.
                if (this.adapter.mData.get(i).getItemType() == 3) {
                    this.adapter.addStair(i, this.holder.getAdapterPosition());
                    return;
                }
            }
        }
    }
}
