/*
 * Replenishment screen callbacks. Replenishment info and teams data each have an info callback, a
 * detail callback and their own error and warning messages, so failures from either source are
 * reported through separate methods.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.ReplenishmentInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse

/**
 * 补液相关的View层接口
 */
interface ReplenishmentInfoView : IView {

    fun showReplenishmentInfo(data: ReplenishmentInfoResponse.DataBean)
    fun showTeamsInfo(data: TeamsResponse.DataBean)
    fun showReplenishmentError(msg: String)
    fun showReplenishmentDetail(data: ReplenishmentInfoResponse.DataBean)
    fun showTeamsDetail(data: TeamsResponse.DataBean)
    fun showReplenishmentWarning(msg :String)
    fun showTeamsError(msg: String)
    fun showTeamsWarning(msg: String)
}
