package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * Marker type for the electricity info presenter. It declares no members.
 */
interface ISupplementaryElectricityInfoPresenter {
}
