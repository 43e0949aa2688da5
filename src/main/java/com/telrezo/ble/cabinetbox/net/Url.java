/*
 * Holds the base address RxHttp puts before request paths given without a domain.
 */
package com.telrezo.ble.cabinetbox.net;

import rxhttp.wrapper.annotation.DefaultDomain;

public class Url{
    @DefaultDomain //设置baseUrl
    public static String baseUrl = "https://test04.cabinet.example:6080/";
}
