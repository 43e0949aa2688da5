/*
 * Extends the sales-record view with order-detail overloads of the same method names, plus its own
 * error and warning callbacks.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.OrderDetailResponse
import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse

/**
 * 订单明细相关的View层接口
 */
interface OrderDetailView : SalesRecordView {
    fun showSalesRecord(data: OrderDetailResponse.DataBean)
    /**
     * The inherited SalesRecordResponse callbacks get empty defaults, so a call with a
     * SalesRecordResponse argument does nothing unless an implementer overrides it.
     */
    override fun showSalesRecord(data: SalesRecordResponse.DataBean) {}
        fun showSalesRecordDetail(data: OrderDetailResponse.DataBean)
    override fun showSalesRecordDetail(data: SalesRecordResponse.DataBean) {}
    fun showOrderError(msg: String)
    fun showOrderWarning(msg: String)
    override fun showSalesRecordError(msg: String){}
    override fun showSalesRecordWarning(msg: String) {}
}
