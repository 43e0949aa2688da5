package com.telrezo.ble.laundryLiquid.mvp.model

import com.trello.rxlifecycle2.LifecycleProvider

/**
 * Results are not returned; every call is bound to the caller's lifecycle provider.
 */
interface IBuHuoManager {

    fun createBuHuo(
        name: String,
        mobilePhoneNumber: String,
        supPrice: Double,
        rxlifecycle: LifecycleProvider<*>
    )

    /**
     * id is a String here but an Int in load and delete, so callers convert.
     */
    fun updateBuHuo(
        id: String,
        status: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun loadBuHuoOrder(
        id: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun queryBuHuo(
        mobilePhoneNumber: String?,
        rxlifecycle: LifecycleProvider<*>
    )

     fun deleteBuHuo(
        id: Int,
        rxlifecycle: LifecycleProvider<*>
     )

    fun searchBuHuo(
        name: String,
        rxlifecycle: LifecycleProvider<*>
    )

    fun submitBuHuo(
        supplierId: String,
        amount: Int,
        rxlifecycle: LifecycleProvider<*>
    )

    fun updateBattery(cabinetNo: String, electric: Int, specs: String, rxlifecycle: LifecycleProvider<*>)

    fun loadProducts(page: Int, rxlifecycle: LifecycleProvider<*>)
}
