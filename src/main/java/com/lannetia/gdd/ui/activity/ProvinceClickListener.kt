package com.lannetia.gdd.ui.activity

import android.view.View

class SearchBackClickListener(
        private val activity: SearchResultActivity
):View.OnClickListener {
    /**
     * The back control opens the province picker instead of closing this screen.
     */
    override fun onClick(view: View?) {
        activity.showSelectProvince()
    }
}
