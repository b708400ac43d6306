/*
 * Shows a paged list of goods for one count category (on sale, sold out or waiting to be listed)
 * in one province. launch passes the category id and the province id as string extras, and
 * initView reads them, sets the title, wires up the list and pull layout, and starts an automatic
 * refresh. Pull-down and pull-up both go through requestData to the presenter, which answers
 * through onGetDataSuccess or onGetDataError. The isRefreshAction flag, set just before each
 * request, tells those callbacks whether to replace the list or append to it. pageNum tracks the
 * last page merged in.
 */
package com.lannetia.gdd.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lannetia.common.widget.statusview.StatusViewLayout
import com.lannetia.gdd.R
import com.lannetia.gdd.bean.home.GoodsNumType
import com.lannetia.gdd.bean.promotion.GoodsBean
import com.lannetia.gdd.home.GoodsListView
import com.lannetia.gdd.home.stats.GoodsListPresenter
import com.lannetia.gdd.support.UserInfoStore
import com.lannetia.gdd.ui.adapter.GoodsNumAdapter
import com.lannetia.utilslibrary.mvp.BasePresenter
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity
import com.lannetia.utilslibrary.widgets.AppTitle

import java.util.HashMap

/**
 *  在售商品数、售罄商品数、待上架商品数
 */
class GoodsNumDetialActivity : BaseMVPCompatActivity<GoodsListPresenter>(),
    GoodsListView, OnRefreshListener,
    OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, type: GoodsNumType, provinceId: String) {
            val intent = Intent(activity, GoodsNumDetialActivity::class.java)
            // The id is read back with getString in initView and matched against the same ids to
            // choose the title.
            intent.putExtra("type", type.id)
            intent.putExtra("provinceId", provinceId)
            activity.startActivity(intent)
        }
    }
    /**
     * Written by onRefresh and onLoadMore before each request and read by the result callbacks,
     * since the presenter's reply itself does not say which kind of load it answers.
     */
    var isRefreshAction = false  // 下拉刷新还是加载更多
    var type: String? = null
    var provinceId: String? = null
    val START_PAGE = 1
    /**
     * Reset to 1 by a refreshed page with items and raised by one for each load-more page with
     * items. A failed or empty load leaves it unchanged. For example, after a refresh it is 1, a
     * pull-up asks for page 2, and success makes it 2, so the next pull-up asks for 3.
     */
    var pageNum = START_PAGE
    var mAdapter: GoodsNumAdapter = GoodsNumAdapter(null)

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_num_detial
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.extras?.getString("type")
        provinceId = intent.extras?.getString("provinceId")

        findViewById<AppTitle>(R.id.app_title).setBackAction()
        // Any id other than these three gives an empty title.
        val content = when (type){
            GoodsNumType.ON_SALE.id -> {
                "在售商品数"
            }
            GoodsNumType.SALE_OUT.id -> {
                "售罄商品数"
            }
            GoodsNumType.WAIT_ON_SHELF.id-> {
                "待上架商品数"
            }
            else -> {
                ""
            }
        }
        findViewById<AppTitle>(R.id.app_title).setTitleContent(content)
        findViewById<StatusViewLayout>(R.id.status_view_layout).setOnRetryListener(RetryListener())

        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.s_refresh_layout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.s_refresh_layout).setOnLoadMoreListener(this)
        setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.s_refresh_layout))
        // autoRefresh fires onRefresh, so the first page loads through the same path as a
        // pull-down.
        findViewById<SmartRefreshLayout>(R.id.s_refresh_layout).autoRefresh()
    }

    override fun initPresenter(): BasePresenter<*, *> {
        return GoodsListPresenter.create()
    }

    override fun onGetDataError() {
        // The error page appears only for a failed refresh when the list is empty. A failed
        // load-more, or a failed refresh over existing rows, leaves the list on screen.
        if (isRefreshAction && mAdapter.itemCount == 0){
            findViewById<StatusViewLayout>(R.id.status_view_layout).showError()
        }
    }

    override fun onGetDataSuccess(data: List<GoodsBean>?) {
        // An empty page means nothing to show after a refresh, but the end of the list after a
        // load-more, where further pull-ups are stopped.
        if (data == null || data.isEmpty()){
            if (isRefreshAction){
                findViewById<StatusViewLayout>(R.id.status_view_layout).showEmpty()
            }else{
                findViewById<SmartRefreshLayout>(R.id.s_refresh_layout).finishLoadMoreWithNoMoreData()
            }
        }else{
            findViewById<StatusViewLayout>(R.id.status_view_layout).showContent()
            if(isRefreshAction){
                pageNum = START_PAGE
                mAdapter.setNewData(data)
                // Turns load-more on again after a refresh that brought items.
                findViewById<SmartRefreshLayout>(R.id.s_refresh_layout).setEnableLoadMore(true)

            }else{
                pageNum ++
                mAdapter.addData(data)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshAction = false
        // Asks for the page after the last one merged, and pageNum only moves once that page
        // arrives with items, so a failed pull-up retries the same page.
        requestData(pageNum+1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshAction = true
        requestData(START_PAGE)
    }

    fun requestData(page: Int) {
        val paramMap = HashMap<String, String>()
        // 用户ID
        paramMap["id"] = UserInfoStore.getInstance().user.id.toString()
        // 页数
        paramMap["page"] = page.toString()
        // 每页的条目
        paramMap["rows"] = "5"
        // 省份ID
        paramMap["provinceId"] = provinceId!!
        // 查询类型
        paramMap["type"] = type!!
        mPresenter.loadGoodsList(paramMap)
    }

    inner class RetryListener: View.OnClickListener{
        override fun onClick(v: View) {
            // Retries by running the same automatic refresh as on start, so loading begins again
            // from the first page.
            findViewById<SmartRefreshLayout>(R.id.s_refresh_layout).autoRefresh()
        }
    }
}
