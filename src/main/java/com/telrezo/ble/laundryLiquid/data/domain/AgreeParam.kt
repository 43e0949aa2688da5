/*
 * Immutable value holder pairing an order code with refund amount, channel number and id.
 */
package com.telrezo.ble.laundryLiquid.data.domain

data class AgreeParam(
    val channelNo: String,
    val id: Int,
    val orderCode: String,
    val refundMoney: Double
)
