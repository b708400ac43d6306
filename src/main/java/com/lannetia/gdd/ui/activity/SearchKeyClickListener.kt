/*
 * Click handler that calls the result screen's loadData with 1 and the key read from the shared
 * reference when the click happens.
 */
package com.lannetia.gdd.ui.activity

import android.view.View
import kotlin.jvm.internal.Ref

class SearchKeyClickListener(
        private val activity: SearchResultActivity,
        private val searchKeyRef:Ref.ObjectRef<String>):View.OnClickListener {
    override fun onClick(view: View?) {
        activity.loadData(searchKeyRef.element,1)

    }
}
