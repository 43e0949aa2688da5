/*
 * Adds an injected presenter to BaseActivity and detaches the presenter's view when the activity
 * is destroyed.
 */
package com.telrezo.ble.laundryLiquid.base

import android.view.View
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.view.IView
import javax.inject.Inject

abstract class BaseMVPActivity<T : BasePresenter<out IView>> : BaseActivity() {

    /**
     * Filled by Dagger field injection; if nothing injects it, any access, including the one in
     * onDestroy, throws.
     */
    @Inject lateinit var presenter: T

    /**
     * Kept apart from BaseActivity's private cache, and the override below uses only this map.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun initView(){

    }
}
