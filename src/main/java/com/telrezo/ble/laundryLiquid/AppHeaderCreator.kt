/*
 * Supplies the global pull-down header for SmartRefreshLayout, tinting each layout primary on
 * white before returning a ClassicsHeader.
 */
package com.telrezo.ble.laundryLiquid

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 下拉刷新头构建
 */
internal object AppHeaderCreator : DefaultRefreshHeaderCreator {

    override fun createRefreshHeader(context: Context?, layout: RefreshLayout?): RefreshHeader {
        return buildHeader(context!!, layout!!)
    }

    private fun buildHeader(context: Context, layout: RefreshLayout): ClassicsHeader {
        // This changes the layout passed in, so each layout that gets this header is recolored the
        // same way.
        layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
        return ClassicsHeader(context)
    }
}
