/*
 * Shows a paged list of income records with pull-to-refresh and load-more, driven by a
 * Dagger-injected presenter. Refresh and the first data load both request page 1. Load-more
 * requests the next page, but only while it stays within the total page count from the latest
 * first-page result. The presenter answers through four callbacks: first-page data replaces the
 * rows, later pages are appended, and there is one failure path for each kind of request. Every
 * callback closes its own spinner. The fragment and the callbacks share pageNum and totalPages.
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
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerIncomeDetailComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.data.domain.IncomeDetailResponse
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.IncomeDetailView
import com.telrezo.ble.laundryLiquid.ui.adapter.IncomeDetailAdapter

class IncomeDetailFragment : BaseMvpFragment<SalesRecordPresenter>(),IncomeDetailView{			// 收益详情

	/**
	 * Holds the last page asked for. It is set back to 1 by loadFirstPage and moved by load-more
	 * and by the load-more failure path.
	 */
	private var pageNum = 1																		// 查询的页数

	/**
	 * Only showSalesRecord sets this, so the load-more bound comes from the latest first-page
	 * response. Before any data arrives it is 1, so load-more steps to 2, sends nothing and
	 * returns to 1.
	 */
	private var totalPages = 1																	// 总页数

	/**
	 * The adapter is built on first use in initView, so mActivity must already be set by then.
	 */
	private val mAdapter:IncomeDetailAdapter by lazy {
		IncomeDetailAdapter(mActivity)															// 收益详情的Adapter
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_order_detail
	}

	override fun injectDependencies() {
		super.injectDependencies()
		DaggerIncomeDetailComponent.builder()
				.appComponent(appComponent)
				.salesRecordModule(SalesRecordModule())
				.build()
				.inject(this)
		// The presenter can deliver results to the show callbacks below only after this view is
		// attached.
		presenter.attachView(this)
	}

	override fun initView() {
		super.initView()

		// Pulling down resets the page number and reloads from page 1. The reply goes to
		// showSalesRecord, which replaces the rows.
		requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
			loadFirstPage()																		// 加载第一页
		}

		requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener {
			// Page number advances before the check. Once it passes totalPages no request is sent,
			// it steps back and the spinner is just closed. With 3 pages, the pull after page 3
			// makes it 4, only finishes loading and leaves it 3.
			pageNum += 1																		// 加载第几页的数据
			if (pageNum <= totalPages){
				presenter.loadMoreIncomeDetails(pageNum)
			}else{
				pageNum -= 1
				requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
			}

		}

		requireView().findViewById<RecyclerView>(R.id.mRecy).setHasFixedSize(true)				// 设置RecyclerView的属性
		requireView().findViewById<RecyclerView>(R.id.mRecy).layoutManager = LinearLayoutManager(mActivity)			// 布局
		val decoration = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
		decoration.setDrawable(
			requireView().findViewById<RecyclerView>(R.id.mRecy).resources.getDrawable(
				R.drawable.divider_item_decoration_shap))// 分割线
		requireView().findViewById<RecyclerView>(R.id.mRecy).addItemDecoration(decoration)
		// The same adapter instance receives setItems for page 1 and addItems for later pages.
		requireView().findViewById<RecyclerView>(R.id.mRecy).adapter =

			mAdapter
														// 添加Adapter



	}

	/**
	 * 加载第一页
	 */
	private fun loadFirstPage(){
		// The reset makes the next load-more ask for page 2.
		pageNum = 1																				// 当前页数
		presenter.loadIncomeDetails(pageNum)
	}


	override fun loadData() {
		super.loadData()
		loadFirstPage()																			// 加载第一页

	}

	/**
	 * 隐藏刷新时的布局
	 */
	override fun finishView() {
		super.finishView()
		view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
		view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
	}

	/**
	 * 展示收益详情的数据
	 */
	override fun showSalesRecord(data: IncomeDetailResponse.DataBean) {
		// This bounds load-more. For example, with pages = 3 the user can pull up to page 3 and no
		// further.
		totalPages = data.pages
		// Only the first element is checked for null. If the list is empty, the adapter is left as
		// it was and just hidden.
		if (data.records.isEmpty() || data.records[0] == null){									// 没有数据时，显示为空
			requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
			requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
		}else{
			requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
			requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
			mAdapter.setItems(data.records)
		}
		// The safe call makes this a no-op if the fragment's view no longer exists.
		view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
	}

	/**
	 * 显示加载更多后的收益详情
	 */
	override fun showSalesRecordDetail(data: IncomeDetailResponse.DataBean) {
		if (data.records.isEmpty() || data.records[0] == null){									// 没有数据时，显示为空
			// Only when no rows are shown; an empty later page leaves the rows already loaded.
			if (mAdapter.itemCount == 0) {
				requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
				requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
			}
		}else{
			requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
			requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
			// Appends after the existing rows rather than replacing them.
			mAdapter.addItems(data.records)
		}
		view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
	}

	/**
	 * 加载更多收益详情失败
	 */
	override fun showIncomeWarning(msg: String){
		// The page that failed is asked again by the next load-more; rows already shown stay.
		pageNum -= 1
		// A failed later page keeps the rows already shown. The empty view appears only if nothing
		// was ever loaded.
		if (mAdapter.itemCount == 0) {
			requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
			requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
		}
		Toast.makeText(requireActivity(),msg,Toast.LENGTH_SHORT).show()
		view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
	}

	/**
	 * 加载收益详情失败
	 */
	override fun showIncomeError(msg: String){
		// A first-page failure shows the empty view whether or not rows were loaded before, and it
		// leaves pageNum as it is.
		requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
		requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
		Toast.makeText(requireActivity(),msg,Toast.LENGTH_SHORT).show()
		view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		/**
		 * 收益详情
		 * [title] 页面 标题
		 */
		fun newInstance(title: String): IncomeDetailFragment {
			// The title goes into the arguments under titleKey; nothing in this class reads it.
			val args = Bundle()
			args.putString(Constant.titleKey,title)
			val fragment = IncomeDetailFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
