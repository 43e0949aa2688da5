package com.telrezo.ble.cabinetbox;

public final class BuildConfig {
}
