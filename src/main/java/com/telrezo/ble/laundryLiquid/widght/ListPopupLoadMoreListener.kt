/*
 * Provides one shared load-more listener for SmartRefreshLayout whose callback does nothing.
 */
package com.telrezo.ble.laundryLiquid.widght

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

internal object ListPopupLoadMoreListener : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {}

}
