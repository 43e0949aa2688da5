/*
 * Shows one order's sales records as a paged list with pull-to-refresh and load-more, using a
 * presenter that is injected and then attached to this fragment. initData reads the order code
 * from the arguments and asks for page 1, and a refresh does the same. Load-more asks for further
 * pages up to totalPages, a value that only showSalesRecord sets. showSalesRecord replaces the
 * adapter's records and showSalesRecordDetail appends to them. Each view callback switches between
 * the list and the empty view and stops the matching refresh or load-more animation. The page
 * counter is shared between the listeners and these callbacks.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerSalesDetailComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.data.domain.OrderDetailResponse
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.OrderDetailView
import com.telrezo.ble.laundryLiquid.ui.adapter.OrderDetailAdapter

class OrderDetailFragment : BaseMvpFragment<SalesRecordPresenter>(), OrderDetailView {

    /**
     * lazy defers building the adapter until initView or a callback first reads it.
     */
    private val adapter by lazy { OrderDetailAdapter(hostActivity) }
    /**
     * 1-based page number last asked for. resetAndLoad sets it to 1, load-more raises it, and
     * showOrderWarning lowers it again.
     */
    private var page = 1
    /**
     * Starts at 1, so a load-more before any result sends no request.
     */
    private var totalPages = 1
    /**
     * Empty until initData reads it from the arguments.
     */
    private var orderCode:String = ""

    /**
     * inject(this) must run before attachView, because the injection is what fills presenter.
     */
    override fun initInjector() {
        super.initInjector()
        DaggerSalesDetailComponent.builder()
            .appComponent(appComponent)
            .salesRecordModule(SalesRecordModule())
            .build().inject(this)
        presenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_detail
    }

    override fun initView() {
        super.initView()
        // view!! needs the fragment's view to exist, so initView must run after the view is
        // created.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run {
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    resetAndLoad(orderCode)
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    // The page number is raised before the check. Past totalPages no request is sent
                    // and it steps back: with 3 pages, the fourth pull gives page 4, takes the else
                    // branch and leaves page 3.
                    page++
                    if (page <= totalPages) {
                        presenter.loadMoreSalesRecordsByOrder(page, orderCode)
                    } else {
                        page--
                        this@run.finishLoadMore()
                    }

                }

            })
        }
        view!!.findViewById<RecyclerView>(R.id.mRecy).run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(hostActivity)
            val divider = DividerItemDecoration(hostActivity,DividerItemDecoration.VERTICAL)
            // resources here belongs to the RecyclerView, because the call is inside run.
            divider.setDrawable(resources.getDrawable(R.drawable.divider_item_decoration_shap))
            addItemDecoration(divider)
            // The this@OrderDetailFragment qualifier is needed because a bare adapter inside run
            // would mean the RecyclerView's own property.
            adapter = this@OrderDetailFragment.adapter
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Throws if there is no bundle or it lacks "orderCode". The key must match the one
        // newInstance stores.
        orderCode= bundle?.getString("orderCode")!!
        resetAndLoad(orderCode)
    }

    /**
     * Only the page counter is reset here. The records shown are replaced when showSalesRecord
     * receives data.
     */
    private fun resetAndLoad(orderCode: String) {
        page = 1
        presenter.loadSalesRecordsByOrder(page, orderCode)
    }

    override fun showSalesRecord(data: OrderDetailResponse.DataBean) {
        totalPages = data.pages
        val salesRecordList = data.records
        // A list whose first element is null also counts as empty. For example, records [null, x]
        // shows the empty view.
        if (salesRecordList.isNotEmpty() && salesRecordList[0] != null) {
            view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            adapter.setRecords(salesRecordList)
        }else{
            view!!.findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        }
        // The refresh animation is stopped on both branches.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    override fun showSalesRecordDetail(data: OrderDetailResponse.DataBean) {
        val salesRecordList = data.records
        // An appended page without records hides the list and shows the empty view only when no
        // records are shown.
        if (salesRecordList.isNotEmpty() && salesRecordList[0] != null) {
            view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            adapter.addRecords(salesRecordList)
        }else if (adapter.itemCount == 0) {
            view!!.findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()

    }

    /**
     * The empty view is shown even when records from an earlier load are on screen, and only the
     * refresh animation is ended.
     */
    override fun showOrderError(msg: String) {
        view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()

        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    /**
     * Unlike showOrderError, this leaves the list's visibility unchanged. The page that failed is
     * asked again by the next load-more.
     */
    override fun showOrderWarning(msg: String) {
        // Undoes the raise from onLoadMore. For example, if the page 3 request fails, page goes
        // back to 2.
        page--
        if (adapter.itemCount == 0)
            view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    /**
     * view?. lets this run after the view is gone. Both animations are ended because either kind
     * of load may be pending.
     */
    override fun finishView() {
        super.finishView()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The order code is stored under "orderCode", which initData reads back. The title is
         * stored under Constant.titleKey.
         */
        fun newInstance(title: String,orderCode:String): OrderDetailFragment {
            val bundle = Bundle()
            bundle.putString(Constant.titleKey, title)
            bundle.putString("orderCode", orderCode)
            val fragment = OrderDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
