/*
 * Maintenance screen callbacks for product and team data, each with a main and a detail method,
 * plus six string-message callbacks for errors, warnings, notices, status, results and
 * price-update failures.
 */
package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse

/**
 * 维护相关的View层接口
 */
interface WeiHuView : IView {

    fun showMaintainProduct(data: ProductInfoResponse.DataBean)
    fun showMaintainTeams(data: TeamsResponse.DataBean)
    fun showMaintainError(msg: String)
    fun showMaintainProductDetail(data: ProductInfoResponse.DataBean)
    fun showMaintainTeamsDetail(data: TeamsResponse.DataBean)
    fun showMaintainWarning(msg: String)
    fun showMaintainNotice(msg: String)
    fun showMaintainStatus(msg: String)
    fun showMaintainResult(msg: String) // 显示结果信息
    fun showPriceUpdateError(msg: String) //显示改价失败原因
}
