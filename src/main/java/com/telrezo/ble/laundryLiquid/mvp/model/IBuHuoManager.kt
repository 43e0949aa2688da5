/*
 * Declares price, team, product, cabinet and battery calls, all returning nothing and bound to a
 * LifecycleProvider. Paged lists come in pairs: one call loads the first page and a "more" call
 * loads later pages.
 */
package com.telrezo.ble.laundryLiquid.mvp.model

import com.trello.rxlifecycle2.LifecycleProvider

interface IBuHuoManager {

    fun updateGoodsPrice(
        teamCode: String,
        productCode: String,
        currentPrice: Double,
        rxlifecycle: LifecycleProvider<*>
    )

    /**
     * The first page of a team's products; getMoreTeamProducts loads the next ones.
     */
    fun getTeamProducts(
        teamCode: String,
        page: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun getTeams(
        page: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    /**
     * cabinetNo may be null here, unlike in updateBattery.
     */
    fun getContainerInfo(
        cabinetNo: String?,
        rxlifecycle: LifecycleProvider<*>
    )

     /**
      * Paired with getTeams to load a later page of teams.
      */
     fun getMoreTeams(
        page: Int,
        rxlifecycle: LifecycleProvider<*>
     )

    /**
     * The product list is passed as one String, not as a collection.
     */
    fun saveProductList(
        saveProductList: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun getMoreTeamProducts(
        teamCode: String,
        page: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun updateBattery(cabinetNo: String, electric: Int, specs: String, rxlifecycle: LifecycleProvider<*>)

    fun loadProducts(page: Int, rxlifecycle: LifecycleProvider<*>)
}
