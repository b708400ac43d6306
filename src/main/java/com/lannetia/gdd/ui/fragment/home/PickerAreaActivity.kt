/*
 * Shows the company list passed in the launching intent, with the entry at "position" preselected.
 * Row clicks go to PickerItemClickListener, which reports the choice and closes this screen.
 */
package com.lannetia.gdd.ui.fragment.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.gdd.R
import com.lannetia.gdd.bean.user.UserInfoBean
import com.lannetia.gdd.widget.DefaultItemDecoration
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity
import com.lannetia.utilslibrary.widgets.AppTitle
import kotlinx.android.synthetic.main.activity_picker.*

class PickerAreaActivity : BaseCompatActivity() {
    var selectPosition: Int = 0
    var beanList: List<UserInfoBean.Company>? = null
    override fun getLayoutId(): Int = R.layout.activity_picker
    override fun initView(savedInstanceState: Bundle?) {
        // The intent must carry extras with a serializable list under "beanList". Missing extras
        // throw on the !!, and a missing list fails the cast.
        beanList = intent.extras!!.getSerializable("beanList") as List<UserInfoBean.Company>
        // Falls back to the first entry when no position was passed.
        selectPosition = intent.extras!!.getInt("position", 0)
        val title = findViewById<AppTitle>(R.id.app_title)
        title.setBackAction()
        rv_area.addItemDecoration(DefaultItemDecoration(this))
        rv_area.layoutManager = LinearLayoutManager(this)
        val adapter = SelectListAdapter(R.layout.item_picker_area_adapter,beanList,selectPosition)
        adapter.setOnItemClickListener(PickerItemClickListener(this,adapter))
        rv_area.adapter = adapter
    }
}
