/*
 * Click listener that opens SearchGoodsActivity's province picker on any tap and ignores the view.
 */
package com.lannetia.gdd.ui.activity

import android.view.View

class SearchGoodsProvinceClickListener(val activity: SearchGoodsActivity) : View.OnClickListener {
    /**
     * Opens the province picker. Nothing about history is changed.
     */
    override fun onClick(v: View?) {
        activity.showSelectProvince()
    }
}
