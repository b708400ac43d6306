/*
 * Reads the search box text, trims characters at or below space from both ends, and hands it to
 * switchToResult; a missing view passes null.
 */
package com.lannetia.gdd.ui.activity

import com.lannetia.gdd.R
import com.lannetia.gdd.widget.searchview.OnSearchListener
import com.lannetia.gdd.widget.searchview.SearchView

class SearchSubmitListener(val activity: SearchGoodsActivity) : OnSearchListener {
    override fun onSearch(text: String?) {
        val mSearchEt = activity.findViewById<SearchView>(R.id.search_view)
        var searchKey: String? = mSearchEt?.text?.trim { it <= ' ' }
        activity.switchToResult(searchKey)

    }

}
