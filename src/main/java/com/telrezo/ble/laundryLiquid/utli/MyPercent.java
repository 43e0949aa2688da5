package com.telrezo.ble.laundryLiquid.utli;

/**
 * Formats a part of a whole as a whole-number percentage, e.g. 85 of 100 gives "85%".
 */
public class MyPercent {

    public static String format(int part, int whole) {
        return part * 100 / whole + "%";
    }
}
