/*
 * Immutable pair of a device name and MAC string, compared by value.
 */
package com.telrezo.ble.laundryLiquid.data.domain

data class CheckedDeviceParameter (
    val deviceName: String,
    val mac: String
)
