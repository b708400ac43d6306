/*
 * Binds each GoodsBean into an item_goods_num row. It builds one styled string from the goods name
 * and its spec, then fills in the batch, manufacturer, company and quantity texts. The name part
 * is bold, 15dp and darker grey. The spec part, including its leading slash, is 14dp and lighter
 * grey. The quantity is shown as "x" followed by the stock as a whole number.
 */
package com.lannetia.gdd.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetia.gdd.R
import com.lannetia.gdd.bean.promotion.GoodsBean

/**
 * 商品数量适配器
 */
class GoodsNumAdapter(data: List<GoodsBean>?) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_num, data) {
    /**
     * Binding is skipped entirely when either the holder or the item is null.
     */
    override fun convert(helper: BaseViewHolder?, item: GoodsBean?) {
        if (helper != null && item != null) {
            val name = item.goodsName
            // The slash belongs to the spec segment, so it takes the spec styling. For example,
            // name "Aspirin" (7 chars) and spec "100mg" give "Aspirin/100mg", with the name spans
            // covering 0..7 and the spec spans covering 7..13.
            val specification = "/" + item.goodsSpec
            val builder = SpannableStringBuilder(name + specification)
            //设置通用名字体样式
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                name.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The true flag makes the size dp rather than pixels, which also holds for the 14 used
            // on the spec.
            builder.setSpan(AbsoluteSizeSpan(15, true), 0, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            //设置规格样式
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#666666")),
                name.length,
                name.length + specification.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                AbsoluteSizeSpan(14, true),
                name.length,
                name.length + specification.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.tv_name_and_specification, builder)
            helper.setText(R.id.tv_batch_number, item.batchCode)
            helper.setText(R.id.tv_manufacturers, item.manufacturer)
            helper.setText(R.id.tv_company, item.companyName)

            val stock = "x" + item.allStock.toInt().toString()
            val stockSpb = SpannableStringBuilder(stock)
            // The span starts at 1, so the leading "x" stays plain and only the digits are bold.
            // For example, "x12" bolds just "12".
            stockSpb.setSpan(StyleSpan(Typeface.BOLD), 1, stock.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_quantity, stockSpb)
        }
    }
}
