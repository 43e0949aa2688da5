/*
 * Withdraw-record callbacks layered on OrderDetailView, which itself extends SalesRecordView. It
 * adds WithdrawRecordResponse overloads and withdraw messages, and gives every inherited
 * order-detail and sales-record member a body. Implementers therefore write only the four withdraw
 * members and IView's.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.OrderDetailResponse
import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawRecordResponse

/**
 * 取款记录明细相关的View层接口
 */
interface WithDrawRecordView : OrderDetailView {
    fun showSalesRecord(data: WithdrawRecordResponse.DataBean)
     override fun showSalesRecord(data: OrderDetailResponse.DataBean) {}
    /**
     * This calls OrderDetailView's default, which is empty, so the overload does nothing unless
     * overridden; the same holds for the other super calls below.
     */
    override fun showSalesRecord(data: SalesRecordResponse.DataBean) {
        super.showSalesRecord(data)
    }

    override fun showSalesRecordDetail(data: SalesRecordResponse.DataBean) {
        super.showSalesRecordDetail(data)
    }

    fun showSalesRecordDetail(data: WithdrawRecordResponse.DataBean)
    fun showWithdrawError(msg: String)
    fun showWithdrawWarning(msg: String)
    override fun showSalesRecordError(msg: String) {
        super.showSalesRecordError(msg)
    }

    override fun showOrderError(msg: String){}

     override fun showSalesRecordDetail(data: OrderDetailResponse.DataBean) {}
    override fun showSalesRecordWarning(msg: String) {
        super.showSalesRecordWarning(msg)
    }

    override fun showOrderWarning(msg: String) {}
}
