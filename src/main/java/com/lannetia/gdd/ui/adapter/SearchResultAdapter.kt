/*
 * Binds ServerGoodsBean rows into item_search_result, showing the name, the spec and a two-decimal
 * price. When channelType is 1, each row shows a check image and gets a SearchResultClickListener,
 * which toggles the row's position in selectPositions up to num_limit. For other channels the
 * check column is hidden by moving the guideline to 0. selectDateList is updated from
 * selectPositions only when rows are bound.
 */
package com.lannetia.gdd.ui.adapter

import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetia.gdd.R
import com.lannetia.gdd.bean.promotion.ServerGoodsBean
import com.lannetia.utilslibrary.util.NumberFormatUtil

class SearchResultAdapter(
    data: List<ServerGoodsBean>?,
    var channelType: Int,
    var num_limit: Int
) : BaseQuickAdapter<ServerGoodsBean, BaseViewHolder>(
    R.layout.item_search_result,
    data
) {
    /**
     * Maps adapter position to checked state. A missing key reads as false, and the click listener
     * deletes a key on uncheck, so size() equals the number of checked rows.
     */
    val selectPositions = SparseBooleanArray()
    /**
     * Kept in step only as rows bind: a checked row adds its item once and an unchecked row
     * removes it.
     */
    var selectDateList: MutableList<ServerGoodsBean>? = mutableListOf()
    override fun convert(helper: BaseViewHolder?, item: ServerGoodsBean?) {
        val guideline = helper?.getView<Guideline>(R.id.guideline)
        val checkBox = helper?.getView<ImageView>(R.id.iv_check)

        // Only channel 1 is selectable. The guideline at 10% leaves room for the check image, and
        // 0 collapses that column.
        if (channelType == 1) {
            guideline?.setGuidelinePercent(0.1f)
            checkBox?.visibility = View.VISIBLE
            helper?.let {
                if (selectPositions[it.adapterPosition]) {
                    checkBox?.setBackgroundResource(R.drawable.ic_check)
                    // A row can be bound many times, so the contains check keeps the same item
                    // from being added twice.
                    if (selectDateList?.contains(item!!) == false) selectDateList?.add(item)
                } else {
                    checkBox?.setBackgroundResource(R.drawable.ic_uncheck)
                    selectDateList?.remove(item!!)
                }
                // A fresh listener is attached on every bind. It keeps the holder so it can read
                // the current adapterPosition at click time.
                it.itemView?.setOnClickListener(
                    SearchResultClickListener(
                        this,
                        item,
                        it
                    )
                )

            }
        } else {
            checkBox?.visibility = View.GONE
            guideline?.setGuidelinePercent(0.0f)
        }

        helper?.setText(R.id.tv_goodsName, item?.goodsName)
        helper?.setText(R.id.tv_goodsSize, item?.goodsSpec)
        helper?.setText(R.id.tv_goodsPrice, NumberFormatUtil.formatTwoDecimals(item?.taxprice!!).toString())
    }
}
