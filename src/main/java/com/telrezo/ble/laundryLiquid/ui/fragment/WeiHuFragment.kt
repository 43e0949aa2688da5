/*
 * Lets the user pick a team and then one of that team's products from full-screen paged popups,
 * type a price, and send a price update through the injected presenter. The presenter answers
 * through the WeiHuView callbacks. First-page results replace a list and record its page count,
 * later pages are appended, and the message callbacks end whichever refresh or load-more is
 * pending. The chosen team and product live in teamCode and productCode. Picking a team clears the
 * product, and the goods popup stays closed until a team is chosen. Once the update reports a
 * result or an error, both choices and the price field reset.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.jakewharton.rxbinding2.view.RxView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerWeiHuComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.WeiHuPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.WeiHuView
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.ui.adapter.GoodsListAdapter
import com.telrezo.ble.laundryLiquid.ui.adapter.TeamsListAdapter
import com.telrezo.ble.laundryLiquid.utli.MoneyValueFilter

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_weihu.*

class WeiHuFragment : BaseMvpFragment<WeiHuPresenter>(), WeiHuView {

    // Page count (set by first-page responses) and current page, one each for the team popup
    // (index TYPE_TEAMS) and the goods popup (index TYPE_GOODS).
    private val pages = intArrayOf(1, 1)
    private val pageIndex = intArrayOf(1, 1)
    // An empty value means no product is chosen, and the update click stops while it is empty.
    private var productCode ="" //商品ID
    // An empty value means no team is chosen. It gates the goods popup, every product load and the
    // update click, and it is the key passed to each product request.
    private var teamCode = "" //场地Id

    // These two values index pages and pageIndex and are passed as the type argument of showPW.
    companion object {
        private  val TYPE_TEAMS = 0
        private  var TYPE_GOODS = 1
        /**
         * The title is stored in the arguments under Constant.titleKey for the base fragment to
         * read.
         */
        fun newInstance(title: String): WeiHuFragment {
            val bundle = Bundle()
            bundle.putString(Constant.titleKey, title)
            val fragment = WeiHuFragment()
            fragment.arguments = bundle
            return fragment
        }
        fun getTeamsType(): Int {
            return TYPE_TEAMS
        }
        fun getGoodsType(): Int {
            return TYPE_GOODS
        }
    }

    // Each showPW call points this at the new popup's layout, so every presenter callback finishes
    // the spinner of the most recently shown popup. It stays null until the first popup opens.
    private var refreshLayout: SmartRefreshLayout? = null

    /**快速弹窗PopUpWindow的实现方式*/
    private fun showPW(context: Context?,title:String,type:Int) {
        //设置contentView
        val contentView = View.inflate(context, R.layout.pw_select, null)
        // Both sizes are MATCH_PARENT, so the popup covers the whole screen. The final true
        // makes it focusable.
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)


        //实现数据填充
        val listView = contentView.findViewById<GridView>(R.id.gv_select)

        val tvListTitle = contentView.findViewById<TextView>(R.id.tvListTitle)
        tvListTitle.text = title
        // The refresh and load-more listeners below capture type, so each popup only touches its
        // own slot in pages and pageIndex.
        refreshLayout = contentView.findViewById(R.id.freshLayout)
        refreshLayout?.apply {
            setOnRefreshListener {
                //刷新
                pageIndex[type] = 1
                // A goods refresh reloads page 1 for the currently chosen team rather than calling
                // the team list.
                if (type == getGoodsType()){
                    if (teamCode.isNotEmpty()){
                        presenter.loadTeamProducts(teamCode,pageIndex[type])
                    }else{
                        Toast.makeText(requireActivity(), "未获取到场地信息teamCode", Toast.LENGTH_SHORT).show()
                    }

                }else if (type == getTeamsType()){
                    // A team-list refresh calls loadTeams, the same call loadData makes
                    // for the first page.
                    presenter.loadTeams(pageIndex[type])
                }
            }
            // pageIndex is raised before the bound check. Once it passes the pages count from this
            // popup's last first-page response, no request is made.
            setOnLoadMoreListener {
                //加载
                pageIndex[type]++
                if (pageIndex[type] <= pages[type]) {
                    if (type == getGoodsType()){
                        if (teamCode.isNotEmpty()){
                            presenter.loadMoreTeamProducts(teamCode, pageIndex[type])
                        }else{
                            Toast.makeText(requireActivity(), "未获取到场地信息teamCode", Toast.LENGTH_SHORT).show()
                        }

                    }else if (type == getTeamsType()){
                        presenter.loadMoreTeams(pageIndex[type])
                    }
                } else {
                    // Past the last page the spinner is closed with no request. pageIndex stays
                    // above pages until a refresh sets it back to 1. For example, with pages 3 and
                    // pageIndex 3, the next pull makes it 4, 4 is greater than 3, and the spinner
                    // simply finishes.
                    finishLoadMore()
                }
            }

        }

        //设置适配器
        if (type == TYPE_GOODS){
            // Both adapters outlive the popup, so a reopened popup shows whatever the list held
            // when it was last closed.
            listView.adapter = mGoodsAdapter
            mGoodsAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, itemView: View) {
                    if (mGoodsAdapter.getGoodsList() !=null && mGoodsAdapter.getGoodsList()[position] != null){
                        Toast.makeText(requireActivity(), mGoodsAdapter.getGoodsList()[position].productName.toString(), Toast.LENGTH_SHORT).show()
                        tvGoodsName.text = mGoodsAdapter.getGoodsList()[position].productName.toString()
                        // This code is what the update button later sends to updateGoodsPrice.
                        productCode = mGoodsAdapter.getGoodsList()[position].productCode
                        Logger.d("productCode= $productCode")
                    }else{
                        Toast.makeText(requireActivity(), "商品无效，请重新选择", Toast.LENGTH_SHORT).show()
                    }

                    //消失
                    popupWindow.dismiss()
                }
            })
        }else if (type == TYPE_TEAMS){
            listView.adapter = mTeamsAdapter
            mTeamsAdapter.setOnItemClickListener(object :OnItemClickListener{
                override fun onItemClick(position: Int, itemView: View) {
                    if (mTeamsAdapter.getItems() != null && mTeamsAdapter.getItems()[position] != null){
                        Toast.makeText(requireActivity(), mTeamsAdapter.getItems()[position].teamName.toString(), Toast.LENGTH_SHORT).show()
                        teamCode = mTeamsAdapter.getItems()[position].teamCode
                        tvSelectTeam.text =  mTeamsAdapter.getItems()[position].teamName.toString()
                        Logger.d("teamCode= $teamCode")
                        // Picking a team clears the goods list and the chosen product, then loads
                        // that team's first product page right away, so the goods popup opens with
                        // data for the new team.
                        mGoodsAdapter.clearGoods()
                        tvGoodsName.text = "请选择定价商品"
                        productCode = ""

                        // A record with an empty teamCode still updates the label, but no product
                        // page is requested.
                        if (teamCode.isNotEmpty()){
                            pageIndex[TYPE_GOODS] = 1
                            presenter.loadTeamProducts(teamCode, pageIndex[TYPE_GOODS])
                        }else{
                            Toast.makeText(requireActivity(), "未获取到场地信息teamCode", Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        Toast.makeText(requireActivity(), "商品无效，请重新场地", Toast.LENGTH_SHORT).show()
                    }

                    //消失
                    popupWindow.dismiss()
                }
            })
        }

        //设置进出场动画效果
        popupWindow.animationStyle = R.style.PopupWindowAnimation
        // With clipping off, the full-screen window is allowed to extend past the screen bounds
        // instead of being squeezed inside them.
        popupWindow.setClippingEnabled(false)
        // The popup is placed at 0,0 over the fragment's root view.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0) // 显示窗口
        /**设置contentView消失*/
        contentView.setOnTouchListener(object : View.OnTouchListener{
            // Any touch that reaches the content view itself closes the popup. Returning false
            // leaves the event unconsumed.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                //消失
                popupWindow.dismiss()
                return false
            }
        })
    }

    // Lazy creation builds the adapter with mActivity on first use and keeps that one instance for
    // every popup showing.
    private val mGoodsAdapter by lazy {
        GoodsListAdapter(mActivity)
    }
    private val mTeamsAdapter by lazy {
        TeamsListAdapter(mActivity)
    }
    // This replaces the team list. showMaintainProduct replaces the goods list instead.
    override fun showMaintainTeams(data: TeamsResponse.DataBean) {
        pages[TYPE_TEAMS] = data.pages
        val records = data.records
        // An empty page, or one whose first record is null, keeps the old items and only shows a
        // toast.
        if (records.isNotEmpty() && records[0] != null){
            mTeamsAdapter.setItems(records)
        }else{
            Toast.makeText(requireActivity(), "未获取到场地信息", Toast.LENGTH_SHORT).show()
        }
        refreshLayout?.finishRefresh()
    }

    // This appends the next team page and leaves pages untouched, so the bound set by the first
    // page still applies.
    override fun showMaintainTeamsDetail(data: TeamsResponse.DataBean) {
        val records = data.records
        if (records.isNotEmpty() && records[0] != null){
            mTeamsAdapter.addItems(records)
        }else{
            Toast.makeText(requireActivity(), "未获取到场地信息", Toast.LENGTH_SHORT).show()
        }
        refreshLayout?.finishLoadMore()
    }

    // This message path ends a pending refresh, while showMaintainWarning and showMaintainStatus
    // end a load-more.
    override fun showMaintainNotice(msg: String) {
        refreshLayout?.finishRefresh()
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showMaintainWarning(msg: String) {
        refreshLayout?.finishLoadMore()
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showMaintainError(msg: String) {
        refreshLayout?.finishRefresh()
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    // The page count stored here bounds load-more in the goods popup until the next first-page
    // response.
    override fun showMaintainProduct(data: ProductInfoResponse.DataBean) {
        pages[TYPE_GOODS] = data.pages
        val records = data.records
        if (records.isNotEmpty() && records[0] != null){
            mGoodsAdapter.setGoodsList(records)
        }else{
            Toast.makeText(requireActivity(), "未获取到商品信息", Toast.LENGTH_SHORT).show()
        }
        refreshLayout?.finishRefresh()
    }

    // Further product pages are appended to the goods adapter's current list.
    override fun showMaintainProductDetail(data: ProductInfoResponse.DataBean) {
        val records = data.records
        if (records.isNotEmpty() && records[0] != null){
            mGoodsAdapter.addGoods(records)
        }else{
            Toast.makeText(requireActivity(), "未获取到商品信息", Toast.LENGTH_SHORT).show()
        }
        refreshLayout?.finishLoadMore()
    }

    override fun showMaintainStatus(msg: String) {
        refreshLayout?.finishLoadMore()
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showMaintainResult(msg: String) {
        // Only the exact string "success" shows the confirmation toast, but the selection is reset
        // for any message.
        if (msg == "success"){
            Toast.makeText(requireActivity(), "改价成功", Toast.LENGTH_SHORT).show()
        }

        resetSelection()
    }

    override fun showPriceUpdateError(msg: String) {
        Toast.makeText(requireActivity(), "改价失败，原因：$msg", Toast.LENGTH_SHORT).show()
        resetSelection()
    }

    // This clears both codes, the labels and the price field, but the adapter lists are kept. A
    // new team must be picked before the goods popup opens again.
    private fun resetSelection(){
        tvGoodsName?.run {
            text = "请选择定价商品"
        }
        tvSelectTeam?.run {
            text = "请选择定价场地"
        }
        etPrice.setText("")
        etPrice?.run {
            hint = "请输入定价（元）"
        }
        productCode = ""
        teamCode = ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_weihu
    }

    override fun initView() {
        super.initView()

        // The keyboard offers digits and a decimal point only. The filter below further shapes
        // what can be typed.
        etPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        etPrice.filters = arrayOf<InputFilter>(MoneyValueFilter())


        llShowTeams.onViewClick { //选择场地
            showPW(activity,"场地列表" ,getTeamsType())
        }

        llShowGoods.onViewClick { //选择商品
            // Products are loaded per team, so without a teamCode there is nothing to list.
            if (teamCode.isEmpty()){
                Toast.makeText(requireActivity(), "请先选择场地", Toast.LENGTH_SHORT).show()
                return@onViewClick
            }
            showPW(activity, "商品列表", getGoodsType())
        }
        //btnUpdateGoodsPrice
        RxView.clicks(btnUpdateGoodsPrice)
            .throttleFirst(2L, TimeUnit.SECONDS)
            .subscribe {
                // The throttleFirst above lets the first click through and drops further clicks
                // for two seconds, so a double tap sends one update. The checks then run in order:
                // team, product, non-empty price, positive price, and below 10000.
                if (teamCode.isEmpty()){
                    Toast.makeText(requireActivity(), "请选择场地", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                if (productCode.isEmpty()){
                    Toast.makeText(requireActivity(), "请选择商品", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                val price = etPrice.text.toString().trim()
                if (price.isEmpty()) {
                    Toast.makeText(requireActivity(), "请输入改价金额（元）", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                // For example, an entry of "0" gives 0.0 and stops here.
                if (price.toDouble() <= 0){
                    Toast.makeText(requireActivity(), "请输入正确金额（元）", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                 Logger.d("price=$price")
                 // "12.5" goes through BigDecimal to 12.5 and is sent as a double. "10000" becomes
                 // 10000.0 and is rejected below, while "9999.99" passes.
                 val priceD = BigDecimal(price).toDouble()

                if (priceD >= 10000){
                    Toast.makeText(requireActivity(), "输入金额不能大于10000（元）", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }

                //更新商品售价
              presenter.updateGoodsPrice(teamCode, productCode, priceD)
            }
    }

    // Only the team list loads up front. Product lists load once a team is picked.
    override fun loadData() {
        super.loadData()
        // The first load uses the team popup's pageIndex, which is still 1 at this point.
        presenter.loadTeams(pageIndex[TYPE_TEAMS])
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // This closes any spinner still running on the last shown popup's layout.
    override fun finishView() {
        super.finishView()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }
    // The Dagger component is built from appComponent and a BuHuoModule, and it fills the
    // presenter field. attachView has to follow inject because it is called on that injected
    // presenter and registers this fragment to receive its callbacks.
    override fun initPresenter() {
        super.initPresenter()
        DaggerWeiHuComponent.builder()
            .appComponent(appComponent)
            .buHuoModule(BuHuoModule())
            .build()
            .inject(this)

        presenter.attachView(this)
    }

}
