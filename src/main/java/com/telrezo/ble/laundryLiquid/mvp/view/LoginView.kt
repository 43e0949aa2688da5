package com.telrezo.ble.laundryLiquid.mvp.view

/**
 * 登录相关的View层接口
 */
interface LoginView : IView {
    fun onLoginSuccess()
    fun onLoginFailed()
    /**
     * A locked account has its own callback, separate from an ordinary login failure.
     */
    fun onAccountLocked()
}
