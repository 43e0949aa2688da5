package com.telrezo.ble.laundryLiquid.mvp.view

/**
 * Mine相关的View层接口
 */
interface MineView : IView {
    fun onLogoutSuccess()
    fun showLogoutError(msg: String)
    fun showWithdrawError(msg: String)
    /**
     * Called after a successful withdrawal; a failed one goes to showWithdrawError.
     */
    fun onWithdrawSuccess()
}
