package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * What the views call on the refund presenter.
 */
interface IRefundPresenter {
    fun queryRefund(id: Int)
    fun applyRefund(id: Int, orderCode: String, channelNo: String, amount: Double)
    fun refuseRefund(id: Int, reason: String, orderCode: String, channelNo: String)
    fun loadRefundReview(id: Int)
    fun loadRefundDetail(id: Int)
    fun cancelRefund(id: Int)
}
