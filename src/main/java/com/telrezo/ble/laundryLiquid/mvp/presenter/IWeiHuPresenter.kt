/*
 * Declares team loads and per-team product loads, each with a load-more variant. It also declares
 * a price update for one product in a team, plus callbacks for the product price reply and the
 * team reply.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse

/**
 * What the views call on the WeiHu presenter.
 */
interface IWeiHuPresenter {
    fun loadTeams(page: Int)
    fun loadTeamProducts(teamCode: String, page: Int)
    fun updateGoodsPrice(teamCode: String, productCode: String, price: Double)
    fun loadMoreTeams(page: Int)
    fun loadMoreTeamProducts(teamCode: String, page: Int)
    fun onProductPriceListResponse(response: ProductInfoResponse)
    fun onTeamsResponse(response: TeamsResponse)
}
