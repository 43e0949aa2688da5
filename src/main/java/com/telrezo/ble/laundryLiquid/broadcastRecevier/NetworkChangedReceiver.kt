package com.telrezo.ble.laundryLiquid.broadcastRecevier

import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver

/**
 * The activity's connectivity receiver: each change is passed to the registered NetChangeObservers.
 */
class NetworkChangedReceiver : NetStateReceiver()
