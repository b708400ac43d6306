package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.StairBean;

class FullAmountFocusListener implements View.OnFocusChangeListener {
    final ActViewAdapter adapter;
    final int position;

    FullAmountFocusListener(ActViewAdapter actViewAdapter, int i) {
        this.adapter = actViewAdapter;
        this.position = i;
    }

    /**
     * Counterpart of the deduction check, run when the full-amount field loses focus. Empty text
     * is stored as 0.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && v.getTag() != null && (v.getTag() instanceof MultiItemEntity)) {
            String text = ((TextView) v).getText().toString();
            ((StairBean) v.getTag()).setFullAmount(Double.valueOf(TextUtils.isEmpty(text) ? "0" : text).doubleValue());
            double fullAmount = ((StairBean) v.getTag()).getFullAmount();
            double deduction = ((StairBean) v.getTag()).getDeduction();
            if (fullAmount > 0.0d && deduction > 0.0d) {
                fullAmount = this.adapter.applyMinPrice(((StairBean) v.getTag()).getFullUnit(), fullAmount, this.position);
            }
            if (fullAmount > 0.0d && deduction > 0.0d && fullAmount <= deduction) {
                // For unit 1 the hint is the deduction divided by a per-row value from the
                // adapter, rounded down: deduction 50 with divisor 3 shows 16. Other units show
                // the deduction itself.
                if (((StairBean) v.getTag()).getFullUnit() == 1) {
                    fullAmount = Math.floor(deduction / this.adapter.computeFullAmount(v, this.position));
                    ((StairBean) v.getTag()).setFullAmount(0.0d);
                    this.adapter.presenterRef.get().showToast("满减额必须高于" + fullAmount);
                } else {
                    ((StairBean) v.getTag()).setFullAmount(0.0d);
                    this.adapter.presenterRef.get().showToast("满减额必须高于" + deduction);
                }
            }
            this.adapter.scheduleRefresh();
        }
    }
}
