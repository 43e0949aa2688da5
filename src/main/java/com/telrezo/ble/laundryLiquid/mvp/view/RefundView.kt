/*
 * Refund data and detail callbacks with error and warning messages; RefundReviewView overrides all
 * four with empty bodies.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.RefundResponse

/**
 * 退款相关的View层接口
 */
interface RefundView : IView {
    fun showRefund(data: RefundResponse.DataBean)
    fun showRefundDetail(data: RefundResponse.DataBean)
    fun showRefundError(msg: String)
    fun showRefundWarning(msg: String)
}
