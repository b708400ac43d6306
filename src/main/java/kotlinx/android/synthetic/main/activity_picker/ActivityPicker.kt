package kotlinx.android.synthetic.main.activity_picker

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.gdd.R

// Views of activity_picker, in place of the Kotlin synthetic plugin (not run by Maven).
val Activity.rv_area: RecyclerView get() = findViewById(R.id.rv_area)
