/*
 * Logger adapter that formats through the given strategy, but isLoggable returns false for every
 * call, so nothing is printed.
 */
package com.telrezo.ble.laundryLiquid

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * 日志输出适配器
 */
class AppLogAdapter(private val strategy: PrettyFormatStrategy, formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return false
    }
}
