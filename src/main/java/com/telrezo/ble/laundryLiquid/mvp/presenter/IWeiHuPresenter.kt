package com.telrezo.ble.laundryLiquid.mvp.presenter

/**
 * Marker type for the WeiHu presenter. It declares no members.
 */
interface IWeiHuPresenter {
}
