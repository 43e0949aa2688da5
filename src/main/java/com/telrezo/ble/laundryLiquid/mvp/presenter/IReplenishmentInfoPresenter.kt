package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * Marker type for the replenishment info presenter. It declares no members.
 */
interface IReplenishmentInfoPresenter {
}
