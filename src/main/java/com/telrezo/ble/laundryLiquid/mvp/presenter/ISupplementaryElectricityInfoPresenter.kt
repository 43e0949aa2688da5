package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * What the views call on the electricity info presenter.
 */
interface ISupplementaryElectricityInfoPresenter {
    fun loadSupplementaryInfo(page: Int)
    fun loadSupplementaryInfoDetail(page: Int)
}
