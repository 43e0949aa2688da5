/*
 * Declares login, account loading, password change, logout and withdrawal; each call returns
 * nothing and takes the caller's LifecycleProvider.
 */
package com.telrezo.ble.laundryLiquid.mvp.model

import com.trello.rxlifecycle2.LifecycleProvider

interface IAccountManager {
    /**
     * 登录
     */
    fun login(
        userName: String,
        password: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadAccount(rxlifecycle: LifecycleProvider<*>)
  fun changePassword(
    password: String,
    newpassword1: String,
    newpassword2: String,
    rxlifecycle: LifecycleProvider<*>
  )

  fun logout(rxlifecycle: LifecycleProvider<*>)

  /**
   * The amount is a Float here, while other managers pass Double amounts.
   */
  fun submitWithdraw(
    amount: Float,
    assetId: Int,
    description: String,
    rxlifecycle: LifecycleProvider<*>
  )
}
