/*
 * Presenter that requests month and year chart data through YearChartApiImpl. It subscribes each
 * request with a success and an error observer that both point back at this presenter, so results
 * reach the current view. Every subscription goes into disposables with the presenter's other
 * work.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.api.home.YearChartApiImpl;
import com.lannetia.gdd.home.YearChartModel;
import com.lannetia.gdd.home.YearChartPresenter;

public class ChartPresenter extends YearChartPresenter {

    @Override
    public void loadMonthChart(String id, int pieType, String month, String provinceId, String usercode) {
        // With no view attached there is nothing to show loading on or to update, so no request is
        // made.
        if (view == null) return;
        // pieType is also the index handed back to the view on success, so concurrent month
        // requests for different pies land on the right chart.
        disposables.add(model.getMonthChart(id, pieType, month, provinceId, usercode)
                .subscribe(new MonthChartObserver(this, view, "加载中...", pieType),
                        new MonthChartErrorObserver(this, view)));
    }

    @Override
    protected YearChartModel createModel() {
        return new YearChartApiImpl();
    }

    @Override
    public void loadYearChart(String id, int pieType, String year, String provinceId, String usercode) {
        if (view == null) return;
        // Same flow as the month request, with the year in place of the month and the
        // year-specific observers.
        disposables.add(model.getYearChart(id, pieType, year, provinceId, usercode)
                .subscribe(new YearChartObserver(this, view, "加载中...", pieType),
                        new YearChartErrorObserver(this, view)));
    }
}
