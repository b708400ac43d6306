/*
 * Extension properties on any Activity that look up the search field and area text by id on every
 * read; !! throws when absent.
 */
package kotlinx.android.synthetic.main.activity_search_goods

import android.app.Activity
import android.widget.TextView
import com.lannetia.gdd.R
import com.lannetia.gdd.widget.searchview.SearchView

// Views of activity_search_goods, in place of the Kotlin synthetic plugin (not run by Maven).
val Activity.search_view: SearchView get() = findViewById<SearchView>(R.id.search_view)!!
val Activity.tv_area: TextView get() = findViewById<TextView>(R.id.tv_area)!!
