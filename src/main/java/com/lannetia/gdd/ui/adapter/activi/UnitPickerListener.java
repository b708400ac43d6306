/*
 * Handles a choice in the unit picker. It shows the chosen unit's label in the tapped field and
 * applies the unit to every stair of the group the presenter returns for key 3 and this position.
 * It then asks the presenter to update the discount rate and posts RxBus event 10005.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.FormLevel3;
import com.lannetia.gdd.bean.promotion.StairBean;
import com.lannetia.utilslibrary.rxbus.RxBus;

class UnitPickerListener implements OnOptionsSelectListener {
    final ActViewAdapter adapter;
    final TextView textView;
    final SparseArray units;
    final int position;

    UnitPickerListener(ActViewAdapter actViewAdapter, TextView textView, SparseArray sparseArray, int position) {
        this.adapter = actViewAdapter;
        this.textView = textView;
        this.units = sparseArray;
        this.position = position;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // Picker options start at 0 while the unit keys start at 1, so option 0 maps to key 1.
        this.textView.setText((CharSequence) this.units.get(option1 + 1));
        MultiItemEntity multiItemEntity = this.adapter.presenterRef.get().getMultiItem(3, this.position);
        if (multiItemEntity instanceof FormLevel2) {
            // Every stair in the group gets the same unit, not only the stair whose field was
            // tapped.
            for (FormLevel3 formLevel3 : ((FormLevel2) multiItemEntity).getSubItems()) {
                if (formLevel3 instanceof StairBean) {
                    ((StairBean) formLevel3).setFullUnit(option1 + 1);
                }
            }
        }
        // The rate update and the event run even when the group is not a FormLevel2.
        this.adapter.presenterRef.get().updateDiscountRate();
        RxBus.getInstance().postEmpty(10005);
    }
}
