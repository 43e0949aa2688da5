/*
 * Shows total, monthly, yesterday and today sales and order counts loaded through HomePresenter,
 * with pull-to-refresh to reload them. initInjector must inject and attach the presenter before
 * initView calls loadSales. The presenter answers with showSalesSummary or showSalesError. Both
 * stop the refresh animation, so a reload never leaves the spinner running. finishView does the
 * same and also keeps load-more turned off.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.widget.TextView
import android.widget.Toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerHomeComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.HomeModule
import com.telrezo.ble.laundryLiquid.data.domain.SalesResponse
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.HomePresenter
import com.telrezo.ble.laundryLiquid.mvp.view.HomeView

class HomeFragment : BaseMvpFragment<HomePresenter>(), HomeView {

    companion object {
        fun newInstance(title:String)= HomeFragment().apply {
            arguments = Bundle().apply {
                putString(Constant.titleKey,title)
            }
        }
    }
    override fun initListener() {
        super.initListener()
        // Load-more is turned off because the summary is a single block, not a paged list. Only
        // pulling down reloads it.
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadMore(false)
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setOnRefreshListener {
            presenter.loadSales()
        }
        // Pull-to-refresh is only enabled while the content is scrolled to the top
        view?.findViewById<NestedScrollView>(R.id.scrollView)?.viewTreeObserver?.addOnScrollChangedListener {
            // For example, scrollY 40 disables refresh, and scrolling back to 0 enables it again.
            view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.isEnabled = view?.findViewById<NestedScrollView>(R.id.scrollView)?.scrollY == 0
        }
    }

    override fun initInjector() {
        super.initInjector()
        // presenter is filled by this inject call, so attachView must come after it.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(HomeModule()).build().inject(this)
        presenter.attachView(this)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        presenter.loadSales()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }


    override fun showSalesSummary(bean: SalesResponse.DataBean?) {
        // Called first, so the spinner stops even when bean is null. A null bean leaves the
        // earlier figures on screen.
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        if (bean != null) {
            // Money values get the suffix 元 and counts get 条. For example, a monthSale of 120.5
            // shows as "120.5元".
            view?.findViewById<TextView>(R.id.tvSales)?.text = "${bean.totolSale}元"
            view?.findViewById<TextView>(R.id.tvMonthSales)?.text = "${bean.monthSale}元"
            view?.findViewById<TextView>(R.id.tvYesterdaySales)?.text = "${bean.yesterdaySale}元"
            view?.findViewById<TextView>(R.id.tvTodaySales)?.text ="${bean.todaySale}元"
            view?.findViewById<TextView>(R.id.tvOrders)?.text = "${bean.totolBill}条"
            view?.findViewById<TextView>(R.id.tvMonthOrders)?.text = "${bean.monthBill}条"
            view?.findViewById<TextView>(R.id.tvYesterdayOrders)?.text = "${bean.yesterdayBill}条"
            view?.findViewById<TextView>(R.id.tvTodayOrders)?.text = "${bean.todayBill}条"
        }
    }

    override fun showSalesError(s: String?) {
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        // A null message still ends the refresh, just without a toast.
        s?.let {
            Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun finishView() {
        super.finishView()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadMore(false)
    }
}
