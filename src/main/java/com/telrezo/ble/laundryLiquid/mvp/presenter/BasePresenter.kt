/*
 * Base class for presenters. It holds the attached view, registers the presenter on RxBus while a
 * view is attached, and guards each request. attachView stores the view through a WeakReference
 * and also in view, and detachView unregisters the presenter and clears both. Subclasses call
 * prepareRequest before sending, which checks attachment and network and then shows loading. They
 * call dismissLoading when a reply arrives.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.base.BaseActivity
import com.telrezo.ble.laundryLiquid.base.BaseFragment
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.mvp.view.IView
import com.telrezo.ble.laundryLiquid.utli.NetworkUtil
import com.trello.rxlifecycle2.LifecycleProvider
import java.lang.ref.WeakReference

open class BasePresenter<T : IView> :IBasePresenter<T> {
    var view: T? = null
        private set
    private var viewRef: WeakReference<T>? = null
    /**
     * Resolved from the attached view on first read, so reading it before attachView throws
     * MvpViewNotAttachedException. Being lazy, the first provider is kept for the presenter's
     * life, even across a detach and a later attach.
     */
    protected val lifecycleProvider: LifecycleProvider<*> by lazy { resolveLifecycleProvider() }

    private fun ensureViewAttached() {
        if (!isViewAttached) {
            throw MvpViewNotAttachedException()
        }
    }
    private val isViewAttached: Boolean
        private get() = view != null

     open fun attachView(mRootView: T) {
        viewRef = WeakReference(mRootView)
        view = viewRef?.get()
        // Registers the presenter on RxBus each time a view is attached. detachView is the only
        // place shown that unregisters it.
        RxBus.getInstance().register(this)
    }

    open val attachedView: T?
        get() = view

    open fun detachView() {
        RxBus.getInstance().unregister(this)
        viewRef?.clear()
        view = null
    }

    /**
     * Throws if no view is attached. When offline, any attached view is shown the message, but
     * false comes back only when that view is a BaseActivity or a BaseFragment, which also get
     * onNetworkUnavailable. Any other view type leaves the result true.
     */
    fun checkNetwork(): Boolean {
        ensureViewAttached()
        val context = App.instance.applicationContext
        if (!NetworkUtil.isNetworkAvailable(context)) {
            val baseView = attachedView
            if (baseView != null) {
                baseView.showMessage("网络不可用,请检查网络")
                if (baseView is BaseActivity) {
                    baseView.onNetworkUnavailable()
                    return false
                } else if (baseView is BaseFragment) {
                    baseView.onNetworkUnavailable()
                    return false
                }
            }
        }
        return true
    }

    /**
     * Throws MvpViewNotAttachedException before any request if no view is attached. False when
     * offline: the caller sends nothing.
     */
    fun prepareRequest(): Boolean {
        ensureViewAttached()
        if (!checkNetwork()) {
            return false
        }
        view?.showLoading()
        return true
    }

    fun dismissLoading() {
        view?.hideLoading()
    }

    fun resolveLifecycleProvider(): LifecycleProvider<*> {
        ensureViewAttached()
        // ensureViewAttached has already thrown when view is null, so the !! is reached only with
        // a view present.
        return view!!.getLifecycleProvider()
    }

    private class MvpViewNotAttachedException :
        RuntimeException("Please call IPresenter.attachView(IBaseView) before requesting data to the IPresenter")
}
