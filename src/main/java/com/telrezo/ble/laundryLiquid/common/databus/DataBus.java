/*
 * Declares an empty marker interface with no methods for the data bus package.
 */
package com.telrezo.ble.laundryLiquid.common.databus;

public interface DataBus {
}
