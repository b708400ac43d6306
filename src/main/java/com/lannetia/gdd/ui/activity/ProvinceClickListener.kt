/*
 * Click listener that hands every tap, whatever the view, to
 * SearchResultActivity.showSelectProvince.
 */
package com.lannetia.gdd.ui.activity

import android.view.View

class ProvinceClickListener(
        private val activity: SearchResultActivity
):View.OnClickListener {
    /**
     * Tapping the area label opens the province picker.
     */
    override fun onClick(view: View?) {
        activity.showSelectProvince()
    }
}
