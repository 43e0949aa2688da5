/*
 * Declares three Mine requests: load user info, log out, and withdraw a Float amount. It also
 * declares one callback for each of the three reply types.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

import com.telrezo.ble.laundryLiquid.data.domain.LoginOutResponse
import com.telrezo.ble.laundryLiquid.data.domain.UserInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawResponse

/**
 * What the views call on the Mine presenter.
 */
interface IMinePresenter {
    fun loadUserInfo()
    fun logout()
    fun withdraw(amount: Float)
    fun onLoginOutResponse(response: LoginOutResponse)
    fun onUserInfoResponse(response: UserInfoResponse)
    fun onWithdrawResponse(response: WithdrawResponse)
}
