/*
 * Function0 wrapper that looks up the view with the stored id in the activity each time it is
 * invoked.
 */
package com.telrezo.ble.laundryLiquid

import android.app.Activity
import android.view.View
import kotlin.jvm.functions.Function0

/**
 * 查找activity里面的View
 */
internal class FindViewLambda(private val activity: Activity, private val res: Int) : Function0<View> {
    override fun invoke() = activity.findViewById<View>(res)
}
