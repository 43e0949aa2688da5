/*
 * Contract for the refund review screen. It replaces RefundView's data and message callbacks with
 * empty defaults and adds review-specific overloads, four nullable message callbacks and two
 * completion callbacks.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.RefundResponse
import com.telrezo.ble.laundryLiquid.data.domain.RefundReviewResponse

/**
 * 订单审核-退款相关的View层接口
 */
interface RefundReviewView : RefundView {
    /**
     * The overloads differ only by parameter type, so a RefundResponse.DataBean argument reaches
     * this empty default rather than the review version.
     */
    override fun showRefund(data: RefundResponse.DataBean) {}
    fun showRefund(data: RefundReviewResponse.DataBean)
    override fun showRefundDetail(data: RefundResponse.DataBean) {}
    fun showRefundDetail(data: RefundReviewResponse.DataBean)

   fun showReviewError(msg: String?)
    fun showReviewWarning(msg: String?)
    fun showReviewFailure(msg: String?)
    fun showReviewNotice(msg: String?)
    override fun showRefundError(msg:String){}
    override fun showRefundWarning(msg: String){}
    fun onRefuseFinished()
    fun onReviewFinished()
}
