/*
 * Declares paged loads for sales records, optionally filtered by order code, and for withdraw
 * records and income details, each with a load-more variant.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * What the views call on the sales record presenter.
 */
interface ISalesRecordPresenter {
    fun loadSalesRecords(page: Int)
    fun loadSalesRecordsByOrder(page: Int, orderCode: String)
    fun loadMoreSalesRecords(page: Int)
    fun loadMoreSalesRecordsByOrder(page: Int, orderCode: String)
    fun loadWithdrawRecords(page: Int)
    fun loadMoreWithdrawRecords(page: Int)
    fun loadIncomeDetails(page: Int)
    fun loadMoreIncomeDetails(page: Int)
}
