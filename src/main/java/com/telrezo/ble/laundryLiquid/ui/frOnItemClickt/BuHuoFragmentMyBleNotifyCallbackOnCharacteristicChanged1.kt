package com.telrezo.ble.laundryLiquid.ui.frOnItemClickt

import android.os.SystemClock
import com.orhanobut.logger.Logger
import org.jetbrains.anko.AnkoAsyncContext

// Background task after a notification: logs the selection count, waits briefly, then queries the status again
@Suppress("LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER", "NonAsciiCharacters")
internal class BuHuoFragmentMyBleNotifyCallbackOnCharacteristicChanged1(private val fragment: BuHuoFragment) : Function1<AnkoAsyncContext<BuHuoFragment.MyBleNotifyCallback>, Unit> {
    /**
     * Runs on the Anko async worker, so the 500 ms sleep blocks only that thread before the status
     * query goes out.
     */
    override fun invoke(p1: AnkoAsyncContext<BuHuoFragment.MyBleNotifyCallback>)  {
        Logger.d("selectCount=" + fragment.selectCount)
        SystemClock.sleep(500)
        fragment.sendStatusQuery()
    }
}
