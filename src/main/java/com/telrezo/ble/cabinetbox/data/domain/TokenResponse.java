package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: TokenResponse</p>
 *
 */
public class TokenResponse {

}
