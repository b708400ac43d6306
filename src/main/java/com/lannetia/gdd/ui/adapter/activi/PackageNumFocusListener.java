package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.GoodsBean;

/**
 * Stores package counts from goods rows. focusCount counts focus events against the item
 * count.
 */
class PackageNumFocusListener implements View.OnFocusChangeListener {
    final CZTCAdapter adapter;

    PackageNumFocusListener(CZTCAdapter cZTCAdapter) {
        this.adapter = cZTCAdapter;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // while the flag is set, focus events are only counted until every item has been seen
        if (this.adapter.countingFocus) {
            this.adapter.focusCount = this.adapter.focusCount + 1;
            if (this.adapter.focusCount == this.adapter.getData().size()) {
                this.adapter.countingFocus = false;
                this.adapter.focusCount = 0;
                return;
            }
            return;
        }
        // Outside the counting phase, each blur of a tagged field stores its number, with empty
        // text as 0. With 3 items, the third blur starts the phase, and the next 3 focus events
        // are only counted.
        if (!hasFocus && v.getTag() != null && (v.getTag() instanceof MultiItemEntity)) {
            this.adapter.focusCount = this.adapter.focusCount + 1;
            String text = ((TextView) v).getText().toString();
            ((GoodsBean) v.getTag()).setPackageNum(Integer.valueOf(TextUtils.isEmpty(text) ? "0" : text).intValue());
            if (this.adapter.focusCount == this.adapter.getData().size()) {
                this.adapter.countingFocus = true;
                this.adapter.focusCount = 0;
            }
            this.adapter.actViewAdapter.scheduleRefresh();
        }
    }
}
