/*
 * Extension properties on any Activity for the search result screen's views. Each read calls
 * findViewById again, so nothing is cached. search_view and tv_area have the same names and ids as
 * the goods screen's properties, so either import resolves the same views.
 */
package kotlinx.android.synthetic.main.activity_search_result

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.common.widget.statusview.StatusViewLayout
import com.lannetia.gdd.R
import com.lannetia.gdd.widget.searchview.SearchView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Views of activity_search_result, in place of the Kotlin synthetic plugin (not run by Maven).
val Activity.search_view: SearchView get() = findViewById<SearchView>(R.id.search_view)!!
val Activity.tv_area: TextView get() = findViewById<TextView>(R.id.tv_area)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.tv_submit: TextView get() = findViewById<TextView>(R.id.tv_submit)!!
val Activity.guideline_mid: Guideline get() = findViewById<Guideline>(R.id.guideline_mid)!!
val Activity.refresh_layout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
/**
 * The !! raises NullPointerException when the activity's current layout has no view with this id.
 */
val Activity.status_view: StatusViewLayout get() = findViewById<StatusViewLayout>(R.id.status_view)!!
