package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: UserInfoResponse</p>
 *
 */
public class UserInfoResponse extends LoginResponse {

}
