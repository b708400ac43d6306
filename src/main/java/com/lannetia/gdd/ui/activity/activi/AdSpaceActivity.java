/*
 * Lets the user pick promotable ad slots for one activity type, with one list for PC slots and one
 * for APP slots. initData reads the type and any earlier picks from the intent extras. initView
 * wires the listeners and asks the presenter for slots, and requestAdSpaceSuccess builds both
 * lists through setupRecyclerView. Taps come back through AdSpaceItemClickListener into
 * onItemClicked, which flips check flags and stores the tapped bean in selectedPcBean or
 * selectedAppBean. The title's right action reads those two fields to return the result.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.AdSpaceBean;
import com.lannetia.gdd.bean.promotion.AdSpaceResponseBean;
import com.lannetia.gdd.promotion.contract.AdSpaceView;
import com.lannetia.gdd.h.promotion.AdSpacePresenter;
import com.lannetia.gdd.ui.adapter.activi.AdSpaceAdapter;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.util.List;

/**
 * 活动信息 - 可推广广告位
 *
 */

public class AdSpaceActivity extends BaseMVPCompatActivity<AdSpacePresenter> implements AdSpaceView {

    AppTitle appTitle;
    RecyclerView rvPc;
    RecyclerView rvApp;
    StatusViewLayout statusView;

    /**
     * Current picks, seeded from the extras and replaced on each tap; either may be null. A second
     * tap unchecks a slot but keeps its bean here, so the stored bean's isCheck tells whether the
     * slot is still selected.
     */
    AdSpaceBean selectedPcBean;
    AdSpaceBean selectedAppBean;

    private int activityType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_space;
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extras, activityType stays 0 and both picks stay null, so markChecked leaves
        // every item unchecked.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            this.activityType = bundle.getInt("key_activity_type_info");
            this.selectedPcBean = (AdSpaceBean) bundle.getSerializable("key_activity_selected_pc");
            this.selectedAppBean = (AdSpaceBean) bundle.getSerializable("key_activity_selected_app");
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return AdSpacePresenter.create();
    }

    private void initListeners() {
        appTitle.setBackAction();
        appTitle.setOnTitleRightClickListener(new AdSpaceRightClickListener(this));
        statusView.setOnRetryListener(new AdSpaceRetryListener(this));
    }

    @Override
    protected void initView(Bundle bundle) {
        initListeners();
        requestAdSpace();
    }

    /**
     * Also called by AdSpaceRetryListener; sends the activityType read from the extras.
     */
    final void requestAdSpace() {
        super.mPresenter.loadAdSpace(activityType);
    }

    /**
     * actType 1 restores the PC pick and 2 the APP pick. markChecked also stamps each bean with
     * its list index, which later lets a saved bean be matched back by position.
     */
    private void setupRecyclerView(List<AdSpaceBean> list, RecyclerView recyclerView, int actType) {
        // 设置选中项：1 为 PC 端广告位，2 为 APP 端广告位
        switch (actType) {
            case 1:
                markChecked(list, selectedPcBean);
                break;
            case 2:
                markChecked(list, selectedAppBean);
                break;
        }
        // Used for both the PC and the APP list. Each RecyclerView gets its own
        // manager instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The same list goes to the adapter and to the click listener, so onItemClicked edits the
        // very beans the adapter draws.
        final AdSpaceAdapter adapter = new AdSpaceAdapter(R.layout.item_ad_space, list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdSpaceItemClickListener(this, adapter, list, actType));
    }

    /**
     * Reads the old checked position before setSelectedPosition changes the flags. Tapping the
     * same row toggles it and redraws one row; tapping a different row moves the check and redraws
     * both. Example: old 2, tap 0 gives item 2 unchecked, item 0 checked, and rows 0 and 2
     * redrawn.
     */
    final void onItemClicked(int position, AdSpaceAdapter adapter, List<AdSpaceBean> list, int actType) {
        int preSelectedPosition = adapter.getCheckedPosition();
        setSelectedPosition(preSelectedPosition, position, list);
        if (position == preSelectedPosition) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(preSelectedPosition);
        }

        switch (actType) {
            case 1:
                selectedPcBean = list.get(position);
                break;
            case 2:
                selectedAppBean = list.get(position);
                break;

        }
    }

    /**
     * Matches by index, not identity: only the bean whose index equals the saved bean's position
     * takes the saved check flag, and all others are cleared. Example: a saved bean at position 1
     * with isCheck false leaves every item unchecked.
     */
    private void markChecked(List<AdSpaceBean> list, AdSpaceBean selected) {

        // 循环设值
        if (null != selected) {
            for (int i = 0; i < list.size(); i++) {
                AdSpaceBean bean = list.get(i);
                bean.setPosition(i);
                if (i == selected.getPosition()) {
                    if (selected.isCheck()) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                } else {
                    // 其他设置为false
                    bean.setCheck(false);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                AdSpaceBean bean = list.get(i);
                bean.setPosition(i);
                bean.setCheck(false);
            }
        }
    }


    /**
     * An index of -1 on either side is skipped, and a null or empty list does nothing; any other
     * index must lie within the list. Example: old 3, new 3, with item 3 checked, unchecks item 3.
     */
    public void setSelectedPosition(int preSelectedPosition, int position, List<AdSpaceBean> list) {
        if (null == list || list.size() <= 0) {
            return;
        }
        if (preSelectedPosition == position) {
            if (list.get(position).isCheck()) {
                list.get(position).setCheck(false);
            } else {
                list.get(position).setCheck(true);
            }
        } else {
            if (preSelectedPosition != -1) {
                list.get(preSelectedPosition).setCheck(false);
            }
            if (position != -1) {
                list.get(position).setCheck(true);
            }
        }
    }

    @Override
    public void showError() {
        statusView.showError();
    }

    @Override
    public void requestAdSpaceSuccess(AdSpaceResponseBean spaceResponseBean) {
        // Both lists must be non-empty: if either is null or empty, the empty state shows and
        // neither list is built.
        if (null == spaceResponseBean || null == spaceResponseBean.getPcActAdvertPayBase() ||//
                spaceResponseBean.getPcActAdvertPayBase().size() <= 0 || null == spaceResponseBean.//
                getAppActAdvertPayBase() || spaceResponseBean.getAppActAdvertPayBase().size() <= 0) {
            statusView.showEmpty("暂无广告位");
            return;
        }
        statusView.showContent();
        List<AdSpaceBean> pcActAdvertPayBase = spaceResponseBean.getPcActAdvertPayBase();
        List<AdSpaceBean> appActAdvertPayBase = spaceResponseBean.getAppActAdvertPayBase();
        setupRecyclerView(pcActAdvertPayBase, rvPc, 1);
        setupRecyclerView(appActAdvertPayBase, rvApp, 2);
    }
}
