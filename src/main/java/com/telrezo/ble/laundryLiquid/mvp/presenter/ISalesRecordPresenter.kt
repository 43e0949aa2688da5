package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * Marker type for the sales record presenter. It declares no members.
 */
interface ISalesRecordPresenter {
}
