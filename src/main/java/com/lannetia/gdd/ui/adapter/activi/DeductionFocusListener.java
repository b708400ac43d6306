package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.StairBean;

class DeductionFocusListener implements View.OnFocusChangeListener {
    final ActViewAdapter adapter;
    final int position;

    DeductionFocusListener(ActViewAdapter actViewAdapter, int i) {
        this.adapter = actViewAdapter;
        this.position = i;
    }

    /**
     * Commits the deduction only when a tagged field loses focus. Empty text is stored as 0, and
     * non-numeric text makes Double.valueOf throw.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && v.getTag() != null && (v.getTag() instanceof MultiItemEntity)) {
            String text = ((TextView) v).getText().toString();
            ((StairBean) v.getTag()).setDeduction(Double.valueOf(TextUtils.isEmpty(text) ? "0" : text).doubleValue());
            double fullAmount = ((StairBean) v.getTag()).getFullAmount();
            double deduction = ((StairBean) v.getTag()).getDeduction();
            if (fullAmount > 0.0d && deduction > 0.0d) {
                // When both values are positive, the full amount is replaced by the adapter's
                // result for this unit and position, and that result is what gets compared.
                fullAmount = this.adapter.applyMinPrice(((StairBean) v.getTag()).getFullUnit(), fullAmount, this.position);
            }
            // A deduction equal to or above the threshold is reset to 0 and the threshold is
            // shown, so 100 against 100 is rejected.
            if (fullAmount > 0.0d && deduction > 0.0d && fullAmount <= deduction) {
                ((StairBean) v.getTag()).setDeduction(0.0d);
                this.adapter.presenterRef.get().showToast("减除额必须小于" + fullAmount);
            }
            this.adapter.scheduleRefresh();
        }
    }
}
