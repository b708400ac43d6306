/*
 * Lists platform promotion types in a pull-to-refresh RecyclerView, with a status view for the
 * empty and error states. Data first loads in the lazy init hook and loads again on each pull, and
 * a retry listener is attached to the status view. The presenter answers through showPromotionData
 * or showError. Item taps go to PromotionItemClickListener.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.PromotionApiBean;
import com.lannetia.gdd.h.promotion.PromotionListPresenter;
import com.lannetia.gdd.promotion.contract.PromotionDataPresenter;
import com.lannetia.gdd.promotion.contract.PromotionDataView;
import com.lannetia.gdd.ui.adapter.activi.PromotionAdapter;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.util.ResourceUtil;

public class PromotionPlatformFragment extends BaseMVPCompatFragment<PromotionDataPresenter>
        implements PromotionDataView, OnRefreshListener {


    private RecyclerView recyclerView;
    PromotionAdapter adapter;

    private SmartRefreshLayout actRefreshLayout;
    private StatusViewLayout statusView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_platform;
    }

    public static me.yokeyword.fragmentation.SupportFragment newInstance() {
        return new PromotionPlatformFragment();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.loadPromotionData();

    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PromotionListPresenter.create();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.loadPromotionData();
    }

    @Override
    public void showError() {
        statusView.showError();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rv_promotions);
        actRefreshLayout = view.findViewById(R.id.act_refresh_layout);
        statusView = view.findViewById(R.id.pp_status_view);
        // Only pull-down refresh is enabled and load-more is off, so there is no paging and each
        // load delivers the whole list.
        actRefreshLayout.setEnableLoadMore(false);
        actRefreshLayout.setEnableRefresh(true);

        actRefreshLayout.setOnRefreshListener(this);
        setRefreshLayout(actRefreshLayout);
        statusView.setOnRetryListener(new StatusRetryListener(this));


        LinearLayoutManager layoutManager = new LinearLayoutManager(super.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A plain header view, px20 high and full width, adds spacing above the first promotion
        // row.
        View headerView = new View(getContext());
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDimenPixelSize(R.dimen.px20)));
        adapter = new PromotionAdapter(R.layout.item_promotion);
        adapter.addHeaderView(headerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new PromotionItemClickListener(this));
    }

    @Override
    public void showPromotionData(PromotionApiBean bean) {
        // The refresh indicator is stopped first, so it ends on both the empty path and the filled
        // path.
        actRefreshLayout.finishRefresh();
        // A null or empty list shows the empty state. bindToRecyclerView is called on this path
        // only, and replaceData is not called here.
        if (bean.getActivTypes() == null || bean.getActivTypes().size() == 0) {
            adapter.bindToRecyclerView(recyclerView);
            statusView.showEmpty();
        } else {
            statusView.showContent();
            // Each successful load hands the adapter the new list through replaceData.
            adapter.replaceData(bean.getActivTypes());
        }


    }
}
