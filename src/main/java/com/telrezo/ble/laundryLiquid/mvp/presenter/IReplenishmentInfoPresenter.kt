package com.telrezo.ble.laundryLiquid.mvp.presenter

import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse

/**
 * What the views call on the replenishment info presenter.
 */
interface IReplenishmentInfoPresenter {
    fun loadTeams(id: Int)
    fun loadMoreTeams(id: Int)
    fun loadReplenishmentInfo(id: Int, teamCode: String)
    fun loadMoreReplenishmentInfo(id: Int, teamCode: String)
    fun onTeamsResponse(response: TeamsResponse)
}
