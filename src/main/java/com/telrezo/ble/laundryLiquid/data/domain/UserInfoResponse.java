/*
 * Reuses LoginResponse unchanged under a second name, adding no fields or methods.
 */
package com.telrezo.ble.laundryLiquid.data.domain;

public class UserInfoResponse extends LoginResponse {

}
