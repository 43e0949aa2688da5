package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: WithdrawResponse</p>
 *
 */
public class WithdrawResponse {

}
