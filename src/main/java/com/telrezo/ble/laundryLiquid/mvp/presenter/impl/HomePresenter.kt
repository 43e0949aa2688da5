/*
 * Requests the sales summary through IHomeManager after prepareRequest, and handles the reply in
 * onSalesResponse. That handler clears loading, then shows the summary, closes the view or shows
 * the error msg.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.SalesResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IHomeManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.IHomePresenter
import com.telrezo.ble.laundryLiquid.mvp.view.HomeView
import javax.inject.Inject

class HomePresenter @Inject constructor() : BasePresenter<HomeView>(), IHomePresenter {

    @Inject
    lateinit var manager: IHomeManager
    /**
     * Returns without sending when there is no network, and throws when no view is attached.
     */
    fun loadSales() {
        if (!prepareRequest()) return
        manager.getSales(lifecycleProvider)
    }
    /**
     * Constant.roleFive is the success code, and a
     * trimmed unauthorized message closes the view.
     */
    @RegisterBus
    @KeepNotProguard
    fun onSalesResponse(response: SalesResponse) {
        dismissLoading()
        if (response.code == Constant.roleFive) {
            view?.showSalesSummary(response.data)
        } else {
            //登录过期的提示
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }
            else {
                view?.showSalesError(response.msg)
            }
        }
    }
}
