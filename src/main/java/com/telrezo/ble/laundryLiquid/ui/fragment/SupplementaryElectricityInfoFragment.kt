/*
 * Shows a paged, pull-to-refresh list of supplementary electricity records loaded through an
 * injected presenter. The first load and every refresh call loadSupplementaryInfo, and the answer
 * comes back in showSupplementaryInfo, which replaces the list and stores the page count. Pulling
 * up asks for the next page through loadSupplementaryInfoDetail; showSupplementaryDetail then
 * appends rows, or showSupplementaryWarning rolls the page number back. currentPage and totalPages
 * are shared between the refresh listeners and these callbacks, and each callback ends its
 * matching refresh or load-more animation.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerSupplementaryElectricityInfoComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.SupplementaryElectricityInfoModule
import com.telrezo.ble.laundryLiquid.data.domain.SupplementaryElectricityInfoResponse
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SupplementaryElectricityInfoPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.SupplementaryElectricityView
import com.telrezo.ble.laundryLiquid.ui.adapter.SupplementaryElectricityInfoAdapter
import kotlinx.android.synthetic.main.fragment_refund_record.*

/**
 *  @描述：补电记录
 */
class SupplementaryElectricityInfoFragment : BaseMvpFragment<SupplementaryElectricityInfoPresenter>(), SupplementaryElectricityView {
    companion object {
        fun newInstance(title: String): SupplementaryElectricityInfoFragment {
            val bundle = Bundle()
            bundle.putString(Constant.titleKey, title)
            val fragment = SupplementaryElectricityInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Holds the last page requested, starting at 1. totalPages stays 0 until the first response
    // arrives, so any load-more before then finds no page to fetch.
    private var currentPage: Int = 1
    private var totalPages: Int = 0
    private val mAdapter by lazy {
        SupplementaryElectricityInfoAdapter(hostActivity)
    }


    private fun resetAndLoad(){
        // 重置页码数
        currentPage = 1
        presenter.loadSupplementaryInfo(currentPage)
    }

    /**
     * info 数据返回
     * @param data [SupplementaryElectricityInfoResponse]
     */
    override fun showSupplementaryInfo(data: SupplementaryElectricityInfoResponse.DataBean) {
        totalPages = data.pages
        // A result counts as empty when it has no records or its first entry is null; a non-empty
        // result replaces the adapter contents rather than appending to them.
        if (data.records.isNotEmpty() && data.records[0] != null){
            llEmptyView.visibility = View.GONE
            mRecy.visibility = View.VISIBLE
            mAdapter.setItems(data.records)
        }else{
            mRecy.visibility = View.GONE
            llEmptyView.visibility = View.VISIBLE
        }
        mRefreshLayout?.finishRefresh()
    }

    /**
     * 数据获取错误
     * @param msg [String]错误信息
     */
    override fun showSupplementaryError(msg: String) {
        llEmptyView.visibility = View.VISIBLE
        mRecy.visibility = View.GONE

        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        mRefreshLayout?.finishRefresh()
    }

    /**
     * 数据返回
     */
    override fun showSupplementaryDetail(data: SupplementaryElectricityInfoResponse.DataBean) {
        if (data.records.isNotEmpty() && data.records[0] != null){
            llEmptyView.visibility = View.GONE
            mRecy.visibility = View.VISIBLE
            mAdapter.addItems(data.records)
        }else if (mAdapter.itemCount == 0){
            mRecy.visibility = View.GONE
            llEmptyView.visibility = View.VISIBLE
        }
        mRefreshLayout?.finishLoadMore()
    }

    /**
     * 加载更多时的提示
     * @param msg [String]提示
     */
    override fun showSupplementaryWarning(msg: String) {
        currentPage -= 1    // 加载失败，下次上拉重新请求这一页
        // The empty view is shown only when nothing has loaded yet, so earlier pages stay visible.
        if (mAdapter.itemCount == 0) llEmptyView.visibility = View.VISIBLE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        mRefreshLayout?.finishLoadMore()
    }


    override fun initInject() {
        super.initInject()
        // attachView below runs only after inject(this) has filled this fragment's injected
        // members.
        DaggerSupplementaryElectricityInfoComponent.builder()
                .appComponent(appComponent)
                .supplementaryElectricityInfoModule(SupplementaryElectricityInfoModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override fun initView() {
        super.initView()
        showLoading("正在加载...")
        mRefreshLayout.setOnRefreshListener {
            resetAndLoad()
        }
        mRefreshLayout.setOnLoadMoreListener {
            // The page number goes up before the check. With totalPages 3 and currentPage 3, it
            // becomes 4, so no request is sent and the animation stops at once. It keeps rising on
            // later pulls until a refresh resets it to 1.
            currentPage += 1
            if (currentPage <= totalPages){
                presenter.loadSupplementaryInfoDetail(currentPage)
            }else{
                mRefreshLayout.finishLoadMore()
            }
        }
        mRecy.setHasFixedSize(true)
        mRecy.layoutManager = LinearLayoutManager(hostActivity)

        val div = DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL)
        val drawable = mRecy.resources.getDrawable(R.drawable.divider_item_decoration_shap)
        div.setDrawable(drawable)
        mRecy.addItemDecoration(div)
        mRecy.adapter = mAdapter
    }


    override fun loadData() {
        super.loadData()
        // On the first load currentPage is still 1, so this fetches page one through the same
        // callback that a refresh uses.
        presenter.loadSupplementaryInfo(currentPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_refund_record
    }

    override fun finishView() {
        super.finishView()
        // Both animations are stopped, so no spinner is left running whichever request was in
        // flight.
        mRefreshLayout?.finishLoadMore()
        mRefreshLayout?.finishRefresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
