package com.telrezo.ble.cabinetbox.utli;

/**
 * Both fields are static, package-private and non-final, so any class in this package can read or
 * reassign them.
 */
public class AppEncrypt {
  static   String signKey = "<sign-key>";
    static   String salt = "<salt>";
}
