package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: UpdateGoodsPriceResponse</p>
 *
 */
public class UpdateGoodsPriceResponse {

}
