/*
 * Handles a tap on an "add goods" row. It walks back up the adapter's flat item list from the
 * tapped row to the nearest group header. It then compares how many goods that group already has
 * with the limit from getProductNumMax. If there is room, it asks the presenter to open the goods
 * picker for the allowed count; otherwise it shows a "maximum reached" toast. For the CZTC type
 * the header is the type-13 row and its goods list is counted. For other types the header is a
 * type-2 or type-12 row and its sub-items are counted.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.FormLevel2;

import java.util.List;

import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CZTC;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPTJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.ZDMS;

class AddGoodsClickListener implements View.OnClickListener {
    final ActViewAdapter adapter;
    final BaseViewHolder holder;
    final int type;

    AddGoodsClickListener(ActViewAdapter actViewAdapter, BaseViewHolder baseViewHolder, int type) {
        this.adapter = actViewAdapter;
        this.holder = baseViewHolder;
        this.type = type;
    }

    public void onClick(View v) {
        // The position is read when the click happens, so it is still correct after rows above
        // have been inserted or removed. If the holder is detached this is -1, and neither loop
        // runs.
        int adapterPosition = this.holder.getAdapterPosition();
        int i;
        if (this.type == CZTC) {
            // The loop stops while i is still above 0, so row 0 is never treated as a header. If
            // no type-13 row is found above, the click does nothing.
            for (i = adapterPosition; i > 0; i--) {
                if (this.adapter.mData.get(i).getItemType() == 13) {
                    MultiItemEntity multiItemEntity = this.adapter.getData().get(i);
                    if (multiItemEntity != null && (multiItemEntity instanceof FormLevel2)) {
                        List goodsBeans = ((FormLevel2) multiItemEntity).getGoods();
                        int maxGoodsCount = this.adapter.getProductNumMax(i);
                        // Example: a limit of 5 with 3 goods asks the picker for 2 more. With 5
                        // goods, the toast is shown instead.
                        if (maxGoodsCount > goodsBeans.size()) {
                            this.adapter.presenterRef.get().pickGoods(adapterPosition, this.type, maxGoodsCount - goodsBeans.size());
                        } else {
                            this.adapter.presenterRef.get().showToast("已达到最大商品数");
                        }
                    }
                    // Only the nearest header counts. The method returns here even when that row
                    // is not a FormLevel2.
                    return;
                }
            }
            return;
        }
        for (i = adapterPosition; i > 0; i--) {
            if (this.adapter.mData.get(i).getItemType() == 2 || this.adapter.mData.get(i).getItemType() == 12) {
                MultiItemEntity multiItemEntity = this.adapter.getData().get(i);
                if (multiItemEntity != null && (multiItemEntity instanceof FormLevel2)) {
                    List levelInfos = ((FormLevel2) multiItemEntity).getSubItems();
                    int maxItemCount = this.adapter.getProductNumMax(i);
                    if (maxItemCount > levelInfos.size()) {
                        int num = 1;
                        // A DPMJ, ZDMS or DPTJ group holds one item. Once it has one, the toast is
                        // shown even if the limit is larger.
                        if ((this.type == DPMJ || this.type == ZDMS || this.type == DPTJ) && levelInfos.size() >= 1) {
                            this.adapter.presenterRef.get().showToast("已达到最大商品数");
                            return;
                        }
                        // types 2, 3 and 4 add a single item at a time
                        if (this.type != DPMJ && this.type != ZDMS && this.type != DPTJ) {
                            // Other types may fill every remaining slot in one pick. For example,
                            // a limit of 4 with 1 item present asks for 3.
                            num = maxItemCount - levelInfos.size();
                        }
                        this.adapter.presenterRef.get().pickGoods(adapterPosition, this.type, num);
                        return;
                    }
                    this.adapter.presenterRef.get().showToast("已达到最大商品数");
                    return;
                }
                // The nearest header is not a FormLevel2, so nothing is done.
                return;
            }
        }
    }
}
