package com.telrezo.ble.laundryLiquid.mvp.presenter

import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse

/**
 * What the views call on the replenishment info presenter.
 */
interface IReplenishmentInfoPresenter {
    fun loadReplenishmentInfo(id: Int)
    fun refreshReplenishmentInfo(id: Int)
    fun loadTeams(id: Int, teamCode: String)
    fun refreshTeams(id: Int, teamCode: String)
    fun onTeamsResponse(response: TeamsResponse)
}
