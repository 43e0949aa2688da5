/*
 * Immutable data class wrapping one JSON string; equality compares only that string.
 */
package com.telrezo.ble.laundryLiquid.data.domain

data class  CheckedDeviceBean (
   val json: String
)
