/*
 * Side drawer for filtering activities by status and type. setData stores new ArrayLists of each
 * given bean's clone() and shows them as two-column grids; taps toggle a bean's checked flag.
 * Reset clears every flag, while confirm hands both copied lists to the FilterListener and
 * dismisses. Showing dims the host activity window to half alpha, and onDismiss restores it
 * whichever way the popup closes.
 */
package com.lannetia.gdd.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.gdd.ui.adapter.activi.FilterActStatusAdapter;
import com.lannetia.gdd.ui.adapter.activi.FilterActTypeAdapter;
import com.lannetia.utilslibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterPopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    private PopupWindow popupWindow;

    private ViewGroup contentView;

    private Context context;

    private ImageView closeButton;

    private RecyclerView statusRecycler;

    private RecyclerView typeRecycler;

    private TextView confirmButton;

    private TextView resetButton;

    /**
     * Starts empty, so reset and confirm work before setData runs; the matching adapter stays null
     * until then.
     */
    private List<ReqActTypeBean.ActTypeBean> typeList = new ArrayList<>();

    private FilterActTypeAdapter typeAdapter;

    private List<ReqActTypeBean.ActStatusBean> statusList = new ArrayList<>();

    private FilterActStatusAdapter statusAdapter;

    private FilterListener filterListener;

    /**
     * Order matters: bindViews needs the inflated views, and initPopup hands contentView to the
     * window.
     */
    public FilterPopup(Context context) {
        this.context = context;
        contentView = createContentView();
        bindViews(contentView);
        initPopup();
    }

    private void resetChecks() {
        // The size check also keeps the adapter, still null before setData, from being touched.
        if (typeList != null && typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                ReqActTypeBean.ActTypeBean bean = typeList.get(i);
                if (bean.isChecked()) bean.setChecked(false);
            }
            // The grid is refreshed once after the loop rather than once per item.
            typeAdapter.notifyDataSetChanged();
        }
        if (statusList != null && statusList.size() > 0) {
            for (int i = 0; i < statusList.size(); i++) {
                ReqActTypeBean.ActStatusBean bean = statusList.get(i);
                if (bean.isChecked()) bean.setChecked(false);
            }
            statusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_reset:
                resetChecks();
                break;

            case R.id.tv_confirm:
                // The listener gets the popup's own copied lists, whose checked flags reflect the
                // taps made since the last setData.
                if (filterListener != null) filterListener.onFilter(statusList, typeList);
                dismiss();
                break;

        }
    }

    @Override
    public void onDismiss() {
        // This runs on every dismissal, including outside taps, the back key, close and confirm,
        // so the dim set in show is undone here.
        setWindowAlpha(1f, context);
    }

    private void initPopup() {
        popupWindow = new PopupWindow(context);
        popupWindow.setAnimationStyle(R.style.pop_ani_left_right);
        popupWindow.setContentView(contentView);
        // Width is 80% of the screen in integer math: a 1080 px screen gives 1080 * 8 / 10 = 864
        // px. Multiplying first keeps the fraction from being lost.
        popupWindow.setWidth(ScreenUtil.getScreenWidth(context) * 8 / 10);
        popupWindow
                .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // Focusable together with outside-touchable lets an outside tap or the back key close the
        // popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public ViewGroup createContentView() {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // initPopup sets the width instead.
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_act_list_filter, null);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private void bindViews(ViewGroup contentView) {
        closeButton = contentView.findViewById(R.id.iv_close);
        statusRecycler = contentView.findViewById(R.id.rv_act_status);
        typeRecycler = contentView.findViewById(R.id.rv_act_type);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        resetButton = contentView.findViewById(R.id.tv_reset);

        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * A null list leaves that section's previous list, adapter and grid unchanged. Each non-null
     * list builds a new adapter and drops the earlier check state for that section.
     */
    public void setData(List<ReqActTypeBean.ActStatusBean> statusList, List<ReqActTypeBean.ActTypeBean> typeList) {
        if (typeList != null) {
            // Later toggles act on these clones, and the caller's list object is never modified.
            this.typeList = copyTypes(typeList);
            typeAdapter = new FilterActTypeAdapter(R.layout.item_act_filter_pop, this.typeList);
            typeRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            typeRecycler.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new TypeItemClickListener());
        }
        if (statusList != null) {
            this.statusList = copyStatuses(statusList);
            statusAdapter = new FilterActStatusAdapter(R.layout.item_act_filter_pop, this.statusList);
            statusRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            statusRecycler.setAdapter(statusAdapter);
            statusAdapter.setOnItemClickListener(new StatusItemClickListener());
        }
    }

    public void show(View anchorView) {
        if (!popupWindow.isShowing()) {
            // Gravity.RIGHT with zero offsets places the drawer flush against the right edge of
            // the anchor's root view.
            popupWindow.showAtLocation(anchorView.getRootView(), Gravity.RIGHT, 0, 0);
            // Because of the isShowing guard, repeated show calls dim only once.
            setWindowAlpha(0.5f, context);
        }
    }

    public void dismiss() {
        // The guard keeps a dismiss call from reaching a window that is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setWindowAlpha(float alpha, Context context) {
        // Only an Activity has a window to dim; with any other Context the call does nothing.
        if (context == null || !(context instanceof Activity))
            return;
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Alpha applies to the whole activity window: 0.5 while the popup shows and 1 after.
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    private List<ReqActTypeBean.ActTypeBean> copyTypes(List<ReqActTypeBean.ActTypeBean> list) {
        List<ReqActTypeBean.ActTypeBean> results = new ArrayList<>();
        if(list == null || list.size()==0) return results;
        for (int i = 0; i < list.size(); i++) {
            // Null entries stay null at the same index, so positions still line up with the
            // adapter rows.
            results.add(list.get(i) == null ? null : list.get(i).clone());
        }
        return results;
    }

    private List<ReqActTypeBean.ActStatusBean> copyStatuses(List<ReqActTypeBean.ActStatusBean> list) {
        List<ReqActTypeBean.ActStatusBean> results = new ArrayList<>();
        if(list == null || list.size()==0) return results;
        for (int i = 0; i < list.size(); i++) {
            results.add(list.get(i) == null ? null : list.get(i).clone());
        }
        return results;
    }

    /**
     * The tapped position indexes typeList directly because the adapter was built on that same
     * list.
     */
    class TypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ReqActTypeBean.ActTypeBean bean = typeList.get(position);
            bean.setChecked(!bean.isChecked());
            typeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Works like the type handler, on the copied status list.
     */
    class StatusItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ReqActTypeBean.ActStatusBean bean = statusList.get(position);
            bean.setChecked(!bean.isChecked());
            statusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called only from confirm; the checked flags on the beans carry the user's selection.
     */
    public interface FilterListener {

        void onFilter(List<ReqActTypeBean.ActStatusBean> statusList, List<ReqActTypeBean.ActTypeBean> typeList);
    }
}
