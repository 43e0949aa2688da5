/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.telrezo.ble.cabinetbox.common.databus;

public interface DataBus {
}
