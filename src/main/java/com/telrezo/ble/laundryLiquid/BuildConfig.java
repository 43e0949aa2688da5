package com.telrezo.ble.laundryLiquid;

public final class BuildConfig {
}
