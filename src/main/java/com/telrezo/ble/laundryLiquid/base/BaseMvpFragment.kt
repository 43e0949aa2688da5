/*
 * Gives fragments an injected presenter of type T and detaches its view when the fragment is
 * destroyed.
 */
package com.telrezo.ble.laundryLiquid.base

import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.view.IView

import javax.inject.Inject

abstract class BaseMvpFragment<T : BasePresenter<out IView>> : BaseFragment() {
    @Inject
    lateinit var mPresenter: T
    val presenter: T
        get() = mPresenter

    override fun onDestroy() {
        super.onDestroy()
        // Reads the lateinit field, so this throws if injection never ran before destruction.
        mPresenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
