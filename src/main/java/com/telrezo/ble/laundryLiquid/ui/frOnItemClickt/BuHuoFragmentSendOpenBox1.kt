package com.telrezo.ble.laundryLiquid.ui.frOnItemClickt

// Sends the given open-box command to the fragment's current BLE device
@Suppress("LocalVariableName")
internal class BuHuoFragmentSendOpenBox1(private val fragment:BuHuoFragment, private val commands: Byte) : Runnable {
    /**
     * bleDevice is read when run executes, not when the task was created.
     */
    override fun run() {
        fragment.sendCommand(commands, fragment.bleDevice)
    }
}
