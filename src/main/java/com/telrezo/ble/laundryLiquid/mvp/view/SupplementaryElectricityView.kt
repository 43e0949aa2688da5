/*
 * Power-supply screen callbacks. One response type feeds both the info and the detail method, with
 * separate error and warning messages, and every member is abstract.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.SupplementaryElectricityInfoResponse

/**
 * 供电相关的View层接口
 */
interface SupplementaryElectricityView : IView {
    fun showSupplementaryInfo(data: SupplementaryElectricityInfoResponse.DataBean)
    fun showSupplementaryError(msg: String)
    fun showSupplementaryDetail(data: SupplementaryElectricityInfoResponse.DataBean)
    fun showSupplementaryWarning(msg: String)
}
