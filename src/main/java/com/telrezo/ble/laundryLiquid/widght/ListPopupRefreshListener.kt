/*
 * Provides one shared refresh listener for SmartRefreshLayout whose callback does nothing.
 */
package com.telrezo.ble.laundryLiquid.widght

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

internal object ListPopupRefreshListener : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {}

}
