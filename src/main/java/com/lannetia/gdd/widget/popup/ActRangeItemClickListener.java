/*
 * Forwards a row tap in ActRangePopup to the range listener as just the position. Nothing here
 * changes the row, so any state change and redraw must come from the listener, for example through
 * notifyDataChanged.
 */
package com.lannetia.gdd.widget.popup;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ActRangeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ActRangePopup popup;

    ActRangeItemClickListener(ActRangePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (popup.rangeListener != null) popup.rangeListener.onItemClick(position);
    }
}
