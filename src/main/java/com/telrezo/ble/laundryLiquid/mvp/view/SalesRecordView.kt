/*
 * Sales record callbacks. OrderDetailView, WithDrawRecordView and IncomeDetailView extend it in a
 * chain, and each adds same-named overloads for another response type.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse

/**
 * 销售记录明细相关的View层接口
 */
interface SalesRecordView : IView {
    fun showSalesRecord(data: SalesRecordResponse.DataBean)
    fun showSalesRecordDetail(data: SalesRecordResponse.DataBean)
    fun showSalesRecordError(msg: String)
    fun showSalesRecordWarning(msg: String)
}
