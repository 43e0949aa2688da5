/*
 * Adds income-record callbacks on top of the chain of withdraw-record, order-detail and
 * sales-record views.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.IncomeDetailResponse
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawRecordResponse

/**
 * 收入明细相关的View层接口
 */
interface IncomeDetailView : WithDrawRecordView {
    fun showSalesRecord(data: IncomeDetailResponse.DataBean)
    /**
     * This empty body and the ones below, together with those in WithDrawRecordView and
     * OrderDetailView, leave an implementer only the four income members plus IView's to write.
     * Which overload runs depends on the argument's declared type.
     */
    override fun showSalesRecord(data: WithdrawRecordResponse.DataBean) {}
    fun showSalesRecordDetail(data: IncomeDetailResponse.DataBean)
    override fun showSalesRecordDetail(data: WithdrawRecordResponse.DataBean){}
    fun showIncomeError(msg: String)
    fun showIncomeWarning(msg: String)
    override fun showWithdrawError(msg: String) {}
    override fun showWithdrawWarning(msg: String) {}
}
