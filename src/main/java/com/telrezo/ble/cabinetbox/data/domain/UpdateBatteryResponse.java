package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: UpdateBatteryResponse</p>
 *
 */
public class UpdateBatteryResponse {

}
