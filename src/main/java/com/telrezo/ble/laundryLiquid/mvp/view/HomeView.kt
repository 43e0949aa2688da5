/*
 * Declares the home screen's sales-summary callbacks; both the summary data and the error message
 * may be null.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.SalesResponse

/**
 * home 相关的View层接口
 */
interface HomeView : IView {
    fun showSalesSummary(data: SalesResponse.DataBean?)
    fun showSalesError(msg: String?)
}
