/*
 * Holder class whose only member is the empty nested class RunCabinetProductDtoListBean.
 */
package com.telrezo.ble.cabinetbox.data;

/**
 * <p>Title: SaveProductList</p>
 *
 */
public class SaveProductList {
    public static class RunCabinetProductDtoListBean {

    }
}
