/*
 * Shows paged search results for a keyword and, when the channel type is 1, lets the user pick
 * items and send them back. The screen opens through start, which packs the keyword, channel type
 * and limit into the intent. initView reads them, wires search, refresh and load-more, then
 * triggers the first page with autoRefresh. loadData asks the presenter, and
 * requestGetActListSuccess either builds the adapter or appends to it, so clearing the adapter
 * before a new search makes the next response start a fresh list. pageNum and isLastPage come from
 * each response and steer the next load-more request.
 */
package com.lannetia.gdd.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lannetia.gdd.R
import com.lannetia.gdd.bean.activi.WrapGoodsBean
import com.lannetia.gdd.bean.promotion.SearchModelBean
import com.lannetia.gdd.config.AppConfig
import com.lannetia.gdd.promotion.contract.SearchActPresenter
import com.lannetia.gdd.promotion.contract.SearchActView
import com.lannetia.gdd.h.promotion.SearchPresenter
import com.lannetia.gdd.ui.adapter.SearchResultAdapter
import com.lannetia.gdd.support.UserInfoStore
import com.lannetia.gdd.widget.DefaultItemDecoration
import com.lannetia.gdd.widget.searchview.OnSearchListener
import com.lannetia.gdd.widget.searchview.SearchView
import com.lannetia.utilslibrary.mvp.BasePresenter
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity
import com.lannetia.utilslibrary.rxbus.RxBus
import com.lannetia.utilslibrary.util.AppInfo
import com.lannetia.utilslibrary.util.ToastUtil
import kotlinx.android.synthetic.main.activity_search_result.*
import kotlin.jvm.internal.Ref

class SearchResultActivity : BaseMVPCompatActivity<SearchActPresenter>(), SearchActView {
    override fun initPresenter(): BasePresenter<*, *> = SearchPresenter.create()
    /**
     * Any failed request replaces the list with the status view's error state.
     */
    override fun onFailure() {
        status_view.showError()

    }

    /**
     * Null until the first non-empty response; setting it back to null makes the next response be
     * treated as a new first page.
     */
    var adapter: SearchResultAdapter? = null
    private var channelType:Int= 0
    private var numLimit:Int= 0

    /**
     * Both are overwritten from each response and read by the load-more listener.
     */
    var isLastPage = false
    var pageNum = 1
    /**
     * Province names from the user's companies, in company order; stays null when the user has no
     * companies.
     */
    var areas: ArrayList<String>? = null

    /**
     * Shows the first company's province in tv_area and collects each company's province for the
     * picker.
     */
    private fun initProvince() {
        val currentUser = UserInfoStore.getInstance().user


        if (currentUser != null) {
            val companys = currentUser.companys
            if (companys != null && companys.size > 0) {
                if (companys[0] != null) {
                    companys[0]?.let {
                        tv_area.text=it.provinceName
                    }
                    areas = ArrayList()
                    for (company in companys) {
                        // A null company ends the method at once, so areas keeps only the names
                        // gathered before it.
                        company?:return
                        areas?.add(company.provinceName)
                    }
                }
            }
        }
    }


    /**
     * Opens a one-column picker over areas; ProvinceSelectListener handles the chosen row.
     */
    fun showSelectProvince() {

        if (areas != null && areas!!.size > 0) {

            // With a single province there is nothing to choose, so no picker is shown.
            if (areas!=null&&areas!!.size==1){
                return
            }
            val pvOptions = OptionsPickerBuilder(this, ProvinceSelectListener(this))
                    //返回的分别是三个级别的选中位置
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .build<String>()

            pvOptions.setPicker(areas, null, null)
            pvOptions.show()

        }

    }


    companion object {
        const val SEARCH_KEY = "search_key"
        const val CHANNEL_TYPE = "channel_type"
        const val NUM_LIMIT = "num_limit"


        /**
         * Does nothing for a null activity; the zero animations make the new screen appear without
         * a transition.
         */
        fun start(activity: Activity?, searchKey: String?, channelType: Int, numLimit: Int?) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, SearchResultActivity::class.java)
            intent.putExtra(SEARCH_KEY, searchKey)
            intent.putExtra(CHANNEL_TYPE, channelType)
            intent.putExtra(NUM_LIMIT, numLimit)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)

        }
    }


    override fun getLayoutId() = R.layout.activity_search_result

    override fun initView(savedInstanceState: Bundle?) {
        // Declared var because the search listener rebinds it, and the refresh and load-more
        // listeners then read the new key.
        var searchKey = intent.getStringExtra(SEARCH_KEY)
        channelType = intent.getIntExtra(CHANNEL_TYPE,0)
        // A missing limit falls back to 100, and a missing channel type to 0, which hides the
        // submit button.
        numLimit = intent.getIntExtra(NUM_LIMIT,100)

        search_view.setOnClickBack(object : SearchView.OnBackClickListener {
            override fun onBack() {
                finish()
            }
        })

        search_view.text = searchKey
        search_view.setOnClickSearch(object : OnSearchListener {
            override fun onSearch(text: String?) {
                // The trimmed text also becomes the key for later refreshes and page loads.
                searchKey = search_view.text.trim()
                loadData(searchKey, 1)
                // Cleared so the response to this page-1 request builds a new adapter instead of
                // appending to the old results.
                adapter = null
                AppInfo.hideSoftInput(search_view?.et_search)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(DefaultItemDecoration(this))

        // Channel 1 is a picking mode: the submit button is shown and item clicks are not bound to
        // SearchItemClickListener.
        if (channelType==1){
            guideline_mid.setGuidelinePercent(0.1f)
            tv_submit.visibility=View.VISIBLE
            tv_submit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // With no adapter yet the click does nothing; with one, a non-empty selection
                    // is posted over RxBus under code 10002 and the screen closes, while an empty
                    // one only shows a toast.
                    val selectDateList = adapter?.selectDateList
                    selectDateList?.let {
                        if (it.size>0) {
                            val bean = WrapGoodsBean()
                            bean.list = it
                            RxBus.getInstance().post(10002,bean)
                            finish()
                        }else{
                            ToastUtil.showCenterToast("至少选中一条")
                        }


                    }

                }
            })
        }else{
            guideline_mid.setGuidelinePercent(0f)
            tv_submit.visibility=View.GONE
        }


        setRefreshLayout(refresh_layout)
        refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(searchKey, 1)
                // The refresh indicators are closed right away, not when the response arrives.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore(false)
                adapter = null
            }
        })

        refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore()
                // A true isLastPage from the last response stops further requests; otherwise the
                // next page after the one the server reported is asked for, e.g. reported 2 leads
                // to a request for 3.
                if (isLastPage) {
                    ToastUtil.showCenterToast("数据全部加载完毕")
                    refreshLayout.finishLoadMore(true)

                } else {
                    loadData(searchKey, pageNum + 1)
                }
            }

        })

        // Fires the refresh listener, which loads page 1; this is the screen's first request.
        refresh_layout.autoRefresh()

        // The retry listener gets its own holder filled with the key as it is now, so later
        // searches do not change what a retry sends.
        status_view.setOnRetryListener(SearchKeyClickListener(this,Ref.ObjectRef<String>().also { it.element = searchKey }))
        initProvince()
        tv_area.setOnClickListener(ProvinceClickListener(this))


    }

    // A null bean or an empty first page shows the empty view; an empty later page keeps the list.
    // isLastPage keeps its old value when the server sends none.
    override fun requestGetActListSuccess(bean: SearchModelBean?) {

        bean?.let {
            it.isLastPage?.let {
                this.isLastPage = it
            }
            // Taken from the server rather than counted locally.
            pageNum = it.pageNum


            val list = it.list
            if (list != null && list.size > 0) {
                status_view.showContent()
                adapter?.let {
                    // An existing adapter means this is a later page, so its rows are appended.
                    it.addData(list)
                } ?: let {

                    // channelType and numLimit go to the adapter, which keeps the selectDateList
                    // read by the submit button.
                    adapter = SearchResultAdapter(list,channelType,numLimit)
                    recyclerView.adapter = adapter
                    if (channelType!=1){
                        adapter?.setOnItemClickListener(SearchItemClickListener(this))
                    }

                }


            } else if (adapter == null) {
                status_view.showEmpty()
            }


        } ?: let {
            status_view.showEmpty()
        }


    }


    /**
     * All parameters are sent as strings; with no logged-in user the userId value is the literal
     * text null, and the page size is the app-wide default.
     */
    fun loadData(searchKey: String, pageNum: Int) {
        val map: HashMap<String, String> = HashMap()
        map.put("productName", searchKey)

        val currentUser = UserInfoStore.getInstance().user

        map.put("userId", "${currentUser?.id}")
        map.put("pageNum", "$pageNum")
        map.put("pageSize", "${AppConfig.defaultPageSize}")
        presenter.searchAct(map)
    }


}
