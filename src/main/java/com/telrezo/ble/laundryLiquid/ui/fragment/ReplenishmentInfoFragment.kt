/*
 * Shows replenishment rows for one team, picked from a paged team grid in a full-screen popup, and
 * serves as the view its presenter reports back to. At start, initInjector attaches the presenter,
 * initView wires the team selector and the main list, and initData asks for the first page of
 * teams. Each list keeps its own page counter and total: first-page callbacks replace the
 * adapter's items, load-more callbacks append, and warning callbacks step the counter back so the
 * failed page is asked for again. Choosing a team stores its code and reloads rows from page 1; no
 * rows load while no code is set.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerReplenishmentInfoComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.ReplenishmentInfoModule
import com.telrezo.ble.laundryLiquid.data.domain.ReplenishmentInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.ReplenishmentInfoPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.ReplenishmentInfoView
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.ui.adapter.ReplenishmentInfoAdapter
import com.telrezo.ble.laundryLiquid.ui.adapter.TeamsListAdapter

class ReplenishmentInfoFragment : BaseMvpFragment<ReplenishmentInfoPresenter>(), ReplenishmentInfoView {

    /**
     * Page counter and total page count of the main list (replenishment rows of the chosen team);
     * teamPage and teamPages are the popup's team grid's own.
     */
    private var page = 1
    /**
     * Stays 0 until the first showReplenishmentInfo, so a load-more pull before any rows arrive
     * turns page into 2, which exceeds 0 and only ends the pull.
     */
    private var pages = 0
    private var teamPage = 1
    /**
     * Set only by showTeamsInfo, from the first-page response; showTeamsDetail leaves it
     * unchanged.
     */
    private var teamPages = 0
    /**
     * Created on first use with hostActivity and kept for the fragment's life, so
     * showReplenishmentInfo replaces its items and showReplenishmentDetail appends to them.
     */
    private val mAdapter: ReplenishmentInfoAdapter by lazy { ReplenishmentInfoAdapter(hostActivity) }
    /**
     * One instance is reused each time the popup opens, so teams loaded earlier still appear in
     * the newly inflated grid until a refresh replaces them.
     */
    private val mTeamsAdapter: TeamsListAdapter by lazy { TeamsListAdapter(hostActivity) }

    companion object {
        /**
         * The title is stored in the arguments under Constant.titleKey; nothing in this class
         * reads it back.
         */
        fun newInstance(title: String): ReplenishmentInfoFragment {
            val args = Bundle()
            args.putString(Constant.titleKey, title)
            val fragment = ReplenishmentInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empty means no team has been chosen yet. requestReplenishment and the main list's load-more both
     * stop early while it is empty.
     */
    private var selectedTeamCode = "" // 选中的 teamCode

    private fun showPopupWindow(context: Context?, title: String) {
        // The popup's layout is inflated anew on every call, and the refreshLayout field is
        // pointed at its SmartRefreshLayout, so team callbacks act on the popup that is currently
        // open.
        val view = View.inflate(context, R.layout.pw_select, null)

        // 找到 PopupWindow 内的 View（如按钮），并设置点击事件
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        val gv = view.findViewById<GridView>(R.id.gv_select)
        val tvTitle = view.findViewById<TextView>(R.id.tw_title)
        tvTitle.text = title
        // 添加刷新功能
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.freshLayout)
        // A refresh resets teamPage to 1 and its answer comes through showTeamsInfo, which
        // replaces the grid's items and sets teamPages again.
        refreshLayout?.apply {
            setOnRefreshListener {
                teamPage = 1  // 重置页码
                presenter.loadTeams(teamPage)  // 刷新场地
            }
            setOnLoadMoreListener {
                // The counter advances before the bound check, so it keeps rising past teamPages
                // until a refresh resets it: with teamPages = 3 and teamPage = 3, one pull gives 4,
                // the next gives 5, and neither loads.
                teamPage++  // 增加页码
                if (teamPage <= teamPages) {
                    presenter.loadMoreTeams(teamPage)  // 加载更多场地
                } else {
                    finishLoadMore()
                }
            }
        }
        gv.adapter = mTeamsAdapter
        // The listener is set again on each opening and captures this call's popupWindow, so a tap
        // dismisses the popup it was opened with.
        mTeamsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, itemView: View) {
                // getItems may return null, and a null item takes the else branch, which shows a
                // toast and closes the popup without changing the selection.
                val item = mTeamsAdapter.getItems()?.get(position)
                if (item  != null) {
                    val teamName = item.teamName.toString()
                    Toast.makeText(requireActivity(), teamName, Toast.LENGTH_SHORT).show()
                    // Saved before requestReplenishment, which reads this field and refuses to load while
                    // it is empty.
                    selectedTeamCode = item.teamCode // 保存用户选中的 teamCode
                    // tvSelectTeam is looked up in the fragment's own view, not the popup's, so
                    // the chosen name remains visible after the popup closes.
                    val tvSelectTeam = requireView().findViewById<TextView>(R.id.tvSelectTeam)
                    tvSelectTeam.text = item.teamName.toString()
                    // 重新加载补货方案
                    Logger.d("teamCode= $selectedTeamCode")
                    // An empty teamCode has already been stored at this point, so the earlier
                    // selection is lost; every branch closes the popup.
                    if (selectedTeamCode.isNotEmpty()) {
                        requestReplenishment()
                        popupWindow.dismiss()
                    } else {
                        Toast.makeText(requireActivity(), "未获取到场地信息teamCode", Toast.LENGTH_SHORT).show()
                        popupWindow.dismiss()
                    }
                } else {
                    Toast.makeText(requireActivity(), "商品无效，请重新场地", Toast.LENGTH_SHORT).show()
                    popupWindow.dismiss()
                }
            }
        })

        // 设置 PopupWindow 属性
        popupWindow.animationStyle = R.style.PopupWindowAnimation // 设置动画效果
        popupWindow.isClippingEnabled = false // 允许弹窗超出屏幕区域
        // 显示为全屏模态的对话框
        popupWindow.showAtLocation(this.view, Gravity.NO_GRAVITY, 0, 0)
        // 点击外部关闭
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning false leaves the touch unconsumed; any touch that reaches this
                // listener on the popup's root view closes the popup.
                popupWindow.dismiss()
                return false
            }
        })
    }

    private fun requestReplenishment() {
        // With no team chosen, both indicators of the main list are stopped so that a pull started
        // by the user does not keep spinning.
        if (selectedTeamCode.isEmpty()) {
            Toast.makeText(requireActivity(), "请选择补货场地", Toast.LENGTH_SHORT).show()
            view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
            view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
            return
        }
        // A request for the team's rows always starts again from the first page.
        page = 1
        presenter.loadReplenishmentInfo(page, selectedTeamCode)  // 刷新数据
    }

    override fun showReplenishmentInfo(data: ReplenishmentInfoResponse.DataBean) {
        // The total comes only from the first-page response; the main list's load-more compares
        // page against it.
        pages = data.pages
        val replenishmentInfoData = data.records
        // Records count as present only if the list is non-empty and its first entry is non-null;
        // otherwise the empty view replaces the list.
        if (replenishmentInfoData.isNotEmpty() && replenishmentInfoData[0] != null) {
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            mAdapter.setItems(replenishmentInfoData)
        } else {
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        }
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    /**
     * Stays null until showPopupWindow first runs, so when the team callbacks answer initData's
     * first load, their calls on it do nothing.
     */
    private var refreshLayout: SmartRefreshLayout? = null  // 定义 refreshLayout

    override fun showTeamsInfo(data: TeamsResponse.DataBean) {
        teamPages = data.pages
        val replenishmentTeamsData = data.records
        if (replenishmentTeamsData.isNotEmpty() && replenishmentTeamsData[0] != null) {
            // rlContainer belongs to the fragment's layout; initView hides it, and it is shown
            // once at least one team has loaded.
            requireView().findViewById<RelativeLayout>(R.id.rlContainer).visibility = View.VISIBLE
            mTeamsAdapter.setItems(replenishmentTeamsData)
        } else {
            Toast.makeText(requireActivity(), "未获取到场地信息", Toast.LENGTH_SHORT).show()
            requireView().findViewById<RelativeLayout>(R.id.rlContainer).visibility = View.GONE
        }
        refreshLayout?.finishRefresh()
    }
    override fun showReplenishmentError(msg: String) {
        // An error shows the empty view and hides the list even when rows from an earlier load are
        // still in the adapter.
        requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    override fun showReplenishmentDetail(data : ReplenishmentInfoResponse.DataBean) {
        val replenishmentInfoData = data.records
        if (replenishmentInfoData.isNotEmpty() && replenishmentInfoData[0] != null) {
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.VISIBLE
            mAdapter.addItems(replenishmentInfoData)
        } else if (mAdapter.itemCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.mRecy).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        }
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    override fun showTeamsDetail(data: TeamsResponse.DataBean) {
        val replenishmentTeamsData = data.records
        if (replenishmentTeamsData.isNotEmpty() && replenishmentTeamsData[0] != null) {
            requireView().findViewById<RelativeLayout>(R.id.rlContainer).visibility = View.VISIBLE
            // Extra team pages are appended to the grid; an empty page only shows a toast and
            // leaves the grid as it is.
            mTeamsAdapter.addItems(replenishmentTeamsData)
        } else {
            Toast.makeText(requireActivity(), "未获取到场地信息", Toast.LENGTH_SHORT).show()
        }
        refreshLayout?.finishLoadMore()
    }

    override fun showReplenishmentWarning(msg: String) {
        page--  // 加载失败，下次上拉重新请求这一页
        if (mAdapter.itemCount == 0) requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    override fun initInjector() {
        super.initInjector()
        // The component injects the presenter field, so this has to run before attachView, which
        // reads it.
        DaggerReplenishmentInfoComponent.builder().appComponent(appComponent)
            .replenishmentInfoModule(ReplenishmentInfoModule())
            .build().inject(this)
        presenter.attachView(this)
    }

    override fun showTeamsError(msg: String) {
        refreshLayout?.finishRefresh() // 停止刷新
        // A failed team load hides the selector container in the fragment's layout, besides ending
        // the popup's refresh.
        requireView().findViewById<RelativeLayout>(R.id.rlContainer).visibility = View.GONE
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<RelativeLayout>(R.id.rlContainer).visibility = View.GONE
        showLoading("正在加载...")
        // Every click builds and shows a new popup.
        requireView().findViewById<RelativeLayout>(R.id.llShowTeams).onViewClick {
            showPopupWindow(activity, "场地列表")
        }

        initRecyclerView()
    }


    override fun showTeamsWarning(msg: String) {
        teamPage--  // 加载失败，下次上拉重新请求这一页
        refreshLayout?.finishLoadMore()
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun initData() {
        super.initData()
        // Only teams are requested at start; rows wait until a team is chosen.
        presenter.loadTeams(teamPage)
    }

    override fun getLayoutId(): Int {
        // 加载布局
        return R.layout.fragment_relenishment
    }

    override fun finishView() {
        super.finishView()
        // Ends both indicators on the main list, whichever of them is running.
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initRecyclerView() {
        // This local val shadows the refreshLayout field, which continues to refer to the popup's
        // layout.
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refreshLayout.apply {
            // The main list's pull-to-refresh reloads the replenishment rows of selectedTeamCode.
            setOnRefreshListener {
                requestReplenishment()
            }
            setOnLoadMoreListener {
                // As with the team grid, page advances before the bound check: with pages = 3 and
                // page = 3, a pull gives 4 and only ends the load; requestReplenishment sets it
                // back to 1.
                page++  // 增加页码
                if (page <= pages) {
                    // When this returns, page has already been advanced, while no request has been
                    // made.
                    if (selectedTeamCode.isEmpty()) {
                        finishLoadMore()
                        return@setOnLoadMoreListener
                    }
                    presenter.loadMoreReplenishmentInfo(page, selectedTeamCode)  // 加载更多
                } else {
                    finishLoadMore()
                }
            }
        }
        val mRecycler = requireView().findViewById<RecyclerView>(R.id.mRecy)
        mRecycler.setHasFixedSize(true)
        mRecycler.layoutManager = LinearLayoutManager(hostActivity)
        val itemDecoration = DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL)
        // Replaces the default divider drawable with the app's own shape, drawn between the
        // vertically stacked rows.
        itemDecoration.setDrawable(mRecycler.resources.getDrawable(R.drawable.divider_item_decoration_shap))
        mRecycler.addItemDecoration(itemDecoration)
        mRecycler.adapter = mAdapter
    }
}
