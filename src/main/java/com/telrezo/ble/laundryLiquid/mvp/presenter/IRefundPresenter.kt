package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * Marker type for the refund presenter. It declares no members.
 */
interface IRefundPresenter {
}
