/*
 * Shows sales records in a list that loads one page at a time through the presenter, with
 * pull-to-refresh and load-more. injectDependencies fills the presenter and attaches this view,
 * and loadData then asks for page 1. The presenter answers a first or refreshed page with
 * showSalesRecord or showSalesRecordError. It answers each further page with showSalesRecordDetail
 * or showSalesRecordWarning. pageIndex counts the pages asked for, and pages is taken from each
 * answer; together they decide whether load-more sends a request.
 */
package com.telrezo.ble.laundryLiquid.ui.activity

import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.hjq.bar.OnTitleBarListener
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMVPActivity
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerSalesRecordComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.SalesRecordView
import com.telrezo.ble.laundryLiquid.ui.adapter.SalesRecordAdapter
import kotlinx.android.synthetic.main.activity_sales_record.*
import org.jetbrains.anko.startActivity

class SalesRecordActivity:BaseMVPActivity<SalesRecordPresenter>(),SalesRecordView{
    /**
     * pages is 0 until the first response arrives. A load-more before then goes to page 2, which
     * is more than 0, so no request is made and the index steps back.
     */
    private var pages = 0  //总页数
    /**
     * The last page asked for. It starts at 1, resets to 1 on refresh, and goes back down by one
     * when a load-more is refused or fails.
     */
    private var pageIndex = 1
    //初始化适配器
    private val mAdapter: SalesRecordAdapter by lazy { SalesRecordAdapter(this) }


    /**
     * The presenter cannot be used until this component has injected it and attachView has linked
     * it to this view.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        DaggerSalesRecordComponent.builder()
                .salesRecordModule(SalesRecordModule())
                .appComponent(appComponent)
                .build()
                .inject(this)
        presenter.attachView(this)

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_sales_record
    }

    override fun initViews() {
        super.initViews()
        showLoading("正在加载...")
        titleBar.setOnTitleBarListener(object :OnTitleBarListener{

            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }
        })

        // A refresh starts again from page 1. Its answer goes to showSalesRecord, which replaces
        // every row shown.
        mRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            presenter.loadSalesRecords(pageIndex)
        }
        // Example: with pages = 3 and pageIndex = 3, the index becomes 4, which is past the last
        // page. It then goes back to 3, and the load-more indicator stops with no request sent.
        mRefreshLayout.setOnLoadMoreListener { _: RefreshLayout ->
            pageIndex++
            if (pageIndex <= pages)
                presenter.loadMoreSalesRecords(pageIndex)
            else {
                pageIndex--
                mRefreshLayout.finishLoadMore()
            }
        }
        with(mRecy) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SalesRecordActivity)
            addItemDecoration(DividerItemDecoration(this@SalesRecordActivity,
                    DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }

        // A row whose order code is null or empty shows a toast and opens nothing. Any other row
        // opens CommonActivity with the page type codeFour and the order code as extras.
        mAdapter.setOnItemClickListener( object :OnItemClickListener{
            override fun onItemClick(position: Int, itemView: View) {
                val  orderCode = mAdapter.getItem(position).orderCode
                if (orderCode.isNullOrEmpty()){
                    Toast.makeText(this@SalesRecordActivity,"订单编号错误",Toast.LENGTH_SHORT).show()
                    return
                }
                //携带订单编号跳转
                     startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeFour,"orderCode" to orderCode)

            }
        })

    }

    /**
     * Asks for the page in pageIndex, which is 1 on the first load.
     */
    override fun loadData() {
        presenter.loadSalesRecords(pageIndex)


    }

    /**
     * A list whose first entry is null is treated like an empty list and hides the RecyclerView.
     * Otherwise setItems replaces all rows shown. pages is refreshed here so that later load-more
     * requests stop at the right page.
     */
    override fun showSalesRecord(data: SalesRecordResponse.DataBean) {
        Logger.d("loadSalesRecordSuccess")
        pages = data.pages
        val records = data.records

            Logger.d("records=$records")
            if ( records.isEmpty()||records[0]== null){
                mRecy.visibility = View.GONE
                llEmptyView.visibility = View.VISIBLE
            }
            else{
                mRecy.visibility = View.VISIBLE
                llEmptyView.visibility = View.GONE
                mAdapter.setItems(records)
            }

        // Ends the pull-to-refresh indicator whether this answer came from a refresh or from the
        // first load.
        mRefreshLayout.finishRefresh()
    }

    /**
     * A failed first or refreshed page hides the list and shows the empty view, even when rows
     * were shown before. pageIndex is not changed here.
     */
    override fun showSalesRecordError(msg :String) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        Logger.d("loadSalesRecordFail")
        mRecy.visibility = View.GONE
        llEmptyView.visibility = View.VISIBLE
        mRefreshLayout.finishRefresh()
    }

    override fun showSalesRecordWarning(msg: String) {
        Logger.d("loadMoreSalesRecordFail")
        // The page that failed is asked again by the next load-more; rows already shown stay.
        pageIndex--
        if (mAdapter.itemCount == 0)
            llEmptyView.visibility = View.VISIBLE
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        mRefreshLayout.finishLoadMore()
    }

    override fun showSalesRecordDetail(data: SalesRecordResponse.DataBean) {
        Logger.d("loadMoreSalesRecordSuccess")
        // Updated on every further page too, so a change in the total page count moves the point
        // where load-more stops.
        pages = data.pages
        val records = data.records
        // This adds to the rows already shown. An empty page switches to the empty view only
        // when no rows are shown.
        if (records.isEmpty()||records[0]== null){
            if (mAdapter.itemCount == 0) {
                llEmptyView.visibility = View.VISIBLE
                mRecy.visibility = View.GONE
            }
        }
        else{
            llEmptyView.visibility = View.GONE
            mRecy.visibility = View.VISIBLE
            mAdapter.addItems(records)

        }
        mRefreshLayout.finishLoadMore()
    }

    /**
     * Ends both the refresh and load-more indicators, so neither keeps running whichever request
     * was in progress.
     */
    override fun finishView() {
        super.finishView()
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()

    }
}
