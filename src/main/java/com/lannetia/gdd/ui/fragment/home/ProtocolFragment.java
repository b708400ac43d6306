/*
 * Shows the fragment_protocol layout with no behaviour of its own. initData only defers to the
 * base class and initViews does nothing, so everything shown comes from the layout.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.base.fragment.BaseCompatFragment;

public class ProtocolFragment extends BaseCompatFragment {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_protocol;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {

    }

}
