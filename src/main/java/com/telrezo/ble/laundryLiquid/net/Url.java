/*
 * Holds the base address that the DefaultDomain annotation marks as the default domain for
 * requests built through this HTTP wrapper.
 */
package com.telrezo.ble.laundryLiquid.net;

import rxhttp.wrapper.annotation.DefaultDomain;

public class Url {
    @DefaultDomain
    public static String baseUrl = "https://test04.vendor.example:6080/";

}
