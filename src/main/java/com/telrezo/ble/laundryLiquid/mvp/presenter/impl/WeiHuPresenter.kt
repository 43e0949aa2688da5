/*
 * Runs a maintenance screen by asking the injected IBuHuoManager for paged teams, paged products
 * of a team, and price updates, then shows the bus-delivered replies on a WeiHuView. Each request
 * is skipped when prepareRequest() returns false, and each reply handler calls dismissLoading()
 * before branching. Team and product replies succeed when code equals Constant.roleThree and are
 * routed by type: codeOne goes to the detail, status or warning methods, and offsetZero goes to
 * the list, notice or error methods. A trimmed msg equal to Constant.unauthorizedMessage finishes
 * the view, and price updates succeed on isData alone.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse
import com.telrezo.ble.laundryLiquid.data.domain.UpdateGoodsPriceResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.IWeiHuPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.WeiHuView

import javax.inject.Inject

class WeiHuPresenter @Inject
constructor() : BasePresenter<WeiHuView>(), IWeiHuPresenter {

    @Inject
    lateinit var manager: IBuHuoManager

    override fun loadTeams(page: Int) {
        if (!prepareRequest()) return
        manager.getTeams(page, lifecycleProvider)
    }

    override fun loadTeamProducts(teamCode: String, page: Int) {
        if (!prepareRequest()) return
        manager.getTeamProducts(teamCode, page, lifecycleProvider)
    }

    // The price is passed on as a Double unchanged, with no range or rounding check here.
    override fun updateGoodsPrice(teamCode: String, productCode: String, price: Double) {
        if (!prepareRequest()) return
        manager.updateGoodsPrice(teamCode, productCode, price, lifecycleProvider)
    }

    // The loadMore variants call separate manager methods with the same arguments as the
    // first-page loads.
    override fun loadMoreTeams(page: Int) {
        if (!prepareRequest()) return
        manager.getMoreTeams(page, lifecycleProvider)
    }

    override fun loadMoreTeamProducts(teamCode: String, page: Int) {
        if (!prepareRequest()) return
        manager.getMoreTeamProducts(teamCode, page, lifecycleProvider)
    }

    // This overrides an IWeiHuPresenter member, so the handler belongs to the presenter's
    // interface as well as being bus-registered.
    @RegisterBus
    @KeepNotProguard
    override fun onProductPriceListResponse(response: ProductInfoResponse) {
        dismissLoading()
        // Success here is code equal to Constant.roleThree, a different constant from the one the
        // record presenters use.
        if (response.code == Constant.roleThree) {

            if (response.type == Constant.codeOne) {
                view?.showMaintainProductDetail(response.data)
            }else if(response.type == Constant.offsetZero) {
                view?.showMaintainProduct(response.data)
            }

            return
        } else {
            handleProductInfo(response)
        }
    }

    // On failure msg is shown unchanged, as status for codeOne or notice for offsetZero. Other
    // types are dropped without finishing the view.
    private fun handleProductInfo(response: ProductInfoResponse) {
        if(response.type ==  Constant.codeOne) {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                view?.showMaintainStatus(response.msg)
            }
        }else if(response.type ==  Constant.offsetZero) {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                view?.showMaintainNotice(response.msg)
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    override fun onTeamsResponse(response: TeamsResponse) {
        dismissLoading()
        // Team replies use the same success constant and type routing as product replies, but call
        // the teams view methods.
        if (response.code == Constant.roleThree) {

            if (response.type == Constant.codeOne) {
                view?.showMaintainTeamsDetail(response.data)
            }else if(response.type == Constant.offsetZero) {
                view?.showMaintainTeams(response.data)
            }

            return
        } else {
            handleTeams(response)
        }
    }

    // Handles failures the same way as handleProductInfo, but shows msg through the warning and
    // error methods.
    private fun handleTeams(response: TeamsResponse) {
        if(response.type ==  Constant.codeOne) {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                // 显示警告信息
                view?.showMaintainWarning(response.msg)
            }
        }else if(response.type ==  Constant.offsetZero) {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                // 显示错误信息
                view?.showMaintainError(response.msg)
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    fun onUpdateGoodsPrice(response: UpdateGoodsPriceResponse) {
        dismissLoading()
        // Only the boolean isData decides success here. Code and type are not read, so each reply
        // shows one result or one error.
        if(response.isData) {
            view?.showMaintainResult(response.msg)
        }else{
            // An unauthorized message closes the screen instead of showing the failure.
            if(Constant.unauthorizedMessage == response.msg.trim()){
                view?.finishView()
            }else{
                view?.showPriceUpdateError(response.msg)
            }
        }

    }
}
