package com.telrezo.ble.laundryLiquid.mvp.model

import com.trello.rxlifecycle2.LifecycleProvider

/**
 * No method returns a value, so callers get results by other means. Every call except refuseRefund
 * and agreeRefund takes pageNum.
 */
interface IRecordManager {
    fun loadSalesRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    /**
     * id is the refund record's id, not a page number, and amount is a Double.
     */
    fun agreeRefund(
        id: Int,
        orderCode: String,
        channelNo: String,
        amount: Double,
        rxlifecycle: LifecycleProvider<*>
    )

    /**
     * refuseRefund selects the record by id, order code and channel and takes no pageNum.
     */
    fun refuseRefund(
        id: Int,
        reason: String,
        orderCode: String,
        channelNo: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreSalesRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadOrderDetail(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreOrderDetail(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadRefundRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadReplenishmentInfo(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreRefundRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreReplenishmentInfo(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadRefundReview(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreRefundReview(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadWithdrawRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreWithdrawRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadIncomeDetails(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreIncomeDetails(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadSupplementaryInfo(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreSupplementaryInfo(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )
}
