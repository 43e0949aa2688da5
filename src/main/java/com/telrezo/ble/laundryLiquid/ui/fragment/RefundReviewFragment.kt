/*
 * Shows a paged list of refund requests for review, with pull-to-refresh, load-more and agree or
 * refuse actions on each row. Pulling to refresh, the first load and every successful review call
 * resetToFirstPage, which asks the presenter for page 1. showRefundDetail replaces the rows,
 * stores the page count and ends a refresh, while showRefund appends a page and ends a load-more.
 * The fields page and pages and the shared adapter carry the paging state between the listeners
 * and these callbacks. showReviewError steps page back, so a failed page is requested again.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import cn.pedant.SweetAlert.SweetAlertDialog

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerRefundComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.RefundModule
import com.telrezo.ble.laundryLiquid.data.domain.RefundReviewResponse
import com.telrezo.ble.laundryLiquid.listener.OnEditInputClickListener
import com.telrezo.ble.laundryLiquid.listener.OnRefundClickListener
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.RefundPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.RefundReviewView
import com.telrezo.ble.laundryLiquid.ui.adapter.RefundReviewAdapter
import com.telrezo.ble.laundryLiquid.widght.EditInputDialog

class RefundReviewFragment : BaseMvpFragment<RefundPresenter>(), RefundReviewView {

    /**
     * The single adapter holds every loaded row; the click handlers read rows back from it by
     * position at click time, not when the dialog opened.
     */
    private val mAdapter by lazy { RefundReviewAdapter(mActivity) }
    /**
     * Last page number asked for: reset to 1, raised by each load-more pull, lowered by one in
     * showReviewError.
     */
    private var page = 1
    /**
     * Total page count from the last showRefundDetail; while it is still 0, the first load-more
     * pull stops at once because 2 > 0.
     */
    private var pages: Int = 0

    /**
     * Shared by the first load, pull-to-refresh and both review successes, so a reviewed row is
     * refetched rather than edited in place.
     */
    private fun resetToFirstPage() {
        page = 1
        presenter.loadRefundReview(page)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refund_record
    }

    /**
     * The fragment is attached right after injection, so presenter callbacks reach it before
     * loadInitialData makes the first request.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        DaggerRefundComponent.builder().refundModule(RefundModule()).appComponent(appComponent).build().inject(this)
        presenter.attachView(this)
    }

    override fun loadInitialData() {
        super.loadInitialData()
        resetToFirstPage()
    }

    /**
     * Shows a success toast, then reloads from page 1, dropping any pages loaded by load-more.
     */
    override fun onRefuseFinished() {
        Toast.makeText(requireActivity(), "拒绝成功", Toast.LENGTH_SHORT).show()
        resetToFirstPage()
    }

    /**
     * Appends rows without touching pages; only the load-more animation is ended here.
     */
    override fun showRefund(data: RefundReviewResponse.DataBean) {
        val records = data.records
        // A non-empty list whose first entry is null counts as empty.
        if (records.isNotEmpty() && records[0] != null) {
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            mAdapter.addItems(records)
        } else if (mAdapter.itemCount == 0) {    // an empty later page keeps the rows shown
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        }
        view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    /**
     * Replaces all rows; on an empty result the list is hidden but the adapter keeps its old rows,
     * which stay hidden.
     */
    override fun showRefundDetail(data: RefundReviewResponse.DataBean) {
        // For example, pages = 3 lets load-more fetch pages 2 and 3 before it stops.
        pages = data.pages
        val records = data.records
        if (records.isNotEmpty() && records[0] != null) {
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            mAdapter.setItems(records)
        } else {
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        }
        view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    /**
     * Ends a refresh and always switches to the empty view, whatever rows are loaded; page is left
     * unchanged.
     */
    override fun showReviewFailure(data: String?) {
        requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
        if (data != null) {
            Toast.makeText(requireActivity(), data, Toast.LENGTH_SHORT).show()
        }
        view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    override fun onReviewFinished() {
        Toast.makeText(requireActivity(), "同意成功", Toast.LENGTH_SHORT).show()
        resetToFirstPage()
    }

    /**
     * Only the message is shown; the rows and paging state stay as they were.
     */
    override fun showReviewWarning(data: String?) {
        if (data != null) {
            Toast.makeText(requireActivity(), data, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The message is shown after a refund-failed prefix; the list is not reloaded.
     */
    override fun showReviewNotice(data: String?) {
        if (data != null) {
            Toast.makeText(requireActivity(), "退款失败,原因：$data", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showReviewError(data: String?) {
        // A failed load-more: the page steps back so the next pull asks for it again. The list's
        // visibility is left as it was; the empty view shows only with no rows.
        page--
        if (mAdapter.itemCount == 0) requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        if (data != null) {
            Toast.makeText(requireActivity(), data, Toast.LENGTH_SHORT).show()
        }
        view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    /**
     * The loading indicator is shown before the listeners and adapter are set up.
     */
    override fun initView() {
        super.initView()
        showLoading("正在加载...")
        val smartRefresh =
            requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)
        smartRefresh.setOnRefreshListener(OnRefreshListener { refreshLayout -> resetToFirstPage() })
        // page is raised before the check, so with pages = 2 and page = 1 the first pull loads
        // page 2 and the next gets page 3 > 2 and only stops the animation.
        smartRefresh.setOnLoadMoreListener(OnLoadMoreListener {
            page++
            if (page <= pages) {
                presenter.loadMoreRefundReview(page)
            } else {
                smartRefresh.finishLoadMore()
            }
        })

        // The layout manager, divider and adapter are set up here, and the adapter's click
        // listener is installed below.
        val mRecy = requireView().findViewById<RecyclerView>(R.id.mRecy)
        mRecy.setHasFixedSize(true)
        mRecy.layoutManager = LinearLayoutManager(mActivity)
        val decoration = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(mRecy.resources.getDrawable(R.drawable.divider_item_decoration_shap))
        mRecy.addItemDecoration(decoration)
        mRecy.adapter = mAdapter
        //退款
        mAdapter.setOnRefundClickListener(object : OnRefundClickListener {
            override fun onAgreeClick(position: Int, itemView: View) {
                // The confirm button sends the agree request; cancel just closes the dialog.
                val dialog = SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否同意退款?")?.setContentText("请审核退款订单，是否同意退款")?.setCancelText("取消")
                    ?.setConfirmText("确定")?.showCancelButton(true)
                    ?.setCancelClickListener { it.cancel() }
                    ?.setConfirmClickListener { sweet ->
                        val id = mAdapter.getItem(position).id
                        val orderCode = mAdapter.getItem(position).orderCode
                        // channelNo is turned into a string; if it is null or empty, a toast
                        // appears, no request is sent and the dialog stays open because the cancel
                        // below is skipped.
                        val channel = mAdapter.getItem(position).channelNo?.toString()
                        val refundMoney = mAdapter.getItem(position).refundMoney
                        if (channel == null || channel.isEmpty()) {
                            Toast.makeText(requireActivity(), "channelNo为空", Toast.LENGTH_SHORT).show()
                            return@setConfirmClickListener
                        }
                        // The dialog closes only after the request is sent; the result arrives
                        // later through onReviewFinished or one of the message callbacks.
                        presenter.agreeRefund(id, orderCode, channel, refundMoney)
                        sweet.cancel()
                    }
                dialog?.show()
            }

            override fun onRefuseClick(position: Int, itemView: View) {
                // The dialog is given the row position and hands it back in its callbacks, where
                // it picks the adapter row.
                val editInputDialog = EditInputDialog(mActivity, position)
                editInputDialog.setOnEditInputClickListener(object : OnEditInputClickListener {
                    // Cancelling sends nothing and leaves the list unchanged.
                    override fun onEditInputCancel(position: Int) {

                    }

                    // content is the entered text and is passed to refuseRefund along with the
                    // row's id, order code and channel.
                    override fun onEditInputConfirm(position: Int, content: String) {
                        val id = mAdapter.getItem(position).id
                        val orderCode = mAdapter.getItem(position).orderCode
                        val channel = mAdapter.getItem(position).channelNo?.toString()
                        // As on agree: with no channel number the request is not sent.
                        if (channel == null || channel.isEmpty()) {
                            Toast.makeText(requireActivity(), "channelNo为空", Toast.LENGTH_SHORT).show()
                            return
                        }
                        presenter.refuseRefund(id, content, orderCode, channel)
                    }

                })
                editInputDialog.show()
            }

        })
    }

    /**
     * Both animations are ended, since the caller may have been either a refresh or a load-more.
     */
    override fun finishView() {
        super.finishView()
        view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
        view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    companion object {
        /**
         * The title is stored in the arguments under Constant.titleKey; this class never reads it
         * back.
         */
        fun newInstance(title: String): RefundReviewFragment {
            val arg = Bundle()
            arg.putString(Constant.titleKey, title)
            val recordFragment = RefundReviewFragment()
            recordFragment.arguments = arg
            return recordFragment
        }
    }
}
