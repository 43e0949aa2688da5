package com.telrezo.ble.laundryLiquid.mvp.view

/**
 * Mine相关的View层接口
 */
interface MineView : IView {
    fun refreshProfile()
    fun showProfileError(msg: String)
    fun showProfileMessage(msg: String)
    /**
     * Only success has a callback; a failed logout has no dedicated method here.
     */
    fun onLogoutSuccess()
}
