/*
 * Lets the account page load the user's profile, log out and request a withdrawal, handing each
 * request to the injected account manager only when prepareRequest returns true. Results come back
 * as response objects in the three @RegisterBus handlers. Each handler calls dismissLoading first
 * and then updates the view or local storage. In all three handlers, a reply whose trimmed message
 * equals Constant.unauthorizedMessage closes the view.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.LoginOutResponse
import com.telrezo.ble.laundryLiquid.data.domain.UserInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.IMinePresenter
import com.telrezo.ble.laundryLiquid.mvp.view.MineView
import com.telrezo.ble.laundryLiquid.utli.SPUtil

import javax.inject.Inject

class MinePresenter @Inject constructor() : BasePresenter<MineView>(), IMinePresenter {

    /**
     * Field-injected, so the load, logout and withdraw calls must come after injection or the
     * lateinit access throws.
     */
    @Inject
    lateinit var manager: IAccountManager

    override fun loadUserInfo() {
        if (!prepareRequest()) return
        manager.loadAccount(lifecycleProvider)
    }

    override fun logout() {
        if (!prepareRequest()) return
        manager.logout(lifecycleProvider)
    }

    override fun withdraw(amount: Float) {
        if (!prepareRequest()) return
        // Only amount varies; the other two arguments are the same for every withdrawal.
        manager.submitWithdraw(amount, 1, "提现", lifecycleProvider)
    }

    @RegisterBus
    @KeepNotProguard
    override fun onLoginOutResponse(response: LoginOutResponse) {
        dismissLoading()
        if (response.isData) {
            this.view?.onLogoutSuccess()
        } else {
            // 未授权时关闭页面，否则提示失败原因
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                this.view?.finishView()
            } else {
                // The server message is appended to the fixed prefix, e.g. msg "timeout" gives
                // "退出失败,timeout".
                this.view?.showLogoutError("退出失败," + response.msg)
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    override fun onUserInfoResponse(response: UserInfoResponse) {
        Logger.d("onLoginResponse=$response")
        dismissLoading()
        // Success shows nothing on the view; the balance is converted to Float and saved. A
        // failure other than unauthorized is dropped without a view call.
        if (response.code == Constant.userInfoSuccessCode) {
            // 将账户余额保存到本地
            SPUtil.put(
                    App.instance.applicationContext, Constant.balanceKey,
                    response.data.sysUser.balance.toFloat()
            )
        } else {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                this.view?.finishView()
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    override fun onWithdrawResponse(response: WithdrawResponse) {
        dismissLoading()
        if (response.isData) {
            this.view?.onWithdrawSuccess()
        } else {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                this.view?.finishView()
            } else {
                this.view?.showWithdrawError("提现失败," + response.msg)
            }
        }
    }
}
