package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.api.home.YearChartApiImpl;
import com.lannetia.gdd.home.YearChartModel;
import com.lannetia.gdd.home.YearChartPresenter;

public class ChartPresenter extends YearChartPresenter {

    @Override
    public void loadMonthChart(String beginTime, int pieType, String month, String goodsType, String saleType) {
        // Only the view is checked here, so the model must already exist. pieType is also the
        // index handed back with the result.
        if (view == null) return;
        disposables.add(model.getMonthChart(beginTime, pieType, month, goodsType, saleType)
                .subscribe(new MonthChartObserver(this, view, "加载中...", pieType),
                        new MonthChartErrorObserver(this, view)));
    }

    @Override
    protected YearChartModel createModel() {
        return new YearChartApiImpl();
    }

    @Override
    public void loadYearChart(String beginTime, int pieType, String month, String goodsType, String saleType) {
        // Same rule as above: only the view is checked, and pieType returns to the view as the
        // index.
        if (view == null) return;
        disposables.add(model.getYearChart(beginTime, pieType, month, goodsType, saleType)
                .subscribe(new YearChartObserver(this, view, "加载中...", pieType),
                        new YearChartErrorObserver(this, view)));
    }
}
