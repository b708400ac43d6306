/*
 * Search screen that reads a channel type and quantity limit from its launching intent, shows
 * stored search history as tags, and lets the user pick one of their companies' provinces.
 * initView runs setup in order: it reads the extras, fills the history, wires the search box and
 * clear button, then builds areas and hooks the area label. showSelectProvince and the province
 * listeners read the areas list that initProvince fills. switchToResult passes the same channel
 * type and limit on to the result screen and finishes this one, so going back skips it.
 */
package com.lannetia.gdd.ui.activity

import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.lannetia.gdd.R
import com.lannetia.gdd.bean.user.UserInfoBean
import com.lannetia.gdd.support.UserInfoStore
import com.lannetia.gdd.widget.TagGroup
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity
import kotlinx.android.synthetic.main.activity_search_goods.*

/**
 * 搜索商品界面
 */
class SearchGoodsActivity : BaseCompatActivity() {

    private var channelType:Int=0
    // Set from the "num_limit" extra in initView, which falls back to 100 when it is absent; the 0
    // here applies only before that runs.
    private var numLimit:Int = 0
    var flHistory: FrameLayout? =null
    // Province names of the user's companies, in company order; stays null when there is no user
    // or the company list is empty.
    var areas:ArrayList<String>? = null

    /**
     * 跳转到搜索结果界面
     */
    fun switchToResult(key:String?){
        SearchResultActivity.start(this,key,channelType,numLimit)
        finish()
    }

    private fun initProvince() {


        var user: UserInfoBean? = UserInfoStore.getInstance().user
        // Continues only for a logged-in user who has at least one company.
        if (user != null && user!!.getCompanys() != null && user!!.getCompanys()!!.size!! > 0) {
            if (user!!.companys!!.get(0) != null) {
                if (user!!.companys!!.get(0) != null) {
                    var companys: MutableList<UserInfoBean.Company>? = user!!.getCompanys()
                    var tv_area:TextView = findViewById(R.id.tv_area)
                    // The label starts out showing the first company's province.
                    tv_area.text=companys!!.get(0).getProvinceName()
                }

                areas= ArrayList()

                // Stops at the first null company, so a list of companies [A, null, C] yields
                // areas holding only A's province.
                for(i in 0 until  user!!.getCompanys()!!.size!!){
                    var companys: MutableList<UserInfoBean.Company>? = user!!.getCompanys()
                    if(companys!!.get(i)!=null){
                        areas?.add(companys.get(i).getProvinceName())
                    }else{
                        break
                    }
                }

            }
        }
    }

    /**
     * 查询搜索历史
     */
    private fun queryHistory() {
        val recordList: List<String>? = search_view?.getRecordList()
        val searchAutoComplete: Cursor? = search_view?.queryData("")
        // An empty query key lists every stored record, so zero rows means there is no history and
        // the history area is hidden.
        if (searchAutoComplete?.getCount()!! <= 0) { //没有搜索历史时隐藏历史区域
            flHistory?.setVisibility(View.GONE)
        } else {
            flHistory?.setVisibility(View.VISIBLE)
        }
        // Only the row count was needed, so the cursor is closed right away.
        searchAutoComplete?.close()
        // Reverses the stored record order before the records become tags.
        val newestFirst = recordList?.reversed()

        var tag:TagGroup?=findViewById(R.id.tag_history)
        tag?.setVisibility(View.VISIBLE)

        tag?.setTags(newestFirst)

        tag?.setOnTagClickListener(TagClickListener(this))
    }

    /**
     * 选择地区
     */
    public fun showSelectProvince(){
        // A picker opens only when there are two or more areas; with a single area there is
        // nothing to choose, so it returns quietly.
        if(areas!=null && (areas?.size?:0)>0){
            if(areas!=null && areas?.size==1){
                return
            }
            val pv = OptionsPickerBuilder(this,SearchGoodsProvinceSelectListener(this))
            pv.setCancelText("取消")
            pv.setSubmitText("确认")
            val pickerView = pv.build<String>()
            // Single-column picker: only the first-level list is given.
            pickerView.setPicker(areas,null,null)
            pickerView.show()
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_search_goods
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are read before anything else, because switchToResult forwards them later.
        channelType = intent.getIntExtra("channel_type",0)
        numLimit = intent.getIntExtra("num_limit",100)
        queryHistory()
        search_view?.setOnClickBack(BackClickListener(this))
        search_view?.et_search?.setFocusable(true)
        search_view?.et_search?.setFocusableInTouchMode(true)
        search_view?.et_search?.requestFocus()
        // Together with the focus request above, this opens the keyboard as soon as the screen
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        search_view?.setOnClickSearch (SearchSubmitListener(activity = this))

        var ib_delete_search_history:ImageView?=findViewById(R.id.ib_delete_search_history)
        ib_delete_search_history?.setOnClickListener(ClearClickListener(this))

        initProvince()
        tv_area.setOnClickListener(SearchGoodsProvinceClickListener(this))
    }
}
