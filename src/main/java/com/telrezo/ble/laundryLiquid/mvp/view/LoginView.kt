package com.telrezo.ble.laundryLiquid.mvp.view

/**
 * 登录相关的View层接口
 */
interface LoginView : IView {
    fun onLoginSuccess()
    fun onPasswordChangeFailed()
    /**
     * Password change results; the login screen leaves them empty.
     */
    fun onPasswordChanged()
}
