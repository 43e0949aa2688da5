/*
 * Immutable wrapper nesting one CheckedDeviceBean; equality delegates to the bean's JSON string.
 */
package com.telrezo.ble.laundryLiquid.data.domain

data class CheckedDeviceReq  (
    val checkedDeviceBean: CheckedDeviceBean
)
