/*
 * Hosts two promotion pages, platform and market, in one container and switches between them
 * through a tab layout. On first creation it builds both children and loads them with the platform
 * page shown. After a restore it looks up the existing children instead, so the fragments array is
 * filled in both cases.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetia.gdd.R;
import com.lannetia.gdd.h.promotion.PromotionListPresenter;
import com.lannetia.gdd.promotion.contract.PromotionDataPresenter;
import com.lannetia.gdd.widget.EnhanceTabLayout;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;

public class HomePromotionFragment extends BaseMVPCompatFragment<PromotionDataPresenter> {


    /**
     * Index 0 is the platform page and index 1 the market page, the same order in which
     * initTabLayout adds the tabs.
     */
    me.yokeyword.fragmentation.SupportFragment[] fragments = new me.yokeyword.fragmentation.SupportFragment[2];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_home;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PromotionListPresenter.create();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initTabLayout(view);
        if (savedInstanceState == null) {
            fragments[0] = PromotionPlatformFragment.newInstance();
            fragments[1] = PromotionMarketFragment.newInstance();
            // The show position 0 makes the platform page visible at start, while both are
            // attached to the same container.
            loadMultipleRootFragment(R.id.fl_promotion_home_c, 0, fragments[0], fragments[1]);
        } else {
            fragments[0] = findChildFragment(PromotionPlatformFragment.class);
            fragments[1] = findChildFragment(PromotionMarketFragment.class);
        }
    }

    private void initTabLayout(View view) {
        EnhanceTabLayout tabLayout = view.findViewById(R.id.enhance_tab_layout);
        tabLayout.addOnTabSelectedListener(new HomePromotionTabListener(this));

        tabLayout.addTab(getString(R.string.platform_promotion));
        tabLayout.addTab(getString(R.string.market_promotion));
    }


}
