package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.GoodsBean;

/**
 * Stores package counts from goods rows. selectedPosition counts focus events against the item
 * count.
 */
class PackageNumFocusListener implements View.OnFocusChangeListener {
    final CZTCAdapter adapter;

    PackageNumFocusListener(CZTCAdapter cZTCAdapter) {
        this.adapter = cZTCAdapter;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // while the flag is set, focus events are only counted until every item has been seen
        if (this.adapter.editable) {
            this.adapter.selectedPosition = this.adapter.selectedPosition + 1;
            if (this.adapter.selectedPosition == this.adapter.getData().size()) {
                this.adapter.editable = false;
                this.adapter.selectedPosition = 0;
                return;
            }
            return;
        }
        // Outside the counting phase, each blur of a tagged field stores its number, with empty
        // text as 0. With 3 items, the third blur starts the phase, and the next 3 focus events
        // are only counted.
        if (!hasFocus && v.getTag() != null && (v.getTag() instanceof MultiItemEntity)) {
            this.adapter.selectedPosition = this.adapter.selectedPosition + 1;
            String text = ((TextView) v).getText().toString();
            ((GoodsBean) v.getTag()).setPackageNum(Integer.valueOf(TextUtils.isEmpty(text) ? "0" : text).intValue());
            if (this.adapter.selectedPosition == this.adapter.getData().size()) {
                this.adapter.editable = true;
                this.adapter.selectedPosition = 0;
            }
            this.adapter.actViewAdapter.scheduleRefresh();
        }
    }
}
