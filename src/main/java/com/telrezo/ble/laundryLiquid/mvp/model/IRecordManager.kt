package com.telrezo.ble.laundryLiquid.mvp.model

import com.trello.rxlifecycle2.LifecycleProvider

/**
 * No method returns a value, so callers get results by other means. Every call except updateRecord
 * takes pageNum.
 */
interface IRecordManager {
    fun getRecord(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    /**
     * lastPageNum is a String, unlike the Int pageNum, and price is a Double.
     */
    fun addRecord(
        pageNum: Int,
        lastPageNum: String,
        code: String,
        price: Double,
        rxlifecycle: LifecycleProvider<*>
    )

    /**
     * updateRecord selects the record by code alone and takes no pageNum.
     */
    fun updateRecord(
        status: Int,
        code: String,
        arrivalTime: String,
        reason: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreSalesRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun getRecordByCode(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadMoreOrderDetail(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun getRecordCount(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun getRecordCountByCode(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun getRecordTotal(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun getRecordTotalByCode(
        pageNum: Int,
        code: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun exportRecords(
        pageNum: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun printRecords(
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
