/*
 * Bottom-anchored popup listing range options in a vertical list with a confirm button. Row taps
 * reach the ActRangeListener as positions through ActRangeItemClickListener, and the confirm
 * button builds the checked-id list through ActRangeConfirmClickListener. Both handlers read the
 * adapter and listener through package-visible fields. The popup never toggles rows itself, so a
 * listener that changes bean flags must call notifyDataChanged to redraw.
 */
package com.lannetia.gdd.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.ActRangeBean;
import com.lannetia.gdd.ui.adapter.activi.ActRangeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActRangePopup extends BasePopup {
    private final TextView titleView;
    private View contentView;
    private WeakReference<Context> contextRef;
    private RecyclerView rangeRecycler;
    /**
     * Package-visible so the confirm handler can read the adapter's current data.
     */
    ActRangeAdapter rangeAdapter;
    /**
     * Package-visible so both click handlers can reach it. With no listener set, taps and confirm
     * do nothing.
     */
    ActRangeListener rangeListener;

    public ActRangePopup(Activity context, List<ActRangeBean> rangeList) {
        super(context);
        this.contextRef = new WeakReference<Context>(context);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_recyclerview_act_range, null);
        rangeRecycler = contentView.findViewById(R.id.rv_act_range);
        titleView = contentView.findViewById(R.id.tv_act_title);
        View enSureView = contentView.findViewById(R.id.btn_act_range);

        // contextRef was set just above, so get() returns the activity passed in.
        LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the caller's list once, at construction; this class has no method
        // to replace it later.
        rangeAdapter = new ActRangeAdapter(R.layout.item_act_range_child, rangeList);
        rangeRecycler.setAdapter(rangeAdapter);
        rangeRecycler.setLayoutManager(layoutManager);
        rangeAdapter.setOnItemClickListener(new ActRangeItemClickListener(this));
        enSureView.setOnClickListener(new ActRangeConfirmClickListener(this));

        // The animation style is set before showing, so the first appearance already uses it.
        setAnimationStyle(R.style.anim_bottom);

        setContentView(contentView);
        // The popup spans the full window width, and its height follows the list content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        setOutsideTouchable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * This is the only redraw path after check flags change, since row taps alone update nothing.
     */
    public void notifyDataChanged() {
        rangeAdapter.notifyDataSetChanged();
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setActRangeListener(ActRangeListener listener) {
        this.rangeListener = listener;
    }

    /**
     * onItemClick receives only the row index; onConfirm receives the ids of checked rows,
     * possibly an empty list.
     */
    public interface ActRangeListener {

        void onItemClick(int position);

        void onConfirm(ArrayList<Integer> idList);

    }


}
