/*
 * Resets the search screen: it empties the search box, removes every history tag, and hides both
 * the history frame and the tag group.
 */
package com.lannetia.gdd.ui.activity

import android.view.View
import com.lannetia.gdd.R
import com.lannetia.gdd.widget.TagGroup
import com.lannetia.gdd.widget.searchview.SearchView

class ClearClickListener(val activity: SearchGoodsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<SearchView>(R.id.search_view)?.clearText()
        activity.findViewById<TagGroup>(R.id.tag_history)?.clearTags()
        activity.flHistory?.visibility = View.GONE
        activity.findViewById<TagGroup>(R.id.tag_history)?.visibility = View.GONE
    }

}
