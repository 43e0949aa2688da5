package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: UpdatePwdResponse</p>
 *
 */
public class UpdatePwdResponse {

}
