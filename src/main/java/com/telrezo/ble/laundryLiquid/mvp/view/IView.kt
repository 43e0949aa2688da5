/*
 * Base contract that every view interface here extends, covering messages, a loading indicator,
 * closing the screen and a lifecycle provider.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 基础View层接口（所有View层接口父类）
 */
interface IView {
    fun showMessage(msg: String)

    fun showLoading()

    fun hideLoading()

    fun finishView()

    /**
     * The star projection lets each view return a provider for whatever lifecycle event type it
     * uses.
     */
    fun getLifecycleProvider(): LifecycleProvider<*>

}
