package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * What the views call on the sales record presenter.
 */
interface ISalesRecordPresenter {
    fun loadSalesRecords(page: Int)
    fun loadSalesRecordsByOrder(page: Int, orderCode: String)
    fun loadIncomeDetails(page: Int)
    fun loadIncomeDetailsByOrder(page: Int, orderCode: String)
    fun loadWithdrawRecords(page: Int)
    fun loadOrderDetails(page: Int)
    fun loadSupplementaryRecords(page: Int)
    fun loadAccountRecords(page: Int)
}
