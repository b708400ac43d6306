/*
 * When a stair's unit field is tapped, opens the adapter's unit picker. The picker lists
 * MatchNameTable.settleNames under the reach_ruler title. It is passed the stair from the view's
 * tag and the group position captured at bind time.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;
import android.widget.TextView;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.StairBean;
import com.lannetia.gdd.ui.fragment.act.signup.assist.MatchNameTable;

class ReachRulerClickListener implements View.OnClickListener {
    final ActViewAdapter adapter;
    final int position;

    ReachRulerClickListener(ActViewAdapter actViewAdapter, int position) {
        this.adapter = actViewAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The view's tag must be a StairBean, or the cast throws ClassCastException.
        StairBean stairBean = (StairBean) v.getTag();
        this.adapter.showUnitPicker((TextView) v, MatchNameTable.settleNames, this.adapter.mContext.getString(R.string.reach_ruler), stairBean, this.position);
    }
}
