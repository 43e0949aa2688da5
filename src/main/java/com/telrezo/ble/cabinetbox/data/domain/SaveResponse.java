package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: SaveResponse</p>
 *
 */
public class SaveResponse {


}
