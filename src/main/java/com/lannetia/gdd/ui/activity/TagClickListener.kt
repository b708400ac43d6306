/*
 * Puts a clicked history tag into the search box, drops its focus, then hands the tag to
 * switchToResult as the search key.
 */
package com.lannetia.gdd.ui.activity

import com.lannetia.gdd.R
import com.lannetia.gdd.widget.TagGroup
import com.lannetia.gdd.widget.searchview.SearchView

class TagClickListener(val activity:SearchGoodsActivity): TagGroup.OnTagClickListener {
    override fun onTagClick(tag: String?) {
        activity.findViewById<SearchView>(R.id.search_view)?.setText(tag)
        activity.findViewById<SearchView>(R.id.search_view)?.clearSearchFocus()
        activity.switchToResult(tag)
    }

}
