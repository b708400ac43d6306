/*
 * Picker callback that writes the province chosen in the first picker column into the result
 * screen's tv_area label; the other column indexes are ignored.
 */
package com.lannetia.gdd.ui.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.lannetia.gdd.R

class ProvinceSelectListener(private val activity: SearchResultActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val area: String? = activity.areas?.get(options1)
        val view:TextView? = activity.findViewById(R.id.tv_area)
        if (view != null) {
            view.text=area
        }
    }

}
