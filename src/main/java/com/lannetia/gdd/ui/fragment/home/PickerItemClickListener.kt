/*
 * On a row click, marks that row selected in the adapter and posts the clicked index in a Bundle
 * on RxBus under code 10007. It then finishes the picker activity. Receivers get only the index,
 * not the company object itself.
 */
package com.lannetia.gdd.ui.fragment.home

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetia.utilslibrary.rxbus.RxBus

class PickerItemClickListener(private val activity:PickerAreaActivity,private val adapter: SelectListAdapter):BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        adapter.setSelectedPosition(position)
        val bundle =  Bundle()
        bundle.putInt("position",position)
        RxBus.getInstance().post(10007, bundle)
        activity.finish()
    }
}
