package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * Marker type for the Mine presenter. It declares no members.
 */
interface IMinePresenter {
}
