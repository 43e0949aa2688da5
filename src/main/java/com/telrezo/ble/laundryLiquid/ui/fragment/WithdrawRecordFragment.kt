/*
 * Shows a paged list of withdrawal records in a pull-to-refresh RecyclerView and swaps in an empty
 * view when there is nothing to show. loadData and pull-to-refresh ask the presenter for page 1,
 * and its answer comes back through showSalesRecord, which replaces the list. Pull-up loading asks
 * for the next page, and its answer comes back through showSalesRecordDetail, which appends to the
 * list. pageIndex and totalPages are shared by the load-more listener and these callbacks.
 * initPresenter injects and attaches the presenter that all of these loads go through.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerWithdrawRecordComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawRecordResponse
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.WithDrawRecordView
import com.telrezo.ble.laundryLiquid.ui.adapter.WithdrawRecordAdapter
import kotlinx.android.synthetic.main.fragment_order_detail.*

/**
 * 提现记录
 */
class WithdrawRecordFragment : BaseMvpFragment<SalesRecordPresenter>(), WithDrawRecordView {

    companion object {


        /**
         * The title goes into the arguments bundle under Constant.titleKey, so it is kept when the
         * fragment is recreated.
         */
        fun newInstance(title: String): WithdrawRecordFragment {
            val bundle = Bundle()
            bundle.putString(Constant.titleKey, title)
            val fragment = WithdrawRecordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    // Starts at 1 and is reset to 1 on every reload. The load-more listener raises it before each
    // page request.
    private var pageIndex: Int = 1//当前页，从1开始
    // Stays 1 until a first-page response arrives, so with no response yet a load-more asks for
    // nothing.
    private var totalPages: Int = 1//总页数


    private val mAdapter: WithdrawRecordAdapter by lazy { WithdrawRecordAdapter(mActivity) }

    /**
     * 加载第一页
     */
    private fun reloadFirstPage() {
        // Resetting here means the next pull-up asks for page 2 again instead of going on from the
        // old position.
        pageIndex = 1
        presenter.loadWithdrawRecords(pageIndex)

    }

    /**
     * 显示信息
     */
    override fun showSalesRecord(data: WithdrawRecordResponse.DataBean) {
        // Only first-page responses update the page count, and later load-more checks reuse it.
        totalPages = data.pages

        // An empty list, or one whose first entry is null, is shown as the empty view.
        if (data.records.isNotEmpty() && data.records[0] != null) {
            llEmptyView.visibility = View.GONE
            mRecy.visibility = View.VISIBLE

            mAdapter.setItems(data.records)
        } else {
            mRecy.visibility = View.GONE
            llEmptyView.visibility = View.VISIBLE

        }
        mRefreshLayout?.finishRefresh()//结束下拉刷新
    }


    override fun showSalesRecordDetail(data: WithdrawRecordResponse.DataBean) {
        if (data.records.isNotEmpty() && data.records[0] != null) {
            llEmptyView.visibility = View.GONE
            mRecy.visibility = View.VISIBLE

            // Appends after the rows already loaded, unlike setItems above, which replaces them.
            mAdapter.addItems(data.records)
        } else {
            mRecy.visibility = View.GONE
            llEmptyView.visibility = View.VISIBLE

        }

        mRefreshLayout?.finishLoadMore()//结束上拉加载
    }


    /**
     * 初始化
     */
    override fun initPresenter() {
        super.initPresenter()
        //注入
        DaggerWithdrawRecordComponent.builder().appComponent(appComponent)
                .salesRecordModule(SalesRecordModule()).build().inject(this)

        presenter.attachView(this)
    }


    override fun initView() {
        super.initView()

        mRefreshLayout.setOnRefreshListener(OnRefreshListener { reloadFirstPage() })//下拉刷新
        mRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            // Raised before the check. With totalPages 3, a pull after page 3 makes pageIndex 4,
            // which fails 4 <= 3, so only the loading indicator is stopped. Each further pull
            // raises it again until a refresh resets it.
            pageIndex++
            if (pageIndex <= totalPages) {
                presenter.loadMoreWithdrawRecords(pageIndex)
            } else {
                mRefreshLayout.finishLoadMore()//结束上拉加载
            }
        })//上拉加载更多

        mRecy.setHasFixedSize(true)
        mRecy.layoutManager = LinearLayoutManager(mActivity)

        val decoration = DividerItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL)
        // Draws a custom divider between the vertical rows.
        decoration.setDrawable(mRecy.resources.getDrawable(R.drawable.divider_item_decoration_shap))
        mRecy.addItemDecoration(decoration)

        mRecy.adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_detail
    }

    override fun loadData() {
        super.loadData()
        reloadFirstPage()
    }

    /**
     * 显示错误信息
     */
    override fun showWithdrawError(msg: String) {
        // Errors end the refresh indicator, while warnings below end the load-more indicator.
        llEmptyView.visibility = View.VISIBLE
        mRecy.visibility = View.GONE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()

        mRefreshLayout?.finishRefresh()//结束下拉刷新

    }

    /**
     * 显示警告信息
     */
    override fun showWithdrawWarning(msg: String) {
        llEmptyView.visibility = View.VISIBLE
        mRecy.visibility = View.GONE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()

        mRefreshLayout?.finishLoadMore()//结束上拉加载

    }


    // Stops both indicators, whichever request was running.
    override fun finishView() {
        super.finishView()

        mRefreshLayout?.finishRefresh()//结束下拉刷新
        mRefreshLayout?.finishLoadMore()//结束上拉加载
    }
}
