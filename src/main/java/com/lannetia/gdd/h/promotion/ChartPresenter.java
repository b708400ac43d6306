/*
 * Loads dashboard chart data for a date range and filter values. ChartDataObserver handles a
 * success. A plain ErrorConsumer handles a failure, so the view gets no callback of its own on
 * error.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.promotion.contract.ChartModel;
import com.lannetia.gdd.repository.ChartDataRepository;
import com.lannetia.gdd.handler.ErrorConsumer;

/**
 * 活动看板Presenter
 */

public class ChartPresenter extends com.lannetia.gdd.promotion.contract.ChartPresenter {
    @NonNull
    public static ChartPresenter create() {
        return new ChartPresenter();
    }

    @Override
    public void loadChartData(String startDate, String endDate, String changjia, String companyId) {
        // The request starts only when both the view and the model are set.
        if (null == view || null == model)
            return;
        // The dates and both filter strings go to the model unchanged, in the same order. The
        // error message passed in belongs only to the base error handling.
        subscription.add(model.requestChartData(startDate, endDate, changjia, companyId).subscribe(
                new ChartDataObserver(this, view),
                new ErrorConsumer(view, "无法获取活动看板数据")));
    }

    @Override
    protected ChartModel createApi() {
        return ChartDataRepository.newInstance();
    }
}
