/*
 * Declares an empty public class that defines no fields or methods.
 */
package com.telrezo.ble.cabinetbox.utli;

public class ParseSystemUtil {
}
