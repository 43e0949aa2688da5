/*
 * Declares refund actions keyed by an Int id: loading and paging records and reviews, and agreeing
 * to or refusing a refund.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * What the views call on the refund presenter.
 */
interface IRefundPresenter {
    fun loadRefundRecords(id: Int)
    fun agreeRefund(id: Int, orderCode: String, channelNo: String, amount: Double)
    fun refuseRefund(id: Int, reason: String, orderCode: String, channelNo: String)
    fun loadMoreRefundRecords(id: Int)
    fun loadRefundReview(id: Int)
    fun loadMoreRefundReview(id: Int)
}
