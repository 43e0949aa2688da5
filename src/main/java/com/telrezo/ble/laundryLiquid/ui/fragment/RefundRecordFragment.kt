/*
 * Shows a paged list of refund records and lets the user agree to or refuse each refund. Pulling
 * down reloads from page one, and pushing up appends the next page. Dagger injects the presenter
 * in initInjector, which also attaches this view to it. initView then wires the refresh layout,
 * the list and the item click handlers, and loadData asks for the current page. The presenter
 * answers through the RefundView callbacks: showRefund replaces the list and records the page
 * count, showRefundDetail appends, and each callback closes its matching refresh or load-more
 * animation, with page and pages holding the paging state they share with the load-more listener.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerRefundComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.RefundModule
import com.telrezo.ble.laundryLiquid.data.domain.RefundResponse
import com.telrezo.ble.laundryLiquid.listener.OnEditInputClickListener
import com.telrezo.ble.laundryLiquid.listener.OnRefundClickListener
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.RefundPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.RefundView
import com.telrezo.ble.laundryLiquid.ui.adapter.RefundRecordAdapter
import com.telrezo.ble.laundryLiquid.widght.EditInputDialog

class RefundRecordFragment: BaseMvpFragment<RefundPresenter>(), RefundView {
    /**
     * Total page count as last reported by showRefund; it stays 0 until the first page arrives, so
     * a load-more before then sends no request (page becomes 2, and 2 <= 0 fails).
     */
    private var pages = 0
    /**
     * One-based page number last requested; reset to 1 by requestFirstPage, raised by load-more
     * and lowered again by showRefundWarning.
     */
    private var page = 1

    companion object {
        /**
         * The title travels in the fragment's argument Bundle under Constant.titleKey rather than
         * through a constructor parameter.
         */
        fun newInstance(title: String): RefundRecordFragment {
            val args = Bundle()
            args.putString(Constant.titleKey, title)

            val fragment = RefundRecordFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * 退款记录适配器
     */
    private val adapter: RefundRecordAdapter by lazy {
        // Created on first access, the RecyclerView setup in initView, so hostActivity is read
        // only then.
        RefundRecordAdapter(hostActivity)
    }

    /**
     * 退款信息类型数据展示
     *
     * @param data 退款记录数据内容
     */
    override fun showRefund(data: RefundResponse.DataBean) {
        // pages is refreshed from every first-page response so that load-more can tell when the
        // last page has been reached.
        this.pages = data.pages
        val refundResponseList = data.records
        // A list whose first entry is null counts as empty, just like a list with no entries; for
        // example records = [null] shows the empty view and leaves the adapter's previous records
        // untouched.
        if (refundResponseList.isEmpty() || refundResponseList[0] == null) {
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            adapter.setRecords(refundResponseList)
        }
        // Only the pull-to-refresh animation is closed here; the load-more animation is closed by
        // showRefundDetail and showRefundWarning.
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    /**
     * 退款信息类型数据展示(刷新页数)
     *
     * @param data 退款记录数据内容
     */
    override fun showRefundDetail(data: RefundResponse.DataBean) {
        val refundResponseList = data.records
        if (refundResponseList.isEmpty() || refundResponseList[0] == null) {
            // An empty later page keeps the records already shown.
            if (adapter.itemCount == 0) {
                requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            // Later pages are appended after the records already in the adapter instead of
            // replacing them.
            adapter.addRecords(refundResponseList)
        }
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    override fun initInjector() {
        super.initInjector()
        DaggerRefundComponent
            .builder()
            .refundModule(RefundModule())
            .appComponent(appComponent)
            .build()
            .inject(this)
        // Attaching after injection lets the presenter call the RefundView methods back on this
        // fragment.
        presenter.attachView(this)
    }

    override fun initView() {
        super.initView()
        showLoading("正在加载...")

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                requestFirstPage()
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // The page is raised before the check: with pages = 3 and page = 2 it becomes 3
                // and page 3 is requested; with page = 3 it becomes 4, nothing is sent and the
                // load-more animation is just closed.
                this@RefundRecordFragment.page++
                if (this@RefundRecordFragment.page <= pages) {
                    presenter.loadMoreRefundRecords(page)
                } else {
                    refreshLayout?.finishLoadMore()
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.mRecy).apply {
            this.setHasFixedSize(true)
            this.layoutManager = LinearLayoutManager(hostActivity)
            val itemVertical = DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL)
            // Replaces the default divider drawable with the app's own drawable.
            itemVertical.setDrawable(this.resources.getDrawable(R.drawable.divider_item_decoration_shap))
            this.addItemDecoration(itemVertical)
            this.adapter = this@RefundRecordFragment.adapter
        }

        adapter.setOnRefundClickListener(object : OnRefundClickListener {
            /**
             * 退款申请
             *
             * @param position RecyclerView item的下标
             * @param itemView Item项的视图信息
             */
            override fun onAgreeClick(position: Int, itemView: View) {
                val warnDialog = SweetAlertDialog(hostActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否同意退款?")
                    .setContentText("请审核退款订单，是否同意退款")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { dialog -> dialog.cancel() })
                    .setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                        override fun onClick(dialog: SweetAlertDialog) {
                            // The record is looked up by the position captured when the item was
                            // clicked, at the moment the user confirms.
                            val id = adapter.getRecord(position).id
                            val orderCode = adapter.getRecord(position).orderCode
                            val channelNo = adapter.getRecord(position).channelNo?.toString()
                            val refundMoney = adapter.getRecord(position).refundMoney
                            // The agree request needs a channel number; without one only a toast
                            // appears and the dialog stays open, because the return skips
                            // dialog.cancel.
                            if (channelNo.isNullOrEmpty()) {
                                Toast.makeText(requireActivity(), "channelNo为空", Toast.LENGTH_SHORT).show()
                                return
                            }
                            // The dialog closes only after the request has been handed to the
                            // presenter.
                            presenter.agreeRefund(id, orderCode, channelNo, refundMoney)
                            dialog.cancel()
                        }
                    })
                warnDialog?.show()
            }


            /**
             * 退款拒绝，弹窗输入拒绝退款理由
             *
             * @param position RecyclerView item的下标
             * @param itemView Item项的视图信息
             */
            override fun onRefuseClick(position: Int, itemView: View) {
                // The position is handed to the dialog and comes back in onEditInputConfirm, where
                // it selects the record.
                val dialog = EditInputDialog(hostActivity, position)
                dialog.setOnEditInputClickListener(object : OnEditInputClickListener {
                    override fun onEditInputConfirm(position: Int, reason: String) {
                        val recordId = adapter.getRecord(position).id
                        val orderCode = adapter.getRecord(position).orderCode
                        val channelNo = adapter.getRecord(position).channelNo?.toString()
                        // As on agree: with no channel number the request is not sent.
                        if (channelNo.isNullOrEmpty()) {
                            Toast.makeText(requireActivity(), "channelNo为空", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // Refusing sends the typed reason in place of the refund amount that
                        // agreeRefund receives.
                        presenter.refuseRefund(recordId, reason, orderCode, channelNo)
                    }

                    // Cancelling the input sends no request.
                    override fun onEditInputCancel(position: Int) {
                    }

                })
                dialog.show()
            }

        })
    }

    /**
     * 网络请求错误提示
     *
     * @param msg 错误信息
     */
    override fun showRefundError(msg: String) {
        // An error hides the whole list, including records already shown, and ends only the
        // refresh animation.
        requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }


    override fun loadData() {
        super.loadData()
        // Uses the current page, which is 1 on the first load.
        presenter.loadRefundRecords(page)
    }

    /**
     * 网络请求无数据提示
     *
     * @param msg 消息内容
     */
    override fun showRefundWarning(msg: String) {
        // A failed load-more: the page steps back so the next pull asks for it again. Unlike
        // showRefundError, this leaves the list visible, and shows the empty view only with no records.
        page--
        if (adapter.itemCount == 0) requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refund_record
    }

    override fun finishView() {
        super.finishView()
        // Both animations are closed, since either a refresh or a load-more may be in flight.
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestFirstPage() {
        // Resetting first means the next load-more continues from page 2.
        this@RefundRecordFragment.page = 1
        presenter.loadRefundRecords(page)
    }

}
