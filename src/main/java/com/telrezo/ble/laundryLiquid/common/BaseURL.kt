/*
 * Reads the base URL from preferences under urlTypeKey on every access, passing Constant.baseUrl
 * as the default.
 */
package com.telrezo.ble.laundryLiquid.common

import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.utli.SPUtil

class BaseURL private constructor() {

    companion object {
        val baseUrl: String get() {
            return SPUtil.get(App.instance, Constant.urlTypeKey, Constant.baseUrl).toString()
        }
    }
}
