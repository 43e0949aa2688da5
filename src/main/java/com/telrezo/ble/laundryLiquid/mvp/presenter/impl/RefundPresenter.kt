/*
 * Drives the refund list and refund review screens. Six request methods pass an id and the
 * lifecycleProvider to the constructor-supplied record manager, and each is skipped when
 * prepareRequest returns false. Four @RegisterBus handlers take the replies, dismiss loading, and
 * route data or errors to the view by response.type: codeOne and offsetZero select different view
 * methods, and any other type produces no call. The view is typed RefundView, so review-only calls
 * are made only after checking that it is a RefundReviewView, and a trimmed message equal to
 * Constant.unauthorizedMessage closes whichever view is attached.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.AgreeResponse
import com.telrezo.ble.laundryLiquid.data.domain.RefundResponse
import com.telrezo.ble.laundryLiquid.data.domain.RefundReviewResponse
import com.telrezo.ble.laundryLiquid.data.domain.RefuseResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.IRefundPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.RefundReviewView
import com.telrezo.ble.laundryLiquid.mvp.view.RefundView

/**
 * The manager is passed in rather than injected, so this presenter can be built directly with any
 * IRecordManager.
 */
class RefundPresenter(private val manager: IRecordManager) : BasePresenter<RefundView>(), IRefundPresenter {

    override fun loadRefundRecords(id: Int) {
        if (!prepareRequest()) return
        manager.loadRefundRecords(id, lifecycleProvider)
    }

    /**
     * Agreeing carries the order code, channel number and amount; refuseRefund carries a reason
     * instead of an amount.
     */
    override fun agreeRefund(id: Int, orderCode: String, channelNo: String, amount: Double) {
        if (!prepareRequest()) return
        manager.agreeRefund(id, orderCode, channelNo, amount, lifecycleProvider)
    }

    override fun refuseRefund(id: Int, reason: String, orderCode: String, channelNo: String) {
        if (!prepareRequest()) return
        manager.refuseRefund(id, reason, orderCode, channelNo, lifecycleProvider)
    }

    /**
     * The loadMore variants take the same id as the first-page calls, so no page position is
     * tracked in this class.
     */
    override fun loadMoreRefundRecords(id: Int) {
        if (!prepareRequest()) return
        manager.loadMoreRefundRecords(id, lifecycleProvider)
    }

    override fun loadRefundReview(id: Int) {
        if (!prepareRequest()) return
        manager.loadRefundReview(id, lifecycleProvider)
    }

    override fun loadMoreRefundReview(id: Int) {
        if (!prepareRequest()) return
        manager.loadMoreRefundReview(id, lifecycleProvider)
    }

    @RegisterBus
    @KeepNotProguard
    fun onRefundRecordResponse(response: RefundResponse) {
        dismissLoading()
        // Success is judged by code, not by a data flag: codeOne data goes to showRefundDetail and
        // offsetZero data to showRefund.
        if (response.code == Constant.successCode) {
            when (response.type) {
                Constant.codeOne -> view?.showRefundDetail(response.data)
                Constant.offsetZero -> view?.showRefund(response.data)
            }
        } else {
            // 未授权时关闭页面，否则按 type 显示错误信息
            when (response.type) {
                Constant.codeOne -> {
                    // The comparison uses the trimmed message, so surrounding whitespace does not
                    // prevent a match; codeOne failures become warnings, offsetZero failures
                    // errors.
                    if (Constant.unauthorizedMessage != response.msg.trim()) {
                        view?.showRefundWarning(response.msg)
                    } else {
                        view?.finishView()
                    }
                }

                Constant.offsetZero -> {
                    if (Constant.unauthorizedMessage != response.msg.trim()) {
                        view?.showRefundError(response.msg)
                    } else {
                        view?.finishView()
                    }
                }
            }
        }
    }


    @RegisterBus
    @KeepNotProguard
    fun onRefundAgree(response: AgreeResponse) {
        dismissLoading()
        // AgreeResponse.data is a Boolean outcome, and a true result is delivered only when the
        // attached view is a RefundReviewView; otherwise nothing is shown.
        if (response.data) {
            if (view is RefundReviewView) {
                (view as RefundReviewView).onReviewFinished()
            }
        } else {
            if (!response.data) {
                // Unauthorized closes any attached view, but the failure message itself can only
                // be shown on a RefundReviewView.
                if (Constant.unauthorizedMessage == response.msg.trim()) {
                    view?.finishView()
                } else {
                    if (view is RefundReviewView) {
                        (view as RefundReviewView).showReviewNotice(response.msg)
                    }
                }
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    fun onRefundRefuse(response: RefuseResponse) {
        dismissLoading()
        // A successful refusal is reported to a RefundReviewView only.
        if (response.data) {
            if (view is RefundReviewView) {
                (view as RefundReviewView).onRefuseFinished()
            }
        } else {
            if (!response.data) {
                // As with agreeing, a refusal failure other than unauthorized reaches only a
                // RefundReviewView, through showReviewWarning rather than showReviewNotice.
                if (Constant.unauthorizedMessage == response.msg.trim()) {
                    view?.finishView()
                } else {
                    if (view is RefundReviewView) {
                        (view as RefundReviewView).showReviewWarning(response.msg)
                    }
                }
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    fun onRefundReViewResponse(response: RefundReviewResponse) {
        dismissLoading()
        // For review replies, codeOne data goes to showRefund and offsetZero data to
        // showRefundDetail, both on a RefundReviewView only.
        if (response.code == Constant.successCode) {
            when (response.type) {
                Constant.codeOne -> if (view is RefundReviewView) (view as RefundReviewView).showRefund(response.data)
                Constant.offsetZero -> if (view is RefundReviewView) (view as RefundReviewView).showRefundDetail(response.data)
            }
        } else {
            when (response.type) {
                Constant.codeOne -> {
                    if (Constant.unauthorizedMessage != response.msg.trim()) {
                        // Error text reaches only a RefundReviewView, while an unauthorized reply
                        // still closes any view.
                        if (view is RefundReviewView) (view as RefundReviewView).showReviewError(response.msg)
                    } else {
                        view?.finishView()
                    }
                }

                Constant.offsetZero -> {
                    if (Constant.unauthorizedMessage != response.msg.trim()) {
                        if (view is RefundReviewView) (view as RefundReviewView).showReviewFailure(response.msg)
                    } else {
                        view?.finishView()
                    }
                }
            }
        }
    }
}
