/*
 * Throwable carrying returnCode and returnMsg; its own message stays null.
 */
package com.telrezo.ble.laundryLiquid.common.databus

class BaseException(
    val returnCode: Int,
    val returnMsg: String
) : Throwable()
