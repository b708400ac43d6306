/*
 * Handles a click on a selectable search row. Goods priced at exactly zero are rejected with a
 * toast. Otherwise, while the checked count is below num_limit, the row's entry in the adapter's
 * selectPositions is toggled. At the limit, only unchecking is allowed. Each toggle calls
 * notifyItemChanged, so the adapter rebinds the row, redraws its check image and updates
 * selectDateList.
 */
package com.lannetia.gdd.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetia.gdd.bean.promotion.ServerGoodsBean
import com.lannetia.utilslibrary.util.ToastUtil

internal class SearchResultClickListener(
    private val resultAdapter: SearchResultAdapter,
    private val bean: ServerGoodsBean?,
    private val holder: BaseViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A null bean does not match this test and goes on to the toggle logic.
        if (bean != null && bean.taxprice == 0.0) {
            ToastUtil.showCenterToast("\u5546\u54c1\u4ef7\u683c\u4e3a0\u4e0d\u80fd\u52fe\u9009")
            return
        }
        val adapterPosition = holder.adapterPosition
        // size() counts stored keys. An unchecked key is removed, so only checked rows count.
        if (resultAdapter.selectPositions.size() < resultAdapter.num_limit) {
            resultAdapter.selectPositions.put(adapterPosition, !resultAdapter.selectPositions[adapterPosition])
            resultAdapter.notifyItemChanged(adapterPosition)
            if (!resultAdapter.selectPositions[adapterPosition]) resultAdapter.selectPositions.delete(adapterPosition)
        } else {
            if (resultAdapter.selectPositions[adapterPosition]) {
                resultAdapter.selectPositions.put(adapterPosition, !resultAdapter.selectPositions[adapterPosition])
                resultAdapter.notifyItemChanged(adapterPosition)
                resultAdapter.selectPositions.delete(adapterPosition)
            } else {
                // At the limit, clicking an unchecked row changes nothing and only shows a toast
                // that includes num_limit. For example, with a limit of 3 and three rows checked,
                // tapping a fourth does nothing.
                ToastUtil.showCenterToast("\u8be5\u6d3b\u52a8\u6700\u591a\u53ea\u80fd\u9009\u62e9${resultAdapter.num_limit}\u6761")
            }
        }
    }
}
