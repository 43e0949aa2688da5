// Stand-in for FastBle's BleDevice (com.clj.fastble.data): a device known by its MAC address.
package com.clj.fastble.data;

public class BleDevice {
    private final String mac;

    public BleDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return "BleDevice{" + mac + "}";
    }
}
