package com.telrezo.ble.laundryLiquid.ui.frOnItemClickt

import android.os.SystemClock
import org.jetbrains.anko.AnkoAsyncContext

// Background task after a notification: waits two seconds, then closes the BLE connection
@Suppress("LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
internal class BuHuoFragmentMyBleNotifyCallbackOnCharacteristicChanged9(private val fragment: BuHuoFragment) : Function1<AnkoAsyncContext<BuHuoFragment.MyBleNotifyCallback>, Unit> {
    /**
     * Blocks the async worker for 2000 ms, then closes the connection whatever arrives in between.
     */
    override fun invoke(p1: AnkoAsyncContext<BuHuoFragment.MyBleNotifyCallback>) {
        SystemClock.sleep(2 * 1000)
        fragment.closeBle()
    }
}
