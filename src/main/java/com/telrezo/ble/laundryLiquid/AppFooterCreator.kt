/*
 * Supplies the global pull-up footer for SmartRefreshLayout: each call tints the layout and
 * returns a ClassicsFooter with 20f drawables.
 */
package com.telrezo.ble.laundryLiquid

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * 上拉加载尾构建
 */
internal object AppFooterCreator : DefaultRefreshFooterCreator {

    override fun createRefreshFooter(context: Context?, layout: RefreshLayout?): RefreshFooter {
        // The library passes nullable arguments; the !! operators throw NullPointerException if
        // either one is null.
        return buildFooter(context!!, layout!!)
    }
    private fun buildFooter(context: Context, layout: RefreshLayout): ClassicsFooter {
        layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
        return ClassicsFooter(context).setDrawableSize(20f)
    }
}
