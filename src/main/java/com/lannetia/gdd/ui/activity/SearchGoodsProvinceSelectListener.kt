/*
 * Writes the picked province name into SearchGoodsActivity's tv_area label and changes nothing
 * else in the activity.
 */
package com.lannetia.gdd.ui.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.lannetia.gdd.R

class SearchGoodsProvinceSelectListener(val activity: SearchGoodsActivity): OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Only the first column is used, as an index into the activity's areas.
        val provinceName = activity.areas?.get(options1)
        // Null areas give a null name, which empties the label. If tv_area is not found, nothing
        // is set.
        activity.findViewById<TextView>(R.id.tv_area)?.text = provinceName

    }

}
