/*
 * Immutable pairing of a product code with its current price as a Double.
 */
package com.telrezo.ble.laundryLiquid.data.domain

data class UpdateGoodsPriceParam(
    val productCode: String,
    val currentPrice: Double
)
