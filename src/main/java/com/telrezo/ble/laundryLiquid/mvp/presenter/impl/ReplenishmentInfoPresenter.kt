/*
 * Loads paged team lists and replenishment information for a screen, guarding every request with
 * prepareRequest before delegating with the lifecycleProvider. The two @RegisterBus reply handlers
 * dismiss loading, then send successful data to a detail or info view method chosen by
 * response.type. Failures go to a matching private handler. Those handlers close the view on the
 * trimmed unauthorized message and otherwise show a warning for codeOne or an error for
 * offsetZero.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.ReplenishmentInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.BuHuoManagerImpl
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.IReplenishmentInfoPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.ReplenishmentInfoView

import javax.inject.Inject

/**
 * Team requests go through buhuoManager and replenishment requests through the injected manager.
 * Each reply handler feeds its own view methods.
 */
class ReplenishmentInfoPresenter @Inject constructor() : BasePresenter<ReplenishmentInfoView>(),
    IReplenishmentInfoPresenter {
    /**
     * lateinit: calling loadReplenishmentInfo or loadMoreReplenishmentInfo before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var manager: IRecordManager
    /**
     * Created on first use by loadTeams or loadMoreTeams and then reused for this presenter's
     * lifetime; it is built directly, not injected.
     */
    private val buhuoManager: BuHuoManagerImpl by lazy {
        BuHuoManagerImpl()
    }

    override fun loadTeams(id: Int) {
        if (!prepareRequest()) return
        buhuoManager.getTeams(id, lifecycleProvider)
    }

    /**
     * Like loadTeams, this passes only the id, so no page position is kept in this class.
     */
    override fun loadMoreTeams(id: Int) {
        if (!prepareRequest()) return
        buhuoManager.getMoreTeams(id, lifecycleProvider)
    }

    override fun loadReplenishmentInfo(id: Int, teamCode: String) {
        if (!prepareRequest()) return
        // Unlike the team requests, these also pass teamCode and go through the injected manager.
        manager.loadReplenishmentInfo(id, teamCode, lifecycleProvider)
    }

    override fun loadMoreReplenishmentInfo(id: Int, teamCode: String) {
        if (!prepareRequest()) return
        manager.loadMoreReplenishmentInfo(id, teamCode, lifecycleProvider)
    }

    @RegisterBus
    @KeepNotProguard
    fun onReplenishmentInfoResponse(response: ReplenishmentInfoResponse) {
        dismissLoading()
        // Replenishment replies are checked against Constant.successCode, while team replies use
        // Constant.teamsSuccessCode.
        if (response.code == Constant.successCode) {
            // 根据 type 把数据交给页面的不同展示方法
            when (response.type) {
                Constant.codeOne -> {
                    this.view?.showReplenishmentDetail(response.data)
                }

                Constant.offsetZero -> {
                    this.view?.showReplenishmentInfo(response.data)
                }
            }
        } else {
            // A type other than codeOne or offsetZero leads to no view call on either the success
            // or the failure path.
            handleReplenishmentInfoFailure(response)
        }
    }

    /**
     * Unlike onReplenishmentInfoResponse, this handler overrides a method of
     * IReplenishmentInfoPresenter.
     */
    @RegisterBus
    @KeepNotProguard
    override fun onTeamsResponse(response: TeamsResponse) {
        dismissLoading()
        if (response.code == Constant.teamsSuccessCode) {
            // 根据 type 把数据交给页面的不同展示方法
            when (response.type) {
                Constant.codeOne -> {
                    this.view?.showTeamsDetail(response.data)
                }

                Constant.offsetZero -> {
                    this.view?.showTeamsInfo(response.data)
                }
            }
        } else {
            handleTeamsFailure(response)
        }
    }

    /**
     * 待补货信息请求失败：未授权时关闭页面，否则按 type 显示错误信息。
     */
    private fun handleReplenishmentInfoFailure(response: ReplenishmentInfoResponse) {
        when (response.type) {
            Constant.codeOne -> {
                if (Constant.unauthorizedMessage != response.msg.trim()) {
                    // The server message is appended to a fixed prefix, e.g. msg "timeout" shows
                    // "获取待补货信息失败，timeout".
                    this.view?.showReplenishmentWarning("获取待补货信息失败，${response.msg}")
                } else {
                    this.view?.finishView()
                }
            }

            Constant.offsetZero -> {
                if (Constant.unauthorizedMessage != response.msg.trim()) {
                    this.view?.showReplenishmentError("获取待补货信息失败，${response.msg}")
                } else {
                    this.view?.finishView()
                }
            }
        }
    }

    /**
     * 团队请求失败：未授权时关闭页面，否则按 type 显示错误信息。
     */
    private fun handleTeamsFailure(response: TeamsResponse) {
        when (response.type) {
            Constant.codeOne -> {
                if (Constant.unauthorizedMessage != response.msg.trim()) {
                    // Team failures show the raw server message with no prefix.
                    this.view?.showTeamsWarning(response.msg)
                } else {
                    this.view?.finishView()
                }
            }

            Constant.offsetZero -> {
                if (Constant.unauthorizedMessage != response.msg.trim()) {
                    this.view?.showTeamsError(response.msg)
                } else {
                    this.view?.finishView()
                }
            }
        }
    }

}
