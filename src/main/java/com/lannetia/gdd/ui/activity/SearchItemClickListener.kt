/*
 * Tap handler for the search result list: it posts the tapped goods bean on RxBus under code
 * 10004, then closes the result screen.
 */
package com.lannetia.gdd.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetia.gdd.bean.promotion.ServerGoodsBean
import com.lannetia.utilslibrary.rxbus.RxBus

class SearchItemClickListener(private val activity: SearchResultActivity): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val bean: ServerGoodsBean? = activity?.adapter?.getItem(position)
        RxBus.getInstance().post(10004,bean)
        activity?.finish()
    }
}
