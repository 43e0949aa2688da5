package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: RefundResponse</p>
 *
 */
public class RefundResponse {

    /**
     * Static nested beans can be created without an outer instance, as JSON binding needs.
     */
    public static class DataBean {

        public static class RecordsBean {

        }
    }
}
