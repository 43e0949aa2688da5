// Stand-in hook for FastBle (com.clj.fastble): the far end of a BLE link, registered by MAC in BleManager.
package com.clj.fastble;

public interface BleDevicePeer {
    /** Receives one frame written to the device; returns the notification it answers with, or null. */
    byte[] onWrite(byte[] frame);
}
