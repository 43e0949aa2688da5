package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: RefuseResponse</p>
 *
 */
public class RefuseResponse {

}
