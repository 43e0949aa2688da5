package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: AgreeResponse</p>
 *
 */
public class AgreeResponse {

}
