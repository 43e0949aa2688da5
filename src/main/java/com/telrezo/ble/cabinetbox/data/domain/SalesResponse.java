package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: SalesResponse</p>
 *
 */
public class SalesResponse {

    /**
     * Static, so JSON binding can create it without an enclosing instance.
     */
    public static class DataBean {


    }
}
