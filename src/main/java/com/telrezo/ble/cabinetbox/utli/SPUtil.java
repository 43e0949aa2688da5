package com.telrezo.ble.cabinetbox.utli;

public class SPUtil {
    /**
     * Public and not final, so any class can change which file name is used.
     */
    public static String fileName = "box_config";
}
