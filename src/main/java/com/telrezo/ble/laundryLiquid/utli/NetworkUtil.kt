/*
 * Reports whether an active network exists and is connected; with no active network, the null
 * compared with true gives false.
 */
package com.telrezo.ble.laundryLiquid.utli

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
