/*
 * Closes the search goods screen when the search view's back button is pressed.
 */
package com.lannetia.gdd.ui.activity

import com.lannetia.gdd.widget.searchview.SearchView

//返回按钮的点击事件
class BackClickListener(val activity: SearchGoodsActivity) : SearchView.OnBackClickListener {
    override fun onBack() {
        activity.finish()
    }


}
