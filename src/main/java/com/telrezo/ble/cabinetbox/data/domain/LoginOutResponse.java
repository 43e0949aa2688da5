package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: LoginOutResponse</p>
 *
 */
public class LoginOutResponse {

}
